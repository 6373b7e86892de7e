/*
 * Reacts to package install and removal broadcasts for the app shown in ActivityListComments. It
 * records the installed state in appInfo.downloads, refreshes the app header, and puts the footer
 * back when showFooter is set. It then restarts comment loading from the beginning.
 */
package com.evnelia.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evnelia.market.util.StringUtil;

final class PackageChangeReceiver extends BroadcastReceiver
{
  private ActivityListComments activity;

  PackageChangeReceiver(ActivityListComments activity)
  {
    this.activity = activity;
  }

  public final void onReceive(Context context, Intent intent)
  {
    String action = intent.getAction();
    if ((!action.equals("android.intent.action.PACKAGE_ADDED")) && (!action.equals("android.intent.action.PACKAGE_REMOVED")))
      return;
    // For package broadcasts the data URI has the form package:name, so the scheme-specific part
    // is the package name.
    String packageName = intent.getData().getEncodedSchemeSpecificPart();
    // Only the package that matches appInfo.description triggers a reload.
    if (!StringUtil.isEqual(packageName, this.activity.appInfo.description))
      return;
    // downloads is set to 0 on removal and 1 on addition, acting as an installed flag for this
    // screen.
    if (action.equals("android.intent.action.PACKAGE_REMOVED"))
      this.activity.appInfo.downloads = 0;
    else
      this.activity.appInfo.downloads = 1;
    this.activity.refreshAppInfo();
    if (this.activity.showFooter)
    {
      ActivityListComments.removeFooters(this.activity);
      this.activity.listView.addFooterView(this.activity.footerView, null, false);
    }
    // Paging is reset and the comments cleared before loadMore, so the reload starts at the first
    // page instead of appending.
    ActivityListComments.resetPaging(this.activity);
    ActivityListComments.clearComments(this.activity);
    this.activity.loadMore();
  }
}
