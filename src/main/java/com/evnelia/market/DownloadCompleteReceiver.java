/*
 * Handles the "download_complete" broadcast for ActivityListAppDownload. It refreshes the download
 * state and drops the cached downloaded-file list and scanner, then reloads the data at once only
 * when tab 2 is showing.
 */
package com.evnelia.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class DownloadCompleteReceiver extends BroadcastReceiver {

    private ActivityListAppDownload activity;

    DownloadCompleteReceiver(ActivityListAppDownload activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (!action.equals("download_complete")) {
            return;
        }

        this.activity.refreshDownloadState();
        // Both fields are cleared whichever tab is showing, and the reload happens only on tab 2.
        this.activity.downloadedFiles = null;
        this.activity.fileScanner = null;

        if (this.activity.currentTab != 2) {
            return;
        }

        this.activity.loadData();
    }
}
