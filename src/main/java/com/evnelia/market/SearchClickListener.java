/*
 * Routes clicks in the search bar: one button id runs the activity's search, another clears the
 * input field, and other views are ignored.
 */
package com.evnelia.market;

import android.view.View;

final class SearchClickListener
implements View.OnClickListener
{
  private ActivityTab4Search activity;

  SearchClickListener(ActivityTab4Search activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    if (view.getId() == 2131427565)
    {
      this.activity.search();
      return;
    }
    if (view.getId() != 2131427567)
      return;
    this.activity.searchInput.setText("");
  }
}
