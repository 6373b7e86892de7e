/*
 * Opens the detail screen for the tapped banner app and records the click. The position is wrapped
 * into bannerApps the same way the gallery adapter wraps it. The app's fields are copied into
 * intent extras for ActivityDetailApp, and the "from" extra carries the Featured page's log info
 * together with the module and index. The same PageInfo object receives putParam calls on every
 * click.
 */
package com.evnelia.market;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.evnelia.market.log.LogReporter;
import com.evnelia.market.log.PageInfo;
import com.evnelia.market.model.AppInfo;
import com.evnelia.market.util.DateUtil;
import com.evnelia.market.util.SafeNumbers;

final class BannerItemClickListener implements OnItemClickListener {
	private PageInfo pageLog = null;
	private ActivityListApp activity;

	public BannerItemClickListener(ActivityListApp activity) {
		this.activity = activity;
		this.pageLog = new PageInfo("Featured");
	}

	public final void onItemClick(AdapterView adapterview, View view, int position,
			long id) {
		// Using the same modulo as BannerGalleryAdapter makes the opened app match the banner view
		// that was tapped.
		int index = position % this.activity.bannerApps.size();
		AppInfo appEntry = (AppInfo) this.activity.bannerApps.get(index);
		// A null entry in bannerApps opens nothing and logs nothing.
		if (appEntry == null) {
			return;
		}

		Intent intent = new Intent();
		intent.setClassName(this.activity,
				ActivityDetailApp.class.getName());
		intent.putExtra("_id", appEntry.appId);
		intent.putExtra("title", appEntry.label);
		intent.putExtra("installed", appEntry.downloads);
		intent.putExtra("pkgName", appEntry.description);
		intent.putExtra("size", appEntry.minVersion);
		intent.putExtra("versionName", appEntry.publisher);
		intent.putExtra("versionCode", appEntry.status);
		// publishDate is parsed as a millisecond count and formatted with the pattern yyyy-MM-dd.
		intent.putExtra("lastUpdate", DateUtil.formatMillis(
				SafeNumbers.parseLong(appEntry.publishDate),
				"yyyy-MM-dd"));
		intent.putExtra("rating", appEntry.price);
		intent.putExtra("ratingCount", appEntry.maxSdk);
		intent.putExtra(
				"from",
				pageLog.putParam("module", "Banner").putParam("index", index)
						.toUrl());

		this.activity.startActivity(intent);

		// Logged after the activity is started, using the wrapped index rather than the raw
		// gallery position.
		LogReporter.reportListClick(this.activity.getApplicationContext(),
				this.pageLog, "Banner", index, appEntry.appId);
	}
}
