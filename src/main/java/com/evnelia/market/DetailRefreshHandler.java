/*
 * Refreshes the detail view when message 100 or 110 arrives; both codes fall through the switch to
 * refreshView, and every other code returns with no effect.
 */
package com.evnelia.market;

import android.os.Handler;
import android.os.Message;

final class DetailRefreshHandler extends Handler
{
  private ActivityDetailApp activity;

  DetailRefreshHandler(ActivityDetailApp activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    default:
      return;
    case 100:
    case 110:
    }
    activity.refreshView();
  }
}
