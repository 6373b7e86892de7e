package com.evnelia.market.log;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Keeps the app's events: enqueueLog queues one event's JSON from any thread, and flushLogs
 * appends the queue to the file "log" in the app's files, one event a line.
 */
public final class LogService {
    static final String LOG_FILE = "log";
    private static final ArrayList<String> queue = new ArrayList<String>();

    public static void enqueueLog(Context context, String json) {
        if (json == null) {
            return;
        }
        int size;
        synchronized (queue) {
            queue.add(json);
            size = queue.size();
        }
        if (size >= 20) {
            flushLogs(context);
        }
    }

    public static void flushLogs(Context context) {
        StringBuilder lines = new StringBuilder();
        synchronized (queue) {
            for (String json : queue) {
                lines.append(json).append('\n');
            }
            queue.clear();
        }
        if (lines.length() == 0) {
            return;
        }
        synchronized (LogService.class) {
            try {
                FileOutputStream out = context.openFileOutput(LOG_FILE, Context.MODE_APPEND);
                out.write(lines.toString().getBytes("UTF-8"));
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
