/*
 * Adapts AppInfo rows, as parseAppList fills them, to list rows whose action button follows the
 * app's install and download state. getView recomputes that state on every draw from the package
 * manager and DownloadStateProvider, and tags the button for AppActionClickListener. On the manage
 * screen it swaps in transfer or ignore buttons. The action methods start downloads or change the
 * ignore flag, then send message 100 to handler so the rows are redrawn.
 */
package com.evnelia.market;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnelia.market.data.AppDataManager;
import com.evnelia.market.downloader.DownloadManager;
import com.evnelia.market.log.PageInfo;
import com.evnelia.market.model.AppInfo;
import com.evnelia.market.provider.AppInstallState;
import com.evnelia.market.provider.DownloadStateProvider;
import com.evnelia.market.provider.IgnoredPkgsContract;
import com.evnelia.market.util.DateUtil;
import com.evnelia.market.util.IconCache;
import com.evnelia.market.util.SafeNumbers;

import java.util.List;

/**
 * 应用列表适配器: a row for each AppInfo (icon, name, version, size and date) with the button
 * of what the app's state allows: download, update, install a downloaded file, or none when
 * installed or busy. The button's tag is "<position>-<action>", for AppActionClickListener.
 */
public class AppListAdapter extends ArrayAdapter {
	Activity activity;
	Context context;
	AppInfo selectedApp;
	/** Refreshes the rows on message 100. */
	Handler handler;
	/** The page that the clicks are logged for. */
	final PageInfo pageLog;
	private final LayoutInflater inflater;
	private final AppActionClickListener actionListener = new AppActionClickListener(this);

	/**
	 * handler receives message 100 after each action; the manage screen passes its MessageHandler,
	 * which redraws the shown list.
	 */
	public AppListAdapter(Activity activity, List apps, PageInfo pageLog, Handler handler) {
		super(activity, 0, apps);
		this.activity = activity;
		this.context = activity;
		this.pageLog = pageLog;
		this.handler = handler;
		this.inflater = LayoutInflater.from(activity);
	}

	/**
	 * Logs for a page named after the screen, and refreshes the rows itself.
	 */
	public AppListAdapter(Activity activity, List apps) {
		this(activity, apps, new PageInfo(activity.getClass().getSimpleName()), null);
		// Set after this(...), because an anonymous class that calls this adapter's
		// notifyDataSetChanged cannot be built in the arguments of a constructor call. It redraws
		// on any message, not only 100.
		handler = new Handler(new Handler.Callback() {
			public boolean handleMessage(Message msg) {
				notifyDataSetChanged();
				return true;
			}
		});
	}

	/**
	 * Sets whether the package's update is ignored (its flg in the ignored table).
	 */
	static void setUpdateIgnored(AppListAdapter adapter, String packageName, boolean ignore) {
		ContentValues values = new ContentValues();
		// Stored as a Boolean. A package with no row in the table stays unchanged, since the
		// update then matches nothing.
		values.put("flg", Boolean.valueOf(ignore));
		adapter.context.getContentResolver().update(IgnoredPkgsContract.contentUri, values, "pkgname=?", new String[] {packageName});
		adapter.handler.sendEmptyMessage(100);
	}

	/**
	 * Downloads the app's APK; app.downloads (2 for an update) tells the download which it is.
	 */
	void startDownload(AppInfo app) {
		// The arguments follow parseAppList's use of the fields: versionName is the APK URL,
		// description the package, minVersion the size and packageName the icon URL.
		DownloadManager.getInstance(context).startDownload(app.versionName, app.description, app.label, app.minVersion,
				app.website, app.downloads == 2 ? "update" : "download", app.packageName);
		handler.sendEmptyMessage(100);
	}

