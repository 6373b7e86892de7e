/*
 * Action callback that opens the system application settings screen. If starting that activity
 * throws, it sets the check_market_not_allow_install preference to false instead.
 */
package com.evnelia.market;

import android.content.Intent;

import com.evnelia.market.util.PreferenceUtil;

final class InstallSettingsAction
implements ActionCallback
{
  private ActivityMain activity;

  InstallSettingsAction(ActivityMain activity)
  {
    this.activity = activity;
  }

  public final void execute()
  {
    try
    {
      Intent intent = new Intent();
      intent.setAction("android.settings.APPLICATION_SETTINGS");
      this.activity.startActivity(intent);
      return;
    }
    catch (Exception e)
    {
        PreferenceUtil.putBoolean(activity, "check_market_not_allow_install", false);
    }
  }
}
