/*
 * Starts a search for a tapped hot word by broadcasting broadcast_search_request with the word,
 * lastQuery and hotwordPageSize, and then logs the search. If nothing has loaded yet, it first
 * switches a parent ActivityTab4Search to view 1 and shows the result view.
 */
package com.evnelia.market;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evnelia.market.log.LogReporter;

final class HotwordClickListener implements View.OnClickListener
{
  private ActivitySearchSuggestion activity;

  HotwordClickListener(ActivitySearchSuggestion activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view) {
    if (!this.activity.hasLoaded) {
      Activity parent = this.activity.getParent();
      if ((parent != null) && (parent instanceof ActivityTab4Search)) {
        ((ActivityTab4Search)parent).switchView(1);
      }
      this.activity.showResultView();
    }
    // The keyword is the clicked view's text, and the cast means this listener must only be
    // attached to TextViews.
    this.activity.keyword = ((TextView)view).getText().toString();
    Intent intent = new Intent("broadcast_search_request");
    intent.putExtra("keyword", activity.keyword);
    intent.putExtra("title", activity.lastQuery);
    intent.putExtra("searchType", activity.hotwordPageSize);
    activity.sendBroadcast(intent);
    LogReporter.reportSearch(activity.getApplicationContext(), "searchByHotword", activity.keyword);
  }
}
