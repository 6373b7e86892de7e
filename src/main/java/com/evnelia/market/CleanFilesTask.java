/*
 * Deletes every file in the download activity's downloadedFiles list on a worker thread. Then, on
 * the UI thread, it shows a toast and sends message 100 to the activity's handler.
 */
package com.evnelia.market;

import android.os.AsyncTask;

import com.evnelia.market.util.GlobalUtil;

import java.io.File;
import java.util.Iterator;

final class CleanFilesTask extends AsyncTask<Void, Void, Void>
{
  private DownloadCleaner cleaner;

  CleanFilesTask(DownloadCleaner cleaner)
  {
    this.cleaner = cleaner;
  }

  protected final Void doInBackground(Void[] params)
  {
    Iterator iterator = this.cleaner.activity.downloadedFiles.iterator();
    while (true)
    {
      if (!iterator.hasNext())
        return null;
      File file = (File)iterator.next();
      file.delete();
      // Removing through the iterator rather than the list avoids a
      // ConcurrentModificationException, and it leaves downloadedFiles empty when the loop ends.
      iterator.remove();
    }
  }

  protected final void onPostExecute(Void result)
  {
    GlobalUtil.showToast(this.cleaner.activity, 2131296593);
    this.cleaner.activity.handler.sendEmptyMessage(100);
  }
}
