/*
 * Content observer that merges change notifications into a single delayed refresh. While the
 * download activity shows tab 1, each change queues message 102 one second later, unless one is
 * already pending.
 */
package com.evnelia.market;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

final class DownloadStateObserver extends ContentObserver
{
  final Context context;
  private ActivityListAppDownload download;

  public DownloadStateObserver(ActivityListAppDownload download,Context context) {
    // A Handler built with no arguments binds to the constructing thread's looper, so onChange is
    // delivered on that thread.
    super(new Handler());
    this.download = download;
    this.context = context;
  }

  /**
   * Static helper that unregisters the observer from the content resolver of the context it was
   * built with.
   */
  static void unregister(DownloadStateObserver observer) {
    observer.context.getContentResolver().unregisterContentObserver(observer);
  }

  public final void onChange(boolean paramBoolean) {
    if (this.download.currentTab != 1)
      return;
    if (this.download.handler == null)
      return;
    // Locking the handler makes the hasMessages check and the send one step, so quick changes
    // still queue one message: changes at 0 ms and 400 ms give a single refresh at 1000 ms.
    synchronized (this.download.handler) {
      if (!this.download.handler.hasMessages(102))
        this.download.handler.sendEmptyMessageDelayed(102, 1000L);
    }
  }
}
