/*
 * Pauses the download keyed by the app's description field through the DownloadManager singleton,
 * on an AsyncTask worker thread rather than the UI thread.
 */
package com.evnelia.market;

import android.os.AsyncTask;
import android.view.View;

import com.evnelia.market.downloader.DownloadManager;
import com.evnelia.market.model.AppInfo;

final class DownloadPauseTask extends AsyncTask<Void, Void, Void>
{
  private AppInfo app;
  private DownloadButtonClickListener listener;
  private View view;

  DownloadPauseTask(DownloadButtonClickListener listener, View view, AppInfo app)
  {
    this.listener = listener;
    this.view = view;
    this.app = app;
  }

  protected final Void doInBackground(Void[] params)
  {
    // Only the view's context is needed here, to reach the DownloadManager instance.
    DownloadManager.getInstance(view.getContext()).pauseDownload(app.description);
    return null;
  }
}
