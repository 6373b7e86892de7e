/*
 * Loads app details in the background for a list of ApplicationInfo entries and fills the
 * manager's shared appInfoMap cache with them, then refreshes the list adapter. doInBackground
 * walks the first list passed to execute and skips packages already in the map. It loads each
 * missing package through GlobalUtil.loadAppInfo and publishes it. onProgressUpdate runs on the UI
 * thread, stores each result and redraws. onPostExecute tells the manager that loading has
 * finished, then notifies and marks the adapter.
 */
package com.evnelia.market;

import android.content.pm.ApplicationInfo;
import android.os.AsyncTask;

import com.evnelia.market.model.AppInfo;
import com.evnelia.market.util.GlobalUtil;

import java.util.ArrayList;
import java.util.Iterator;

public final class AppListLoadTask extends AsyncTask {

    private AppFileListAdapter adapter;
    private AbsActivityAppListManager manager;

    protected AppListLoadTask(AbsActivityAppListManager manager, AppFileListAdapter adapter) {
        this.manager = manager;
        this.adapter = adapter;
    }

    /**
     * Only objects[0] is read, and it must be an ArrayList of ApplicationInfo. An empty list
     * publishes nothing and goes straight to onPostExecute.
     */
    protected final Object doInBackground(Object[] objects) {
        Iterator iterator = ((ArrayList[]) objects)[0].iterator();

        while (iterator.hasNext()) {
            ApplicationInfo info = (ApplicationInfo) iterator.next();
            AppInfo appInfo = (AppInfo) this.manager.appInfoMap.get(info.packageName);

            // Only load apps that are not cached yet
            if (appInfo == null) {
                // A one-element array is built for each app, so every loaded entry reaches
                // onProgressUpdate on its own and the list fills in while loading goes on.
                AppInfo[] appInfos = new AppInfo[1];
                appInfos[0] = GlobalUtil.loadAppInfo(manager, info);
                publishProgress(appInfos);
            }
        }

        return null;
    }

    protected final void onPostExecute(Object object) {
        // With no adapter, the manager is never told that loading finished.
        if (this.adapter == null) {
            return;
        }
        manager.onAppInfosLoaded(this.adapter);
        this.adapter.notifyDataSetChanged();
        this.adapter.markDirty();
    }

    @Override
    protected final void onProgressUpdate(Object[] objects) {
        AppInfo[] appInfos = (AppInfo[]) objects;

        // The map is written here on the UI thread, while doInBackground only reads it. The entry
        // is stored under its description field. A null result is not cached but still causes a
        // redraw.
        if (appInfos[0] != null) {
            this.manager.appInfoMap.put(appInfos[0].description, appInfos[0]);
        }

        if (this.adapter == null) {
            return;
        }
        this.adapter.notifyDataSetChanged();
    }
}