	void startUpdate(AppInfo app) {
		// Forces the update kind even if getView last found another state; the next getView
		// recomputes downloads anyway.
		app.downloads = 2;
		startDownload(app);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppItemHolder holder;
		// Views are looked up once per inflated row and kept in the holder tag. Recycled rows
		// reuse them, so listeners are attached only here.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.asset_list_snippet, parent, false);
			holder = new AppItemHolder();
			holder.root = (LinearLayout) convertView.findViewById(R.id.asset_snippet_layout);
			holder.icon = (ImageView) convertView.findViewById(R.id.thumbnail);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.subtitle = (TextView) convertView.findViewById(R.id.update_time);
			holder.status = (TextView) convertView.findViewById(R.id.operation1);
			holder.action = (ImageView) convertView.findViewById(R.id.operation);
			holder.action.setOnClickListener(actionListener);
			convertView.findViewById(R.id.operation2).setOnClickListener(actionListener);
			convertView.setTag(holder);
		} else {
			holder = (AppItemHolder) convertView.getTag();
		}
		AppInfo app = (AppInfo) getItem(position);
		// A preloaded icon wins, then the list screen's loader keyed by the icon URL, then the
		// default icon.
		if (app.icon != null) {
			holder.icon.setImageDrawable(app.icon);
		} else if (activity instanceof ActivityListApp) {
			holder.icon.setImageDrawable(((ActivityListApp) activity).loadIcon(app.packageName));
		} else {
			holder.icon.setImageDrawable(IconCache.getDefaultIcon(context));
		}
		holder.title.setText(app.label);
		// Reads as version name, formatted size, then the yyyy-MM-dd date, for example 1.2  3.5 MB
		// followed by the date.
		holder.subtitle.setText(app.publisher + "  " + Formatter.formatFileSize(context, app.minVersion) + "  "
				+ DateUtil.formatMillis(SafeNumbers.parseLong(app.publishDate), "yyyy-MM-dd"));

		// Rewritten on each draw, so a row follows installs and removals made since the list was
		// loaded.
		app.downloads = AppDataManager.installState(context, app.description, app.status);
		DownloadStateProvider download = DownloadStateProvider.query(context.getContentResolver(), app.description);
		AppInstallState state = download == null ? null : download.getState();
		String action;
		int word;
		// A finished download waiting to install beats everything, then a running download, then
		// the installed state. So a downloaded update shows install, not update.
		if (state == AppInstallState.WAIT_INSTALL || state == AppInstallState.WAIT_UPDATE) {
			action = "install";
			word = R.string.install;
		} else if (state != null && DownloadStateProvider.isActive(state)) {
			action = null;
			word = R.string.downloading;
		} else if (app.downloads == 2) {
			action = "update";
			word = R.string.update;
		} else if (app.downloads == 1) {
			action = null;
			word = R.string.installed;
		} else {
			action = "down";
			word = R.string.download;
		}
		// The manage screen's updates can also be ignored or unignored (changelog keeps the
		// ignored flag, "0" for not ignored), and its movable apps moved (maxSdk 1 when on SD).
		TextView second = (TextView) convertView.findViewById(R.id.operation2);
		second.setVisibility(View.GONE);
		// Tab 3 overrides the action even when none was found above, so every movable app gets an
		// enabled button.
		if (activity instanceof ActivityListAppManage && ((ActivityListAppManage) activity).tabIndex == 3) {
			action = app.maxSdk == 0 ? "transfer_sd" : "transfer_mem";
			word = app.maxSdk == 0 ? R.string.sd_transfer : R.string.mem_transfer;
		} else if (activity instanceof ActivityListAppManage && ((ActivityListAppManage) activity).tabIndex == 2) {
			boolean ignored = !"0".equals(app.changelog);
			second.setVisibility(View.VISIBLE);
			second.setText(ignored ? R.string.cancle_ignore : R.string.ignore);
			second.setTag(position + (ignored ? "-unignore" : "-ignore"));
		}
		holder.status.setText(word);
		// A row at position 4 offering an update is tagged "4-update"; a disabled button gets no
		// tag.
		holder.action.setTag(action == null ? null : position + "-" + action);
		holder.action.setEnabled(action != null);
		// Image levels: 0 none, 1 download or move, 2 update, 3 install.
		holder.action.setImageLevel(action == null ? 0 : "install".equals(action) ? 3 : "update".equals(action) ? 2 : 1);
		return convertView;
	}
}
