/*
 * Dialog button listener that opens the system wireless settings screen from the splash activity,
 * whichever button triggered it.
 */
package com.evnelia.market;

import android.content.DialogInterface;
import android.content.Intent;

final class WirelessSettingsClickListener
implements DialogInterface.OnClickListener
{
  private ActivitySplash activity;

  WirelessSettingsClickListener(ActivitySplash activity)
  {
    this.activity = activity;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
  }
}
