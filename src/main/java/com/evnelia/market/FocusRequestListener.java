/*
 * Moves focus back to the search input of the activity held by the SearchFocusListener whenever
 * touch mode turns on or off.
 */
package com.evnelia.market;

import android.view.ViewTreeObserver;

final class FocusRequestListener implements ViewTreeObserver.OnTouchModeChangeListener
{
  private SearchFocusListener holder;

  FocusRequestListener(SearchFocusListener focusListener)
  {
    this.holder = focusListener;
  }

  public final void onTouchModeChanged(boolean isInTouchMode)
  {
    this.holder.activity.searchInput.requestFocus();
  }
}
