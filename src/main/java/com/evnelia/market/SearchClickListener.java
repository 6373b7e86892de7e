package com.evnelia.market;

import android.view.View;

final class SearchClickListener
implements View.OnClickListener
{
  private ActivityTab4Search activity;

  SearchClickListener(ActivityTab4Search paramActivityTab4Search)
  {
    this.activity = paramActivityTab4Search;
  }

  public final void onClick(View paramView)
  {
    if (paramView.getId() == 2131427565)
    {
      this.activity.search();
      return;
    }
    if (paramView.getId() != 2131427567)
      return;
    this.activity.searchInput.setText("");
  }
}
