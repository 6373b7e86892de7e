/*
 * Handles the download and install buttons of an app entry in a news article, choosing the action
 * by the clicked view's tag. "download" registers the asset with the activity, starts the download
 * and logs the click with the resulting status name. "install" passes the package name to
 * GlobalUtil.installApp, and any other tag does nothing.
 */
package com.evnelia.market;

import android.view.View;
import android.view.View.OnClickListener;

import com.evnelia.market.model.ExtendedAppInfo;
import com.evnelia.market.util.DownloadUtil;
import com.evnelia.market.util.GlobalUtil;
import com.evnelia.market.util.StringUtil;
import com.evnelia.market.log.LogReporter;

final class NewsDownloadClickListener implements OnClickListener
{

    NewsDownloadClickListener(ActivityDetailNews detailNews, ExtendedAppInfo appInfo)
    {
        activity = detailNews;
        asset = appInfo;
    }

    public final void onClick(View view)
    {
        // The tag is cast to String, so views wired to this listener need a String tag.
        String tag = (String)view.getTag();
        if(StringUtil.isEqual(tag, "download"))
        {
            // trackAsset runs before the download starts. installed then takes the status returned
            // by startDownload.
            ActivityDetailNews.trackAsset(activity, asset);
            asset.installed = DownloadUtil.startDownload(activity.getApplicationContext(), asset.packageName, asset.versionCode, asset.id);
        	String status = GlobalUtil.getStatusName(asset.installed);
        	// The click is logged with the position from assetPosition and the new status name.
        	int pos = ActivityDetailNews.assetPosition(activity, asset.id);
            LogReporter.reportListDLClick(activity.getApplicationContext(), activity.logPage, "", pos, asset.id, status);
        } else
        if(StringUtil.isEqual(tag, "install"))
            GlobalUtil.installApp(activity, asset.packageName);
    }

    private ExtendedAppInfo asset;
    private ActivityDetailNews activity;

}
