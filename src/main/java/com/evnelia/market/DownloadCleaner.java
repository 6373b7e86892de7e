/*
 * Dialog callback whose onCancel starts a CleanFilesTask, which deletes the activity's downloaded
 * files in the background.
 */
package com.evnelia.market;

final class DownloadCleaner
implements DialogCallback
{
  final ActivityListAppDownload activity;

  DownloadCleaner(ActivityListAppDownload activityListAppDownload)
  {
    this.activity = activityListAppDownload;
  }

  public final void onCancel()
  {
    new CleanFilesTask(this).execute(new Void[0]);
  }
}
