/*
 * Runs on the download screen's handler thread and applies download-list changes to
 * ActivityListAppDownload. Message 100 rebuilds the downloaded-files tab from downloadedFiles and
 * starts an ApkScanTask. Message 102 refreshes the in-progress list from queryDownloads. Message
 * 103 removes one downloaded file by position. Tab 1 is the downloading tab and tab 2 the
 * downloaded tab. View changes are made only while the matching tab is current.
 */
package com.evnelia.market;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

final class DownloadHandler extends Handler {
	private ActivityListAppDownload activity;

	DownloadHandler(ActivityListAppDownload activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
			case 100: {
				this.activity.setTabCount(2, this.activity.downloadedFiles.size());
				this.activity.downloadedAdapter = new AppFileListAdapter(this.activity, this.activity.downloadedFiles);
				// The copy is sized like the source, which Collections.copy requires, and filled
				// under the list's lock so the scan task works on a snapshot.
				ArrayList filesCopy = new ArrayList(this.activity.downloadedFiles);
				synchronized (this.activity.downloadedFiles) {
					Collections.copy(filesCopy, this.activity.downloadedFiles);
				}
				new ApkScanTask(this.activity, this.activity.downloadedAdapter).execute(new ArrayList[]{filesCopy});
				// The adapter, tab count and scan are set up even when tab 2 is hidden; only
				// attaching to the list view waits.
				if (this.activity.currentTab != 2) {
					return;
				}
				this.activity.showLoading(false);
				// Notifications stay off while the adapter is attached and the scroll position
				// restored, and one explicit notifyDataSetChanged follows.
				this.activity.downloadedAdapter.setNotifyOnChange(false);
				this.activity.listView.setAdapter(this.activity.downloadedAdapter);
				this.activity.listView.setSelection(ActivityListAppDownload.downloadedScrollPosition);
				this.activity.downloadedAdapter.notifyDataSetChanged();

				if (this.activity.downloadedAdapter.getCount() > 0) {
					this.activity.emptyView.setVisibility(View.VISIBLE);
				} else {
					this.activity.emptyView.setVisibility(View.GONE);
				}
				break;
			}

			case 102: {
				if (this.activity.currentTab != 1) {
					break;
				}
				final ArrayList queryDownloads = this.activity.queryDownloads();
				// A null query leaves the current list and its tab count untouched.
				if (queryDownloads == null) {
					return;
				}
				this.activity.downloadingItems.clear();
				this.activity.downloadingItems.addAll(queryDownloads);
				this.activity.downloadingAdapter.notifyDataSetChanged();
				this.activity.setTabCount(1, this.activity.downloadingItems.size());
				return;
			}

			case 103: {
				if (this.activity.currentTab != 2) {
					return;
				}
				// msg.obj must carry an Integer position into the downloaded list.
				final int pos = (Integer) msg.obj;
				final File file = (File) this.activity.downloadedAdapter.getItem(pos);
				if (this.activity.downloadedFiles == null) {
					return;
				}
				// A position at or past the list size is ignored.
				if (this.activity.downloadedFiles.size() <= pos) {
					return;
				}
				// The file is removed from both the backing list (by index) and the adapter (by
				// object) so the two stay in step.
				this.activity.downloadedFiles.remove(pos);
				this.activity.downloadedAdapter.remove(file);
				this.activity.downloadedAdapter.notifyDataSetChanged();
				this.activity.setTabCount(2, this.activity.downloadedAdapter.getCount());

				if (this.activity.downloadedAdapter.getCount() > 0) {
					this.activity.emptyView.setVisibility(View.VISIBLE);
				} else {
					this.activity.emptyView.setVisibility(View.GONE);
				}
				break;
			}
		}
	}
}
