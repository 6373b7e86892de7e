/*
 * Closes the recommendation screen by finishing its ActivityListAppRecommend when clicked.
 */
package com.evnelia.market;

import android.view.View;

final class RecommendCloseClickListener implements View.OnClickListener {

    private ActivityListAppRecommend activity;

    RecommendCloseClickListener(ActivityListAppRecommend activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
