/*
 * Background scan that parses APK files not yet present in the manager's apkInfoCache and hands
 * each result back to the UI thread. doInBackground walks the first list passed to execute, parses
 * each uncached file off the main thread and publishes it as a DownloadEntry. onProgressUpdate
 * then stores successful parses in the cache on the UI thread. When the whole list is done,
 * onPostExecute rebuilds the list through the manager and refreshes the adapter.
 */
package com.evnelia.market;

import android.os.AsyncTask;

import com.evnelia.market.model.AppInfo;
import com.evnelia.market.util.GlobalUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class ApkScanTask extends AsyncTask
{
  private AppFileListAdapter adapter;
  private AbsActivityAppListManager manager;

  protected ApkScanTask(AbsActivityAppListManager manager, AppFileListAdapter adapter)
  {
    this.manager = manager;
    this.adapter = adapter;
  }

  protected final Object doInBackground(Object[] params)
  {
    ArrayList[] fileLists = (ArrayList[])params;
    Iterator iterator = fileLists[0].iterator();
    while (true)
    {
      if (!iterator.hasNext())
        return null;
      File file = (File)iterator.next();
      // A file whose path is already cached is skipped, so scanning the same list again parses
      // only new paths.
      if ((AppInfo)this.manager.apkInfoCache.get(file.getAbsolutePath()) == null)
      {
        AppInfo appInfo = GlobalUtil.parseApk(this.manager.getPackageManager(), file);
        DownloadEntry entry = new DownloadEntry();
        entry.apkFile = file;
        entry.appInfo = appInfo;
        DownloadEntry[] entries = new DownloadEntry[1];
        entries[0] = entry;
        publishProgress(entries);
      }
    }
  }

  protected final void onPostExecute(Object result)
  {
    // With no adapter, the cached results are kept but nothing is rebuilt or redrawn.
    if (this.adapter == null)
      return;
    this.manager.updateList(this.adapter);
    this.adapter.notifyDataSetChanged();
    this.adapter.markDirty();
  }

  @Override
  protected final void onProgressUpdate(Object[] values)
  {
    DownloadEntry[] entries = (DownloadEntry[])values;
    // A failed parse still arrives here with a null appInfo; it is not cached, so a later scan
    // tries that file again.
    if (entries[0].appInfo != null)
      this.manager.apkInfoCache.put(entries[0].apkFile.getAbsolutePath(), entries[0].appInfo);
    if (this.adapter == null)
      return;
    this.adapter.notifyDataSetChanged();
  }
}
