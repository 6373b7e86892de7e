/*
 * Restarts DownloadService whenever a broadcast with the download wakeup action arrives, so that
 * another pass over the downloads table runs; any other action is ignored.
 */
package com.evnelia.market.downloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Wakes the download service when the alarm set by UpdateThread goes off.
 */
public final class DownloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The literal comes first, so an intent with no action compares false instead of throwing.
        if ("android.intent.action.DOWNLOAD_WAKEUP".equals(intent.getAction())) {
            context.startService(new Intent(context, DownloadService.class));
        }
    }
}
