/*
 * Defines the packages table's column names and its creation SQL; the UNIQUE package column allows
 * at most one state row per package.
 */
package com.evnelia.market.provider;

import android.database.sqlite.SQLiteDatabase;

/**
 * The packages table: one row a package with its install state, stored by AppInstallState.name().
 */
public final class PackagesTable {
    public static final String PACKAGE = "package";
    public static final String STATE = "state";

    static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE packages (_id INTEGER PRIMARY KEY AUTOINCREMENT, package TEXT UNIQUE, state TEXT)");
    }
}
