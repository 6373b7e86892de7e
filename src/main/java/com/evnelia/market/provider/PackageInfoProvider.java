/*
 * Content provider over a SQLite table "packages", reached as the whole table (code 0) or one row
 * by numeric id (code 1). A PackagesDatabaseHelper built in onCreate supplies the database for
 * every call, and each write notifies the content resolver. Unlike the ignored-packages provider,
 * it sets no projection map and fills no default values.
 */
package com.evnelia.market.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

public class PackageInfoProvider extends ContentProvider{
	protected static final UriMatcher uriMatcher;
	private static final String TAG = PackageInfoProvider.class.getSimpleName();
	public static final Uri contentUri = Uri.parse("content://com.evnelia.market.packages");
	
	/**
	 * Created in onCreate and released in finalize; every query and write goes through it.
	 */
	private SQLiteOpenHelper databaseHelper;
	
	static{
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI("com.evnelia.market.packages","packages",0);
		uriMatcher.addURI("com.evnelia.market.packages","packages/#",1);
	}

	@Override
	public int delete(Uri uri, String where, String[] whereArgs) {
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		int count;
		// Code 0 uses the caller's where clause as given; code 1 prefixes "_id=<id>", e.g. "_id=3
		// AND (x)".
		switch(uriMatcher.match(uri)){
			case 0:
				count = db.delete("packages", where, whereArgs);
				break;
			case 1:
				String rowId = uri.getPathSegments().get(1);
				count = db.delete("packages",
							BaseColumns._ID + "=" + rowId 
							+ (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""),
							whereArgs);
				break;
			default:
				throw new IllegalArgumentException("Unknown URI " + uri);
		}
		// Observers of the request URI are notified after each delete, whatever the row count.
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}
	
	/**
	 * Closes the helper when the provider object is collected, then runs Object's finalize; any
	 * throwable is rethrown unchanged.
	 */
	@Override  
	protected void finalize() throws Throwable {  
	    try{  
	    	if(databaseHelper != null){  
	    		databaseHelper.close();  
	    		databaseHelper = null;  
	    	}  
	    	super.finalize();  
	    }catch(Throwable t){  
	        throw t;  
	    }  
	}  

	@Override
	public String getType(Uri uri){
		switch(uriMatcher.match(uri)){
			case 0:
				return "vnd.android.cursor.dir/com.evnelia.market.packages";
			case 1:
				return "vnd.android.cursor.item/com.evnelia.market.packages";
			default:
				throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues initialValues){
		// The caller's values are copied into a new ContentValues; a null argument gives an empty
		// set.
		ContentValues values = new ContentValues();
		if(uriMatcher.match(uri) != 0)
			throw new IllegalArgumentException("Unknown URI " + uri);
		else if(initialValues != null)
			values = new ContentValues(initialValues);
		else
			values = new ContentValues();
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		// With no null-column hack, inserting an empty value set fails, insert returns -1, and the
		// branch below throws SQLException.
		long rowId = db.insert("packages", null, values);
		if(rowId > 0){
			// The returned and notified URI appends the new row id to
			// DownloadStateProvider.contentUri.
			Uri resultUri = ContentUris.withAppendedId(DownloadStateProvider.contentUri, rowId);
			getContext().getContentResolver().notifyChange(resultUri, null);
			return resultUri;
		}
		else{
			throw new SQLException("Failed to insert row into " + uri);
		}
	}

	@Override
	public boolean onCreate()
	{
		Context context = getContext();
		// The helper receives this provider as well as the context.
		databaseHelper = new PackagesDatabaseHelper(this, context);
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("packages");
		Cursor c;
		switch(uriMatcher.match(uri)){
			case 0:
				break;
			case 1:
				// For a row URI the numeric id becomes a fixed WHERE term, ANDed with any
				// selection the caller passes.
				qb.appendWhere("_id=" + uri.getPathSegments().get(1));
				break;
			default:
				throw new IllegalArgumentException("Unknown URI " + uri);
			}
		// Reads use the writable database, which getWritableDatabase may create or upgrade on
		// first use.
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
		c.setNotificationUri(getContext().getContentResolver(),uri);
		return c;
	}

	@Override
	public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
		int count;
		// Code 0 keeps the caller's where clause; code 1 rewrites it to restrict the update to the
		// row id.
		switch(uriMatcher.match(uri)){
			case 0:
				break;
			case 1:
				String rowId = uri.getPathSegments().get(1);
				where = BaseColumns._ID + "=" + rowId + (!TextUtils.isEmpty(where) ? " AND (" + where + ')':"");
				break;
			default:
				throw new IllegalArgumentException("Unknown URI " + uri);
		}
		ContentValues _values;
		if(values != null){
			// The caller's values are copied; null becomes an empty set, for which
			// SQLiteDatabase.update throws.
			_values = new ContentValues(values);
		}else
			_values = new ContentValues();
		count = databaseHelper.getWritableDatabase().update("packages", _values, where, whereArgs);
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}
}
