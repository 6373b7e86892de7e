/*
 * On the first focus change only, replaces the touch-mode listener on touchModeView's tree
 * observer with a FocusRequestListener; the focusInitialized flag makes every later call return at
 * once.
 */
package com.evnelia.market;

import android.view.View;
import android.view.ViewTreeObserver;

final class SearchFocusListener
implements View.OnFocusChangeListener
{
  final ActivityTab4Search activity;

  SearchFocusListener(ActivityTab4Search activity)
  {
    this.activity = activity;
  }

  public final void onFocusChange(View view, boolean hasFocus)
  {
    if (activity.focusInitialized)
      return;
    // The flag is set before the observer check, so a null observer still counts as handled and no
    // retry happens.
    this.activity.focusInitialized = true;
    ViewTreeObserver observer = this.activity.touchModeView.getViewTreeObserver();
    if (observer == null)
      return;
    observer.removeOnTouchModeChangeListener(this.activity.touchModeView);
    observer.addOnTouchModeChangeListener(new FocusRequestListener(this));
  }
}
