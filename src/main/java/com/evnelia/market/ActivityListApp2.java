/*
 * Shows an app list under the title-bar layout, titled by the label extra, with the back button
 * hidden and the close button wired to finish. A scroll listener asks for more rows. A receiver,
 * registered on create and unregistered on destroy, refreshes the rows as packages change. The
 * adapter is the parent's listAdapter, so super.onCreate must run before it is read.
 */
package com.evnelia.market;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * An app list (extras as ActivityListApp's, and label for its title) with a close button; rows
 * follow package changes.
 */
public class ActivityListApp2 extends ActivityListApp {
	AppListAdapter adapter;
	private ListRefreshReceiver receiver;

	@Override
	protected int contentLayout() {
		return R.layout.title_category;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// listAdapter only exists once super.onCreate has run; the refresh handler set here is
		// what the receiver's updates reach.
		adapter = listAdapter;
		adapter.handler = new ListRefreshHandler(this);
		((TextView) findViewById(R.id.category_name)).setText(getIntent().getStringExtra("label"));
		findViewById(R.id.back).setVisibility(View.GONE);
		findViewById(R.id.cancel_button).setOnClickListener(new FinishClickListener(this));
		getListView().setOnScrollListener(new LoadMoreScrollListener(this));
		receiver = new ListRefreshReceiver(this);
		registerReceiver(receiver, packageFilter());
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
