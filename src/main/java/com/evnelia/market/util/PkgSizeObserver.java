/*
 * Receives package size stats, stores the code size into an AppInfo, then counts down a latch so
 * that a waiting thread can resume. The latch is released whatever the succeeded flag says.
 */
package com.evnelia.market.util;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

import com.evnelia.market.model.AppInfo;

import java.util.concurrent.CountDownLatch;

final class PkgSizeObserver extends IPackageStatsObserver.Stub
{
  private AppInfo appInfo;
  private CountDownLatch latch;

  PkgSizeObserver(AppInfo appInfo, CountDownLatch latch)
  {
    this.appInfo = appInfo;
    this.latch = latch;
  }

  public final void onGetStatsCompleted(PackageStats stats, boolean succeeded)
  {
    if (this.appInfo != null)
      synchronized (this.appInfo)
      {
        // The code size in bytes is narrowed to int, so values above Integer.MAX_VALUE wrap. It is
        // stored in minVersion.
        this.appInfo.minVersion = (int)stats.codeSize;
      }
    // Counted down after the store, so a thread woken by await sees the updated field.
    this.latch.countDown();
  }
}
