/*
 * Keeps an in-memory list of DownloadItem objects that follows the downloads table, and lets a
 * single UpdateThread reconcile the two. Each start request sets pendingUpdate and starts the
 * thread if none runs. The thread then calls the static helpers here with list positions to
 * update, insert or remove items, and to ask how long until the next action. It clears its own
 * reference and the flag through the matching helpers. The service object is the lock for
 * updateThread and pendingUpdate, and Notifier also takes it while it counts running transfers in
 * the list.
 */
package com.evnelia.market.downloader;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.IBinder;

import java.util.ArrayList;

/**
 * Runs the downloads of the downloads table. Each start makes UpdateThread compare the table with
 * the items held here, start the pending ones and drop the removed ones.
 */
public final class DownloadService extends Service {
    /**
     * The only reconcile thread; it is null when none runs and is reset through clearUpdateThread.
     */
    UpdateThread updateThread;
    /**
     * Set by every start request, so a request that arrives while the thread is busy is recorded
     * rather than lost; it is cleared through clearPendingUpdate.
     */
    boolean pendingUpdate;
    /**
     * Raw list of DownloadItem; the positions passed to the static helpers index this list.
     */
    final ArrayList downloads = new ArrayList();
    final Notifier notifier = new Notifier();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        updateFromProvider();
        // Not sticky: if the process is killed, the service is not recreated until something
        // starts it again, such as DownloadReceiver.
        return START_NOT_STICKY;
    }

    /** Asks UpdateThread for one more pass over the table, starting it if it isn't running. */
    void updateFromProvider() {
        // Both fields change under the service lock, so two quick start requests still create only
        // one thread; the second one just leaves pendingUpdate true.
        synchronized (this) {
            pendingUpdate = true;
            if (updateThread == null) {
                updateThread = new UpdateThread(this);
                updateThread.start();
            }
        }
    }

    private DownloadItem item(int pos) {
        return (DownloadItem) downloads.get(pos);
    }

    /**
     * In how many milliseconds the item needs the service again: a download that waits for the
     * network is looked at again in 30 s (the alarm of UpdateThread); -1 for none.
     */
    static long nextActionDelay(DownloadService service, int pos, long now) {
        DownloadItem item = service.item(pos);
        // Example: a pending item with no worker gives 30000; a running item, or a pending one
        // whose worker already exists, gives -1.
        return item.status == Downloads.STATUS_PENDING && item.worker == null ? 30000L : -1L;
    }

    /** The row is gone: its transfer stops. */
    static void removeDownload(DownloadService service, int pos) {
        // Removal shifts the later items down one position. An item with no worker just leaves the
        // list; one with a worker is also marked canceled.
        DownloadItem item = (DownloadItem) service.downloads.remove(pos);
        if (item.worker != null) {
            item.status = Downloads.STATUS_CANCELED;
        }
    }

    /** Updates the item at pos from the cursor's row, or adds it at the end. */
    static void updateDownload(DownloadService service, Cursor cursor, int pos, boolean networkAvailable, boolean networkRoaming, long now) {
        DownloadItem item;
        // A position one past the end means a new row at the tail, so the item is appended; any
        // other position must already hold an item.
        if (pos == service.downloads.size()) {
            item = new DownloadItem(service);
            service.downloads.add(item);
        } else {
            item = service.item(pos);
        }
        // The in-memory status, saved before the row overwrites it.
        int running = item.status;
        item.readFrom(cursor);
        if (item.worker != null && running == Downloads.STATUS_RUNNING && item.status == Downloads.STATUS_PENDING) {
            // the worker has not written its start yet
            item.status = Downloads.STATUS_RUNNING;
        }
        item.startIfReady(networkAvailable, networkRoaming);
    }

    /** Inserts a new item at pos for the cursor's row. */
    static void insertDownload(DownloadService service, Cursor cursor, int pos, boolean networkAvailable, boolean networkRoaming, long now) {
        DownloadItem item = new DownloadItem(service);
        // Adds before the item now at pos and shifts it and those after it up by one, whereas
        // updateDownload only appends at the end.
        service.downloads.add(pos, item);
        item.readFrom(cursor);
        item.startIfReady(networkAvailable, networkRoaming);
    }

    /** Whether the item's transfer still runs. */
    static boolean isTransferRunning(DownloadService service, int pos) {
        return service.item(pos).worker != null;
    }

    static void clearUpdateThread(DownloadService service) {
        service.updateThread = null;
    }

    /** Drops the rows of failed and canceled downloads; a finished one stays, so Install finds its file. */
    static void deleteEndedDownloads(DownloadService service) {
        // Statuses above STATUS_SUCCESS are the ended ones: 400 (failed) and 490 (canceled) match,
        // while 200 does not.
        service.getContentResolver().delete(Downloads.CONTENT_URI, "status>" + Downloads.STATUS_SUCCESS, null);
    }

    /** Takes down the notification once nothing runs. */
    static void updateNotification(DownloadService service) {
        service.notifier.updateNotification();
    }

    static void clearPendingUpdate(DownloadService service) {
        service.pendingUpdate = false;
    }

    /** The ongoing notification: how many downloads run. */
    final class Notifier {
        void updateNotification() {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            int running = 0;
            // Counted under the service lock, since the list changes through the static helpers
            // while this reads it.
            synchronized (DownloadService.this) {
                for (Object item : downloads) {
                    if (((DownloadItem) item).worker != null) {
                        running++;
                    }
                }
            }
            // With no running transfer, notification 1 is removed and nothing else is built.
            if (running == 0) {
                manager.cancel(1);
                return;
            }
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= 26) {
                // From API 26 a notification needs a channel; creating the "downloads" channel
                // again on later calls keeps the existing one.
                manager.createNotificationChannel(new NotificationChannel("downloads", getString(com.evnelia.market.R.string.notification_downloading), NotificationManager.IMPORTANCE_LOW));
                builder = new Notification.Builder(DownloadService.this, "downloads");
            } else {
                builder = new Notification.Builder(DownloadService.this);
            }
            // The same id 1 is used every time, so this replaces the earlier notification; the
            // text is the count, for example "3" for three running transfers.
            manager.notify(1, builder.setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentTitle(getString(com.evnelia.market.R.string.notification_downloading))
                    .setContentText(String.valueOf(running)).setOngoing(true).build());
        }
    }
}
