/*
 * Only dismisses the dialog, whichever button calls it, so no downloaded file is deleted.
 */
package com.evnelia.market;

import android.content.DialogInterface;

/**
 * Leaves the downloaded files as they are.
 */
final class DeleteAllCancelListener implements DialogInterface.OnClickListener {
    private final ActivityListAppDownload activity;

    DeleteAllCancelListener(ActivityListAppDownload activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
