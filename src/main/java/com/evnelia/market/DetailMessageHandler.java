/*
 * Runs detail-screen work on the handler's thread according to the message code. Code 110 redraws
 * the rating from the activity's stored rating fields, 220 refreshes the comments, and 222 submits
 * the report for the dialog in msg.obj. Any other code is ignored.
 */
package com.evnelia.market;

import android.os.Handler;
import android.os.Message;

final class DetailMessageHandler extends Handler
{
  private ActivityDetailApp activity;

  DetailMessageHandler(ActivityDetailApp activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 110:
      this.activity.updateRating(this.activity.rating, this.activity.ratingCount, this.activity.userRating);
      return;
    case 220:
      this.activity.refreshComments();
      return;
    case 222:
      this.activity.submitReport(msg.obj);
      return;
    default:
      return;
    }
  }
}
