/*
 * Back button listener for the inner category list; a click just finishes that activity, closing
 * the screen.
 */
package com.evnelia.market;

import android.view.View;

/**
 * 表示分类返回按钮点击事件的监听器类
 */
final class CategoryBackListener implements View.OnClickListener {
    private ActivityListCategoryInner activity;

    CategoryBackListener(ActivityListCategoryInner activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
