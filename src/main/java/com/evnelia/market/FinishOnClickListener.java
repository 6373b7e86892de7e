package com.evnelia.market;

import android.content.DialogInterface;

final class FinishOnClickListener
implements DialogInterface.OnClickListener
{
  private ActivitySplash activity;

  FinishOnClickListener(ActivitySplash paramActivitySplash)
  {
    this.activity = paramActivitySplash;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.finish();
  }
}
