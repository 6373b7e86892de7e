/*
 * Passes the article screen's request for more news to the list screen's loadMore; any other
 * action the receiver gets is ignored.
 */
package com.evnelia.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Loads the next page of the news list when the article screen asks for more news.
 */
final class RefreshReceiver extends BroadcastReceiver {
	private ActivityListNews activity;

	RefreshReceiver(ActivityListNews activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("request_more_news_list".equals(intent.getAction())) {
			activity.loadMore();
		}
	}
}
