/*
 * Pages through an app list from the server. loadMore asks for the next page at offset
 * apps.size(), and onMessage appends it and marks the end when a page is shorter than
 * AppDataManager.PAGE_SIZE, while the footer switches between loading, error and none. The first
 * page's banners fill a Gallery header when the header extra is set. Row icons are requested once
 * per URL while the list is not scrolling, and their bytes are queued under queue's lock for the
 * worker thread started in onCreate, which onDestroy stops through finished. A row click opens
 * ActivityDetailApp with the app's fields as extras.
 */
package com.evnelia.market;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ListView;

import com.evnelia.market.data.AppDataManager;
import com.evnelia.market.log.LogReporter;
import com.evnelia.market.log.PageInfo;
import com.evnelia.market.model.AppInfo;
import com.evnelia.market.net.ImageResult;
import com.evnelia.market.util.DateUtil;
import com.evnelia.market.util.IconCache;
import com.evnelia.market.util.PreferenceUtil;
import com.evnelia.market.util.SafeNumbers;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 应用列表: an app list of the server (extra type: app.list.featured, category, fast or rank), a
 * page at a time as the list is scrolled to its end, with the banner carousel above the featured
 * list. Icons are decoded on a worker thread (TaskQueueRunnable); a failed page shows the error
 * footer, whose button sends it again.
 */
public class ActivityListApp extends HttpServiceSupportForListActivity {
	/**
	 * Reply codes read in onMessage: a page of apps, a banner image and a row icon.
	 */
	static final int CODE_LIST = 10;
	static final int CODE_BANNER = 11;
	static final int CODE_ICON = 12;

	ArrayList bannerApps = new ArrayList();
	AppListAdapter listAdapter;
	/**
	 * While true, loadIcon starts no icon requests.
	 */
	boolean isScrolling;
	final Object loadLock = new Object();
	/** Icons to decode (FileData), consumed by TaskQueueRunnable until finished. */
	final List queue = new ArrayList();
	/**
	 * Set under queue's lock in onDestroy and never reset.
	 */
	boolean finished;

	private final ArrayList apps = new ArrayList();
	/**
	 * Holds the URLs already asked for, so each icon is requested at most once per activity, even
	 * when the request or its decoding fails.
	 */
	private final HashSet requestedIcons = new HashSet();
	private String type;
	private String rankingType;
	private String period;
	private String fromPage;
	private int listId;
	private boolean loading;
	private boolean end;
	private PageInfo pageLog;
	private Gallery banner;
	private View emptyView;
	private View loadingFooter;
	private View errorFooter;
	private ListRefreshHandler2 refreshHandler;

