/*
 * Handles taps on the action buttons of an app list row. It reads the tapped view's tag, finds the
 * app at that position in AppListAdapter and stores it in the adapter's shared selectedApp field.
 * It then branches on the action word to start a download or update, install, transfer, or set the
 * ignored-update state. Most branches log the click through LogReporter using the adapter's
 * activity and pageLog.
 */
package com.evnelia.market;

import android.text.TextUtils;
import android.view.View;

import com.evnelia.market.log.LogReporter;
import com.evnelia.market.model.AppInfo;
import com.evnelia.market.util.GlobalUtil;
import com.evnelia.market.util.SafeNumbers;
import com.evnelia.market.util.StringUtil;

final class AppActionClickListener implements View.OnClickListener {
	private AppListAdapter adapter;

	AppActionClickListener(AppListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		// The tag has the form "<position>-<action>"
		final String tag = (String) view.getTag();
		// An empty tag, or one with no dash to split on, leaves nothing to act on, so the click is
		// dropped.
		if (TextUtils.isEmpty(tag)) {
			return;
		}
		if (tag.indexOf("-") == -1) {
			return;
		}
		final String[] tagArray = tag.split("-");
		// For a tag "3-down", position is 3 and action is "down".
		final int position = SafeNumbers.parseInt(tagArray[0]);
		final String action = tagArray[1];
		// Every branch below reads the app from the adapter's shared selectedApp field, not from a
		// local variable.
		this.adapter.selectedApp = (AppInfo) this.adapter.getItem(position);
		if (this.adapter.selectedApp == null) {
			return;
		}
		// Apps flagged hasUpdate get no action from this listener at all, not even the "update"
		// action.
		if (this.adapter.selectedApp.hasUpdate) {
			return;
		}
		if (StringUtil.isEqual(action, "down")) {
			// A plain download sets downloads to 0 before starting; the update branch below sets 2
			// instead.
			this.adapter.selectedApp.downloads = 0;
			this.adapter.startDownload(this.adapter.selectedApp);
			LogReporter.reportListDLClick(this.adapter.activity, this.adapter.pageLog, "",
					position, this.adapter.selectedApp.appId, "download");
		} else if (StringUtil.isEqual(action, "update")) {
			this.adapter.selectedApp.downloads = 2;
			// On the app-management screen an update first runs through PackageCheckTask; on any
			// other screen it downloads at once.
			if (this.adapter.activity instanceof ActivityListAppManage) {
				this.adapter.selectedApp.isUpdatable = true;
				if (this.adapter.selectedApp != null) {
					new PackageCheckTask(this.adapter).execute(this.adapter.selectedApp);
				}
			} else {
				this.adapter.startDownload(this.adapter.selectedApp);
			}
			LogReporter.reportListDLClick(this.adapter.activity, this.adapter.pageLog, "", position, this.adapter.selectedApp.appId, "update");
		} else if (StringUtil.isEqual(action, "install")) {
			// The app's description field is the value handed to installApp, and also to
			// transferApp and setUpdateIgnored below.
			GlobalUtil.installApp(this.adapter.activity, this.adapter.selectedApp.description);
			// Message 100 reaches the adapter's handler 1.2 seconds after the install call.
			this.adapter.handler.sendEmptyMessageDelayed(100, 1200L);
		} else if (action.startsWith("transfer")) {
			if (StringUtil.isEqual(action, "transfer_sd")) {
				if (!GlobalUtil.isSdCardAvailable()) {
					// Returning here skips the stale flag, the transfer and the log.
					GlobalUtil.showToast(this.adapter.activity, 2131296556);
					return;
				}
			}
			((ActivityListAppManage) this.adapter.activity).installedStale = true;
			// The cast just above requires the adapter's activity to be an ActivityListAppManage
			// in this branch.
			GlobalUtil.transferApp(this.adapter.activity, this.adapter.selectedApp.description);
			LogReporter.reportPageIndexPackage(this.adapter.activity, "manageTransfer", this.adapter.pageLog,
					position, this.adapter.selectedApp.description);
		} else if (StringUtil.isEqual(action, "ignore")) {
			// Ignore and unignore call the same static helper, passing true or false.
			AppListAdapter.setUpdateIgnored(this.adapter, this.adapter.selectedApp.description, true);
			LogReporter.reportPageIndexApp(this.adapter.activity, "manageIgnoreUpdate", this.adapter.pageLog, position, this.adapter.selectedApp.appId);
		} else if (StringUtil.isEqual(action, "unignore")) {
			AppListAdapter.setUpdateIgnored(this.adapter, this.adapter.selectedApp.description, false);
			LogReporter.reportPageIndexApp(this.adapter.activity, "manageIgnoreCancel", this.adapter.pageLog, position, this.adapter.selectedApp.appId);
		}
		com.a.a.c.a(this.adapter.getContext(), "BuyButton", "Free_Confirm");
	}
}
