package com.evnelia.market.util;

import android.content.Context;
import android.preference.PreferenceManager;

public final class PreferenceUtil
{
  /**
   * A missing key reads as 65535, not 0.
   */
  public static long getLong2(Context paramContext, String paramString)
  {
    return PreferenceManager.getDefaultSharedPreferences(paramContext).getLong(paramString, 65535L);
  }

  public static String getString2(Context paramContext, String paramString1, String paramString2)
  {
    return PreferenceManager.getDefaultSharedPreferences(paramContext).getString(paramString1, paramString2);
  }

  /**
   * commit writes synchronously and blocks until the value is stored.
   */
  public static void putLong2(Context paramContext, String paramString, long paramLong)
  {
    PreferenceManager.getDefaultSharedPreferences(paramContext).edit().putLong(paramString, paramLong).commit();
  }

  public static void putBoolean2(Context paramContext, String paramString, boolean paramBoolean)
  {
    PreferenceManager.getDefaultSharedPreferences(paramContext).edit().putBoolean(paramString, paramBoolean).commit();
  }

  public static void putString2(Context paramContext, String paramString1, String paramString2)
  {
    PreferenceManager.getDefaultSharedPreferences(paramContext).edit().putString(paramString1, paramString2).commit();
  }

  /**
   * A missing key reads as true, so an unset flag counts as enabled.
   */
  public static boolean getBoolean2(Context paramContext, String paramString)
  {
    return PreferenceManager.getDefaultSharedPreferences(paramContext).getBoolean(paramString, true);
  }
}
