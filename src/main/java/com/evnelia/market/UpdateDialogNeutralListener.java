package com.evnelia.market;

import android.content.DialogInterface;

/**
 * Retry on the no-network dialog: checks the network again.
 */
final class UpdateDialogNeutralListener
implements DialogInterface.OnClickListener
{
  private ActivitySplash activity;

  UpdateDialogNeutralListener(ActivitySplash paramActivitySplash)
  {
    this.activity = paramActivitySplash;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.handler.sendEmptyMessage(3);
  }
}
