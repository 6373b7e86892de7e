/*
 * Handles the pause/resume and cancel buttons of a download list row. The row position comes from
 * the view's tag and the AppInfo from the activity's downloadingAdapter, while the DownloadManager
 * call runs later in a background task. The button text and the app's status field change at once
 * on the UI thread, and each action is reported through LogReporter with the page info and
 * position.
 */
package com.evnelia.market;

import android.view.View;
import android.widget.TextView;

import com.evnelia.market.downloader.Downloads;
import com.evnelia.market.log.LogReporter;
import com.evnelia.market.model.AppInfo;

final class DownloadButtonClickListener implements View.OnClickListener {
  final ActivityListAppDownload activity;

  DownloadButtonClickListener(ActivityListAppDownload activity) {
    this.activity = activity;
  }

  public final void onClick(View view) {
    // The tag must be the Integer row position set when the row was bound, because it indexes into
    // downloadingAdapter below.
    Integer position = (Integer) view.getTag();
    if (this.activity.downloadingAdapter == null)
      return;
    if (this.activity.downloadingAdapter.isEmpty())
      return;
    AppInfo app = (AppInfo) this.activity.downloadingAdapter.getItem(position.intValue());
    // Locking on the clicked view serializes handling per button; the started tasks do their work
    // later, outside this lock.
    synchronized (view) {
      switch (view.getId()) {
      // Pause/resume button: only a running status pauses; every other status value is treated as
      // paused and resumed.
      case 2131427510:
        // versionCode holds the download's status here
        if (app.versionCode == Downloads.STATUS_RUNNING) {
          new DownloadPauseTask(this, view, app).execute(new Void[0]);
          ((TextView) view).setText(view.getContext().getString(2131296564));
          app.versionCode = Downloads.STATUS_PAUSED;
          LogReporter.reportPageIndexPackage(this.activity.getApplicationContext(), "managePause", this.activity.getPageInfo(), position.intValue(), app.description);
        } else {
          new DownloadStartTask(this, view, app).execute(new Void[0]);
          ((TextView) view).setText(view.getContext().getString(2131296563));
          app.versionCode = Downloads.STATUS_RUNNING;
          LogReporter.reportPageIndexPackage(this.activity.getApplicationContext(), "manageResume", this.activity.getPageInfo(), position.intValue(), app.description);
        }
        // Drops any pending message 102, the delayed refresh that DownloadStateObserver queues
        // when download content changes.
        this.activity.handler.removeMessages(102);
        break;
      case 2131427511:
        new DownloadCancelTask(this, view, app).execute(new Void[0]);
        LogReporter.reportPageIndexPackage(this.activity.getApplicationContext(), "manageCancel", this.activity.getPageInfo(), position.intValue(), app.description);
        break;
      default:
        break;
      }
    }
  }
}
