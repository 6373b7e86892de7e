/*
 * Shows one news article as a list of groups built by NewsContentAdapter under a title header, and
 * the two buttons move to the previous or next article of ActivityListNews. showPage records the
 * URL and requests the page, and onMessage drops page replies whose URL is no longer current.
 * Pictures, embedded-app info and app icons come back under their own codes, and each one triggers
 * a redraw by sending what 100 to newsHandler. Each embedded app keeps its parsed info in
 * assetCaches, its last known install state in trackedAssets and its box in assetViews. Once
 * observeDownloads has registered a ContentObserver, every change to the download records re-reads
 * those states and rebinds the boxes whose state moved.
 */
package com.evnelia.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evnelia.market.data.AppDataManager;
import com.evnelia.market.log.LogEvents;
import com.evnelia.market.log.LogReporter;
import com.evnelia.market.log.LogService;
import com.evnelia.market.log.PageInfo;
import com.evnelia.market.model.BaseEntry;
import com.evnelia.market.model.ExtendedAppInfo;
import com.evnelia.market.model.Group;
import com.evnelia.market.model.IntEntry;
import com.evnelia.market.model.LinkEntry;
import com.evnelia.market.model.PageTree;
import com.evnelia.market.model.TextEntry;
import com.evnelia.market.net.ImageResult;
import com.evnelia.market.provider.AppInstallState;
import com.evnelia.market.provider.DownloadStateProvider;
import com.evnelia.market.util.GlobalUtil;
import com.evnelia.market.util.IconCache;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

/**
 * One news article (extra "url"): its groups of text, pictures and app boxes, and the buttons to
 * the previous and next article of the news list. An app box opens the app's detail or starts
 * its download or install, and shows the app's download and install state as it changes.
 */
public class ActivityDetailNews extends HttpServiceSupportForActivity implements OnClickListener {
	/**
	 * Reply codes read in onMessage: the article page, an article picture, an embedded app's info
	 * and that app's icon.
	 */
	private static final int CODE_PAGE = 910;
	private static final int CODE_IMAGE = 911;
	private static final int CODE_ASSET = 912;
	private static final int CODE_ASSET_ICON = 913;

	/**
	 * Static, so it outlives each activity and is set through setWaitingForNews; while true, the
	 * forward button at the last known article asks the list for more instead of showing the end
	 * toast.
	 */
	private static boolean waitingForNews = false;

	/** Asset id -> NewsViewCache. */
	HashMap assetCaches = new HashMap();
	/** Asset id -> the AppInstallState its box shows. */
	HashMap trackedAssets = new HashMap();
	AppInstallState defaultAssetState = AppInstallState.UNKNOW;
	/** Asset id -> its box in the shown rows. */
	HashMap assetViews = new HashMap();
	PageInfo logPage;
	NewsContentAdapter newsAdapter;

