/*
 * Worker thread that fills the manage activity's allApps with the installed apps, then signals its
 * handler with message 500.
 */
package com.evnelia.market;

import com.evnelia.market.util.GlobalUtil;

/**
 * 表示管理列表加载器的类
 */
final class ManageListLoader extends Thread {
    private ActivityListAppManage activity;

    ManageListLoader(ActivityListAppManage activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.allApps = GlobalUtil.getInstalledApps(this.activity);
        this.activity.handler.sendEmptyMessage(500);
    }
}
