/*
 * Pages the recommendation list. When scrolling comes to rest, it asks ActivityListAppRecommend to
 * load more once the end of the visible rows is within two items of the adapter's count.
 */
package com.evnelia.market;

import android.widget.AbsListView;

final class RecommendScrollListener implements AbsListView.OnScrollListener {

    private ActivityListAppRecommend activity;

    RecommendScrollListener(ActivityListAppRecommend activity) {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                int toCount = view.getFirstVisiblePosition() + view.getChildCount();
                int viewCount = this.activity.listAdapter.getCount();
                // Load the next page once the list is scrolled near its end
                if (toCount < viewCount - 2) {
                    return;
                }
                this.activity.loadMore();
            default:
                return;
        }
    }
}
