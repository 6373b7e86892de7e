/*
 * Writes int and boolean values into the activity's private "setting" preferences file, committing
 * each write at once.
 */
package com.evnelia.market.util;

import android.app.Activity;
import android.content.Context;

public final class PrefsUtil {
    private PrefsUtil() {
    }

    public static void putIntSetting(Activity activity, String key, int val) {
        // commit() writes synchronously.
        activity.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putInt(key, val).commit();
    }

    public static void putBooleanSetting(Activity activity, String key, boolean val) {
        activity.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putBoolean(key, val).commit();
    }
}
