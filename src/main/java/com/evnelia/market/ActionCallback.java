package com.evnelia.market;

/**
 * 显示消息框回调接口
 */
public interface ActionCallback {

    /**
     * 执行方法
     */
    void execute();

}
