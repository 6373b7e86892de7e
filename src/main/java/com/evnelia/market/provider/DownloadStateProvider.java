package com.evnelia.market.provider;

import android.content.ContentResolver;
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
        Cursor cursor = resolver.query(contentUri, new String[]{PackagesTable.STATE},
                PackagesTable.PACKAGE + "=?", new String[]{packageName}, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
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
}
