/*
 * Wraps a LogUploadTask launch in a Runnable so it can be posted; run starts a new task with the
 * stored Context and list of package names.
 */
package com.evnelia.market.log;

import android.content.Context;

import java.util.ArrayList;

final class LogUploadRunnable implements Runnable {
    private DefaultLogStore store;
    private Context context;
    private ArrayList packageNames;

    LogUploadRunnable(DefaultLogStore store, Context context, ArrayList packageNames) {
        this.store = store;
        this.context = context;
        this.packageNames = packageNames;
    }

    public final void run() {
        new LogUploadTask().execute(this.context, this.packageNames);
    }
}
