/*
 * Starts or resumes a download on a worker thread. It first prepares through GlobalUtil, then
 * looks up whether the app is installed, and finally hands the app's URL and metadata to
 * DownloadManager.startDownload.
 */
package com.evnelia.market;

import android.os.AsyncTask;
import android.view.View;

import com.evnelia.market.downloader.DownloadManager;
import com.evnelia.market.model.AppInfo;
import com.evnelia.market.provider.AppInstallState;
import com.evnelia.market.provider.DownloadStateProvider;
import com.evnelia.market.util.GlobalUtil;

final class DownloadStartTask extends AsyncTask<Void, Void, Void>
{
  private AppInfo app;
  private DownloadButtonClickListener listener;
  private View view;

  DownloadStartTask(DownloadButtonClickListener listener, View view, AppInfo app)
  {
    this.listener = listener;
    this.view = view;
    this.app = app;
  }

  protected final Void doInBackground(Void[] params)
  {
    // Uses the listener's activity as context, and runs before the install-state lookup and the
    // start call.
    GlobalUtil.prepareDownload(this.listener.activity);
    AppInstallState state = DownloadStateProvider.getInstallState(view.getContext(), this.app.description);
    String action;
    // An installed app marks the request as an update; any other install state, including a null
    // result, is labelled a plain download.
    if (state == AppInstallState.INSTALLED)
      action = "update";
    else
      action = "download";
    DownloadManager.getInstance(this.view.getContext()).startDownload(this.app.apkUrl, this.app.description, this.app.label, this.app.minVersion, this.app.website, action, this.app.packageName);
    return null;
  }
}
