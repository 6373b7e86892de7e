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
  private DownloadButtonClickListener adapter;
  private View view;

  DownloadStartTask(DownloadButtonClickListener downloadingListAdapter, View view, AppInfo app)
  {
    this.adapter = downloadingListAdapter;
    this.view = view;
    this.app = app;
  }

  protected final Void doInBackground(Void[] paramArrayOfVoid)
  {
    String str1 = "download";
    GlobalUtil.prepareDownload(this.adapter.activity);
    AppInstallState state = DownloadStateProvider.getInstallState(view.getContext(), this.app.description);
    String str3;
    if (state == AppInstallState.INSTALLED)
      str3 = "update";
    else
      str3 = str1;
    String str4 = this.app.apkUrl;
    String description = this.app.description;
    String label = this.app.label;
    int minVersion = this.app.minVersion;
    String str8 = this.app.website;
    String packageName = this.app.packageName;
    DownloadManager.getInstance(this.view.getContext()).startDownload(str4, description, label, minVersion, str8, str3, packageName);
    return null;
  }
}
