/*
 * Click handler that empties the record list held statically by FeedbackActivity and then
 * dismisses the dialog given to its constructor.
 */
package com.dramenia;

import android.app.AlertDialog;
import android.view.View;

import com.dramenia.util.FeedbackCleaner;

final class ClearDialogClickListener implements View.OnClickListener {

    private final AlertDialog dialog;

    ClearDialogClickListener(final AlertDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        FeedbackCleaner.clear(FeedbackActivity.records);
        dialog.dismiss();
    }
}
