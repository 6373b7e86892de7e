/*
 * Click handler that only dismisses the dialog given to its constructor, changing no other state.
 */
package com.dramenia;

import android.app.AlertDialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {

    private final AlertDialog dialog;

    DismissDialogClickListener(final AlertDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(final View view) {
        dialog.dismiss();
    }
}
