package com.evnelia.market;

final class DownloadListLoader extends Thread {
  private ActivityListAppDownload activity;

  DownloadListLoader(ActivityListAppDownload paramActivityListAppDownload) {
    this.activity = paramActivityListAppDownload;
  }

  public final void run() {
    this.activity.downloadedFiles = this.activity.scanDownloadedFiles();
    this.activity.handler.sendEmptyMessage(100);
  }
}
