/*
 * Share button handler for the detail screen: it shares the app using its shareId and title, then
 * logs the share.
 */
package com.evnelia.market;

import android.view.View;

import com.evnelia.market.log.LogEvents;
import com.evnelia.market.log.LogService;
import com.evnelia.market.util.GlobalUtil;

final class DetailOpenClickListener implements View.OnClickListener
{
  private ActivityDetailApp activity;

  DetailOpenClickListener(ActivityDetailApp activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    // A shareId of zero or less means nothing is shared and nothing is logged.
    if (this.activity.shareId <= 0)
      return;
    GlobalUtil.shareApp(this.activity, this.activity.shareId, this.activity.shareTitle);
    LogService.enqueueLog(this.activity.getApplicationContext(), LogEvents.detailShareJson(this.activity.getAppId()));
  }
}
