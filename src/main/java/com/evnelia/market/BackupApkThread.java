/*
 * Copies an app's APK into an Evnelia_backup folder on external storage on a worker thread and
 * reports the result through the owner's callbackHandler. Every failure (folder not created,
 * source unreadable, copy exception) posts what 102 with the AppInfo, and success posts 103 with
 * the ApplicationInfo. Each path then resets the owner's selectedApp.isFree to false.
 */
package com.evnelia.market;

import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.os.Message;

import com.evnelia.market.model.AppInfo;
import com.evnelia.market.util.FileUtil;

import java.io.File;

/**
 * 表示APK备份的线程的类
 */
final class BackupApkThread extends Thread {
    private AppInfo app;
    private ApplicationInfo appInfo;
    private AppFileListAdapter owner;

    public BackupApkThread(AppFileListAdapter owner, AppInfo app, ApplicationInfo appInfo) {
        this.owner = owner;
        this.app = app;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        File backupDir = new File(Environment.getExternalStorageDirectory(), "Evnelia_backup");
        Message failMessage;
        // mkdirs is tried only when the folder is absent; an existing folder goes straight on to
        // the copy.
        if (!backupDir.exists() && !backupDir.mkdirs()) {
            failMessage = this.owner.callbackHandler.obtainMessage(102, this.app);
            this.owner.callbackHandler.sendMessage(failMessage);
            // isFree is cleared after each outcome; the manage listener sets it true just before
            // starting this thread.
            this.owner.selectedApp.isFree = false;
        } else {
            // The category field holds the source APK path here.
            String sourcePath = this.app.category;
            File sourceFile = new File(sourcePath);
            if (!sourceFile.canRead()) {
                failMessage = this.owner.callbackHandler.obtainMessage(102, this.app);
                this.owner.callbackHandler.sendMessage(failMessage);
                this.owner.selectedApp.isFree = false;
            } else {
                // The backup name is the description plus .apk, e.g. description com.example.app
                // gives com.example.app.apk.
                String backupName = this.app.description + ".apk";
                File backupFile = new File(new File(Environment.getExternalStorageDirectory(), "Evnelia_backup"), backupName);

                try {
                    FileUtil.copyFile(sourceFile, backupFile);
                    Message doneMessage = this.owner.callbackHandler.obtainMessage(103, this.appInfo);
                    this.owner.callbackHandler.sendMessage(doneMessage);
                    this.owner.selectedApp.isFree = false;
                } catch (Exception e) {
                    Message errorMessage = this.owner.callbackHandler.obtainMessage(102, this.app);
                    this.owner.callbackHandler.sendMessage(errorMessage);
                    this.owner.selectedApp.isFree = false;
                }
            }
        }
    }
}
