package com.evnelia.market.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * App-wide helpers: this app's own facts, toasts, installed packages and storage.
 */
public final class GlobalUtil {
    private GlobalUtil() {
    }

    /**
     * Start-up work off the UI thread: makes the app's folder on external storage, where
     * downloads and cached files go.
     */
    public static void initialize(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            new File(Environment.getExternalStorageDirectory(), "Evnelia").mkdirs();
        }
    }

    public static int getVersionCode(Context context) {
        return DeviceUtil.getVersionCode(context);
    }

    private static Bundle metaData(Context context) {
        try {
            Bundle data = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return data == null ? new Bundle() : data;
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    /**
     * The distribution channel's number, from the manifest's "channel_id" meta-data; 0 if absent.
     */
    public static int getChannelId(Context context) {
        return metaData(context).getInt("channel_id", 0);
    }

    /**
     * The distribution channel's name, from the manifest's "channel" meta-data; "" if absent.
     */
    public static String getChannel(Context context) {
        return metaData(context).getString("channel", "");
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * A message that stays longer than a toast.
     */
    public static void showMessage(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    /**
     * Every installed package with its version code; null if the package manager fails.
     */
    public static ArrayList getInstalledApps(PackageManager packageManager) {
        try {
            List<PackageInfo> packages = packageManager.getInstalledPackages(0);
            ArrayList list = new ArrayList();
            for (PackageInfo info : packages) {
                InstalledApp app = new InstalledApp();
                app.packageName = info.packageName;
                app.versionCode = info.versionCode;
                list.add(app);
            }
            return list;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
