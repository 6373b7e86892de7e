package com.evnelia.market.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class PackagesDatabaseHelper extends SQLiteOpenHelper
{
  private PackageInfoProvider infoProvider;

  PackagesDatabaseHelper(PackageInfoProvider paramPackageInfoProvider, Context paramContext)
  {
    super(paramContext, "packages.db", null, 1);
    this.infoProvider = paramPackageInfoProvider;
  }

  public final void onCreate(SQLiteDatabase paramSQLiteDatabase)
  {
    PackagesTable.createTable(paramSQLiteDatabase);
  }

  /**
   * Any version change drops the packages table and rebuilds it empty, so every stored row is
   * lost.
   */
  public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2)
  {
    new StringBuilder("Upgrading database from version ").append(paramInt1).append(" to ").append(paramInt2).append(", which will destroy all old data").toString();
    paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS packages");
    // Recreates the table after the drop so it exists again with the current schema.
    onCreate(paramSQLiteDatabase);
  }
}
