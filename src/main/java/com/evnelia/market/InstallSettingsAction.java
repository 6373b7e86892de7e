package com.evnelia.market;

import android.content.Intent;

import com.evnelia.market.util.PreferenceUtil;

final class InstallSettingsAction
implements ActionCallback
{
  private ActivityMain activity;

  InstallSettingsAction(ActivityMain paramActivityMain)
  {
    this.activity = paramActivityMain;
  }

  public final void execute()
  {
    try
    {
      Intent localIntent = new Intent();
      localIntent.setAction("android.settings.APPLICATION_SETTINGS");
      this.activity.startActivity(localIntent);
      return;
    }
    catch (Exception localException)
    {
        PreferenceUtil.putBoolean(activity, "check_market_not_allow_install", false);
    }
  }
}
