/*
 * Saves the first visible row of the shared list into the static field of the current tab, so
 * switching tabs can restore each tab's place with setSelection.
 */
package com.evnelia.market;

import android.widget.AbsListView;

/**
 * Keeps the scroll position of each manage tab, which share one list, once scrolling stops.
 */
final class ManageScrollListener implements AbsListView.OnScrollListener {
    private ActivityListAppManage activity;

    ManageScrollListener(ActivityListAppManage activity) {
        this.activity = activity;
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only at rest: saving during a fling would store positions the list merely passes
        // through.
        if (scrollState != SCROLL_STATE_IDLE) {
            return;
        }
        int first = view.getFirstVisiblePosition();
        if (this.activity.tabIndex == 1) {
            ActivityListAppManage.installedScrollPosition = first;
        } else if (this.activity.tabIndex == 2) {
            ActivityListAppManage.updateScrollPosition = first;
        } else {
            ActivityListAppManage.transferScrollPosition = first;
        }
    }
}
