/*
 * Content observer for an app detail screen. Each change it hears is forwarded as message 110,
 * carrying the stored context, to the activity's handler. The static unregister detaches it
 * through that same context.
 */
package com.evnelia.market;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

final class DownloadStatusObserver extends ContentObserver{
    private ActivityDetailApp app;
    final int code;
    final Context context;

    public DownloadStatusObserver(ActivityDetailApp app, Context context, int code){
        // The Handler is bound to the constructing thread's looper, so that thread must have one.
        super(new Handler());
        this.app = app;
        this.context = context;
        this.code = code;
    }

    static void unregister(DownloadStatusObserver observer){
        observer.context.getContentResolver().unregisterContentObserver(observer);
    }

    @Override
    public final void onChange(boolean selfChange)
    {
        // If the activity's handler is null, the change is dropped.
        if(app.handler == null)
            return;
        app.handler.obtainMessage(110, context).sendToTarget();
    }
}
