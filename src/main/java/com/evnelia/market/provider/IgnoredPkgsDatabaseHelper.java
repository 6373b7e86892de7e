package com.evnelia.market.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class IgnoredPkgsDatabaseHelper extends SQLiteOpenHelper
{
  IgnoredPkgsDatabaseHelper(Context paramContext)
  {
    // Schema version 2, so opening a version 1 database runs onUpgrade.
    super(paramContext, "ignoredpkgs.db", null, 2);
  }

  public final void onCreate(SQLiteDatabase paramSQLiteDatabase)
  {
    paramSQLiteDatabase.execSQL("CREATE TABLE ignoredtable ( _id INTEGER PRIMARY KEY, apkid INTEGER, apkname TEXT, lastmodifiedtime INTEGER, pkgname TEXT, permission TEXT, promotion_agent TEXT, promotion_id INTEGER, pubkey_hash TEXT, rating TEXT, rating_count TEXT, size INTEGER, version_code TEXT, version_name TEXT, apk_url TEXT, flg BOOLEAN); ");
  }

  /**
   * Every upgrade drops ignoredtable and recreates it, so all ignored package entries are lost.
   */
  public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2)
  {
    paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS ignoredtable");
    onCreate(paramSQLiteDatabase);
  }
}
