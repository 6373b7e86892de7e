/*
 * Tracks whether the comments list is moving. When scrolling stops near the end of the list, it
 * asks the activity to load more comments and show its loading footer.
 */
package com.evnelia.market;

import android.widget.AbsListView;

final class CommentsScrollListener
implements AbsListView.OnScrollListener
{
  private ActivityListComments activity;

  CommentsScrollListener(ActivityListComments activity)
  {
    this.activity = activity;
  }

  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
  }

  public final void onScrollStateChanged(AbsListView view, int scrollState)
  {
    switch (scrollState)
    {
    // State 0 is AbsListView's idle state; states 1 and 2 are touch scrolling and fling.
    case 0:
      this.activity.isScrolling = false;
      int firstVisible = view.getFirstVisiblePosition();
      int visibleCount = view.getChildCount();
      // Loads only once the visible rows reach the last two adapter items. With 20 items the
      // threshold is 18: first visible 15 plus 3 children gives 18, which is not below 18, so it
      // continues; 14 plus 3 gives 17 and returns.
      if ((this.activity.adapter == null) || (firstVisible + visibleCount < -2 + this.activity.adapter.getCount()))
        return;
      if (!this.activity.hasMore)
        return;
      this.activity.loadMore();
      ActivityListComments.showLoadingFooter(activity);
      return;
    case 1:
    case 2:
      if (this.activity.isScrolling)
        return;
      this.activity.isScrolling = true;
      return;
    default:
      return;
    }
  }
}
