/*
 * Broadcast receiver that redraws the ActivityListApp2 list on any broadcast it is registered for,
 * and skips this while the adapter is still null.
 */
package com.evnelia.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ListRefreshReceiver extends BroadcastReceiver
{
  private ActivityListApp2 activity;

  ListRefreshReceiver(ActivityListApp2 activity)
  {
    this.activity = activity;
  }

  public final void onReceive(Context context, Intent intent)
  {
    if (this.activity.adapter == null)
      return;
    this.activity.adapter.notifyDataSetChanged();
  }
}
