/*
 * Holds the analytics provider's content URI and inherits the BaseColumns column names; it is
 * never instantiated.
 */
package com.evnelia.market.log;

import android.net.Uri;
import android.provider.BaseColumns;

public final class AnalyticsContract implements BaseColumns {
    public static final Uri CONTENT_URI = Uri.parse("content://com.evnelia.market.analytics/analytics");

    private AnalyticsContract() {
    }
}
