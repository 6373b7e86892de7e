/*
 * Opens market.db at version 1 and creates the search table, in which each row holds a date and a
 * keyword.
 */
package com.evnelia.market.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class SearchDatabaseHelper extends SQLiteOpenHelper
{
  SearchDatabaseHelper(Context context)
  {
    super(context, "market.db", null, 1);
  }

  public final void onCreate(SQLiteDatabase db)
  {
    db.execSQL("CREATE TABLE search (_id INTEGER PRIMARY KEY,date INTEGER,keyword TEXT);");
  }

  /**
   * Does nothing, so an existing search table is kept as it is when the version rises.
   */
  public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
  {
  }
}
