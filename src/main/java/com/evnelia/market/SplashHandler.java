/*
 * Drives the splash screen through three messages. Message 1 starts the data request and the
 * device info task and queues two progress ticks. Message 2 advances a four-step indicator and, on
 * the fourth tick, either stores the self-update data and shows the forced-update dialog or opens
 * ActivityMain. Message 3 checks connectivity before starting.
 */
package com.evnelia.market;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.evnelia.market.util.NetworkUtil;

final class SplashHandler extends Handler {
  final ActivitySplash activity;

  SplashHandler(ActivitySplash activity) {
    this.activity = activity;
  }

  public final void handleMessage(Message msg) {
    switch (msg.what) {
    case 1: {
      this.activity.dataManager.startRequest(activity.messageHandler);
      // Two ticks are queued, at 1000 ms and at 1500 ms, around the device info task and the
      // cleanup of installed records.
      this.activity.handler.sendEmptyMessageDelayed(2, 1000L);
      new DeviceInfoTask(this).execute(new Void[0]);
      this.activity.removeInstalledRecords();
      this.activity.handler.sendEmptyMessageDelayed(2, 1500L);
      return;
    }
    case 2: {
      // Each tick lights the next of four consecutive image ids: retryCount 0 to 3 picks the base
      // id plus 0 to 3, and a missing view is skipped.
      ImageView progress = (ImageView) this.activity.findViewById(2131427579 + activity.retryCount);
      if (progress != null)
        progress.setImageResource(2130837629);
      activity.retryCount++;
      // Only the tick that makes retryCount exactly 4 goes on; earlier ticks stop after the image,
      // and any later tick does nothing more.
      if (activity.retryCount != 4)
        return;
      if (activity.selfUpdate) {
        MarketApplication app = (MarketApplication) this.activity.getApplication();
        app.setUpdateAvailable(activity.selfUpdate);
        app.setUpdateRequired(activity.selfUpdateMust);
        app.setUpdateMessage(activity.selfUpdateMessage);
        app.setUpdateUrl(activity.selfUpdateUrl);
        // A mandatory update stops here behind dialog 100 and leaves the splash open; an optional
        // one falls through to ActivityMain with the flags stored in the application.
        if (activity.selfUpdateMust) {
          this.activity.showDialog(100);
          return;
        }
      }
      Intent intent = new Intent();
      intent.setClass(this.activity, ActivityMain.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.activity.startActivity(intent);
      this.activity.finish();
      return;
    }
    case 3: {
      if (NetworkUtil.isAnyNetworkConnected(this.activity)) {
        this.activity.handler.sendEmptyMessage(1);
        return;
      }
      // With no network, pendingDelay is set and the dialog is shown instead of sending message 1.
      activity.pendingDelay = true;
      activity.showUpdateDialog();
      return;
    }
    default:
      return;
    }
  }
}
