/*
 * Opens ActivityDetailApp in a new task for a related app shown on the detail screen, copying the
 * entry's AppInfo fields into extras, and reports the click. A PageInfo built at construction
 * carries the current detail's appId, and each click adds the entry's index to it.
 */
package com.evnelia.market;

import android.content.Intent;
import android.view.View;

import com.evnelia.market.log.LogReporter;
import com.evnelia.market.log.PageInfo;
import com.evnelia.market.model.AppInfo;
import com.evnelia.market.util.DateUtil;
import com.evnelia.market.util.SafeNumbers;

final class RelativeAppClickListener implements View.OnClickListener {

    private ActivityDetailAppInner activity;
    private AppInfo item;
    private PageInfo logger;
    private int position;

    RelativeAppClickListener(ActivityDetailAppInner activity, AppInfo item, int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
        // Built once for each listener, so assetId is fixed to the detail shown when the listener
        // was made.
        this.logger = new PageInfo("Relative").putParam("assetId", Integer.valueOf(activity.appDetail.appId));
    }

    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClassName(this.activity.getParent(), ActivityDetailApp.class.getName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("_id", this.item.appId);
        intent.putExtra("title", this.item.label);
        intent.putExtra("installed", this.item.downloads);
        intent.putExtra("pkgName", this.item.description);
        intent.putExtra("size", this.item.minVersion);
        intent.putExtra("versionName", this.item.publisher);
        intent.putExtra("versionCode", this.item.status);
        // publishDate is parsed as a millisecond count and sent as a yyyy-MM-dd string.
        intent.putExtra("lastUpdate", DateUtil.formatMillis(SafeNumbers.parseLong(this.item.publishDate), "yyyy-MM-dd"));
        intent.putExtra("downloadCount", this.item.progress);
        intent.putExtra("rating", this.item.price);
        intent.putExtra("ratingCount", this.item.maxSdk);
        intent.putExtra("from", this.logger.putParam("index", Integer.valueOf(this.position)).toUrl());
        this.activity.getParent().startActivity(intent);
        // The report uses the same logger and position as the "from" extra, with the clicked
        // entry's appId.
        LogReporter.reportListClick(this.activity.getApplicationContext(), this.logger, "", this.position, this.item.appId);
    }
}
