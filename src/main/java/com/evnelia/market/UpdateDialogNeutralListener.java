/*
 * Posts message 3 to the splash screen's handler when the neutral button is pressed, whatever
 * button index is passed.
 */
package com.evnelia.market;

import android.content.DialogInterface;

/**
 * Retry on the no-network dialog: checks the network again.
 */
final class UpdateDialogNeutralListener
implements DialogInterface.OnClickListener
{
  private ActivitySplash activity;

  UpdateDialogNeutralListener(ActivitySplash activity)
  {
    this.activity = activity;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.handler.sendEmptyMessage(3);
  }
}
