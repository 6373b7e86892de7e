/*
 * A process-wide icon store. Each URL, or "asset:" plus an app id, maps to one IconInfo, created
 * empty on first request and filled later by putIcon. Callers that asked early therefore hold the
 * same object that later gets the drawable. All access goes through static synchronized methods,
 * and the fallback drawable is loaded once, from the first Context given.
 */
package com.evnelia.market.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.evnelia.market.R;
import com.evnelia.market.model.IconInfo;

import java.util.HashMap;

/**
 * Icons loaded from the server, kept by their URL for the life of the process.
 */
public final class IconCache {
    private static IconCache instance;
    /**
     * Entries are never removed, so the map grows with every distinct URL requested.
     */
    private static final HashMap<String, IconInfo> icons = new HashMap<String, IconInfo>();
    private static Drawable defaultIcon;

    public static synchronized IconCache getInstance() {
        if (instance == null) {
            instance = new IconCache();
        }
        return instance;
    }

    /**
     * The one entry kept for a URL; its icon is null until putIcon has stored one.
     */
    public static synchronized IconInfo getIcon(String url) {
        IconInfo info = icons.get(url);
        if (info == null) {
            info = new IconInfo();
            icons.put(url, info);
        }
        return info;
    }

    /**
     * The one entry kept for a catalogue app's icon, by the app's id.
     */
    public static synchronized IconInfo getIconInfo(int assetId) {
        return getIcon("asset:" + assetId);
    }

    public static synchronized void putIcon(String url, Drawable drawable) {
        getIcon(url).icon = drawable;
    }

    public static synchronized Drawable getDefaultIcon(Context context) {
        if (defaultIcon == null) {
            defaultIcon = context.getResources().getDrawable(R.drawable.ic_thumbnail);
        }
        return defaultIcon;
    }
}
