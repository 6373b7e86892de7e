/*
 * Saves the first visible row of the backup screen's list each time scrolling comes to rest. The
 * row goes into a static field for the current tab, and BackupMessageHandler restores it with
 * setSelection when it next sets that tab's adapter.
 */
package com.evnelia.market;

import android.widget.AbsListView;

final class BackupScrollListener implements AbsListView.OnScrollListener {

    private ActivityListAppBackup activity;

    BackupScrollListener(ActivityListAppBackup activity) {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // Only the idle state is handled. Touch and fling states match no case and do nothing.
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                int firstVisiblePosition = view.getFirstVisiblePosition();

                // Remember the scroll position of the current tab
                if (this.activity.currentTab == 1) {
                    ActivityListAppBackup.installedScrollPosition = firstVisiblePosition;
                } else {
                    // A tab other than 1 or 2 saves nothing. Because the fields are static, the
                    // positions outlive this listener and this activity instance.
                    if (this.activity.currentTab != 2) {
                        return;
                    }

                    ActivityListAppBackup.backupedScrollPosition = firstVisiblePosition;
                    return;
                }
        }
    }
}