	/** The layout: subclasses put a title bar above the list. */
	protected int contentLayout() {
		return R.layout.asset_list;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Comes before setContentView, the order requestWindowFeature needs.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Intent intent = getIntent();
		listId = intent.getIntExtra("_id", 0);
		type = intent.getStringExtra("type");
		if (type == null) {
			// With no type extra, the list is a category list.
			type = "app.list.category";
		}
		rankingType = intent.getStringExtra("ranking_type");
		period = intent.getStringExtra("period");
		fromPage = intent.getStringExtra("fromPage");
		if (fromPage == null) {
			// Without a fromPage extra the log page is named after the runtime class, so
			// subclasses log under their own name.
			fromPage = getClass().getSimpleName();
		}
		pageLog = new PageInfo(fromPage);
		setContentView(contentLayout());

		ListView list = getListView();
		emptyView = findViewById(R.id.list_empty);
		// The banner header is only added when asked for; otherwise banner stays null and
		// showBanners is never reached.
		if (intent.getBooleanExtra("header", false)) {
			View header = getLayoutInflater().inflate(R.layout.featured_list_header, list, false);
			banner = (Gallery) header.findViewById(R.id.banner);
			banner.setOnItemClickListener(new BannerItemClickListener(this));
			list.addHeaderView(header, null, false);
		}
		loadingFooter = getLayoutInflater().inflate(R.layout.asset_list_footer, list, false);
		errorFooter = getLayoutInflater().inflate(R.layout.asset_list_footer2, list, false);
		errorFooter.findViewById(R.id.retry_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				setFooter(loadingFooter);
				// The failure did not clear loading, so loadMore stays blocked while retry sends
				// the failed request again.
				dataManager.retry();
			}
		});
		// Both footers are made once and swapped by setFooter, so only one is attached at a time.
		setFooter(loadingFooter);
		refreshHandler = new ListRefreshHandler2(this);
		listAdapter = new AppListAdapter(this, apps, pageLog, refreshHandler);
		setListAdapter(listAdapter);
		list.setOnScrollListener(new ListScrollListener(this));
		// The worker starts before the first request, so queued icon bytes always have a consumer.
		new Thread(new TaskQueueRunnable(this)).start();
		loadMore();
	}

	@Override
	protected void onDestroy() {
		// notify under queue's lock wakes a worker waiting on queue, and finished tells it to
		// stop.
		synchronized (queue) {
			finished = true;
			queue.notify();
		}
		super.onDestroy();
	}

	/**
	 * Packages added, removed or changed: the rows' buttons change with them.
	 */
	static IntentFilter packageFilter() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_PACKAGE_ADDED);
		filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
		filter.addDataScheme("package");
		return filter;
	}

	private void setFooter(View footer) {
		ListView list = getListView();
		// Removing both footers first keeps at most one attached; null leaves none, which is used
		// once the last page has come.
		list.removeFooterView(loadingFooter);
		list.removeFooterView(errorFooter);
		if (footer != null) {
			list.addFooterView(footer, null, false);
		}
	}

	/**
	 * Asks for the next page, unless one is on its way or the last has come.
	 */
	void loadMore() {
		// loading blocks duplicate requests from repeated scroll events, and end stops paging
		// after a short page.
		if (loading || end) {
			return;
		}
		loading = true;
		// The offset is the number of apps already held: with 40 apps, the request starts at 40.
		dataManager.requestAppList(type, listId, rankingType, period, apps.size(), CODE_LIST, messageHandler);
	}

	/**
	 * The cached icon, or the default one while the icon is fetched (not while scrolling); only the
	 * default one while the settings hide icons.
	 */
	Drawable loadIcon(String url) {
		// The setting is read on every call; while icons are hidden nothing is requested or
		// cached.
		if (!PreferenceUtil.getBoolean(this, "checkbox_display_icons")) {
			return IconCache.getDefaultIcon(this);
		}
		Drawable icon = IconCache.getIcon(url).icon;
		if (icon == null) {
			// While scrolling, add is never reached, so the URL is not recorded and the row asks
			// again after scrolling; otherwise add returns false for a URL already asked for.
			if (!isScrolling && requestedIcons.add(url)) {
				ImageLoader.loadIcon(url, CODE_ICON, messageHandler);
			}
			icon = IconCache.getDefaultIcon(this);
		}
		return icon;
	}

	/**
	 * Scrolling stopped: the rows now shown ask for their icons.
	 */
	void loadVisibleIcons() {
		// Rebinding the rows runs loadIcon again for each shown row, now with isScrolling false.
		listAdapter.notifyDataSetChanged();
	}

	Drawable getBannerDrawable(String url) {
		Drawable drawable = IconCache.getIcon(url).icon;
		// banner_bg is shown until the banner image is in the cache.
		return drawable != null ? drawable : getResources().getDrawable(R.drawable.banner_bg);
	}

	/**
	 * Decodes an icon on the worker thread, caches it, and refreshes the rows.
	 */
	static void cacheIcon(ActivityListApp app, byte[] data, String url) {
		// Runs on the worker thread, so it only writes the cache and messages refreshHandler,
		// which redraws the rows.
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		if (bitmap != null) {
			IconCache.putIcon(url, new BitmapDrawable(app.getResources(), bitmap));
			app.refreshHandler.sendEmptyMessage(100);
		}
	}

	@Override
	protected void onMessage(Message msg) {
		ImageResult result = (ImageResult) msg.obj;
		switch (result.type) {
		case CODE_LIST: {
			// Cleared before parsing, so scrolling can ask again even after a page failed to
			// parse.
			loading = false;
			ArrayList page = dataManager.parseAppList((String) result.data, "apps");
			// A page that fails to parse shows the error footer and leaves apps unchanged.
			if (page == null) {
				setFooter(errorFooter);
				return;
			}
			int index = apps.size();
			// Banners are read only from the first page (index 0), and only when the header
			// exists.
			if (index == 0 && banner != null) {
				showBanners(dataManager.parseAppList((String) result.data, "banners"));
			}
			apps.addAll(page);
			// A short page is the last: if PAGE_SIZE were 20, a reply of 13 apps, or of none,
			// would end paging and remove the footer.
			end = page.size() < AppDataManager.PAGE_SIZE;
			if (end) {
				setFooter(null);
			}
			// The empty view shows only when no page has brought any app.
			emptyView.setVisibility(apps.isEmpty() ? View.VISIBLE : View.GONE);
			listAdapter.notifyDataSetChanged();
			// index is this page's offset in the list, logged with the page's size.
			report(index, page);
			break;
		}
		case CODE_BANNER: {
			byte[] bytes = ((ByteBuffer) result.data).array();
			Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			if (bitmap != null) {
				// The image is cached under its URL, and the adapter is refreshed so it can pick
				// it up.
				IconCache.putIcon(result.url, new BitmapDrawable(getResources(), bitmap));
				((BaseAdapter) banner.getAdapter()).notifyDataSetChanged();
			}
			break;
		}
		case CODE_ICON:
			// Only the raw bytes are queued here; decoding happens on the worker, away from this
			// handler.
			synchronized (queue) {
				queue.add(new FileData(((ByteBuffer) result.data).array(), result.url));
				queue.notify();
			}
			break;
		}
	}

	private void showBanners(ArrayList banners) {
		if (banners == null || banners.isEmpty()) {
			return;
		}
		bannerApps = banners;
		for (Object app : banners) {
			// One image request per banner, keyed by its package name, sent before the adapter is
			// set.
			ImageLoader.loadIcon(((AppInfo) app).packageName, CODE_BANNER, messageHandler);
		}
		banner.setAdapter(new BannerGalleryAdapter(this, this));
		LogReporter.reportAppListBanner(this, pageLog, bannerApps);
	}

	private void report(int index, ArrayList page) {
		// The subclass test comes first, so ActivityListAppRecommend logs as recommend whatever
		// its type; the ranking_type "time" test is only reached when type matched none of the
		// others.
		if (this instanceof ActivityListAppRecommend) {
			LogReporter.reportAppListRecommend(this, pageLog, index, page.size(), page);
		} else if ("app.list.featured".equals(type)) {
			LogReporter.reportFeaturedAppList(this, pageLog, index, page.size(), page);
		} else if ("app.list.fast".equals(type)) {
			LogReporter.reportAppListFast(this, pageLog, index, page.size(), page);
		} else if ("app.list.rank".equals(type)) {
			LogReporter.reportAppListRank(this, pageLog, index, page.size(), page);
		} else if ("time".equals(rankingType)) {
			LogReporter.reportAppListLatest(this, pageLog, index, page.size(), page);
		} else {
			LogReporter.reportAppListCategory(this, pageLog, index, page.size(), page);
		}
	}

	/**
	 * A failed page shows the error footer; failed icons are asked for again with it.
	 */
	@Override
	protected void showErrorDialog(Message msg) {
		// msg.obj holds the failed request's code; only a failed page changes the footer.
		if (((Integer) msg.obj).intValue() == CODE_LIST) {
			setFooter(errorFooter);
		}
	}

	/**
	 * Opens the app's detail, with the extras the banners send.
	 */
	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		AppInfo app = (AppInfo) list.getItemAtPosition(position);
		// Header views take list positions, so they are subtracted: with the banner header,
		// position 1 is app 0.
		int index = position - list.getHeaderViewsCount();
		Intent intent = new Intent();
		intent.setClassName(this, ActivityDetailApp.class.getName());
		intent.putExtra("_id", app.appId);
		intent.putExtra("title", app.label);
		intent.putExtra("installed", app.downloads);
		intent.putExtra("pkgName", app.description);
		intent.putExtra("size", app.minVersion);
		intent.putExtra("versionName", app.publisher);
		intent.putExtra("versionCode", app.status);
		// publishDate is parsed to milliseconds with SafeNumbers and formatted as a day.
		intent.putExtra("lastUpdate", DateUtil.formatMillis(SafeNumbers.parseLong(app.publishDate), "yyyy-MM-dd"));
		intent.putExtra("rating", app.price);
		intent.putExtra("ratingCount", app.maxSdk);
		// The from extra records this list's page and the row index; ActivityDetailAppInner parses
		// it as its source page.
		intent.putExtra("from", new PageInfo(fromPage).putParam("index", index).toUrl());
		startActivity(intent);
		LogReporter.reportListClick(this, pageLog, "", index, app.appId);
	}
}
