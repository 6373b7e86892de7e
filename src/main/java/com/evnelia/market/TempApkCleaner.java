/*
 * Deletes the leftover tmpCopy.apk from the app's private files directory on a background thread.
 * Any exception is swallowed, so the task always completes with null.
 */
package com.evnelia.market;

import android.os.AsyncTask;

import com.evnelia.market.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

final class TempApkCleaner extends AsyncTask<Void, Void, Void>
{
  private ActivitySplash activity;

  TempApkCleaner(ActivitySplash activity)
  {
    this.activity = activity;
  }

  protected final Void doInBackground(Void[] params)
  {
    try
    {
      File tmpDir = activity.getFilesDir();

      ArrayList files = FileUtil.listFiles(tmpDir, ".apk", false);
      Iterator iterator = files.iterator();
      while (true)
      {
        if (!iterator.hasNext())
          return null;
        File file = (File)iterator.next();
        // Only the exact name tmpCopy.apk is deleted; other .apk files in the listing are left in
        // place.
        if (file.getName().equals("tmpCopy.apk"))
        {
          iterator.remove();
          file.delete();
        }
      }
    }
    catch (Exception e)
    {
    }
    return null;
  }
}
