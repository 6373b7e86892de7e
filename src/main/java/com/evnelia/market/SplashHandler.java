package com.evnelia.market;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.evnelia.market.util.NetworkUtil;

final class SplashHandler extends Handler {
  final ActivitySplash activity;

  SplashHandler(ActivitySplash paramActivitySplash) {
    this.activity = paramActivitySplash;
  }

  public final void handleMessage(Message paramMessage) {
    switch (paramMessage.what) {
    case 1: {
      this.activity.dataManager.startRequest(activity.messageHandler);
      this.activity.handler.sendEmptyMessageDelayed(2, 1000L);
      new DeviceInfoTask(this).execute(new Void[0]);
      this.activity.removeInstalledRecords();
      this.activity.handler.sendEmptyMessageDelayed(2, 1500L);
      return;
    }
    case 2: {
      ImageView localImageView = (ImageView) this.activity.findViewById(2131427579 + activity.retryCount);
      if (localImageView != null)
        localImageView.setImageResource(2130837629);
      activity.retryCount++;
      if (activity.retryCount != 4)
        return;
      if (activity.selfUpdate) {
        MarketApplication localMarketApplication = (MarketApplication) this.activity.getApplication();
        localMarketApplication.setUpdateAvailable(activity.selfUpdate);
        localMarketApplication.setUpdateRequired(activity.selfUpdateMust);
        localMarketApplication.setUpdateMessage(activity.selfUpdateMessage);
        localMarketApplication.setUpdateUrl(activity.selfUpdateUrl);
        if (activity.selfUpdateMust) {
          this.activity.showDialog(100);
          return;
        }
      }
      Intent localIntent = new Intent();
      localIntent.setClass(this.activity, ActivityMain.class);
      localIntent.setFlags(268435456);
      this.activity.startActivity(localIntent);
      this.activity.finish();
      return;
    }
    case 3: {
      if (NetworkUtil.isAnyNetworkConnected(this.activity)) {
        this.activity.handler.sendEmptyMessage(1);
        return;
      }
      activity.pendingDelay = true;
      activity.showUpdateDialog();
      return;
    }
    default:
      return;
    }
  }
}
