/*
 * Holds an ActivityGuide and receives focus changes, and its onFocusChange takes no action on any
 * of them.
 */
package com.evnelia.market;

import android.view.View;
import android.view.View.OnFocusChangeListener;

final class GuideFocusListener implements OnFocusChangeListener {

    GuideFocusListener(ActivityGuide guide) {
        activity = guide;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
    }

    private ActivityGuide activity;
}
