package com.evnelia.market;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.evnelia.market.util.GlobalUtil;

final class AppInitTask extends AsyncTask<Void, Void, Void>
{
  private ActivitySplash activity;

  AppInitTask(ActivitySplash paramActivitySplash)
  {
    this.activity = paramActivitySplash;
  }

  protected final Void doInBackground(Void[] paramArrayOfVoid)
  {
    Context localContext = this.activity.getApplicationContext();
    PackageManager localPackageManager = this.activity.getPackageManager();
    GlobalUtil.initialize(localContext);
    return null;
  }
}
