package com.evnelia.market;

import android.widget.AbsListView;

final class CommentsScrollListener
implements AbsListView.OnScrollListener
{
  private ActivityListComments activity;

  CommentsScrollListener(ActivityListComments paramActivityListComments)
  {
    this.activity = paramActivityListComments;
  }

  public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    switch (paramInt)
    {
    case 0:
      this.activity.isScrolling = false;
      int i = paramAbsListView.getFirstVisiblePosition();
      int j = paramAbsListView.getChildCount();
      if ((this.activity.adapter == null) || (i + j < -2 + this.activity.adapter.getCount()))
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
