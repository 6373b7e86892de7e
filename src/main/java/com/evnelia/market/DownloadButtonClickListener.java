package com.evnelia.market;

import android.view.View;
import android.widget.TextView;

import com.evnelia.market.log.LogReporter;
import com.evnelia.market.model.AppInfo;

final class DownloadButtonClickListener implements View.OnClickListener {
  final ActivityListAppDownload activity;

  DownloadButtonClickListener(ActivityListAppDownload paramActivityListAppDownload) {
    this.activity = paramActivityListAppDownload;
  }

  public final void onClick(View paramView) {
    Integer localInteger = (Integer) paramView.getTag();
    if (this.activity.downloadingAdapter == null)
      return;
    if (this.activity.downloadingAdapter.isEmpty())
      return;
    AppInfo localAppInfo = (AppInfo) this.activity.downloadingAdapter.getItem(localInteger.intValue());
    synchronized (paramView) {
      switch (paramView.getId()) {
      case 2131427510:
        // 192 means the download is running, 193 that it is paused
        if (localAppInfo.versionCode == 192) {
          new DownloadPauseTask(this, paramView, localAppInfo).execute(new Void[0]);
          ((TextView) paramView).setText(paramView.getContext().getString(2131296564));
          localAppInfo.versionCode = 193;
          LogReporter.reportPageIndexPackage(this.activity.getApplicationContext(), "managePause", this.activity.getPageInfo(), localInteger.intValue(), localAppInfo.description);
        } else {
          new DownloadStartTask(this, paramView, localAppInfo).execute(new Void[0]);
          ((TextView) paramView).setText(paramView.getContext().getString(2131296563));
          localAppInfo.versionCode = 192;
          LogReporter.reportPageIndexPackage(this.activity.getApplicationContext(), "manageResume", this.activity.getPageInfo(), localInteger.intValue(), localAppInfo.description);
        }
        this.activity.handler.removeMessages(102);
        break;
      case 2131427511:
        new DownloadCancelTask(this, paramView, localAppInfo).execute(new Void[0]);
        LogReporter.reportPageIndexPackage(this.activity.getApplicationContext(), "manageCancel", this.activity.getPageInfo(), localInteger.intValue(), localAppInfo.description);
        break;
      default:
        break;
      }
    }
  }
}
