/*
 * Asks ActivityListApp2 for more items when scrolling stops with the view within two rows of the
 * adapter's end.
 */
package com.evnelia.market;

import android.widget.AbsListView;

final class LoadMoreScrollListener
implements AbsListView.OnScrollListener
{
  private ActivityListApp2 activity;

  LoadMoreScrollListener(ActivityListApp2 activity)
  {
    this.activity = activity;
  }

  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
  }

  public final void onScrollStateChanged(AbsListView view, int scrollState)
  {
    // Only state 0, idle, falls through to the load check; touch scrolling, fling and any other
    // state return at once.
    switch (scrollState)
    {
    case 1:
    default:
      return;
    case 0:
    }
    int firstVisible = view.getFirstVisiblePosition();
    int visibleCount = view.getChildCount();
    // With 30 items the threshold is 28: first visible 22 plus 6 children reaches 28 and loads,
    // while 21 plus 6 gives 27 and returns.
    if ((this.activity.adapter == null) || (firstVisible + visibleCount < -2 + this.activity.adapter.getCount()))
      return;
    this.activity.loadMore();
  }
}
