/*
 * Shows the apps of a topic under the title-bar layout, titled by the label extra, with back
 * hidden and close wired. Scrolling asks for more rows. A receiver, registered on create and
 * unregistered on destroy, keeps the rows current as packages change.
 */
package com.evnelia.market;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * 专题应用列表: the apps of a topic tapped in the grid (extras _id, label), with a close button;
 * rows follow package changes.
 */
public class ActivityListAppRecommend extends ActivityListApp {
	private RecommendChangeReceiver receiver;

	@Override
	protected int contentLayout() {
		return R.layout.title_category;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((TextView) findViewById(R.id.category_name)).setText(getIntent().getStringExtra("label"));
		findViewById(R.id.back).setVisibility(View.GONE);
		findViewById(R.id.cancel_button).setOnClickListener(new RecommendCloseClickListener(this));
		getListView().setOnScrollListener(new RecommendScrollListener(this));
		receiver = new RecommendChangeReceiver(this);
		registerReceiver(receiver, packageFilter());
	}

	@Override
	protected void onDestroy() {
		// onCreate always registers the receiver, so unregistering here is always paired.
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
