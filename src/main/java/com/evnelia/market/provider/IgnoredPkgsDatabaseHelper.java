/*
 * Opens ignoredpkgs.db at schema version 2 and creates ignoredtable, which holds package details
 * such as names, version, size, rating and a flag.
 */
package com.evnelia.market.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class IgnoredPkgsDatabaseHelper extends SQLiteOpenHelper
{
  IgnoredPkgsDatabaseHelper(Context context)
  {
    // A null factory means the default cursor factory. A database stored at a lower version is
    // passed through onUpgrade.
    super(context, "ignoredpkgs.db", null, 2);
  }

  public final void onCreate(SQLiteDatabase db)
  {
    db.execSQL("CREATE TABLE ignoredtable ( _id INTEGER PRIMARY KEY, apkid INTEGER, apkname TEXT, lastmodifiedtime INTEGER, pkgname TEXT, permission TEXT, promotion_agent TEXT, promotion_id INTEGER, pubkey_hash TEXT, rating TEXT, rating_count TEXT, size INTEGER, version_code TEXT, version_name TEXT, apk_url TEXT, flg BOOLEAN); ");
  }

  /**
   * Any version change drops the table and recreates it empty, so every stored ignored package is
   * lost.
   */
  public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
  {
    db.execSQL("DROP TABLE IF EXISTS ignoredtable");
    onCreate(db);
  }
}
