/*
 * Click listener that closes the asset permissions screen by finishing the activity it was built
 * with.
 */
package com.evnelia.market;

import android.view.View;

/**
 * 关闭资产权限事件侦听器
 */
final class AssetPermissionsCloseListener implements View.OnClickListener {

    /**
     * 资产权限查看界面实例
     */
    private ActivityAssetPermissions activity;

    /**
     * 初始化事件侦听器
     *
     * @param activity 资产权限查看界面实例
     */
    AssetPermissionsCloseListener(ActivityAssetPermissions activity) {
        // The activity is held for as long as the listener lives.
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
