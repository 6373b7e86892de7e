/*
 * Installs each finished load into the manage screen's single shared ListView: 500 builds the
 * installed or movable-app adapter, and 501 builds the update adapter from msg.obj. A result is
 * kept only for the tab now shown, checked through tabIndex, and that tab's saved scroll position
 * is restored. The AppListAdapters it makes get this handler, so their message 100 after an action
 * comes back here and redraws whatever adapter the list shows.
 */
package com.evnelia.market;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/**
 * Handles the manage screen's loads: 500 the installed apps (tab 1) or the movable apps (tab 3)
 * are ready, 501 the updates (obj, tab 2) are ready, 100 an install or update was started and the
 * rows are redrawn. A result for a tab the user has already left is dropped.
 */
final class MessageHandler extends Handler {
    private ActivityListAppManage activity;

    MessageHandler(ActivityListAppManage activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        ActivityListAppManage activity = this.activity;
        switch (message.what) {
            case 500:
                if (activity.tabIndex == 1) {
                    activity.installedAdapter = new AppFileListAdapter(activity, activity.installedApps);
                    // setNotifyOnChange(false) stops each add, insert or remove on the adapter
                    // from redrawing the list by itself.
                    activity.installedAdapter.setNotifyOnChange(false);
                    new AppListLoadTask(activity, activity.installedAdapter).execute(new ArrayList[]{activity.installedApps});
                    activity.listView.setAdapter(activity.installedAdapter);
                    activity.listView.setSelection(ActivityListAppManage.installedScrollPosition);
                    activity.updateTabTitle(1, activity.installedApps.size());
                } else if (activity.tabIndex == 3) {
                    // Recomputed from allApps on every 500 that arrives while tab 3 is shown.
                    activity.transferApps = activity.filterApps(activity.allApps);
                    activity.transferAdapter = new AppListAdapter(activity, activity.transferApps, activity.pageLog, this);
                    activity.listView.setAdapter(activity.transferAdapter);
                    activity.listView.setSelection(ActivityListAppManage.transferScrollPosition);
                } else {
                    // A load for a tab the user has left: nothing is set, and the loading state
                    // stays as it is.
                    return;
                }
                activity.setLoading(false);
                break;
            case 501:
                if (activity.tabIndex != 2) {
                    return;
                }
                activity.updateAdapter = new AppListAdapter(activity, (ArrayList) message.obj, activity.pageLog, this);
                activity.listView.setAdapter(activity.updateAdapter);
                activity.listView.setSelection(ActivityListAppManage.updateScrollPosition);
                activity.setLoading(false);
                break;
            case 100:
                // Only an ArrayAdapter is redrawn; with no adapter or another kind set, message
                // 100 is ignored.
                if (activity.listView.getAdapter() instanceof android.widget.ArrayAdapter) {
                    ((android.widget.ArrayAdapter) activity.listView.getAdapter()).notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }
}
