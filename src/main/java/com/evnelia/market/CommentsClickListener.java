/*
 * Implements View.OnClickListener for an ActivityListComments instance with an empty onClick, so
 * clicks it receives have no effect.
 */
package com.evnelia.market;

import android.view.View;

final class CommentsClickListener
implements View.OnClickListener
{
  private ActivityListComments activity;

  CommentsClickListener(ActivityListComments activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
  }
}
