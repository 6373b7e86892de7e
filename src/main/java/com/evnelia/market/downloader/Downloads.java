/*
 * Constants only: the content URI of the downloads table, its column names and the integer codes
 * stored in its status column.
 */
package com.evnelia.market.downloader;

import android.net.Uri;

/**
 * The downloads table of DownloadProvider: its one URI, its columns and the status codes that the
 * lists read (192 running, 193 paused).
 */
public final class Downloads {
    public static final Uri CONTENT_URI = Uri.parse("content://com.evnelia.market.downloads/download");

    public static final String _ID = "_id";
    public static final String URI = "uri";
    public static final String TITLE = "title";
    /** The icon URL. */
    public static final String DESCRIPTION = "description";
    /** The package name. */
    public static final String EXTRAS = "notificationextras";
    public static final String STATUS = "status";
    public static final String CURRENT_BYTES = "current_bytes";
    public static final String TOTAL_BYTES = "total_bytes";
    /** The file the bytes go to. */
    public static final String DATA = "_data";
    /** "download" or "update". */
    public static final String ACTION = "action";
    public static final String CHANNEL = "channel";

    /**
     * The codes are ordered so that the error endings (400, 490) sit above STATUS_SUCCESS, which
     * DownloadService's delete test status>200 relies on.
     */
    public static final int STATUS_PENDING = 190;
    public static final int STATUS_RUNNING = 192;
    public static final int STATUS_PAUSED = 193;
    public static final int STATUS_SUCCESS = 200;
    public static final int STATUS_FAILED = 400;
    public static final int STATUS_CANCELED = 490;

    /**
     * No instances; the class only holds constants.
     */
    private Downloads() {
    }
}
