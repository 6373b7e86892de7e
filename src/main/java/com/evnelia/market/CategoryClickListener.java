/*
 * Opens a follow-up list when a category cell is clicked, then logs the click. The target activity
 * depends on the hosting category screen's listType. Both targets receive the DownloadInfo id as
 * _id and its name as label, while the cell position goes only to the log report.
 */
package com.evnelia.market;

import android.content.Intent;
import android.view.View;

import com.evnelia.market.log.LogReporter;
import com.evnelia.market.model.DownloadInfo;

/**
 * 表示分类项目点击事件的监听器类
 */
final class CategoryClickListener implements View.OnClickListener {
    private DownloadInfo info;
    private CategoryGridAdapter owner;
    private int position;

    CategoryClickListener(CategoryGridAdapter owner, DownloadInfo info, int position) {
        this.owner = owner;
        this.info = info;
        this.position = position;
    }

    public final void onClick(View view) {
        String name = this.info.name;
        int id = this.info.id;
        // listType 8 opens the recommendation list; every other value opens the inner category
        // list.
        if (this.owner.category.listType == 8) {
            Intent recommendIntent = new Intent();
            recommendIntent.setClassName(this.owner.category, ActivityListAppRecommend.class.getName());
            recommendIntent.putExtra("_id", id);
            recommendIntent.putExtra("label", name);
            this.owner.category.startActivity(recommendIntent);
        } else {
            Intent categoryIntent = new Intent();
            categoryIntent.setClassName(this.owner.category, ActivityListCategoryInner.class.getName());
            categoryIntent.putExtra("_id", id);
            categoryIntent.putExtra("label", name);
            this.owner.category.startActivity(categoryIntent);
        }

        // Reported after either branch starts its activity, with the page log, the cell position
        // and the id.
        LogReporter.reportListClick(this.owner.category.getApplicationContext(), this.owner.category.pageLog, "", this.position, id);
    }
}
