/*
 * Serves one SQLite table of package events through a content provider and opens it through
 * AnalyticsDbHelper. Every query, insert, update and delete goes to that table whatever URI it is
 * called with. Each write notifies observers of the URI it was given, and query registers its
 * cursor on that same URI. createTables and dropTables hold the schema, whose columns match the
 * keys that AnalyticsService writes.
 */
package com.evnelia.market.log;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * The package analytics rows (AnalyticsContract.CONTENT_URI): one a package event, with the
 * fields of LogRecord. The whole table is read, written and deleted through its one URI.
 */
public final class AnalyticsProvider extends ContentProvider {
    static final String TABLE = "analytics";
    private AnalyticsDbHelper helper;

    static void createTables(SQLiteDatabase db) {
        // _id is AUTOINCREMENT, so the ids of deleted rows are not reused.
        db.execSQL("CREATE TABLE " + TABLE + " (" + AnalyticsContract._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " type INTEGER, package_name TEXT, timestamp INTEGER, status INTEGER)");
    }

    static void dropTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
    }

    public boolean onCreate() {
        helper = new AnalyticsDbHelper(this, getContext());
        return true;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
        // Lets whoever holds this cursor learn of later changes notified on the same URI.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(TABLE, null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        // The new row id appended to the calling URI, for example ".../5" for row 5.
        return ContentUris.withAppendedId(uri, id);
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    public String getType(Uri uri) {
        // One MIME type for every URI, describing a directory of rows.
        return "vnd.android.cursor.dir/vnd.evnelia.analytics";
    }
}
