/*
 * Opens ActivityDetailApp for one ExtendedAppInfo shown in a news article, then logs the click.
 * The asset's position from assetPosition is used both to build the "from" page URL in the intent
 * and as the position in the list-click report.
 */
package com.evnelia.market;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.evnelia.market.log.LogReporter;
import com.evnelia.market.model.ExtendedAppInfo;

final class NewsDetailClickListener
implements OnClickListener
{

	NewsDetailClickListener(ActivityDetailNews newsdetailactivity, ExtendedAppInfo extendedappinfo)
	{
		activity = newsdetailactivity;
		asset = extendedappinfo;
	}

	public final void onClick(View view)
	{
		int stat = ActivityDetailNews.assetPosition(activity, asset.id);
		
		Intent intent = new Intent();
		intent.setClassName(activity, ActivityDetailApp.class.getName());
		intent.putExtra("_id", asset.id);
		intent.putExtra("title", asset.title);
		intent.putExtra("installed", asset.installed);
		intent.putExtra("pkgName", asset.packageName);
		intent.putExtra("size", asset.size);
		intent.putExtra("versionCode", asset.versionCode);
		intent.putExtra("from", ActivityDetailNews.pageOfAsset(activity, stat).toUrl());
		// The whole asset object is also passed as assetDetail, so ExtendedAppInfo has to be a
		// type putExtra accepts, such as Serializable or Parcelable.
		intent.putExtra("assetDetail", asset);
		activity.startActivity(intent);
		
		LogReporter.reportListClick(activity.getApplicationContext(), activity.logPage, "", stat, asset.id);
	}

	private ActivityDetailNews activity;
	private ExtendedAppInfo asset;

}
