package com.evnelia.market;

import android.view.View;
import android.view.ViewTreeObserver;

final class SearchFocusListener
implements View.OnFocusChangeListener
{
  final ActivityTab4Search activity;

  SearchFocusListener(ActivityTab4Search paramActivityTab4Search)
  {
    this.activity = paramActivityTab4Search;
  }

  public final void onFocusChange(View paramView, boolean paramBoolean)
  {
    if (activity.focusInitialized)
      return;
    this.activity.focusInitialized = true;
    ViewTreeObserver localViewTreeObserver = this.activity.touchModeView.getViewTreeObserver();
    if (localViewTreeObserver == null)
      return;
    localViewTreeObserver.removeOnTouchModeChangeListener(this.activity.touchModeView);
    localViewTreeObserver.addOnTouchModeChangeListener(new FocusRequestListener(this));
  }
}
