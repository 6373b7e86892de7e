package com.evnelia.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SearchReceiver extends BroadcastReceiver
{
  private ActivityTab4Search activity;

  SearchReceiver(ActivityTab4Search paramActivityTab4Search)
  {
    this.activity = paramActivityTab4Search;
  }

  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    if (paramIntent.getAction().equals("broadcast_search_request"))
    {
      this.activity.keyword = paramIntent.getStringExtra("keyword");
      this.activity.searchInput.setText(activity.keyword);
      this.activity.search(activity.keyword);
      return;
    }
    if (!paramIntent.getAction().equals("show_search_result"))
      return;
    this.activity.showTab(1);
  }
}
