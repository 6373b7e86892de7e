/*
 * Tracks scrolling of the app list for ActivityListApp. It sets isScrolling, which
 * ListRefreshHandler2 checks, and asks for more items once the visible rows come within two of the
 * end. It also loads the visible icons when scrolling stops.
 */
package com.evnelia.market;

import android.widget.AbsListView;

final class ListScrollListener implements
		AbsListView.OnScrollListener {
	private ActivityListApp activity;

	ListScrollListener(ActivityListApp listApp) {
		this.activity = listApp;
	}

	public final void onScroll(AbsListView listView,
			int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	public final void onScrollStateChanged(AbsListView listView,
			int scrollState) {
		int first = listView.getFirstVisiblePosition();
		int count = listView.getChildCount();
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// With 20 items and rows 15 to 18 visible (first 15, count 4), 19 >= 18, so more items
			// are loaded.
			if (first + count >= activity.listAdapter.getCount() - 2) {
				activity.loadMore();
			}
			this.activity.isScrolling = false;
			System.gc();
			this.activity.loadVisibleIcons();
			break;
		default:
			if (first + count >= activity.listAdapter.getCount() - 2) {
				activity.loadMore();
			}
			activity.isScrolling = true;
		}
	}
}
