/*
 * Holds one row of the downloads table, loaded by readFrom, and runs its HTTP transfer on a thread
 * that startIfReady creates. run moves the row from pending to running, has transfer append to the
 * file on disk through a Range request, and writes the final status only if the row is still
 * running; it then sets the package's install state and sends a broadcast. The status field is
 * read between buffer writes, so a change made from another thread stops the loop. worker being
 * null is what allows a new start, and every run ends by asking the service to update from the
 * provider.
 */
package com.evnelia.market.downloader;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;

import com.evnelia.market.provider.AppInstallState;
import com.evnelia.market.provider.DownloadStateProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One row of the downloads table as the service holds it, and the HTTP transfer of its file on a
 * worker thread of its own. A transfer goes on from the bytes already on disk.
 */
final class DownloadItem implements Runnable {
    /**
     * Supplies the content resolver, the broadcast and the updateFromProvider call that closes
     * each run.
     */
    private final DownloadService service;
    int id;
    String uri;
    String packageName;
    String path;
    String action;
    long totalBytes;
    /**
     * Read by the worker before each buffer is written, so a value other than STATUS_RUNNING ends
     * the transfer at the next read.
     */
    volatile int status;
    /**
     * Non-null while a transfer thread lives; run clears it at its end, so startIfReady cannot
     * start a second thread for the same row.
     */
    volatile Thread worker;

    DownloadItem(DownloadService service) {
        this.service = service;
    }

    /** Takes the row's values from the cursor of UpdateThread. */
    void readFrom(Cursor cursor) {
        id = cursor.getInt(cursor.getColumnIndexOrThrow(Downloads._ID));
        uri = cursor.getString(cursor.getColumnIndexOrThrow(Downloads.URI));
        // The package name is kept in the EXTRAS column, which is also the key DownloadManager
        // uses to find the row.
        packageName = cursor.getString(cursor.getColumnIndexOrThrow(Downloads.EXTRAS));
        path = cursor.getString(cursor.getColumnIndexOrThrow(Downloads.DATA));
        action = cursor.getString(cursor.getColumnIndexOrThrow(Downloads.ACTION));
        totalBytes = cursor.getLong(cursor.getColumnIndexOrThrow(Downloads.TOTAL_BYTES));
        status = cursor.getInt(cursor.getColumnIndexOrThrow(Downloads.STATUS));
    }

    /** Starts the transfer of a pending row, once no transfer of it runs and the network allows. */
    void startIfReady(boolean networkAvailable, boolean networkRoaming) {
        // All four must hold: a row that is paused, failed or already has a thread is left alone,
        // and roaming blocks the start.
        if (status == Downloads.STATUS_PENDING && worker == null && networkAvailable && !networkRoaming) {
            // Set before the thread starts, so the loop in transfer does not stop on its first
            // check.
            status = Downloads.STATUS_RUNNING;
            worker = new Thread(this, "Download " + id);
            worker.start();
        }
    }

    public void run() {
        ContentResolver resolver = service.getContentResolver();
        String[] where = new String[]{String.valueOf(id)};
        DownloadInfo info = new DownloadInfo();
        info.downloadId = id;
        info.uri = uri;
        info.fileName = path;
        try {
            ContentValues running = new ContentValues();
            running.put(Downloads.STATUS, Downloads.STATUS_RUNNING);
            // The row moves to running only while it is still pending, so a pause or cancel
            // written in the meantime is not overwritten.
            resolver.update(Downloads.CONTENT_URI, running, "_id=? AND status=" + Downloads.STATUS_PENDING, where);
            info.status = transfer(resolver, info);
        } catch (IOException e) {
            info.numFailed++;
            info.status = Downloads.STATUS_FAILED;
        }
        // A canceled row gets no final status write: only its partial file is removed.
        if (status == Downloads.STATUS_CANCELED) {
            new File(path).delete();
        } else if (info.status == Downloads.STATUS_SUCCESS || info.status == Downloads.STATUS_FAILED) {
            boolean update = "update".equals(action);
            ContentValues done = new ContentValues();
            done.put(Downloads.STATUS, info.status);
            // a row started again meanwhile (pending, with its new URL) keeps that start for its own transfer
            boolean ours = resolver.update(Downloads.CONTENT_URI, done, "_id=? AND status=" + Downloads.STATUS_RUNNING, where) > 0;
            // State and broadcast follow only when the final update matched a running row, so a
            // row changed meanwhile keeps its own state.
            if (ours && info.status == Downloads.STATUS_SUCCESS) {
                DownloadStateProvider.setState(resolver, packageName, update ? AppInstallState.WAIT_UPDATE : AppInstallState.WAIT_INSTALL);
                service.sendBroadcast(new Intent("download_complete").setPackage(service.getPackageName()));
            } else if (ours) {
                DownloadStateProvider.setState(resolver, packageName, update ? AppInstallState.UPDATE_DOWNLOAD_FAILED : AppInstallState.INSTALL_DOWNLOAD_FAILED);
            }
        }
        // Cleared before the service reloads, so the reload can start this row again if it is
        // pending.
        worker = null;
        service.updateFromProvider();
    }

