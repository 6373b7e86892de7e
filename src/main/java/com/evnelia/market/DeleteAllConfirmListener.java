/*
 * Hands the deletion to a new DownloadCleaner for the download screen by calling its onCancel,
 * whatever button index the dialog passes. The dialog is not dismissed here.
 */
package com.evnelia.market;

import android.content.DialogInterface;

/**
 * Confirms deleting all downloaded files.
 */
final class DeleteAllConfirmListener implements DialogInterface.OnClickListener {
    private final ActivityListAppDownload activity;

    DeleteAllConfirmListener(ActivityListAppDownload activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        new DownloadCleaner(activity).onCancel();
    }
}
