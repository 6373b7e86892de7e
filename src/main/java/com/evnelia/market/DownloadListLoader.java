/*
 * Plain thread that rescans the downloaded files into the activity's downloadedFiles list, then
 * sends message 100 to the activity's handler.
 */
package com.evnelia.market;

final class DownloadListLoader extends Thread {
  private ActivityListAppDownload activity;

  DownloadListLoader(ActivityListAppDownload activity) {
    this.activity = activity;
  }

  public final void run() {
    this.activity.downloadedFiles = this.activity.scanDownloadedFiles();
    this.activity.handler.sendEmptyMessage(100);
  }
}
