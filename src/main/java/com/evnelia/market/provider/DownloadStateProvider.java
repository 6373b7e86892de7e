/*
 * Reads and writes each package's install state in the packages table through a ContentResolver,
 * storing the state as its enum name. query loads one row into an immutable object; setState
 * updates the row or inserts one when no row matched; clearState deletes the row. getInstallState
 * falls back to the package manager when the table has no row, and isActive tells whether a state
 * is still in progress.
 */
package com.evnelia.market.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

/**
 * One package's row of PackageInfoProvider's packages table: its download and install state.
 */
public final class DownloadStateProvider {
    public static final Uri contentUri = Uri.parse("content://com.evnelia.market.packages/packages");

    private final String packageName;
    private final AppInstallState state;

    private DownloadStateProvider(String packageName, AppInstallState state) {
        this.packageName = packageName;
        this.state = state;
    }

    /**
     * The package's row, or null when it has none.
     */
    public static DownloadStateProvider query(ContentResolver resolver, String packageName) {
        // Only the state column is fetched, selected by package name passed as a bound argument.
        Cursor cursor = resolver.query(contentUri, new String[]{PackagesTable.STATE},
                PackagesTable.PACKAGE + "=?", new String[]{packageName}, null);
        // A resolver can return null when the provider is unavailable, and this is treated like a
        // missing row.
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // The stored text must be an AppInstallState name, as setState writes it; valueOf
            // throws on any other text.
            return new DownloadStateProvider(packageName, AppInstallState.valueOf(cursor.getString(0)));
        } finally {
            cursor.close();
        }
    }

    public AppInstallState getState() {
        return state;
    }

    /**
     * True while the package is downloading, waits to be installed or is being installed.
     */
    public static boolean isActive(AppInstallState state) {
        // Example: INSTALL_DOWNLOADING gives true, and INSTALLED gives false.
        switch (state) {
            case INSTALL_DOWNLOADING:
            case WAIT_INSTALL:
            case INSTALLING:
            case UPDATE_DOWNLOADING:
            case WAIT_UPDATE:
            case UPDATING:
                return true;
            default:
                return false;
        }
    }

    /**
     * The package's state: its row's, or else INSTALLED when the package is on the device and
     * UNKNOW when it isn't.
     */
    public static AppInstallState getInstallState(Context context, String packageName) {
        DownloadStateProvider record = query(context.getContentResolver(), packageName);
        if (record != null) {
            return record.getState();
        }
        try {
            // Flags 0 asks for no extra details; only whether the lookup succeeds matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return AppInstallState.INSTALLED;
        } catch (PackageManager.NameNotFoundException e) {
            return AppInstallState.UNKNOW;
        }
    }

    /** Writes the package's state, adding its row when it has none. */
    public static void setState(ContentResolver resolver, String packageName, AppInstallState state) {
        ContentValues values = new ContentValues();
        values.put(PackagesTable.STATE, state.name());
        // The update comes first; zero changed rows means there is no row, so the package column
        // is added and the same values are inserted.
        if (resolver.update(contentUri, values, PackagesTable.PACKAGE + "=?", new String[]{packageName}) == 0) {
            values.put(PackagesTable.PACKAGE, packageName);
            resolver.insert(contentUri, values);
        }
    }

    /** Drops the package's row. */
    public static void clearState(ContentResolver resolver, String packageName) {
        resolver.delete(contentUri, PackagesTable.PACKAGE + "=?", new String[]{packageName});
    }
}
