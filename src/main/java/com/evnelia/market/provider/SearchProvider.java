/*
 * Exposes one SQLite table of past searches through a single URI and rejects every other URI
 * before touching the database. Writes notify observers of the URI given, and query registers its
 * cursor on that URI, so search lists refresh after inserts, updates and deletes.
 */
package com.evnelia.market.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Content provider for the search history (SearchContract.contentUri): the search table of
 * SearchDatabaseHelper, one row (date, keyword) a search.
 */
public class SearchProvider extends ContentProvider {
    /**
     * Shared by all instances and filled once in the static block.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private SearchDatabaseHelper databaseHelper;

    static {
        // Only the bare "search" path under this authority matches, with code 1; a row URI such as
        // ".../search/3" does not.
        uriMatcher.addURI("com.evnelia.provider.Market", "search", 1);
    }

    @Override
    public boolean onCreate() {
        databaseHelper = new SearchDatabaseHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd.evnelia.search";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        checkUri(uri);
        Cursor c = databaseHelper.getReadableDatabase().query("search", projection, selection, selectionArgs, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        checkUri(uri);
        // Passing "keyword" as the null-column hack lets empty values still insert a row, with a
        // null keyword.
        long rowId = databaseHelper.getWritableDatabase().insert("search", "keyword", values);
        // insert returns -1 on failure, and that becomes an exception here instead of a URI ending
        // in -1.
        if (rowId < 0) {
            throw new SQLException("Failed to insert row into " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        // The id is appended to SearchContract.contentUri, not to the URI passed in.
        return ContentUris.withAppendedId(SearchContract.contentUri, rowId);
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        checkUri(uri);
        int count = databaseHelper.getWritableDatabase().update("search", values, where, whereArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        checkUri(uri);
        int count = databaseHelper.getWritableDatabase().delete("search", where, whereArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    private static void checkUri(Uri uri) {
        // Every public operation calls this first, so an unknown URI throws before any database is
        // opened.
        if (uriMatcher.match(uri) != 1) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }
}
