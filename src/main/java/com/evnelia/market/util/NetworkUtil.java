/*
 * Provides network helpers built on ConnectivityManager, TelephonyManager and WifiManager: local
 * IP, connection state, roaming, wifi SSID, a network-type label and active-network details.
 * applyProxy adjusts an HttpClient's default proxy to the current network: wifi clears it, and on
 * mobile some APN names set a fixed proxy host unless one is already set. Several methods return
 * false, null or a fallback string when a service or the active network is missing.
 */
package com.evnelia.market.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.apache.http.HttpHost;
import org.apache.http.client.HttpClient;
import org.apache.http.params.HttpParams;

public final class NetworkUtil
{
	private static final String tag = NetworkUtil.class.getSimpleName();

	 /**
	  * Returns the first non-loopback address of any interface, IPv4 or IPv6, in enumeration
	  * order. It returns null if there is none or on a socket error.
	  */
	 public static String getLocalIpAddress()
	{
								 		
			try
			{
				Enumeration networkInterfaces = NetworkInterface.getNetworkInterfaces();
				while (networkInterfaces.hasMoreElements())
				{
					NetworkInterface ni = (NetworkInterface)networkInterfaces.nextElement();
					Enumeration inetAddresses = ni.getInetAddresses();
					while (inetAddresses.hasMoreElements())
					{
						InetAddress inetAddress = (InetAddress)inetAddresses.nextElement();
						if (!inetAddress.isLoopbackAddress())
							return inetAddress.getHostAddress().toString();
					}
				}
			}
			catch (SocketException ex)
			{
				ex.toString();
			}
			return null;
		}

  	public static void applyProxy(Context context, HttpClient httpClient)
	{
		String apnName = null;
		HttpParams httpParams = httpClient.getParams();
		// On wifi any earlier proxy is removed, so requests go direct.
		if (NetworkStateUtil.isWifiConnected(context))
		{
			httpParams.removeParameter("http.route.default-proxy");
			return;
		}
		// An existing proxy is left in place, so a proxy once set stays until wifi is seen.
		Object param = httpParams.getParameter("http.route.default-proxy");
		if(param != null){
			return;
		}
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null)
		{
			// On mobile connections the extra info carries the APN name.
			apnName = StringUtil.normalize(networkInfo.getExtraInfo());
		}
		if (StringUtil.isEmpty(apnName))
			return;
		// Lowercased so that matching ignores case, so "CMWAP" also matches.
		apnName = apnName.toLowerCase();
		// These three names share one proxy host on port 80. Any name other than these and the one
		// below leaves the parameters unchanged.
		if ((apnName.equals("cmwap")) || (apnName.equals("uniwap")) || (apnName.equals("3gwap")))
		{
			httpParams.setParameter("http.route.default-proxy", new HttpHost("10.0.0.172", 80, "http"));
			return;
		}
		// Must equal the whole extra-info string, including the part after the colon.
		if (apnName.equals("ctwap:cdma"))
		{
			httpParams.setParameter("http.route.default-proxy", new HttpHost("10.0.0.200", 80, "http"));
			return;
		}
	}

  /**
   * Returns true as soon as any network reports CONNECTED, and false when there is no service or
   * no network.
   */
  public static boolean isAnyNetworkConnected(Context context)
  {
    ConnectivityManager cm = (ConnectivityManager)context.getSystemService("connectivity");
    if (cm != null)
    {
      NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
      if (networkInfo != null)
        for (NetworkInfo info : networkInfo)
          if (info.getState() == NetworkInfo.State.CONNECTED)
            return true;
      return false;
    }
    return false;
  }

  public static boolean isRoaming(Context context)
  {
    ConnectivityManager conMan = (ConnectivityManager)context.getSystemService("connectivity");
    {
		if (conMan != null)
	    {
	      NetworkInfo info = conMan.getActiveNetworkInfo();
	      // Only a mobile active network is checked for roaming, so wifi or no network gives
	      // false.
	      if ((info == null) || (info.getType() != ConnectivityManager.TYPE_MOBILE)){return false;}
	      TelephonyManager manager = (TelephonyManager)context.getSystemService("phone");
	      if ((manager != null) && (manager.isNetworkRoaming()))
	        return true;
	    }
    }
    return false;
  }

  public static boolean isWifi(Context context)
  {
    ConnectivityManager connec = (ConnectivityManager)context.getSystemService("connectivity");
    // Assumes the connectivity service exists, and a NullPointerException follows otherwise.
    android.net.NetworkInfo active = connec.getActiveNetworkInfo();
    // A network that is connected but not wifi gives false, as does having no active network.
    if (active != null && active.isConnected())
      return active.getType() == ConnectivityManager.TYPE_WIFI;
    else
      return false;
  }

  public static String getWifiSsid(Context context)
  {
    WifiInfo info = ((WifiManager)context.getSystemService("wifi")).getConnectionInfo();
    // Returns an empty string when there is no connection info. The WifiManager service itself is
    // assumed to be present.
    return info==null?"":info.getSSID();
  }

  // "WiFi", the numeric telephony network type for known types, or "Unknown"
  public static String getNetworkTypeName(Context context)
  {
    String result;
    if (isWifi(context))
    {
      result = "WiFi";
    }
    else
    {
      TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
      if(telephonyManager != null){
        // Codes 1 to 6, 8 and 12 are returned as their decimal text, so 8 gives "8". Any other
        // code, including 0, gives "Unknown".
        int networkType = telephonyManager.getNetworkType();
    	switch (networkType)
        {
	        case 1:
	        case 2:
	        case 3:
	        case 4:
	        case 5:
	        case 6:
	        case 8:
	        case 12:
	          result = networkType + "";
	        break;
	        default:
	          result = "Unknown";
	        break;
        }  
      }
      else
      {
        result = "Unknown";
      }
    }
    return result; 	  	
  }
  
  // Type name, extra info (empty if none) and subtype name of the active network
  public static String[] getActiveNetworkDetails(Context context)
  {
    ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService("connectivity");
    // Returns null when there is no active network. The connectivity service is assumed to be
    // present.
    NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
    
    if (activeNetworkInfo != null)
      return new String[] { activeNetworkInfo.getTypeName(), activeNetworkInfo.getExtraInfo()==null?"":activeNetworkInfo.getExtraInfo(), activeNetworkInfo.getSubtypeName() };
    return null;
  }


}
