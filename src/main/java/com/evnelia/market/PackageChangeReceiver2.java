/*
 * Refreshes the detail screen when an install or uninstall broadcast names the package it is
 * showing. Both actions take the same steps: return if no current app or package name is set,
 * compare the pkgName extra with the activity's packageName, and refresh on a match. Other actions
 * are ignored, and any exception, such as a missing extras bundle, is caught and printed.
 */
package com.evnelia.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PackageChangeReceiver2 extends BroadcastReceiver
{
  private ActivityDetailApp activity;

  PackageChangeReceiver2(ActivityDetailApp activity)
  {
    this.activity = activity;
  }

  public final void onReceive(Context context, Intent intent)
  {
    if (this.activity.currentApp == null)
      return;
    try
    {
      if ("app_instaled_refreshview".equals(intent.getAction()))
      {
        String installedPkg = intent.getExtras().getString("pkgName");
        if (this.activity.currentApp == null)
          return;
        if (this.activity.packageName == null)
          return;
        // equals is called on the activity's package name, so a missing pkgName extra simply fails
        // to match.
        if (!this.activity.packageName.equals(installedPkg))
          return;
        this.activity.refreshView();
        return;
      }
      if (!"app_uninstaled_refreshview".equals(intent.getAction()))
        return;
      String removedPkg = intent.getExtras().getString("pkgName");
      if (this.activity.currentApp == null)
        return;
      if (this.activity.packageName == null)
        return;
      if (!this.activity.packageName.equals(removedPkg))
        return;
      this.activity.refreshView();
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
    }
  }
}
