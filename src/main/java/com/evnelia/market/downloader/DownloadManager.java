/*
 * A single manager per application context drives downloads only through the downloads table,
 * where each package has one row keyed by its package name. startDownload inserts or rewrites that
 * row as pending, and the package's install state is set alongside. A call with the row's own URL
 * keeps the bytes on disk, so the transfer resumes; a new URL resets the counts and deletes the
 * target file. Every change ends with a start of the service so it can act on the table.
 */
package com.evnelia.market.downloader;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.evnelia.market.R;
import com.evnelia.market.data.AppDataManager;
import com.evnelia.market.provider.AppInstallState;
import com.evnelia.market.provider.DownloadStateProvider;
import com.evnelia.market.util.GlobalUtil;

import java.io.File;

/**
 * Starts, pauses, resumes and cancels the download of a package: it writes the package's row of
 * the downloads table and its state, and wakes DownloadService to carry it out.
 */
public final class DownloadManager {
    private static DownloadManager instance;
    private final Context context;

    private DownloadManager(Context context) {
        this.context = context;
    }

    public static synchronized DownloadManager getInstance(Context context) {
        // A call with a different application context replaces the instance, so the held context
        // is always an application context.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DownloadManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Downloads the file at url (absolute, or under the server's base) for the package, or resumes
     * the package's download when url is the one it already has. The file goes to the download folder on external storage; without
     * it, nothing starts and false is returned.
     */
    public boolean startDownload(String url, String packageName, String title, int size, String channel, String action, String iconUrl) {
        // Posting to the main looper shows the toast on the main thread whatever thread calls
        // this.
        File dir = GlobalUtil.prepareDownload(context);
        if (dir == null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    GlobalUtil.showToast(context, R.string.msg_down_failure_sdcard);
                }
            });
            return false;
        }
        if (url == null) {
            return false;
        }
        // A URL without a scheme is taken as a path under the server address from AppDataManager.
        if (url.indexOf("://") < 0) {
            url = AppDataManager.getInstance(context).getServer() + url;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(Downloads.STATUS, Downloads.STATUS_PENDING);
        String[] where = new String[]{packageName};
        // Reads the package's row, if any, to tell a resume from a new download.
        Cursor cursor = resolver.query(Downloads.CONTENT_URI, new String[]{Downloads.URI, Downloads.STATUS}, Downloads.EXTRAS + "=?", where, null);
        String oldUrl = null;
        boolean exists = false;
        int oldStatus = -1;
        if (cursor != null) {
            exists = cursor.moveToFirst();
            oldUrl = exists ? cursor.getString(0) : null;
            oldStatus = exists ? cursor.getInt(1) : -1;
            cursor.close();
        }
        // The same URL already running: nothing is written and the service is not started.
        if (url.equals(oldUrl) && oldStatus == Downloads.STATUS_RUNNING) {
            return true;
        }
        // A new URL rewrites the row with zero bytes and deletes the target file, so the transfer,
        // which resumes from the file's length, starts at byte 0. A URL ending in /files/app.apk
        // gives app.apk; one ending in /get gives the package name plus .apk.
        if (!url.equals(oldUrl)) {
            values.put(Downloads.URI, url);
            values.put(Downloads.TITLE, title);
            values.put(Downloads.DESCRIPTION, iconUrl);
            values.put(Downloads.EXTRAS, packageName);
            values.put(Downloads.CURRENT_BYTES, 0);
            values.put(Downloads.TOTAL_BYTES, size);
            values.put(Downloads.ACTION, action);
            values.put(Downloads.CHANNEL, channel);
            String name = Uri.parse(url).getLastPathSegment();
            File file = new File(dir, name != null && name.endsWith(".apk") ? name : packageName + ".apk");
            file.delete();
            values.put(Downloads.DATA, file.getAbsolutePath());
        }
        // With the same URL only the status is written, so the row keeps its path and the transfer
        // resumes from the bytes on disk.
        if (exists) {
            resolver.update(Downloads.CONTENT_URI, values, Downloads.EXTRAS + "=?", where);
        } else {
            resolver.insert(Downloads.CONTENT_URI, values);
        }
        DownloadStateProvider.setState(resolver, packageName,
                "update".equals(action) ? AppInstallState.UPDATE_DOWNLOADING : AppInstallState.INSTALL_DOWNLOADING);
        wakeService();
        return true;
    }

    /** Stops the package's transfer; its bytes stay for a later start. */
    public void pauseDownload(String packageName) {
        ContentValues values = new ContentValues();
        values.put(Downloads.STATUS, Downloads.STATUS_PAUSED);
        // Only rows whose status is numerically below STATUS_PAUSED change; rows at or above it
        // keep their status.
        context.getContentResolver().update(Downloads.CONTENT_URI, values,
                Downloads.EXTRAS + "=? AND status<" + Downloads.STATUS_PAUSED, new String[]{packageName});
        wakeService();
    }

    /** Drops the package's download with its partial file, and the package's download state. */
    public void cancelDownload(String packageName) {
        // The paths live only in the rows, so the files are deleted before the rows.
        ContentResolver resolver = context.getContentResolver();
        String[] where = new String[]{packageName};
        Cursor cursor = resolver.query(Downloads.CONTENT_URI, new String[]{Downloads.DATA}, Downloads.EXTRAS + "=?", where, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (cursor.getString(0) != null) {
                    new File(cursor.getString(0)).delete();
                }
            }
            cursor.close();
        }
        resolver.delete(Downloads.CONTENT_URI, Downloads.EXTRAS + "=?", where);
        DownloadStateProvider.clearState(resolver, packageName);
        wakeService();
    }

    /** Drops every download record; the transfers stop. */
    public void clear() {
        context.getContentResolver().delete(Downloads.CONTENT_URI, null, null);
        wakeService();
    }

    private void wakeService() {
        context.startService(new Intent(context, DownloadService.class));
    }
}
