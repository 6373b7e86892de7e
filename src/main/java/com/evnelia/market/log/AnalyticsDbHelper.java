/*
 * Opens analytics.db at schema version 1 and hands table creation and removal to
 * AnalyticsProvider's static helpers.
 */
package com.evnelia.market.log;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class AnalyticsDbHelper extends SQLiteOpenHelper {
    private AnalyticsProvider provider;

    public AnalyticsDbHelper(AnalyticsProvider provider, Context context) {
        // Raising this version number makes the next open of the database run onUpgrade.
        super(context, "analytics.db", null, 1);
        this.provider = provider;
    }

    public final void onCreate(SQLiteDatabase db) {
        AnalyticsProvider.createTables(db);
    }

    /**
     * Any version change drops and recreates the tables, so every stored analytics row is lost on
     * upgrade.
     */
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String message = "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data";
        AnalyticsProvider.dropTables(db);
        AnalyticsProvider.createTables(db);
    }
}
