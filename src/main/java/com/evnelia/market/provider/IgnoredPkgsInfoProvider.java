/*
 * Content provider over the SQLite table "ignoredtable", reached at two URI shapes: the whole
 * table (code 1) and one row by numeric id (code 2). onCreate builds the database helper that
 * every other method uses. Each write notifies the content resolver, and query cursors register
 * for the same URI, so open lists refresh after changes. insert fills a default for every known
 * column before writing.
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
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import java.util.HashMap;

public class IgnoredPkgsInfoProvider extends ContentProvider {
	
    private static final UriMatcher uriMatcher;
    private IgnoredPkgsDatabaseHelper databaseHelper;
    private static HashMap projectionMap;
    
    // URI 匹配规则与列投影映射
    static {
        // The "#" wildcard matches only digits, so for code 2 the second path segment is always a
        // numeric row id.
        uriMatcher = new UriMatcher ( UriMatcher.NO_MATCH );
        uriMatcher.addURI ( "com.evnelia.market.provider.IgnoredPkgsInfo", "ignoredtable", 1 );
        uriMatcher.addURI ( "com.evnelia.market.provider.IgnoredPkgsInfo", "ignoredtable/#", 2 );

        // Every column maps to itself. When a projection map is set, SQLiteQueryBuilder rejects
        // any requested column that is missing from the map.
        projectionMap = new HashMap ();
        projectionMap.put ( BaseColumns._ID, BaseColumns._ID );
        projectionMap.put ( "apkid", "apkid" );
        projectionMap.put ( "apkname", "apkname" );
        projectionMap.put ( "lastmodifiedtime", "lastmodifiedtime" );
        projectionMap.put ( "pkgname", "pkgname" );
        projectionMap.put ( "permission", "permission" );
        projectionMap.put ( "promotion_agent", "promotion_agent" );
        projectionMap.put ( "promotion_id", "promotion_id" );
        projectionMap.put ( "pubkey_hash", "pubkey_hash" );
        projectionMap.put ( "rating", "rating" );
        projectionMap.put ( "rating_count", "rating_count" );
        projectionMap.put ( "size", "size" );
        projectionMap.put ( "version_code", "version_code" );
        projectionMap.put ( "version_name", "version_name" );
        projectionMap.put ( "apk_url", "apk_url" );
        projectionMap.put ( "flg", "flg" );
    }
    
    @Override
    public int delete(Uri uri, String where, String[] whereArgs)
    {
    	SQLiteDatabase db = databaseHelper.getWritableDatabase ();
    	int count;
    	
		// Code 1 deletes by the caller's where clause alone; code 2 restricts to one row and adds
		// the caller's clause.
		switch( uriMatcher.match ( uri ) )
		{
			case 1:
			{
				count = db.delete( "ignoredtable", where, whereArgs );
				break;
			}
			case 2:
			{
				// For "ignoredtable/5" the clause becomes "_id=5", or "_id=5 AND (x)" when a where
				// x is given.
				String rowId = uri.getPathSegments ().get ( 1 );
				count = db.delete ( "ignoredtable", ( BaseColumns._ID + "=" ) + rowId
						+ ( !TextUtils.isEmpty ( where ) ? " AND (" + where + ')' : "" ), whereArgs );
				break;
			}
			default:
			{
				throw new IllegalArgumentException ( "Unknown URI " + uri );
			}
		}
		
		// The notification goes to the request URI, so observers of that exact URI and its
		// descendants are told.
		getContext().getContentResolver().notifyChange ( uri, null );
		return count;
    }

    @Override
    public String getType(Uri uri) 
    {
		// Code 1 is a directory type and code 2 a single-item type; any other URI throws.
		switch ( uriMatcher.match ( uri ) ) 
		{
		    case 1 :              
		    	return "vnd.android.cursor.dir/vnd.iworks.ignored";
		    case 2 :             
		    	return "vnd.android.cursor.item/vnd.iworks.ignored";
		    default                         : 
		    	throw new IllegalArgumentException ( "Unknown URI " + uri );
		}
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) 
    {
    	ContentValues values;
    	long rowId;
    	// Only the table URI accepts inserts; inserting at a row URI throws.
    	if (uriMatcher.match ( uri ) != 1 ) 
    	{
    	    throw new IllegalArgumentException ( "Unknown URI " + uri );
    	}
    	
    	if ( initialValues != null )
    	{
    	    // The caller's values are copied, so the defaults below are added without touching the
    	    // caller's object.
    	    values = new ContentValues ( initialValues );
    	}
    	else 
    	{
    	    values = new ContentValues ();
    	}
    	
    	// Each missing column gets 0 or an empty string. Because every row then has all columns
    	// set, the values are never empty.
    	if ( values.containsKey ( "apkid" ) == false ) 
    	{
    	    values.put ( "apkid", 0 );
    	}
    	if ( values.containsKey ( "apkname" ) == false ) 
    	{
    	    values.put ( "apkname", "" );
    	}
    	if ( values.containsKey ( "lastmodifiedtime" ) == false ) 
    	{
    	    values.put ( "lastmodifiedtime", 0 );
    	}
    	if ( values.containsKey ( "pkgname" ) == false ) 
    	{
    	    values.put ( "pkgname", "" );
    	}
    	if ( values.containsKey ( "permission" ) == false ) 
    	{
    	    values.put ( "permission", "" );
    	}
    	if ( values.containsKey ( "promotion_agent" ) == false ) 
    	{
    	    values.put ( "promotion_agent", "" );
    	}
    	if ( values.containsKey ( "promotion_id" ) == false ) 
    	{
    	    values.put ( "promotion_id", 0 );
    	}
    	if ( values.containsKey ( "pubkey_hash" ) == false ) 
    	{
    	    values.put ( "pubkey_hash", "" );
    	}
    	if ( values.containsKey ( "rating" ) == false ) 
    	{
    	    values.put ( "rating", 0 );
    	}
    	if ( values.containsKey ( "rating_count" ) == false ) 
    	{
    	    values.put ( "rating_count", 0 );
    	}
    	if ( values.containsKey ( "size" ) == false ) 
    	{
    	    values.put ( "size", 0 );
    	}
    	if ( values.containsKey ( "version_code" ) == false ) 
    	{
    	    values.put ( "version_code", 0 );
    	}
    	if ( values.containsKey ( "version_name" ) == false ) 
    	{
    	    values.put ( "version_name", "" );
    	}
    	if ( values.containsKey ( "apk_url" ) == false ) 
    	{
    	    values.put ( "apk_url", "" );
    	}
    	if ( values.containsKey ( "flg" ) == false ) 
    	{
    	    values.put ( "flg", 0 );
    	}

    	SQLiteDatabase db = databaseHelper.getWritableDatabase ();
    	// "pkgname" is the null-column hack, used only for an empty row, which the defaults above
    	// already prevent.
    	rowId = db.insert ( "ignoredtable", "pkgname", values );
    	// SQLiteDatabase.insert returns -1 on failure, so any non-positive id ends in an
    	// SQLException instead of a URI.
    	if ( rowId > 0 ) 
    	{
	    	// The new row's URI appends its id to the contract's content URI and is notified.
	    	Uri resultUri = ContentUris.withAppendedId ( IgnoredPkgsContract.contentUri, rowId );
    	    getContext().getContentResolver().notifyChange ( resultUri, null );
    	    return resultUri;
    	}

        throw new SQLException ( "Failed to insert row into " + uri );
    }

    @Override
    public boolean onCreate() 
    {
    	Context context = getContext ();
		// The helper only opens the database on the first getReadableDatabase or
		// getWritableDatabase call, so creation stays cheap.
		databaseHelper = new IgnoredPkgsDatabaseHelper ( context );
		return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) 
    {
    	SQLiteQueryBuilder qb = new SQLiteQueryBuilder ();
    	qb.setTables ( "ignoredtable" );
    	
		switch ( uriMatcher.match ( uri ) )
		{
    		case 1 :
    		{
    			// Both cases apply the projection map, so only the listed columns can be selected.
    			qb.setProjectionMap ( projectionMap );
    			break;
    		}
    		case 2 :
    		{
    			qb.setProjectionMap( projectionMap );
    			// The row id is appended as a fixed WHERE term and is combined with the caller's
    			// selection by AND.
    			qb.appendWhere ( BaseColumns._ID + "=" + uri.getPathSegments ().get ( 1 ) );
    			break;
    		}
    		default:
    		{
    			throw new IllegalArgumentException ( "Unknown URI " + uri );
    		}
    	}
		
    	SQLiteDatabase db = databaseHelper.getReadableDatabase ();
    	Cursor c = qb.query ( db, projection, selection, selectionArgs, null, null, sortOrder );
    	// Registering the request URI lets this cursor observe the notifyChange calls made by
    	// delete, insert and update.
    	c.setNotificationUri ( getContext ().getContentResolver (), uri );
    	return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) 
    {
    	SQLiteDatabase db = databaseHelper.getWritableDatabase ();
    	String s = uriMatcher.match ( uri ) + "";
    	int count;
    	switch ( uriMatcher.match ( uri ) ) 
    	{
    		case 1:
    		{
    			count = db.update ( "ignoredtable", values, where, whereArgs );
    		    break;
    		}
    		case 2:
    		{
    			String rowId = uri.getPathSegments ().get ( 1 );
    		    // Same row-restricting clause as delete: "_id=<id>", plus " AND (where)" when a
    		    // where is given.
    		    count = db.update ( "ignoredtable", values, ( BaseColumns._ID + "=" ) + rowId
    		        + ( !TextUtils.isEmpty ( where ) ? " AND (" + where + ')' : "" ), whereArgs );
    		    break;
    		}
    		default:
    		{
    			throw new IllegalArgumentException ( "Unknown URI " + uri );
    		}
    	}

		// Notifies the request URI even when no rows changed.
		getContext().getContentResolver().notifyChange ( uri, null );
		return count;
    }
}
