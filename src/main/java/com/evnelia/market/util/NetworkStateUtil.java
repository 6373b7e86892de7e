/*
 * Queries ConnectivityManager over all known networks. One check reports whether a network typed
 * WIFI is connected, and the other reports whether more than one network is connected at once.
 */
package com.evnelia.market.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkStateUtil
{
  public static boolean isWifiConnected(Context context)
  {
    ConnectivityManager connectivityManager = (ConnectivityManager)context.getApplicationContext().getSystemService("connectivity");
    if (connectivityManager != null)
    {
      // The type name must equal "WIFI" exactly, case included.
      NetworkInfo[] networks = connectivityManager.getAllNetworkInfo();
      if (networks != null)
        for (int i = 0; i < networks.length; i++)
          if ((networks[i].getTypeName().equals("WIFI")) && (networks[i].isConnected()))
            return true;
    }
    return false;
  }

  public static boolean hasMultipleConnections(Context context)
  {
    boolean multiple = false;
    ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
    if (connectivityManager == null)
      return multiple;
    NetworkInfo[] networks = connectivityManager.getAllNetworkInfo();
    int connected = 0;
    int next;
    // next is always i + 1, so each entry is visited once.
    for (int i = 0; i < networks.length; i = next)
    {
      if (networks[i].isConnected())
        connected++;
      next = i + 1;
    }
    // Example: with mobile and WIFI both connected the count is 2, giving true, and with only one
    // connected it gives false.
    if (connected > 1)
      multiple = true;
    return multiple;
  }
}
