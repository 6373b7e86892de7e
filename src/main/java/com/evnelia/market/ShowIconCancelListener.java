/*
 * On click, saves true under the "checkbox_display_icons" preference, then finishes
 * ActivityWarningShowIcon, so the value is written before the screen closes.
 */
package com.evnelia.market;

import android.view.View;

import com.evnelia.market.util.PreferenceUtil;

final class ShowIconCancelListener implements View.OnClickListener {

    private ActivityWarningShowIcon activity;

    ShowIconCancelListener(ActivityWarningShowIcon activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PreferenceUtil.putBoolean(this.activity, "checkbox_display_icons", true);
        this.activity.finish();
    }
}
