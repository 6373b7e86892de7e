/*
 * Stores raw and archived logs in the app's private files directory, and counts failed uploads per
 * log in a private preferences file. Both file kinds share the numeric suffix of the raw name, so
 * archiveName and names convert between "log<n>" and "compress<n>". Every method takes the raw log
 * name, even where the parameter is called packageName. markUploaded removes both the archive and
 * its retry count.
 */
package com.evnelia.market.log;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Keeps the logs as files in the app's files: each raw log "log&lt;n&gt;" (named by its name),
 * its deflated copy "compress&lt;n&gt;" until it is uploaded, and the failed uploads of each in
 * the preferences file "log_retries".
 */
final class DefaultLogStore implements LogStore {
    static final String ARCHIVE_PREFIX = "compress";
    private static final String RETRIES = "log_retries";

    private static String archiveName(String name) {
        // Swaps the "log" prefix for "compress", so "log1234" gives "compress1234". The name must
        // start with LogService.LOG_FILE, or the wrong characters are cut.
        return ARCHIVE_PREFIX + name.substring(LogService.LOG_FILE.length());
    }

    /**
     * Returns the whole file as bytes, or null when it can't be opened or read; an empty file
     * gives an empty array.
     */
    private static byte[] read(Context context, String file) {
        try {
            InputStream in = context.openFileInput(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /** The names of the files "&lt;prefix&gt;&lt;digits&gt;", as raw log names. */
    private static ArrayList<String> names(Context context, String prefix) {
        ArrayList<String> names = new ArrayList<String>();
        for (String file : context.fileList()) {
            // Only the prefix followed by digits counts, so "log12" matches and "logx" does not.
            // Each match is returned under its raw name, so "compress12" comes back as "log12".
            if (file.matches(prefix + "\\d+")) {
                names.add(LogService.LOG_FILE + file.substring(prefix.length()));
            }
        }
        return names;
    }

    public int getRetryCount(Context context, String packageName) {
        // Returns 0 for a log that has never failed.
        return context.getSharedPreferences(RETRIES, Context.MODE_PRIVATE).getInt(packageName, 0);
    }

    /** Counts one more failed upload of the log, and returns the count. */
    int addRetry(Context context, String packageName) {
        int count = getRetryCount(context, packageName) + 1;
        // commit writes synchronously, so the new count is stored before the caller compares it
        // with the limit.
        context.getSharedPreferences(RETRIES, Context.MODE_PRIVATE).edit().putInt(packageName, count).commit();
        return count;
    }

    public ArrayList<String> getPendingPackages(Context context) {
        // Logs whose archive is still waiting, that is, not yet marked uploaded.
        return names(context, ARCHIVE_PREFIX);
    }

    public byte[] readLogBytes(Context context, String packageName) {
        return read(context, packageName);
    }

    public boolean deleteLog(Context context, String packageName) {
        return context.deleteFile(packageName);
    }

    public boolean saveLog(Context context, byte[] content, String packageName) {
        // MODE_PRIVATE replaces any earlier archive of the same log instead of appending to it.
        try {
            FileOutputStream out = context.openFileOutput(archiveName(packageName), Context.MODE_PRIVATE);
            out.write(content);
            out.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean markUploaded(Context context, String packageName) {
        // The retry count goes first, then the archive file; the return value tells only whether
        // the file was deleted.
        context.getSharedPreferences(RETRIES, Context.MODE_PRIVATE).edit().remove(packageName).commit();
        return context.deleteFile(archiveName(packageName));
    }

    public byte[] readArchivedLog(Context context, String packageName) {
        return read(context, archiveName(packageName));
    }

    public ArrayList<String> getLogNames(Context context) {
        return names(context, LogService.LOG_FILE);
    }
}
