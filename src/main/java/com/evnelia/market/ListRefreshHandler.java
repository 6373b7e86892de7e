/*
 * Handler for ActivityListApp2 that redraws the list when it receives message 100; other messages
 * are ignored, and so is message 100 while the adapter is null.
 */
package com.evnelia.market;

import android.os.Handler;
import android.os.Message;

final class ListRefreshHandler extends Handler
{
  private ActivityListApp2 activity;

  ListRefreshHandler(ActivityListApp2 activity)
  {
    this.activity = activity;
  }

  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 100:
      if (this.activity.adapter == null)
        return;
      this.activity.adapter.notifyDataSetChanged();
      return;
    default:
      return;
    }
  }
}