	private Handler newsHandler;
	private String url;
	private PageTree pageTree;
	private ListView listView;
	private TextView titleView;
	private ContentObserver stateObserver;
	/**
	 * Listens for request_news_list_complete, the broadcast expected after onClick sends
	 * request_more_news_list; it is registered in onCreate and unregistered in onDestroy.
	 */
	private BroadcastReceiver completeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The news list has loaded its next page: go on to the next article, if there is one.
			String next = ActivityListNews.getNextUrl(url);
			// url is the article shown when the broadcast arrives, so the next article is counted
			// from there.
			if (next != null) {
				showPage(next);
			} else {
				GlobalUtil.showToast(ActivityDetailNews.this, R.string.msg_end_news);
			}
		}
	};

	public static void setWaitingForNews(boolean waiting) {
		waitingForNews = waiting;
	}

	public static boolean isWaitingForNews() {
		return waitingForNews;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_content);
		newsHandler = new NewsHandler(this);
		logPage = new PageInfo("NewsDetail");
		listView = (ListView) findViewById(android.R.id.list);
		View header = LayoutInflater.from(this).inflate(R.layout.news_content_header, listView, false);
		titleView = (TextView) header.findViewById(R.id.news_recommend_title);
		listView.addHeaderView(header, null, false);
		findViewById(R.id.backwardbutton).setOnClickListener(this);
		findViewById(R.id.forwardbutton).setOnClickListener(this);
		// Not exported, so only broadcasts from this app reach it.
		registerReceiver(completeReceiver, new IntentFilter("request_news_list_complete"), Context.RECEIVER_NOT_EXPORTED);
		showPage(getIntent().getStringExtra("url"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(completeReceiver);
		// The observer exists only after observeDownloads has run, so there may be nothing to
		// unregister.
		if (stateObserver != null) {
			getContentResolver().unregisterContentObserver(stateObserver);
		}
	}

	public void onClick(View view) {
		// The log names the button pressed before any move, whether or not a neighbouring article
		// exists.
		LogReporter.reportNewsGuid(getApplicationContext(), logPage, view.getId() == R.id.backwardbutton ? "backward" : "forward");
		if (view.getId() == R.id.backwardbutton) {
			String previous = ActivityListNews.getPreviousUrl(url);
			if (previous != null) {
				showPage(previous);
			} else {
				GlobalUtil.showToast(this, R.string.msg_head_news);
			}
		} else {
			String next = ActivityListNews.getNextUrl(url);
			if (next != null) {
				showPage(next);
			} else if (isWaitingForNews()) {
				// The list has more pages: it loads the next one and tells us when it is there.
				sendBroadcast(new Intent("request_more_news_list").setPackage(getPackageName()));
			} else {
				GlobalUtil.showToast(this, R.string.msg_end_news);
			}
		}
	}

	private void showPage(String pageUrl) {
		// url is set before the request so that onMessage can drop replies for an article already
		// left; after two quick presses of forward, only the second page's reply is shown.
		url = pageUrl;
		// logPage carries the current url, which pageOfAsset passes on to the detail screen.
		logPage.putParam("url", pageUrl);
		dataManager.request(pageUrl, CODE_PAGE, messageHandler, false);
	}

	@Override
	protected void onMessage(Message msg) {
		ImageResult result = (ImageResult) msg.obj;
		switch (result.type) {
		case CODE_PAGE:
			// A page reply whose URL differs from the current url is stale and ignored.
			if (!result.url.equals(url)) {
				return;
			}
			try {
				// A malformed page is printed and ignored, leaving the previous article on screen.
				pageTree = AppDataManager.parseNewsPage((String) result.data);
			} catch (JSONException e) {
				e.printStackTrace();
				return;
			}
			titleView.setText(pageTree.getConfig().title);
			newsAdapter = new NewsContentAdapter(this, this, pageTree.getGroups());
			listView.setAdapter(newsAdapter);
			// Each new article starts at the top, under the title header.
			listView.setSelection(0);
			List ids = assetIds();
			// Logs how many apps the article has and their ids, in page order.
			LogService.enqueueLog(getApplicationContext(), LogEvents.newsContentJson(logPage, ids.size(), ids));
			break;
		case CODE_IMAGE:
			Drawable image = decode(result);
			if (image != null) {
				// Pictures are cached under their URL, and the redraw lets the rows that asked for
				// them read them from the cache.
				IconCache.putIcon(result.url, image);
				newsHandler.sendEmptyMessage(100);
			}
			break;
		case CODE_ASSET:
			ExtendedAppInfo info;
			try {
				info = AppDataManager.parseNewsApp((String) result.data);
			} catch (JSONException e) {
				e.printStackTrace();
				return;
			}
			// The install state is read when the info arrives and stored as an ordinal in
			// info.installed; bindAssetView turns it back through AppInstallState.values().
			AppInstallState state = DownloadStateProvider.getInstallState(this, info.packageName);
			info.installed = state.ordinal();
			// Storing the state makes refreshAssetStates compare later states with this one. The
			// next line's cast needs a NewsViewCache already in assetCaches under info.id, or it
			// throws.
			trackedAssets.put(info.id, state);
			((NewsViewCache) assetCaches.get(info.id)).info = info;
			// App icons are kept in IconCache per asset id, and one is only fetched when that id
			// has none.
			if (IconCache.getIconInfo(info.id).icon == null) {
				ImageResult.requestImage(info.iconUrl, CODE_ASSET_ICON, messageHandler);
			}
			newsHandler.sendEmptyMessage(100);
			break;
		case CODE_ASSET_ICON:
			Drawable icon = decode(result);
			// The icon != null test skips the loop for bytes that do not decode, but the redraw is
			// still sent. Every app whose iconUrl matches gets the icon, so apps sharing one URL
			// are all served by one reply.
			for (Iterator it = assetCaches.values().iterator(); icon != null && it.hasNext(); ) {
				ExtendedAppInfo app = ((NewsViewCache) it.next()).info;
				if (app != null && result.url.equals(app.iconUrl)) {
					IconCache.getIconInfo(app.id).icon = icon;
				}
			}
			newsHandler.sendEmptyMessage(100);
			break;
		}
	}

	/**
	 * Returns null for bytes BitmapFactory cannot decode; callers treat null as nothing to show.
	 */
	private Drawable decode(ImageResult result) {
		byte[] data = ((ByteBuffer) result.data).array();
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		return bitmap == null ? null : new BitmapDrawable(getResources(), bitmap);
	}

	/**
	 * Fills an app box: name, version and size, icon, and the button for the app's state.
	 */
	void bindAssetView(View view, ExtendedAppInfo info) {
		((TextView) view.findViewById(R.id.app_name)).setText(info.title);
		((TextView) view.findViewById(R.id.info_version_size)).setText(info.versionName + "  " + Formatter.formatFileSize(this, info.size));
		// With no cached icon the ImageView keeps what it already shows.
		Drawable icon = IconCache.getIconInfo(info.id).icon;
		if (icon != null) {
			((ImageView) view.findViewById(R.id.icon)).setImageDrawable(icon);
		}
		view.setOnClickListener(new NewsDetailClickListener(this, info));
		// Waiting states get the install label and tag. Downloading, installing and finished
		// states get no tag and a disabled button. Every other state, UNKNOW included, gets
		// download.
		int label;
		String tag = null;
		switch (AppInstallState.values()[info.installed]) {
		case WAIT_INSTALL:
		case WAIT_UPDATE:
			label = R.string.install;
			tag = "install";
			break;
		case INSTALL_DOWNLOADING:
		case UPDATE_DOWNLOADING:
			label = R.string.downloading;
			break;
		case INSTALLING:
		case UPDATING:
			label = R.string.installing;
			break;
		case INSTALLED:
		case UPDATED:
			label = R.string.installed;
			break;
		default:
			label = R.string.download;
			tag = "download";
		}
		Button button = (Button) view.findViewById(R.id.downloadbutton);
		button.setText(label);
		button.setTag(tag);
		// The button is enabled exactly when a tag was set, that is for install or download.
		button.setEnabled(tag != null);
		button.setOnClickListener(new NewsDownloadClickListener(this, info));
	}

	/**
	 * Looks at each tracked app's state again, and refreshes the boxes whose state changed.
	 */
	private void refreshAssetStates() {
		for (Iterator it = assetCaches.values().iterator(); it.hasNext(); ) {
			ExtendedAppInfo info = ((NewsViewCache) it.next()).info;
			// Only apps already in trackedAssets are rechecked: those whose info has arrived, and
			// those passed to trackAsset.
			if (info == null || !trackedAssets.containsKey(info.id)) {
				continue;
			}
			AppInstallState state = DownloadStateProvider.getInstallState(this, info.packageName);
			// Enum constants compare by identity; an unchanged state means no rebind, so each
			// change to the records costs one provider lookup per tracked app.
			if (state != trackedAssets.get(info.id)) {
				trackedAssets.put(info.id, state);
				info.installed = state.ordinal();
				View view = (View) assetViews.get(info.id);
				// An app with no box in assetViews only has its state stored, and shows it the
				// next time its box is bound.
				if (view != null) {
					bindAssetView(view, info);
				}
			}
		}
	}

	/** The ids of the shown article's apps, in their order. */
	private List assetIds() {
		List ids = new ArrayList();
		List groups = pageTree.getGroups();
		for (int i = 0; i < groups.size(); i++) {
			List items = ((Group) groups.get(i)).items;
			for (int j = 0; j < items.size(); j++) {
				BaseEntry entry = (BaseEntry) items.get(j);
				// Type 2 marks an app entry, whose IntEntry value is the asset id that
				// requestAppInfo also sends.
				if (entry != null && entry.type == 2) {
					ids.add(Integer.valueOf(((IntEntry) entry).value));
				}
			}
		}
		return ids;
	}

	/** The position of an app among the apps of the shown article, from 0; -1 if it isn't one. */
	static int assetPosition(ActivityDetailNews activity, int assetId) {
		// The id list is rebuilt on every call, so positions follow the current article; for ids
		// 7, 3 and 9, asset 9 gives 2.
		return activity.assetIds().indexOf(Integer.valueOf(assetId));
	}

	/** A new app box, filled once the app's info has arrived. */
	static View newAppView(ActivityDetailNews activity, IntEntry entry) {
		return LayoutInflater.from(activity).inflate(R.layout.sub_download, null);
	}

	static View newTextView(ActivityDetailNews activity, TextEntry entry) {
		TextView view = (TextView) LayoutInflater.from(activity).inflate(R.layout.sub_content, null);
		view.setText(entry.text);
		return view;
	}

	/** Asks for a picture of the article; it is cached by its URL. */
	static void requestPicture(ActivityDetailNews activity, LinkEntry entry) {
		// There is no cache check here, so every call fetches the picture again.
		ImageResult.requestImage(entry.value, CODE_IMAGE, activity.messageHandler);
	}

	/** Follows the app's state from now on, so that its box shows the download about to start. */
	static void trackAsset(ActivityDetailNews activity, ExtendedAppInfo info) {
		// Records the state the box shows now, so the first different state in the download
		// records rebinds it.
		activity.trackedAssets.put(info.id, AppInstallState.values()[info.installed]);
		observeDownloads(activity);
	}

	/** The page the detail screen is opened from: this article, at the app's position. */
	static PageInfo pageOfAsset(ActivityDetailNews activity, int position) {
		// Built from logPage's URL, which carries the current article url, plus the app's position
		// as index.
		return PageInfo.parse(activity.logPage.toUrl()).putParam("index", Integer.valueOf(position));
	}

	/** Asks for an embedded app's info. */
	static void requestAppInfo(ActivityDetailNews activity, IntEntry entry) {
		// The reply comes back as CODE_ASSET and is parsed into an ExtendedAppInfo.
		activity.dataManager.request("news/app?id=" + entry.value, CODE_ASSET, activity.messageHandler, false);
	}

	static ImageView newPictureView(ActivityDetailNews activity) {
		return (ImageView) LayoutInflater.from(activity).inflate(R.layout.sub_picture, null);
	}

	/**
	 * Starts following the download records, so that the app boxes show each change of state.
	 */
	static void observeDownloads(final ActivityDetailNews activity) {
		// Registers once per activity; later calls find the observer and do nothing.
		if (activity.stateObserver == null) {
			// Given newsHandler, so onChange is delivered on that handler's thread, where the
			// views may be rebound.
			activity.stateObserver = new ContentObserver(activity.newsHandler) {
				@Override
				public void onChange(boolean selfChange) {
					activity.refreshAssetStates();
				}
			};
			// true also reports changes to URIs below contentUri.
			activity.getContentResolver().registerContentObserver(DownloadStateProvider.contentUri, true, activity.stateObserver);
		}
	}
}
