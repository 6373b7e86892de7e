package com.evnelia.market;

import android.widget.AbsListView;

final class LoadMoreScrollListener
implements AbsListView.OnScrollListener
{
  private ActivityListApp2 activity;

  LoadMoreScrollListener(ActivityListApp2 paramActivityListApp2)
  {
    this.activity = paramActivityListApp2;
  }

  public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    switch (paramInt)
    {
    case 1:
    default:
      return;
    case 0:
    }
    int i = paramAbsListView.getFirstVisiblePosition();
    int j = paramAbsListView.getChildCount();
    if ((this.activity.adapter == null) || (i + j < -2 + this.activity.adapter.getCount()))
      return;
    this.activity.loadMore();
  }
}
