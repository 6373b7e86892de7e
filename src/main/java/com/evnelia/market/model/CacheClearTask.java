/*
 * Background job behind the cache-clearing preference. It clears the download manager, deletes
 * files in app-private storage and in an "Evnelia" folder on external storage, then shows a finish
 * message on the UI thread.
 */
package com.evnelia.market.model;

import android.os.AsyncTask;
import android.os.Environment;

import com.evnelia.market.R;
import com.evnelia.market.downloader.DownloadManager;
import com.evnelia.market.util.GlobalUtil;

import java.io.File;

final class CacheClearTask extends AsyncTask
{
	private DialogExPreference preference;
	
	CacheClearTask ( DialogExPreference preference )
	{
		this.preference = preference;
	}
	
	@Override
	protected final Object doInBackground ( Object[] args ) 
	{
		DownloadManager.getInstance( preference.context ).clear();
		File cacheDir = preference.context.getFilesDir();
		File[] files = cacheDir.listFiles();
		if( files != null )
		{
			for ( int i = 0; i < files.length; i ++ )
			{
				File file = files[i];
				// Files ending in .apk are kept, so downloaded packages survive the clear; every
				// other file in the folder is deleted.
				if ( !file.getName().endsWith ( ".apk" ) ) 
				{
					file.delete();
				}
			}
		}
		// The external folder is scanned only when storage is mounted. listFiles returns null for
		// a missing folder, and the null check then skips the loop.
		if ( Environment.getExternalStorageState ().equals ( Environment.MEDIA_MOUNTED ) ) 
		{
			File externalDir = Environment.getExternalStorageDirectory ();
			File appDir = new File ( externalDir, "Evnelia" );
			files = appDir.listFiles ();
			if( files != null )
			{
				for ( int i = 0; i < files.length; i ++ )
				{
					File file = files[i];
					if ( !file.getName().endsWith ( ".apk" ) ) 
					{
						file.delete();
					}
				}
			}
		}
		return true;
	}
	
	@Override
	protected final void onProgressUpdate( Object[] progress )
	{
		
	}
	
	@Override
	protected final void onPostExecute( Object result )
	{
		// doInBackground always returns true here, so the message appears whenever the task
		// completes.
		if( ! (Boolean) result )
			return;
		GlobalUtil.showMessage ( preference.context, R.string.data_clean_finish );
	}
}
