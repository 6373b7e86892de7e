/*
 * Scroll listener for the download manager list that remembers where each tab stopped scrolling.
 * When scrolling starts, any pending message 102 on the activity's handler is dropped. When
 * scrolling stops, the first visible row is stored for tab 1 or tab 2.
 */
package com.evnelia.market;

import android.widget.AbsListView;

final class DownloadScrollListener implements
		AbsListView.OnScrollListener {
	private ActivityListAppDownload activity;

	DownloadScrollListener(ActivityListAppDownload listApp) {
		this.activity = listApp;
	}

	public final void onScroll(AbsListView listView,
			int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	public final void onScrollStateChanged(AbsListView listView,
			int scrollState) {
		if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			if (!this.activity.handler.hasMessages(102)) {
				return;
			}
			this.activity.handler.removeMessages(102);
			return;
		}

		// The positions go into static fields, so they outlive this activity instance; tabs other
		// than 1 and 2 store nothing.
		int firstVisible = listView.getFirstVisiblePosition();
		if (this.activity.currentTab == 1) {
			ActivityListAppDownload.downloadingScrollPosition = firstVisible;
		} else if (this.activity.currentTab == 2) {
			ActivityListAppDownload.downloadedScrollPosition = firstVisible;
		}
	}
}
