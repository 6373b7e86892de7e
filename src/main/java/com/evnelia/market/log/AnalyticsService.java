/*
 * onCreate registers the package receiver and schedules run, which saves and then reschedules
 * itself every SAVE_INTERVAL. onDestroy stops both and saves whatever is left. pendingLogs is
 * static and guarded by its own lock, so lines can keep arriving while a save inserts the previous
 * batch.
 */
package com.evnelia.market.log;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Records package installs, removals and replacements: its PackageChangeReceiver queues each
 * as a line "millis TAB type TAB package" in pendingLogs, and every SAVE_INTERVAL (and when
 * the service stops) the queued lines become rows of AnalyticsProvider.
 */
public final class AnalyticsService extends Service implements Runnable {
    /**
     * Static and shared; every access in this class locks the list itself.
     */
    static final List<String> pendingLogs = new ArrayList<String>();
    /**
     * In milliseconds: 10 s between saves.
     */
    static final long SAVE_INTERVAL = 10000;
    private PackageChangeReceiver receiver;
    /**
     * Created with the service, so it runs its callbacks on the thread that created the service,
     * the main thread.
     */
    private final Handler handler = new Handler();

    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: URI, so without this scheme the filter would match
        // none of them.
        filter.addDataScheme("package");
        receiver = new PackageChangeReceiver(this);
        registerReceiver(receiver, filter);
        handler.postDelayed(this, SAVE_INTERVAL);
    }

    public void run() {
        save();
        handler.postDelayed(this, SAVE_INTERVAL);
    }

    /** Moves the queued lines into the provider. */
    private void save() {
        ArrayList<String> lines;
        synchronized (pendingLogs) {
            // Copying and clearing happen in one locked step, so lines queued during the inserts
            // wait for the next save instead of being lost or inserted twice.
            lines = new ArrayList<String>(pendingLogs);
            pendingLogs.clear();
        }
        for (String line : lines) {
            // The limit of 3 keeps any further tabs inside the package field. Example:
            // "1700\t1\tcom.x" gives timestamp 1700, type 1 and package com.x.
            String[] fields = line.split("\t", 3);
            LogRecord record = new LogRecord();
            record.timestamp = Long.parseLong(fields[0]);
            record.type = Integer.parseInt(fields[1]);
            record.packageName = fields[2];
            ContentValues values = new ContentValues();
            values.put("type", record.type);
            values.put("package_name", record.packageName);
            values.put("timestamp", record.timestamp);
            values.put("status", record.status);
            getContentResolver().insert(AnalyticsContract.CONTENT_URI, values);
        }
    }

    public void onDestroy() {
        unregisterReceiver(receiver);
        // Callbacks are removed before the last save, so run cannot post itself again after the
        // service is gone.
        handler.removeCallbacks(this);
        save();
        super.onDestroy();
    }

    public IBinder onBind(Intent intent) {
        return null;
    }
}
