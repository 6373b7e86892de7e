/*
 * UI-thread handler for ActivityHubListen. Message 101 puts its String payload into the status
 * text and then shows a message; PhoneInfoSender sends it with the request code as text.
 */
package com.evnelia.market;

import android.os.Handler;
import android.os.Message;

import com.evnelia.market.util.GlobalUtil;

final class ListenMessageHandler extends Handler
{
  private ActivityHubListen activity;

  ListenMessageHandler(ActivityHubListen activity)
  {
    this.activity = activity;
  }

  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 101:
      this.activity.statusText.setText((String)msg.obj);
      GlobalUtil.showMessage(activity, 2131296583);
      return;
    default:
      return;
    }
  }
}
