/*
 * Shows the apps of a category under the title-bar layout, named by the label extra, with back and
 * close each wired to their own listener; the list itself is set up by the parent's onCreate.
 */
package com.evnelia.market;

import android.os.Bundle;
import android.widget.TextView;

/**
 * 分类应用列表: the apps of the category tapped in the grid (extras _id, label), under a title
 * bar with back and close.
 */
public class ActivityListCategoryInner extends ActivityListApp {

	@Override
	protected int contentLayout() {
		return R.layout.title_category;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((TextView) findViewById(R.id.category_name)).setText(getIntent().getStringExtra("label"));
		findViewById(R.id.back).setOnClickListener(new CategoryBackListener(this));
		findViewById(R.id.cancel_button).setOnClickListener(new CategoryCloseListener(this));
	}
}
