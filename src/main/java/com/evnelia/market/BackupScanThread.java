/*
 * Builds the backup list on its own thread and stores it in the screen's appList. Only then does
 * it post 101, so the handler finds the list already set.
 */
package com.evnelia.market;

/**
 * Finds the installed apps that need a backup off the UI thread, then message 101 tells the
 * backup screen they are ready.
 */
final class BackupScanThread extends Thread {
    private ActivityListAppBackup activity;

    BackupScanThread(ActivityListAppBackup activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.appList = this.activity.getBackupCandidates();
        this.activity.handler.sendEmptyMessage(101);
    }
}
