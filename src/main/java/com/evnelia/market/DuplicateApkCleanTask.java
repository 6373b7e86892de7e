/*
 * In the background, removes duplicate APKs from the download activity's downloadedFiles. For each
 * package name it keeps the file with the highest versionCode and deletes the rest; files that
 * cannot be read as packages are deleted too. The surviving files replace downloadedFiles. A toast
 * then says whether any duplicate was removed, and the activity's handler receives message 100.
 */
package com.evnelia.market;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.evnelia.market.util.GlobalUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 表示下载列表的重复APK文件清理任务的类
 */
final class DuplicateApkCleanTask extends AsyncTask {
    private DownloadRescanCallback callback;
    private boolean hasDuplicates;

    DuplicateApkCleanTask(DownloadRescanCallback callback) {
        this.hasDuplicates = false;
        this.callback = callback;
    }

    protected final Object doInBackground(Object[] params) {
        Iterator iterator = this.callback.activity.downloadedFiles.iterator();
        HashMap newestByPackage = new HashMap();

        while (iterator.hasNext()) {
            File file = (File) iterator.next();
            PackageInfo archiveInfo = this.callback.activity.packageManager.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_META_DATA);
            if (archiveInfo != null) {
                // newestByPackage maps each package name to the file kept so far.
                File knownFile = (File) newestByPackage.get(archiveInfo.packageName);
                if (knownFile != null) {
                    PackageInfo knownInfo = this.callback.activity.packageManager.getPackageArchiveInfo(knownFile.getAbsolutePath(), PackageManager.GET_META_DATA);
                    // The higher version wins; on an equal versionCode the file seen first stays
                    // and the later one is deleted. E.g. v3 is kept and v5 is found: the v3 file
                    // is deleted and v5 is kept.
                    if (knownInfo.versionCode < archiveInfo.versionCode) {
                        knownFile.delete();
                        this.hasDuplicates = true;
                        newestByPackage.put(archiveInfo.packageName, file);
                    } else {
                        file.delete();
                        this.hasDuplicates = true;
                    }
                } else {
                    newestByPackage.put(archiveInfo.packageName, file);
                }
            } else {
                // A file getPackageArchiveInfo cannot parse is dropped from the list and deleted
                // from storage.
                iterator.remove();
                file.delete();
            }
        }

        ActivityListAppDownload activity = this.callback.activity;
        Collection files = newestByPackage.values();
        ArrayList fileList = new ArrayList(files);
        // The list is rebuilt from the map, so its order follows HashMap iteration, not the
        // original order.
        activity.downloadedFiles = fileList;
        return null;
    }

    protected final void onPostExecute(Object result) {
        if (this.hasDuplicates) {
            GlobalUtil.showToast(this.callback.activity, R.string.msg_cleaned_repeatedApk);
        } else {
            GlobalUtil.showToast(this.callback.activity, R.string.msg_no_repeatedApk);
        }

        // hasDuplicates only picks the toast; message 100 is sent either way.
        this.callback.activity.handler.sendEmptyMessage(100);
    }
}
