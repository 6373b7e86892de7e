/*
 * Turns a catalogue app's package, version and id into a download request, and returns the
 * package's state as an AppInstallState ordinal. The state from DownloadStateProvider decides
 * whether anything starts and whether the request counts as an update. Off Wi-Fi, the request goes
 * to ActivityWarningTraffic as intent extras; on Wi-Fi it goes straight to DownloadManager.
 */
package com.evnelia.market.util;

import android.content.Context;
import android.content.Intent;

import com.evnelia.market.ActivityWarningTraffic;
import com.evnelia.market.downloader.DownloadManager;
import com.evnelia.market.provider.AppInstallState;
import com.evnelia.market.provider.DownloadStateProvider;

/**
 * Starts the download of a catalogue app that is known by its package, version and id.
 */
public final class DownloadUtil {
    private DownloadUtil() {
    }

    /**
     * Downloads the app's APK from the server, as an update when the package is installed; on a
     * mobile network the traffic warning asks first. Returns the package's state afterwards, as
     * the ordinal of its AppInstallState.
     */
    public static int startDownload(Context context, String packageName, int versionCode, int appId) {
        AppInstallState state = DownloadStateProvider.getInstallState(context, packageName);
        // A download already under way, as isActive judges it, is left alone, and its state is
        // returned unchanged.
        if (DownloadStateProvider.isActive(state)) {
            return state.ordinal();
        }
        // A relative path built from id, package and version: id 101, package a.b and version 3
        // give "apk/101/a.b_3.apk".
        String url = "apk/" + appId + "/" + packageName + "_" + versionCode + ".apk";
        String action = state == AppInstallState.INSTALLED ? "update" : "download";
        if (!NetworkUtil.isWifi(context)) {
            Intent intent = new Intent(context, ActivityWarningTraffic.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("_id", appId);
            intent.putExtra("pkgName", packageName);
            intent.putExtra("title", packageName);
            intent.putExtra("action", action);
            intent.putExtra("downloadUrl", url);
            context.startActivity(intent);
            return state.ordinal();
        }
        DownloadManager.getInstance(context).startDownload(url, packageName, packageName, 0, null, action, null);
        // The state is read again after the manager call rather than reusing the earlier value;
        // GlobalUtil.getStatusName maps the ordinal back to a name.
        return DownloadStateProvider.getInstallState(context, packageName).ordinal();
    }
}
