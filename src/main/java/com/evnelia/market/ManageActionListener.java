/*
 * Handles the action buttons of manage and download list rows. Each button's tag is
 * "position-action". The position picks the adapter item (an ApplicationInfo or a File), which is
 * matched to an AppInfo through appInfoMap and stored as the adapter's selectedApp. Depending on
 * the action it uninstalls, installs, starts a BackupApkThread, or installs or deletes a
 * downloaded or backed-up APK. It tells the adapter's callbackHandler about deletions and reports
 * most actions through LogReporter.
 */
package com.evnelia.market;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.evnelia.market.log.LogReporter;
import com.evnelia.market.model.AppInfo;
import com.evnelia.market.util.GlobalUtil;
import com.evnelia.market.util.SafeNumbers;
import com.evnelia.market.util.StringUtil;

import java.io.File;
import java.io.IOException;

/**
 * 表示管理列表项操作事件监听器的类
 */
final class ManageActionListener implements View.OnClickListener {
    private AppFileListAdapter owner;

    ManageActionListener(AppFileListAdapter owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        // The tag must look like 3-backup: splitting on '-' gives position 3 and action backup. A
        // tag with no '-' makes parts[1] throw.
        String[] parts = ((String) view.getTag()).split("-");
        int position = SafeNumbers.parseInt(parts[0]);
        String action = parts[1];
        Object item = this.owner.getItem(position);
        if (item == null) {
            return;
        }

        ApplicationInfo appInfo = null;
        File file = null;
        // selectedApp is cleared first, so an item of neither type leaves it null rather than
        // keeping the previous row's app.
        this.owner.selectedApp = null;
        if (item instanceof ApplicationInfo) {
            appInfo = (ApplicationInfo) item;
            // Installed apps are looked up by package name and files by absolute path, so
            // appInfoMap is keyed both ways.
            this.owner.selectedApp = (AppInfo) this.owner.appInfoMap.get(appInfo.packageName);
        } else if (item instanceof File) {
            file = (File) item;
            this.owner.selectedApp = (AppInfo) this.owner.appInfoMap.get(file.getAbsolutePath());
        }

        // Both checks are skipped when the adapter is dirty. With no match only the download
        // screen may go on, and with a match only the manage screen may go on; otherwise the
        // data_unready toast shows and nothing else runs.
        if (this.owner.selectedApp == null && !(this.owner.context instanceof ActivityListAppDownload) && !this.owner.dirty) {
            GlobalUtil.showToast(this.owner.context, R.string.data_unready);
        } else if (this.owner.selectedApp != null && !(this.owner.context instanceof ActivityListAppManage) && !this.owner.dirty) {
            GlobalUtil.showToast(this.owner.context, R.string.data_unready);
        } else {
            if (StringUtil.isEqual(action, "uninstall")) {
                // Uninstall goes through the manage activity's parent; the description is passed
                // as the package name here and in every log report.
                GlobalUtil.uninstallPackage(((ActivityListAppManage) this.owner.context).getParent(), this.owner.selectedApp.description);
                LogReporter.reportPageIndexPackage(this.owner.context, "manageUninstall", AppFileListAdapter.getPageLog(this.owner), position, this.owner.selectedApp.description);
            } else if (StringUtil.isEqual(action, "install")) {
                GlobalUtil.installPackage(this.owner.context, this.owner.selectedApp.description);
                LogReporter.reportPageIndexPackage(this.owner.context, "manageInstall", AppFileListAdapter.getPageLog(this.owner), position, this.owner.selectedApp.description);
            } else if (StringUtil.isEqual(action, "backup")) {
                // Backup needs a mounted card whose available space is at least minVersion;
                // otherwise a toast shows and the click ends.
                if (!GlobalUtil.isSdCardMounted()) {
                    GlobalUtil.showToast(this.owner.context, R.string.sd_unmounted);
                    return;
                }

                if (this.owner.selectedApp.minVersion > GlobalUtil.getSdCardAvailableSize()) {
                    GlobalUtil.showToast(this.owner.context, R.string.backup_size_unenough);
                    return;
                }

                // Marks the app busy and turns the button into a disabled busy label. The tag's
                // action becomes empty, which matches no branch, so further clicks on it do
                // nothing. BackupApkThread clears isFree when it ends.
                this.owner.selectedApp.isFree = true;
                ((TextView) view).setText(R.string.btn_backuping);
                ((TextView) view).setBackgroundResource(R.drawable.list_disable_button);
                ((TextView) view).setTag(position + "-" + "empty");
                // The thread gets appInfo, which is null when the row item was a File.
                BackupApkThread backupThread = new BackupApkThread(this.owner, this.owner.selectedApp, appInfo);
                backupThread.start();
                LogReporter.reportPageIndexPackage(this.owner.context, "manageBackup", AppFileListAdapter.getPageLog(this.owner), position, this.owner.selectedApp.description);
            } else if (action.startsWith("downloaded")) {
                // For a missing file under the Evnelia folder of external storage, this makes sure
                // the apk subfolder exists. Failures are only printed.
                if (!file.exists()) {
                    String parentPath = file.getParent();
                    // The match is a substring test, so any parent path that contains the Evnelia
                    // folder path qualifies.
                    if (parentPath.indexOf(new File(android.os.Environment.getExternalStorageDirectory(), "Evnelia").getPath()) != -1) {
                        try {
                            String apkDirPath = parentPath + "/apk/";
                            File apkDir = new File(apkDirPath);
                            if (!apkDir.exists()) {
                                apkDir.mkdirs();
                            }

                            String fileName = file.getName();
                            new File(apkDir, fileName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Downloaded actions work on the row's File; file stays null for ApplicationInfo
                // rows.
                if (StringUtil.isEqual(action, "downloaded_delete")) {
                    // Deletion happens only on the download screen; elsewhere only the log report
                    // below can run.
                    if (this.owner.context instanceof ActivityListAppDownload) {
                        String appName;
                        // The toast names the app label when it is known, else the file name, e.g.
                        // app.apk.
                        if (this.owner.selectedApp != null) {
                            appName = this.owner.selectedApp.label;
                        } else {
                            appName = file.getName();
                        }

                        try {
                            // A file that is not deleted, or an exception, picks the error toast.
                            // Message 103 carries the row position.
                            if (!file.delete()) {
                                throw new IOException("Not deleted: " + file);
                            }
                            Message message = Message.obtain();
                            message.what = 103;
                            message.obj = position;
                            this.owner.callbackHandler.sendMessage(message);
                            GlobalUtil.showToast(this.owner.context, this.owner.context.getString(R.string.toast_delete_success, appName));
                        } catch (Exception e) {
                            e.printStackTrace();
                            GlobalUtil.showToast(this.owner.context, this.owner.context.getString(R.string.toast_delete_failed, appName));
                        }
                    }

                    // Logging needs a matched AppInfo, because the report uses its description.
                    if (this.owner.selectedApp != null) {
                        LogReporter.reportPageIndexPackage(this.owner.context, "manageDelete", AppFileListAdapter.getPageLog(this.owner), position, this.owner.selectedApp.description);
                    }
                } else if (StringUtil.isEqual(action, "downloaded_install")) {
                    // Installs the row's file directly; logging again depends on selectedApp.
                    GlobalUtil.installApk(this.owner.getContext(), file);
                    if (this.owner.selectedApp != null) {
                        LogReporter.reportPageIndexPackage(this.owner.context, "manageInstall", AppFileListAdapter.getPageLog(this.owner), position, this.owner.selectedApp.description);
                    }
                }
            } else if (StringUtil.isEqual(action, "backuped_install")) {
                try {
                    Context context = this.owner.getContext();
                    // For backups, category holds the APK path. A null selectedApp or a failing
                    // install both end in the apk_not_exist toast.
                    String backupPath = this.owner.selectedApp.category;
                    GlobalUtil.installApk(context, new File(backupPath));
                } catch (Exception e) {
                    GlobalUtil.showToast(this.owner.getContext(), this.owner.getContext().getString(R.string.apk_not_exist));
                }

                if (this.owner.selectedApp == null) {
                    return;
                }

                // Errors from the report are swallowed, and the click simply ends.
                try {
                    LogReporter.reportPageIndexPackage(this.owner.context, "manageInstall", AppFileListAdapter.getPageLog(this.owner), position, this.owner.selectedApp.description);
                } catch (Exception e) {
                    return;
                }
            } else if (StringUtil.isEqual(action, "backuped_delete")) {
                try {
                    // Reading category throws when selectedApp is null, and the catch then shows
                    // the failure toast.
                    String backupPath = this.owner.selectedApp.category;
                    if (!(new File(backupPath)).delete()) {
                        throw new IOException("Not deleted: " + backupPath);
                    }
                    // Message 104 is sent with file once it is deleted; else the error toast shows.
                    this.owner.callbackHandler.sendMessage(this.owner.callbackHandler.obtainMessage(104, file));
                    if (this.owner.selectedApp == null) {
                        return;
                    }
                } catch (Exception e) {
                    // The nested try guards the label lookup, so a null selectedApp still yields a
                    // failure toast with an empty name.
                    try {
                        GlobalUtil.showToast(this.owner.getContext(), this.owner.getContext().getString(R.string.toast_delete_failed, this.owner.selectedApp.label));
                    } catch (Exception nameError) {
                        GlobalUtil.showToast(this.owner.getContext(), this.owner.getContext().getString(R.string.toast_delete_failed, ""));
                    }

                    e.printStackTrace();
                    if (this.owner.selectedApp == null) {
                        return;
                    }
                }

                // Reached after a successful delete, or a failed one with a known app; both are
                // logged as manageDelete.
                try {
                    LogReporter.reportPageIndexPackage(this.owner.context, "manageDelete", AppFileListAdapter.getPageLog(this.owner), position, this.owner.selectedApp.description);
                } catch (Exception e) {
                    return;
                }
            }
        }
    }
}
