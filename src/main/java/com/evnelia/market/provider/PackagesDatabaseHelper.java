/*
 * Opens packages.db at schema version 1 and leaves building the table to PackagesTable.
 */
package com.evnelia.market.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class PackagesDatabaseHelper extends SQLiteOpenHelper
{
  private PackageInfoProvider infoProvider;

  PackagesDatabaseHelper(PackageInfoProvider infoProvider, Context context)
  {
    // Raising this version sends existing databases through onUpgrade, which wipes them.
    super(context, "packages.db", null, 1);
    this.infoProvider = infoProvider;
  }

  public final void onCreate(SQLiteDatabase db)
  {
    PackagesTable.createTable(db);
  }

  public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
  {
    new StringBuilder("Upgrading database from version ").append(oldVersion).append(" to ").append(newVersion).append(", which will destroy all old data").toString();
    // An upgrade drops the packages table and rebuilds it through onCreate, discarding all stored
    // rows.
    db.execSQL("DROP TABLE IF EXISTS packages");
    onCreate(db);
  }
}
