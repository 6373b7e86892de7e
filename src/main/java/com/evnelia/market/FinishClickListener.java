package com.evnelia.market;

import android.view.View;

final class FinishClickListener
implements View.OnClickListener
{
  private ActivityListApp2 activity;

  FinishClickListener(ActivityListApp2 paramActivityListApp2)
  {
    this.activity = paramActivityListApp2;
  }

  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
