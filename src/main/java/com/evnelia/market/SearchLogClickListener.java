/*
 * Click handler that asks the search suggestion activity to request suggestions again, then logs a
 * more-hot-words event.
 */
package com.evnelia.market;

import android.view.View;

import com.evnelia.market.log.LogEvents;
import com.evnelia.market.log.LogService;

final class SearchLogClickListener implements View.OnClickListener
{
  private ActivitySearchSuggestion activity;

  SearchLogClickListener(ActivitySearchSuggestion activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    this.activity.requestSuggestions();
    LogService.enqueueLog(this.activity.getApplicationContext(), LogEvents.searchMoreHotwordsJson());
  }
}
