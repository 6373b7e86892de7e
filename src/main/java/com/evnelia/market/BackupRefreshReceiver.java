/*
 * On any broadcast it receives, without checking the action, it refreshes the backup files view of
 * its ActivityListAppBackup and then reloads that activity's data.
 */
package com.evnelia.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class BackupRefreshReceiver extends BroadcastReceiver {

    private ActivityListAppBackup activity;

    BackupRefreshReceiver(ActivityListAppBackup activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.activity.updateBackupedView();
        this.activity.loadData();
    }
}
