/*
 * Click handler that closes the about screen by finishing the ActivityMenuAbout it was built with,
 * whichever view was clicked.
 */
package com.evnelia.market;

import android.view.View;

final class AboutCloseListener implements View.OnClickListener
{
  private ActivityMenuAbout activity;

  AboutCloseListener(ActivityMenuAbout activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
