/*
 * Serves one SQLite table through DownloadDbHelper, which calls createTable and dropTable. The URI
 * passed to each operation does not pick rows; selection and arguments do. Changes notify
 * observers of CONTENT_URI only when a row was inserted or changed, and query cursors watch that
 * same URI, so open cursors see later writes.
 */
package com.evnelia.market.downloader;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * The downloads table behind Downloads.CONTENT_URI. Rows are picked by selection, and each change
 * is told to the observers of that URI.
 */
public final class DownloadProvider extends ContentProvider {
    public static final Uri CONTENT_URI = Downloads.CONTENT_URI;
    private static final String TABLE = "downloads";

    private DownloadDbHelper dbHelper;

    /**
     * The package name is stored in notificationextras; _data holds the file path and status the
     * download status.
     */
    static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, uri TEXT, title TEXT, "
                + "description TEXT, notificationextras TEXT, status INTEGER, current_bytes INTEGER, "
                + "total_bytes INTEGER, _data TEXT, action TEXT, channel TEXT)");
    }

    static void dropTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
    }

    @Override
    public boolean onCreate() {
        dbHelper = new DownloadDbHelper(this, getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // A single directory type is returned for every URI, including the item URIs that insert
        // returns.
        return "vnd.android.cursor.dir/download";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = dbHelper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
        // Observers of the returned cursor hear every change that insert, update and delete
        // report.
        cursor.setNotificationUri(getContext().getContentResolver(), CONTENT_URI);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = dbHelper.getWritableDatabase().insert(TABLE, null, values);
        // A failed insert (-1) returns null and notifies no one.
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(CONTENT_URI, null);
        return ContentUris.withAppendedId(CONTENT_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = dbHelper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
        // An update or delete that matches no rows sends no notification, so observers are not
        // woken for nothing.
        if (count > 0) {
            getContext().getContentResolver().notifyChange(CONTENT_URI, null);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = dbHelper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(CONTENT_URI, null);
        }
        return count;
    }
}
