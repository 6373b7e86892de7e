package com.evnelia.market;

import android.view.View;

final class CommentsClickListener
implements View.OnClickListener
{
  private ActivityListComments activity;

  CommentsClickListener(ActivityListComments paramActivityListComments)
  {
    this.activity = paramActivityListComments;
  }

  public final void onClick(View paramView)
  {
  }
}
