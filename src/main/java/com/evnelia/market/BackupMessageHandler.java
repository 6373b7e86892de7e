/*
 * Applies the results of the backup screen's loading and file work to ActivityListAppBackup on the
 * UI thread, chosen by message.what. Tab 1 lists installed apps still to back up and tab 2 lists
 * backup files. A load result is dropped unless its tab is showing. Otherwise it builds a fresh
 * adapter over the activity's list and starts a background task that fills in details for each
 * item. Backup and delete results change both tabs: the tab that lost or gained an item is
 * redrawn, and the other tab is reset only when its count is not -1.
 */
package com.evnelia.market;

import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Message;

import com.evnelia.market.model.AppInfo;
import com.evnelia.market.util.GlobalUtil;

import java.io.File;
import java.util.ArrayList;

final class BackupMessageHandler extends Handler {

    private ActivityListAppBackup activity;

    BackupMessageHandler(ActivityListAppBackup activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            // Backup files loaded
            case 100:
                // Dropped when the user has left tab 2, so a late result never replaces the
                // adapter of the tab now shown.
                if (this.activity.currentTab != 2) {
                    return;
                }

                this.activity.backupedCount = this.activity.backupFiles.size();
                this.activity.showLoading(false);
                // The adapter wraps the activity's backupFiles list itself, so later in-place
                // edits to that list show up after notifyDataSetChanged.
                this.activity.backupedAdapter = new AppFileListAdapter(this.activity, this.activity.backupFiles);
                // The scan task gets the same list and adapter that the screen shows.
                ApkScanTask scanTask = new ApkScanTask(this.activity, this.activity.backupedAdapter);
                ArrayList[] fileArrays = new ArrayList[1];
                fileArrays[0] = this.activity.backupFiles;
                scanTask.execute(fileArrays);
                // Automatic notify is turned off, so redraws come from the explicit
                // notifyDataSetChanged calls such as the one at the end of this case.
                this.activity.backupedAdapter.setNotifyOnChange(false);
                this.activity.listView.setAdapter(this.activity.backupedAdapter);
                // Restores the position that BackupScrollListener last saved for this tab.
                this.activity.listView.setSelection(ActivityListAppBackup.backupedScrollPosition);
                this.activity.updateTabCount(2, this.activity.backupFiles.size());

                this.activity.backupedAdapter.notifyDataSetChanged();

                break;
            // Installed apps loaded
            case 101:

                if (this.activity.currentTab != 1) {
                    return;
                }

                // Same steps as case 100, for tab 1: AppListLoadTask fills appInfoMap for appList
                // while this adapter shows it.
                this.activity.toBackupCount = this.activity.appList.size();
                this.activity.showLoading(false);
                this.activity.installedAdapter = new AppFileListAdapter(this.activity, this.activity.appList);
                AppListLoadTask appListLoadTask = new AppListLoadTask(this.activity, this.activity.installedAdapter);
                ArrayList[] arrays = new ArrayList[1];
                arrays[0] = this.activity.appList;
                appListLoadTask.execute(arrays);
                this.activity.installedAdapter.setNotifyOnChange(false);
                this.activity.listView.setAdapter(this.activity.installedAdapter);
                this.activity.listView.setSelection(ActivityListAppBackup.installedScrollPosition);
                this.activity.updateTabCount(1, this.activity.appList.size());

                this.activity.installedAdapter.notifyDataSetChanged();

                break;
            // Backup failed
            case 102:
                // obj is the AppInfo that failed to back up. The toast always shows, but the list
                // is redrawn only on tab 1.
                AppInfo appInfo = (AppInfo) message.obj;

                GlobalUtil.showToast(this.activity, this.activity.getString(R.string.toast_backup_failed, appInfo.label));

                if (this.activity.currentTab != 1) {
                    return;
                }

                this.activity.installedAdapter.notifyDataSetChanged();

                break;
            // App backed up
            case 103:
                // obj is the ApplicationInfo just backed up, which leaves the list of apps to back
                // up. Its label comes from appInfoMap, so the package must already be cached there.
                ApplicationInfo applicationInfo = (ApplicationInfo) message.obj;
                AppInfo appInfo2 = (AppInfo) this.activity.appInfoMap.get(applicationInfo.packageName);
                GlobalUtil.showToast(this.activity, this.activity.getString(R.string.toast_backup_success, appInfo2.label));

                // The backed-up object is removed from appList in place, and the tab 1 label and
                // toBackupCount both take the new size.
                this.activity.appList.remove(applicationInfo);
                this.activity.updateTabCount(1, this.activity.appList.size());
                this.activity.toBackupCount = this.activity.appList.size();

                // Tab 2 is reset and relabelled from backupedCount only when that count is not -1.
                if (this.activity.backupedCount != -1) {
                    this.activity.resetBackupedTab();
                    this.activity.updateTabCount(2, this.activity.backupedCount);
                }

                // On tab 1 a redraw is enough, because appList was already edited in place above.
                if (this.activity.currentTab == 1) {
                    this.activity.installedAdapter.notifyDataSetChanged();
                    this.activity.updateInstalledView();

                    return;
                }

                if (this.activity.currentTab != 2) {
                    return;
                }

                // On tab 2 the file list is read again through loadBackupFiles. A null result
                // keeps the old contents. The list is refilled in place rather than replaced, so
                // the adapter built in case 100 goes on showing it.
                ArrayList backupFiles = ActivityListAppBackup.loadBackupFiles();

                if (backupFiles != null) {
                    this.activity.backupFiles.clear();
                    this.activity.backupFiles.addAll(backupFiles);
                }

                // A new scan task runs over the refilled list, so the newly added backup file also
                // gets its details.
                ApkScanTask apkScanTask = new ApkScanTask(this.activity, this.activity.backupedAdapter);
                ArrayList[] fileArrays1 = new ArrayList[1];
                fileArrays1[0] = this.activity.backupFiles;
                apkScanTask.execute(fileArrays1);
                this.activity.updateTabCount(2, this.activity.backupFiles.size());
                this.activity.backupedAdapter.notifyDataSetChanged();

                break;
            // Backup file removed
            case 104:
                File file = (File) message.obj;
                // Here appInfoMap is read by the file's absolute path, so the file must already be
                // cached under that key before the label can be read.
                AppInfo appInfo3 = (AppInfo) this.activity.appInfoMap.get(file.getAbsolutePath());

                GlobalUtil.showToast(this.activity, this.activity.getString(R.string.toast_delete_success, appInfo3.label));

                // The file is removed from the shared list in place, then the tab 2 label and
                // backupedCount are set to the new size.
                this.activity.backupFiles.remove(file);
                this.activity.backupedAdapter.notifyDataSetChanged();
                this.activity.updateTabCount(2, this.activity.backupFiles.size());
                this.activity.backupedCount = this.activity.backupFiles.size();

                // Deleting a backup changes tab 1 as well, so tab 1 is reset and relabelled when
                // toBackupCount is not -1.
                if (this.activity.toBackupCount != -1) {
                    this.activity.resetInstalledTab();
                    this.activity.updateTabCount(1, this.activity.toBackupCount);
                }

                this.activity.updateBackupedView();

                break;
            default:
        }
    }
}
