/*
 * Click listener that calls finish on the ActivityListApp2 it was created for, whatever view was
 * clicked.
 */
package com.evnelia.market;

import android.view.View;

final class FinishClickListener
implements View.OnClickListener
{
  private ActivityListApp2 activity;

  FinishClickListener(ActivityListApp2 activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