    /**
     * Fetches the rest of the file. Returns STATUS_SUCCESS when it is whole, or the status that
     * stopped it (paused, canceled).
     */
    private int transfer(ContentResolver resolver, DownloadInfo info) throws IOException {
        File file = new File(info.fileName);
        file.getParentFile().mkdirs();
        // The bytes already on disk set the resume offset: with 100000 bytes the request asks for
        // bytes=100000- .
        long done = file.length();
        HttpURLConnection connection = (HttpURLConnection) new URL(info.uri).openConnection();
        if (done > 0) {
            connection.setRequestProperty("Range", "bytes=" + done + "-");
        }
        int code = connection.getResponseCode();
        // A 200 means the server sent the whole file, so the offset drops to 0 and the file is
        // reopened without append and overwritten; any code other than 200 or 206 fails the run.
        if (code == HttpURLConnection.HTTP_OK) {
            done = 0;
        } else if (code != HttpURLConnection.HTTP_PARTIAL) {
            throw new IOException("HTTP " + code + " for " + info.uri);
        }
        info.mimeType = connection.getContentType();
        info.responseHeaders[0] = connection.getHeaderField("Content-Length");
        info.responseHeaders[1] = connection.getHeaderField("Content-Range");
        long length = connection.getContentLengthLong();
        // With 100000 bytes on disk and a Content-Length of 400000 the total is 500000; without a
        // length (-1) the row's totalBytes is used.
        long total = length >= 0 ? done + length : totalBytes;
        ContentValues progress = new ContentValues();
        String[] where = new String[]{String.valueOf(id)};
        InputStream in = connection.getInputStream();
        FileOutputStream out = new FileOutputStream(file, done > 0);
        try {
            byte[] buffer = new byte[8192];
            long reported = done;
            for (int n; (n = in.read(buffer)) > 0; ) {
                // Checked before the write, so a chunk read after a pause or cancel is discarded.
                if (status != Downloads.STATUS_RUNNING) {
                    break;
                }
                out.write(buffer, 0, n);
                done += n;
                // Progress goes to the provider at most once per 64 KiB, which keeps the row
                // updates and their notifications few.
                if (done - reported >= 65536) {
                    reported = done;
                    progress.put(Downloads.CURRENT_BYTES, done);
                    progress.put(Downloads.TOTAL_BYTES, total);
                    resolver.update(Downloads.CONTENT_URI, progress, "_id=?", where);
                }
            }
        } finally {
            out.close();
            in.close();
            connection.disconnect();
        }
        // The final count is written even after a pause, so the row matches the bytes on disk.
        progress.put(Downloads.CURRENT_BYTES, done);
        progress.put(Downloads.TOTAL_BYTES, total);
        resolver.update(Downloads.CONTENT_URI, progress, "_id=?", where);
        if (status != Downloads.STATUS_RUNNING) {
            return status;
        }
        // A total of 0 skips this check; a stream that ends short of a known total fails the run.
        if (total > 0 && done < total) {
            throw new IOException("connection closed at " + done + " of " + total);
        }
        return Downloads.STATUS_SUCCESS;
    }
}
