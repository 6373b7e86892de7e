/*
 * Redraws the recommend list by notifying its adapter on every broadcast it receives, whatever the
 * action; a broadcast that arrives before the adapter exists is ignored.
 */
package com.evnelia.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RecommendChangeReceiver extends BroadcastReceiver
{
  private ActivityListAppRecommend recommend;

  RecommendChangeReceiver(ActivityListAppRecommend recommend)
  {
    this.recommend = recommend;
  }

  public final void onReceive(Context context, Intent intent)
  {
    if (recommend.listAdapter == null)
      return;
    recommend.listAdapter.notifyDataSetChanged();
  }
}
