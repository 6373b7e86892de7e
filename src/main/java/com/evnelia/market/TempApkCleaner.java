package com.evnelia.market;

import android.os.AsyncTask;

import com.evnelia.market.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

final class TempApkCleaner extends AsyncTask<Void, Void, Void>
{
  private ActivitySplash activity;

  TempApkCleaner(ActivitySplash paramActivitySplash)
  {
    this.activity = paramActivitySplash;
  }

  protected final Void doInBackground(Void[] paramArrayOfVoid)
  {
    try
    {
      File tmpDir = activity.getFilesDir();

      ArrayList localArrayList = FileUtil.listFiles(tmpDir, ".apk", false);
      Iterator localIterator = localArrayList.iterator();
      while (true)
      {
        if (!localIterator.hasNext())
          return null;
        File localFile = (File)localIterator.next();
        if (localFile.getName().equals("tmpCopy.apk"))
        {
          localIterator.remove();
          localFile.delete();
        }
      }
    }
    catch (Exception localException)
    {
    }
    return null;
  }
}
