package com.evnelia.market;

import android.os.Handler;
import android.os.Message;

import com.evnelia.market.util.GlobalUtil;

final class ListenMessageHandler extends Handler
{
  private ActivityHubListen activity;

  ListenMessageHandler(ActivityHubListen paramActivityHubListen)
  {
    this.activity = paramActivityHubListen;
  }

  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 101:
      String str = (String)paramMessage.obj;
      this.activity.statusText.setText(str);
      GlobalUtil.showMessage(activity, 2131296583);
      return;
    default:
      return;
    }
  }
}
