/*
 * Asks ActivityListNews for more items once scrolling settles with the last visible row within two
 * of the adapter's end.
 */
package com.evnelia.market;

import android.widget.AbsListView;

final class NewsScrollListener
implements AbsListView.OnScrollListener
{
  private ActivityListNews activity;

  NewsScrollListener(ActivityListNews activity)
  {
    this.activity = activity;
  }

  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
  }

  public final void onScrollStateChanged(AbsListView view, int scrollState)
  {
    // Only the idle state 0 reaches the load check; every other scroll state returns immediately.
    switch (scrollState)
    {
    case 1:
    default:
      return;
    case 0:
    }
    int firstVisible = view.getFirstVisiblePosition();
    int visibleCount = view.getChildCount();
    // With 12 items the threshold is 10: first visible 4 plus 6 children reaches 10 and loads,
    // while 3 plus 6 gives 9 and returns; a null adapter always returns.
    if ((this.activity.adapter == null) || (firstVisible + visibleCount < -2 + this.activity.adapter.getCount()))
      return;
    this.activity.loadMore();
  }
}
