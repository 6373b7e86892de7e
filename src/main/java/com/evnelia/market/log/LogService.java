/*
 * Collects event JSON strings in a static in-memory queue, writes them to files in batches, and
 * schedules uploads on a dedicated log thread. A singleton built on first use owns the store and
 * that thread's handler. The handler stays null until startLogHandler runs on the thread, so
 * uploads requested before then are skipped, and startLogHandler uploads once itself. File listing
 * and file writing both lock on the class, so a listing never runs while a flush is writing.
 */
package com.evnelia.market.log;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.evnelia.market.data.AppDataManager;
import com.evnelia.market.util.PreferenceUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Keeps the app's events: enqueueLog queues one event's JSON from any thread, and flushLogs
 * appends the queue to a new file "log&lt;millis&gt;" in the app's files, one event a line. While
 * the setting "app_trace_log_enable" is on, each flush has the log thread deflate the log files
 * into "compress&lt;millis&gt;" (LogUploadTask) and post them to the server's "log" path.
 */
public final class LogService {
    /**
     * Prefix of raw log file names; the rest of each name is the flush time in milliseconds.
     */
    static final String LOG_FILE = "log";
    static final String TRACE_KEY = "app_trace_log_enable";
    /** A log that failed this many times is dropped. */
    static final int MAX_RETRIES = 3;
    /**
     * Guarded by its own lock; holds the events not yet written to a file.
     */
    private static final ArrayList<String> queue = new ArrayList<String>();
    private static LogService instance;

    private final Context context;
    private final DefaultLogStore store = new DefaultLogStore();
    /**
     * Written once on the log thread and read from callers' threads, so volatile makes the new
     * handler visible to them.
     */
    private volatile Handler handler;

    private LogService(Context context) {
        this.context = context;
    }

    /** The service, with its log thread started on first use. */
    private static synchronized LogService get(Context context) {
        // The method is synchronized, so concurrent first calls build one instance and start one
        // thread; the application context is kept so no activity is held.
        if (instance == null) {
            instance = new LogService(context.getApplicationContext());
            new LogThread(instance).start();
        }
        return instance;
    }

    public static void enqueueLog(Context context, String json) {
        if (json == null) {
            return;
        }
        get(context);
        int size;
        synchronized (queue) {
            queue.add(json);
            size = queue.size();
        }
        // The 20th queued event triggers a flush on the calling thread, so that caller pays for
        // the file write and for scheduling the upload.
        if (size >= 20) {
            flushLogs(context);
        }
    }

    public static void flushLogs(Context context) {
        StringBuilder lines = new StringBuilder();
        // The queue is turned into text and cleared under its lock, so events added meanwhile go
        // into the next flush.
        synchronized (queue) {
            for (String json : queue) {
                lines.append(json).append('\n');
            }
            queue.clear();
        }
        // An empty queue writes no file but still schedules an upload of the files left from
        // earlier flushes.
        if (lines.length() > 0) {
            synchronized (LogService.class) {
                try {
                    // Each flush names its file by the current time; two flushes in the same
                    // millisecond append to the same file because of MODE_APPEND.
                    FileOutputStream out = context.openFileOutput(LOG_FILE + System.currentTimeMillis(), Context.MODE_APPEND);
                    out.write(lines.toString().getBytes("UTF-8"));
                    out.close();
                } catch (IOException e) {
                    // A failed write loses this batch, because the queue has already been cleared.
                    e.printStackTrace();
                }
            }
        }
        get(context).upload(context);
    }

    /**
     * Hands the log files written so far to an upload, on the log thread; nothing while trace
     * logging is off, or before the thread has its handler (it then uploads them itself).
     */
    private void upload(Context context) {
        // Read once into a local, so the null check and the post use the same handler.
        Handler h = handler;
        if (h != null && PreferenceUtil.getBoolean(context, TRACE_KEY)) {
            ArrayList<String> names;
            synchronized (LogService.class) {
                // The list is taken under the class lock, so it cannot include a file that a flush
                // is still writing.
                names = store.getLogNames(context);
            }
            h.post(new LogUploadRunnable(store, context.getApplicationContext(), names));
        }
    }

    /**
     * Posts one deflated log to the server from the log thread; it is dropped once sent, or
     * after MAX_RETRIES failures.
     *
     * @throws IllegalStateException if the log thread is not running
     */
    public static void sendLog(final Context context, final String name) {
        // get starts the log thread on first use, but the thread's handler may not exist yet, and
        // that is when this throws.
        final LogService service = get(context);
        Handler h = service.handler;
        if (h == null) {
            throw new IllegalStateException("log thread not running");
        }
        h.post(new Runnable() {
            public void run() {
                // Reads the archive on the log thread; when there is no archive, for example one
                // already marked uploaded, nothing is posted.
                byte[] log = service.store.readArchivedLog(context, name);
                if (log == null) {
                    return;
                }
                try {
                    AppDataManager.getInstance(context).post("log", log);
                    service.store.markUploaded(context, name);
                } catch (IOException e) {
                    // Each failure adds one to the count: after the first two failures the archive
                    // is kept for another try, and the third (count 3) drops it as if it had been
                    // sent.
                    if (service.store.addRetry(context, name) >= MAX_RETRIES) {
                        service.store.markUploaded(context, name);
                    }
                }
            }
        });
    }

    /** Runs on the log thread once its Looper is prepared: makes its handler, then uploads. */
    static void startLogHandler(LogService service) {
        // Looper.myLooper() is the calling thread's looper, so this must run on the log thread for
        // later posts to run there.
        service.handler = new Handler(Looper.myLooper());
        // Uploads the files left from before the handler existed.
        service.upload(service.context);
    }

    /** Starts the package analytics beside the log thread. */
    void ensureThreadsRunning() {
        // AnalyticsService does its setup in onCreate, so a repeated start does not register its
        // receiver a second time.
        context.startService(new Intent(context, AnalyticsService.class));
    }
}
