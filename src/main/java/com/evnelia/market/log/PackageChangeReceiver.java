/*
 * Records package add, remove and replace broadcasts as tab-separated lines in AnalyticsService's
 * shared pendingLogs list.
 */
package com.evnelia.market.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PackageChangeReceiver extends BroadcastReceiver {
    private AnalyticsService service;

    PackageChangeReceiver(AnalyticsService service) {
        super();
        this.service = service;
    }

    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // 0 unknown, 1 added, 2 removed, 3 replaced
        int type = 0;
        // Any other action keeps type 0.
        if (action.equals("android.intent.action.PACKAGE_ADDED")) {
            type = 1;
        } else if (action.equals("android.intent.action.PACKAGE_REMOVED")) {
            type = 2;
        } else if (action.equals("android.intent.action.PACKAGE_REPLACED")) {
            type = 3;
        }
        // Expects a data URI such as package:com.example.app, whose scheme-specific part is
        // com.example.app.
        String packageName = intent.getData().getEncodedSchemeSpecificPart();
        // Writers lock pendingLogs itself, so anything reading it must hold the same lock. A
        // removal at time 1234 adds "1234\t2\tcom.example.app".
        synchronized (AnalyticsService.pendingLogs) {
            AnalyticsService.pendingLogs.add(System.currentTimeMillis() + "\t" + type + "\t" + packageName);
        }
        String actionMessage = "receive action:" + action;
        String packageMessage = "receive package name:" + packageName;
    }
}
