/*
 * Dialog button listener that finishes the splash activity whichever button was pressed, since the
 * button index is ignored.
 */
package com.evnelia.market;

import android.content.DialogInterface;

final class FinishOnClickListener
implements DialogInterface.OnClickListener
{
  private ActivitySplash activity;

  FinishOnClickListener(ActivitySplash activity)
  {
    this.activity = activity;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.finish();
  }
}
