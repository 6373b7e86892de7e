package com.evnelia.market;

final class DownloadListLoader extends Thread {
  private ActivityListAppDownload activity;

  DownloadListLoader(ActivityListAppDownload paramActivityListAppDownload) {
    this.activity = paramActivityListAppDownload;
  }

  public final void run() {
    this.activity.downloadedFiles = ActivityListAppDownload.access$1100(this.activity);
    this.activity.handler.sendEmptyMessage(100);
  }
}
