/*
 * Static helpers that screens call directly: this app's manifest meta-data, toasts, installed or
 * archived packages as AppInfo rows, external-storage checks, and handing install, uninstall and
 * settings work to other activities. Several AppInfo fields are reused for other data (description
 * holds the package, category the APK path, minVersion the size), so callers must read them that
 * way. Installing runs installApp, then installPackage, which finds the newest successful row in
 * the downloads table, then installApk, which parses the file and starts InstallAppProgress. No
 * state is kept between calls.
 */
package com.evnelia.market.util;

import android.content.ContentResolver;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.widget.Toast;

import com.evnelia.market.R;
import com.evnelia.market.downloader.Downloads;
import com.evnelia.market.install.InstallAppProgress;
import com.evnelia.market.install.UninstallAppProgress;
import com.evnelia.market.model.AppInfo;

import com.evnelia.market.provider.AppInstallState;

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

    /**
     * Meta-data of this app's own manifest entry, never null: a missing block and a failed lookup
     * both give an empty Bundle, so the getters below fall back to their defaults.
     */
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
        // Any RuntimeException from the package manager gives null, not a partial list, so callers
        // must check for null.
        try {
            List<PackageInfo> packages = packageManager.getInstalledPackages(0);
            // A raw list of InstalledApp items, one per package, in the package manager's order.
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

    /**
     * The name of an app's state, given as its AppInstallState's ordinal; UNKNOW if out of range.
     */
    public static String getStatusName(int status) {
        // Maps an ordinal, such as the value DownloadUtil.startDownload returns, back to its name;
        // -1 or values().length gives UNKNOW's name instead of throwing.
        AppInstallState[] states = AppInstallState.values();
        return (status >= 0 && status < states.length ? states[status] : AppInstallState.UNKNOW).name();
    }

    /** Whether external storage is there, even read-only. */
    public static boolean isSdCardMounted() {
        String state = Environment.getExternalStorageState();
        // Read-only media counts here but not in isSdCardAvailable.
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    /** Whether files can be written to external storage. */
    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Free bytes on external storage; 0 without it. */
    public static long getSdCardAvailableSize() {
        return isSdCardMounted() ? Environment.getExternalStorageDirectory().getUsableSpace() : 0L;
    }

    /** Whether the file is still being written by a download that hasn't finished. */
    public static boolean isDownloading(ContentResolver resolver, File file) {
        // Matches a downloads row whose _data column is this exact absolute path and whose status
        // is below 200, the range treated as unfinished; only _id is fetched because only the row
        // count is used.
        Cursor cursor = resolver.query(com.evnelia.market.downloader.Downloads.CONTENT_URI, new String[]{"_id"},
                "_data=? AND status<200", new String[]{file.getAbsolutePath()}, null);
        // A null cursor counts as not downloading.
        if (cursor == null) {
            return false;
        }
        // The finally closes the cursor on every path, including after the return value is
        // computed.
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    /** The folder downloads go to, made if needed; null when external storage can't be written. */
    public static File prepareDownload(Context context) {
        if (!isSdCardAvailable()) {
            return null;
        }
        // This is under the same root folder that initialize makes; mkdirs also returns false when
        // the folder already exists, so its result is not checked.
        File dir = new File(Environment.getExternalStorageDirectory(), "Evnelia/apk");
        dir.mkdirs();
        return dir;
    }

    /**
     * Offers the app (its id and name) to the apps that share text.
     */
    public static void shareApp(Activity activity, int appId, String title) {
        // A plain-text share: the subject and text come from string resources, the text formatted
        // with the title and then the id, and createChooser makes the user pick a target each
        // time.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_sms_title));
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_wording, title, appId));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_title)));
    }

    /**
     * Every installed app that isn't a system app, as the transfer list reads it: description =
     * package, category = APK path, minVersion = APK size, publisher = versionName, minSdk = the
     * manifest's installLocation (-1 unset, 0 auto, 1 internal only, 2 prefer external), maxSdk =
     * 1 when it sits on the SD card, else 0.
     */
    public static ArrayList getInstalledApps(Context context) {
        PackageManager pm = context.getPackageManager();
        ArrayList list = new ArrayList();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            // Packages without applicationInfo are skipped, and so are system apps, including
            // updated ones, so only user-installed apps are listed.
            if (info.applicationInfo == null || isSystemApp(info.applicationInfo)) {
                continue;
            }
            // loadAppInfo fills the shared fields; minSdk and maxSdk are then set from
            // install-location data.
            AppInfo app = loadAppInfo(context, info.applicationInfo);
            app.minSdk = info.installLocation;
            app.maxSdk = (info.applicationInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0 ? 1 : 0;
            list.add(app);
        }
        return list;
    }

    /**
     * The installed package with its signatures; null if it isn't installed.
     */
    public static PackageInfo getPackageInfo(PackageManager packageManager, String packageName) {
        try {
            return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isSystemApp(ApplicationInfo info) {
        // Either flag makes the mask non-zero, so both preinstalled apps and preinstalled apps the
        // user has updated count as system apps.
        return (info.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
    }

    /**
     * An installed app as the manage lists show it: description = package, category = APK path,
     * minVersion = APK size, publisher = versionName.
     */
    public static AppInfo loadAppInfo(Context context, ApplicationInfo info) {
        PackageManager pm = context.getPackageManager();
        AppInfo app = new AppInfo();
        app.description = info.packageName;
        // String.valueOf turns the CharSequence label into a String.
        app.label = String.valueOf(pm.getApplicationLabel(info));
        app.category = info.sourceDir;
        // A null sourceDir gives 0; otherwise the size is the file length cast to int.
        app.minVersion = info.sourceDir == null ? 0 : (int) new File(info.sourceDir).length();
        // A second lookup, with signatures, supplies versionName and versionCode; if it finds
        // nothing, both keep AppInfo's defaults.
        PackageInfo packageInfo = getPackageInfo(pm, info.packageName);
        if (packageInfo != null) {
            app.publisher = packageInfo.versionName;
            app.versionCode = packageInfo.versionCode;
        }
        // Always marked installed, because the info came from an installed ApplicationInfo.
        app.installed = true;
        return app;
    }

    /**
     * An APK file as the file lists show it: description = package, category = file path,
     * minVersion = file size; null if the file is no package.
     */
    public static AppInfo parseApk(PackageManager packageManager, File file) {
        String path = file.getAbsolutePath();
        // With flags 0 only the archive's manifest is read; the result is null when the file can't
        // be parsed as a package.
        PackageInfo info = packageManager.getPackageArchiveInfo(path, 0);
        if (info == null) {
            return null;
        }
        AppInfo app = new AppInfo();
        app.description = info.packageName;
        app.label = info.packageName;
        if (info.applicationInfo != null) {
            // An archive's ApplicationInfo has no source paths; pointing both at the file lets
            // getApplicationLabel read the label from the APK. Without applicationInfo, the label
            // stays the package name.
            info.applicationInfo.sourceDir = path;
            info.applicationInfo.publicSourceDir = path;
            app.label = String.valueOf(packageManager.getApplicationLabel(info.applicationInfo));
        }
        app.category = path;
        // The file length is cast to int, as in loadAppInfo.
        app.minVersion = (int) file.length();
        app.publisher = info.versionName;
        app.versionCode = info.versionCode;
        return app;
    }

    /**
     * Installs the package's finished download.
     */
    public static void installApp(Activity activity, String packageName) {
        installPackage(activity, packageName);
    }

    /**
     * Installs the finished download of a package, found in the downloads table.
     */
    public static void installPackage(Context context, String packageName) {
        // Download rows store the package name in EXTRAS. Only successful rows match, newest _id
        // first, so the latest finished download wins when there are several.
        Cursor cursor = context.getContentResolver().query(Downloads.CONTENT_URI, new String[]{Downloads.DATA},
                Downloads.EXTRAS + "=? AND " + Downloads.STATUS + "=?",
                new String[]{packageName, String.valueOf(Downloads.STATUS_SUCCESS)}, Downloads._ID + " DESC");
        String path = null;
        if (cursor != null) {
            // Only the first row is read, and the cursor is closed straight after.
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        // A missing row and a file deleted since the download both end in the install_failed
        // toast.
        if (path == null || !new File(path).exists()) {
            showToast(context, R.string.install_failed);
            return;
        }
        installApk(context, new File(path));
    }

    /**
     * Installs an APK file through the install screen.
     */
    public static void installApk(Context context, File file) {
        // parseApk returns null for a file it can't read; the install screen then gets a null
        // package name and the file name as its title.
        AppInfo app = parseApk(context.getPackageManager(), file);
        Intent intent = new Intent(context, InstallAppProgress.class);
        intent.putExtra("packageName", app == null ? null : app.description);
        intent.putExtra("pkgFile", file);
        intent.putExtra("title", app == null ? file.getName() : app.label);
        // Starting an activity from a context that isn't an Activity, such as a service or
        // receiver, needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Uninstalls an installed package through the uninstall screen.
     */
    public static void uninstallPackage(Activity activity, String packageName) {
        try {
            // The package is looked up first so the screen gets its ApplicationInfo and label; a
            // package that isn't installed shows the uninstall_failed toast instead.
            ApplicationInfo info = activity.getPackageManager().getApplicationInfo(packageName, 0);
            Intent intent = new Intent(activity, UninstallAppProgress.class);
            intent.putExtra("application_info", info);
            intent.putExtra("title", String.valueOf(activity.getPackageManager().getApplicationLabel(info)));
            activity.startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            showToast(activity, R.string.uninstall_failed);
        }
    }

    /**
     * Opens the system's page for an installed package (uninstall, clear data, move).
     */
    public static void managePackage(Activity activity, String packageName) {
        // The package: URI picks which app's page the system details screen shows.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)));
    }

    /**
     * Moves an app to or from the SD card: the system's page for the package does the move.
     */
    public static void transferApp(Activity activity, String packageName) {
        managePackage(activity, packageName);
    }
}
