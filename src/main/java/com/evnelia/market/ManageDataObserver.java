/*
 * Reloads the app manage list whenever the observed content changes; the change is delivered
 * through the handler given to the constructor.
 */
package com.evnelia.market;

import android.database.ContentObserver;
import android.os.Handler;

final class ManageDataObserver extends ContentObserver
{
  private ActivityListAppManage activity;

  public ManageDataObserver(ActivityListAppManage activity, Handler handler)
  {
    super(handler);
    this.activity = activity;
  }

  @Override
  public final void onChange(boolean selfChange)
  {
    super.onChange(selfChange);
    this.activity.loadApps();
  }
}
