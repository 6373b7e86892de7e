/*
 * OK handler on the show-icon warning: it stores false under checkbox_display_icons in preferences
 * and then closes the warning screen.
 */
package com.evnelia.market;

import android.view.View;

import com.evnelia.market.util.PreferenceUtil;

final class ShowIconOkListener
  implements View.OnClickListener
{
  private ActivityWarningShowIcon activity;

  ShowIconOkListener(ActivityWarningShowIcon activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    PreferenceUtil.putBoolean(activity, "checkbox_display_icons", false);
    activity.finish();
  }
}
