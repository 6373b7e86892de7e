package com.evnelia.market;

import android.content.DialogInterface;
import android.content.Intent;

final class WirelessSettingsClickListener
implements DialogInterface.OnClickListener
{
  private ActivitySplash activity;

  WirelessSettingsClickListener(ActivitySplash paramActivitySplash)
  {
    this.activity = paramActivitySplash;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent("android.settings.WIRELESS_SETTINGS");
    this.activity.startActivity(localIntent);
  }
}
