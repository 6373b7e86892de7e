package com.evnelia.market;

import android.os.AsyncTask;

import com.evnelia.market.util.GlobalUtil;

import java.io.File;
import java.util.Iterator;

final class CleanFilesTask extends AsyncTask<Void, Void, Void>
{
  private DownloadCleaner task;

  CleanFilesTask(DownloadCleaner downloadedListCleaner)
  {
    this.task = downloadedListCleaner;
  }

  protected final Void doInBackground(Void[] paramArrayOfVoid)
  {
    Iterator localIterator = this.task.activity.downloadedFiles.iterator();
    while (true)
    {
      if (!localIterator.hasNext())
        return null;
      File localFile = (File)localIterator.next();
      localFile.delete();
      localIterator.remove();
    }
  }

  protected final void onPostExecute(Void paramVoid)
  {
    GlobalUtil.showToast(this.task.activity, 2131296593);
    this.task.activity.handler.sendEmptyMessage(100);
  }
}
