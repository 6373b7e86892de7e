/*
 * Reads and writes single values in the default shared preferences, and each write is committed
 * synchronously. Missing keys read as 65535 for longs and true for booleans, while string reads
 * use the caller's default.
 */
package com.evnelia.market.util;

import android.content.Context;
import android.preference.PreferenceManager;

public final class PreferenceUtil
{
  public static long getLong(Context context, String key)
  {
    // 65535 stands for an absent key, so it cannot be told apart from a stored 65535.
    return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, 65535L);
  }

  public static String getString(Context context, String key, String defaultValue)
  {
    return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
  }

  public static void putLong(Context context, String key, long value)
  {
    PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).commit();
  }

  public static void putBoolean(Context context, String key, boolean value)
  {
    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
  }

  public static void putString(Context context, String key, String value)
  {
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
  }

  public static boolean getBoolean(Context context, String key)
  {
    // Absent keys read as true, so flags that were never written count as on.
    return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, true);
  }
}
