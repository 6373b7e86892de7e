package com.evnelia.market.util;

import android.app.Activity;

public final class PrefsUtil {
    private PrefsUtil() {
    }

    public static void putIntSetting(Activity activity, String key, int val) {
        // Mode 0 is Context.MODE_PRIVATE. commit() writes synchronously.
        activity.getSharedPreferences("setting", 0).edit().putInt(key, val).commit();
    }

    public static void putBooleanSetting(Activity activity, String key, boolean val) {
        activity.getSharedPreferences("setting", 0).edit().putBoolean(key, val).commit();
    }
}
