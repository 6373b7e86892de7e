/*
 * Receives search broadcasts for ActivityTab4Search. broadcast_search_request stores the keyword
 * extra, puts it in the input field and searches with it, while show_search_result switches to tab
 * 1.
 */
package com.evnelia.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SearchReceiver extends BroadcastReceiver
{
  private ActivityTab4Search activity;

  SearchReceiver(ActivityTab4Search activity)
  {
    this.activity = activity;
  }

  public final void onReceive(Context context, Intent intent)
  {
    if (intent.getAction().equals("broadcast_search_request"))
    {
      // The keyword is kept on the activity before use, so it is still there after this broadcast
      // has been handled.
      this.activity.keyword = intent.getStringExtra("keyword");
      this.activity.searchInput.setText(activity.keyword);
      this.activity.search(activity.keyword);
      return;
    }
    if (!intent.getAction().equals("show_search_result"))
      return;
    this.activity.showTab(1);
  }
}
