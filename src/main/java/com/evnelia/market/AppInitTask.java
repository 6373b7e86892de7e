/*
 * Runs GlobalUtil.initialize with the splash activity's application context on an AsyncTask worker
 * thread, which keeps that setup off the UI thread.
 */
package com.evnelia.market;

import android.os.AsyncTask;

import com.evnelia.market.util.GlobalUtil;

final class AppInitTask extends AsyncTask<Void, Void, Void>
{
  private ActivitySplash activity;

  AppInitTask(ActivitySplash activity)
  {
    this.activity = activity;
  }

  protected final Void doInBackground(Void[] params)
  {
    GlobalUtil.initialize(this.activity.getApplicationContext());
    return null;
  }
}
