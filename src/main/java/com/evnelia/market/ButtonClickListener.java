/*
 * Forwards a click on the update tab's button to the manage screen's ignoreAllUpdates, whichever
 * view was clicked.
 */
package com.evnelia.market;

import android.view.View;

/**
 * The update tab's button: every update still offered is ignored.
 */
final class ButtonClickListener implements View.OnClickListener {
    private ActivityListAppManage activity;

    ButtonClickListener(ActivityListAppManage activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.ignoreAllUpdates();
    }
}
