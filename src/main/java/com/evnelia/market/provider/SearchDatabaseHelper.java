package com.evnelia.market.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class SearchDatabaseHelper extends SQLiteOpenHelper
{
  SearchDatabaseHelper(Context paramContext)
  {
    // Search history lives in "market.db" at schema version 1.
    super(paramContext, "market.db", null, 1);
  }

  public final void onCreate(SQLiteDatabase paramSQLiteDatabase)
  {
    paramSQLiteDatabase.execSQL("CREATE TABLE search (_id INTEGER PRIMARY KEY,date INTEGER,keyword TEXT);");
  }

  /**
   * Does nothing, so raising the version leaves the existing search table unchanged.
   */
  public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2)
  {
  }
}
