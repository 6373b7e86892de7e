package com.evnelia.market.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkStateUtil
{
  /**
   * Scans every network, not just the active one, for a connected one whose type name is "WIFI".
   */
  public static boolean isWifiConnected(Context paramContext)
  {
    ConnectivityManager localConnectivityManager = (ConnectivityManager)paramContext.getApplicationContext().getSystemService("connectivity");
    if (localConnectivityManager != null)
    {
      NetworkInfo[] arrayOfNetworkInfo = localConnectivityManager.getAllNetworkInfo();
      if (arrayOfNetworkInfo != null)
        for (int i = 0; i < arrayOfNetworkInfo.length; i++)
          if ((arrayOfNetworkInfo[i].getTypeName().equals("WIFI")) && (arrayOfNetworkInfo[i].isConnected()))
            return true;
    }
    return false;
  }

  /**
   * True only when at least two networks are connected at once, for example WiFi and mobile.
   */
  public static boolean hasMultipleConnections(Context paramContext)
  {
    boolean bool = false;
    ConnectivityManager localConnectivityManager = (ConnectivityManager)paramContext.getSystemService("connectivity");
    if (localConnectivityManager == null)
      return bool;
    NetworkInfo[] arrayOfNetworkInfo = localConnectivityManager.getAllNetworkInfo();
    int j = 0;
    int k;
    // k is always i + 1, so each entry is visited once.
    for (int i = 0; i < arrayOfNetworkInfo.length; i = k)
    {
      if (arrayOfNetworkInfo[i].isConnected())
        j++;
      k = i + 1;
    }
    if (j > 1)
      bool = true;
    return bool;
  }
}
