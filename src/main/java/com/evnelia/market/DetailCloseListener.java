package com.evnelia.market;

import android.view.View;

/**
 * Click handler that finishes the ActivityDetailApp it holds, closing the detail screen on any
 * click.
 */
final class DetailCloseListener implements View.OnClickListener
{
  private ActivityDetailApp activity;

  DetailCloseListener(ActivityDetailApp activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    this.activity.finish();
  }
}
