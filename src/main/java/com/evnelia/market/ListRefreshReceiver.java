package com.evnelia.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ListRefreshReceiver extends BroadcastReceiver
{
  private ActivityListApp2 activity;

  ListRefreshReceiver(ActivityListApp2 paramActivityListApp2)
  {
    this.activity = paramActivityListApp2;
  }

  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    if (this.activity.adapter == null)
      return;
    this.activity.adapter.notifyDataSetChanged();
  }
}
