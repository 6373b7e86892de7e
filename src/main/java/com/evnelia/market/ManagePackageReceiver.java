/*
 * Whatever the broadcast, marks the installed, update and transfer data stale, then calls loadApps
 * on the manage screen. The intent's action and data are not read.
 */
package com.evnelia.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * An app was installed, removed, changed or its SD card came back: the three manage tabs are
 * out of date, and the one shown reloads.
 */
final class ManagePackageReceiver extends BroadcastReceiver {
    private ActivityListAppManage activity;

    ManagePackageReceiver(ActivityListAppManage activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.activity.installedStale = true;
        this.activity.dirtyUpdate = true;
        this.activity.transferStale = true;
        this.activity.loadApps();
    }
}
