/*
 * Static getters that read device, screen, telephony, network and install facts from the platform.
 * Telephony and Wi-Fi lookups catch runtime exceptions, so a missing permission or service gives
 * "" instead of a crash, and nonNull turns null platform values into "". Only getUserId stores
 * anything: a random id kept in the default preferences.
 */
package com.evnelia.market.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.UUID;

/**
 * Facts about the device and this install. Values the platform withholds come back as "".
 */
public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static float getDensity(Context context) {
        // The scale of one density-independent pixel, for example 2.0 where one dp is two pixels.
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * The screen as a rect from (0, 0): right is the width and bottom the height in pixels.
     */
    public static Rect getScreenRect(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    public static String getResolution(Context context) {
        Rect rect = getScreenRect(context);
        // Width x height, for example "1080x1920".
        return rect.right + "x" + rect.bottom;
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getImei(Context context) {
        try {
            // SecurityException, a RuntimeException, is thrown when the phone-state permission is
            // missing; that case and a null value both give "".
            return nonNull(telephony(context).getDeviceId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getImsi(Context context) {
        try {
            return nonNull(telephony(context).getSubscriberId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getMsisdn(Context context) {
        try {
            return nonNull(telephony(context).getLine1Number());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * The Android user the app runs as: 0 for the device owner, higher for secondary users.
     */
    public static int getUserType() {
        // Each user's uids span 100000 values, so uid 1010123 gives 10.
        return Process.myUid() / 100000;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns 0 if the package manager can't find this app's own package.
            return 0;
        }
    }

    public static String getUniqueId(Context context) {
        return nonNull(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static String getOsVersion() {
        return nonNull(Build.VERSION.RELEASE);
    }

    public static String getMacAddress(Context context) {
        try {
            // The application context is used for the Wi-Fi service; a null connection info gives
            // "".
            WifiInfo info = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
            return info == null ? "" : nonNull(info.getMacAddress());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * An anonymous id made once per install and kept in the default preferences.
     */
    public static String getUserId(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String id = prefs.getString("user_id", null);
        // Only the first call creates the id; commit saves it synchronously before the id is
        // returned, and later calls read it back.
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("user_id", id).commit();
        }
        return id;
    }

    public static String getLanguage() {
        // Language and country joined by an underscore, for example "en_US".
        return Locale.getDefault().toString();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
