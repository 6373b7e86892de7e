package com.evnelia.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evnelia.market.util.StringUtil;

final class PackageChangeReceiver extends BroadcastReceiver
{
  private ActivityListComments activity;

  PackageChangeReceiver(ActivityListComments paramActivityListComments)
  {
    this.activity = paramActivityListComments;
  }

  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    String str1 = paramIntent.getAction();
    if ((!str1.equals("android.intent.action.PACKAGE_ADDED")) && (!str1.equals("android.intent.action.PACKAGE_REMOVED")))
      return;
    String str2 = paramIntent.getData().getEncodedSchemeSpecificPart();
    if (!StringUtil.isEqual(str2, this.activity.appInfo.description))
      return;
    if (str1.equals("android.intent.action.PACKAGE_REMOVED"))
      this.activity.appInfo.downloads = 0;
    else
      this.activity.appInfo.downloads = 1;
    this.activity.refreshAppInfo();
    if (this.activity.showFooter)
    {
      ActivityListComments.removeFooters(this.activity);
      this.activity.listView.addFooterView(this.activity.footerView, null, false);
    }
    ActivityListComments.resetPaging(this.activity);
    ActivityListComments.clearComments(this.activity);
    this.activity.loadMore();
  }
}
