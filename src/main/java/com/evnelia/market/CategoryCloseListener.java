/*
 * Close button listener that finishes the inner category list activity, just like its back-button
 * counterpart.
 */
package com.evnelia.market;

import android.view.View;

/**
 * 表示分类关闭按钮点击事件的监听器类
 */
final class CategoryCloseListener implements View.OnClickListener {
	private ActivityListCategoryInner activity;

	CategoryCloseListener(ActivityListCategoryInner inner) {
		this.activity = inner;
	}

	public final void onClick(View view) {
		this.activity.finish();
	}
}
