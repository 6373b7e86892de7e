/*
 * Shows a paged news list and lets the detail screen step through the loaded items. onCreate
 * resets the shared URL list and end flag, then loadMore requests the first page through
 * ImageResult at the current offset. onMessage handles type 900 replies by recording item URLs,
 * filling or extending the adapter and advancing offset, and handles type 901 replies by caching
 * decoded icons. When getNextUrl runs out of loaded URLs it marks ActivityDetailNews as waiting;
 * the next page load clears that mark and broadcasts "request_news_list_complete".
 */
package com.evnelia.market;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.evnelia.market.data.AppDataManager;
import com.evnelia.market.net.ImageResult;
import com.evnelia.market.log.LogReporter;
import com.evnelia.market.log.PageInfo;
import com.evnelia.market.model.PackageItem;
import com.evnelia.market.util.DeviceUtil;
import com.evnelia.market.util.IconCache;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class ActivityListNews extends HttpServiceSupportForListActivity implements OnItemClickListener {

	private ListView listView;
	NewsAdapter adapter;
	private BroadcastReceiver refreshReceiver = new RefreshReceiver(this);
	private OnScrollListener scrollListener = new NewsScrollListener(this);
	private View loadingView;
	private View footerView;
	/**
	 * Number of items received so far, sent as the start position of the next page request.
	 */
	private int offset = 0;
	/**
	 * Blocks a second page request until a reply or an error arrives.
	 */
	private boolean loading = false;
	/**
	 * Static so getNextUrl can see it; set once a page returns fewer than 10 items.
	 */
	private static boolean endReached = false;
	/**
	 * Item URLs in list order, shared with the detail screen for previous and next navigation.
	 */
	static ArrayList newsUrls = new ArrayList();
	
    private PageInfo logger = null;
	
	public static String getPreviousUrl(String url){
		String previous = null;
		if(null == newsUrls){
			return previous;
		}
		int location = newsUrls.indexOf(url);
		int counter = newsUrls.size();
		// indexOf gives -1 for an unknown URL, so both the first item and unknown URLs yield null;
		// with [a, b, c], "b" gives "a" and "a" gives null.
		if(location <= counter -1 && location > 0){
			previous = (String) newsUrls.get(location -1);
		}
		return previous;
	}
	
	public static String getNextUrl(String url){
		String next = null;
		if(null == newsUrls){
			return next;
		}
		int location = newsUrls.indexOf(url);
		int counter = newsUrls.size();
		// The last URL or an unknown one fails this test; with [a, b, c], "c" has location 2,
		// which is not below 2, so null is returned.
		if(location < counter - 1 && location >= 0){
			next = (String) newsUrls.get(location + 1);
		}
		//load more data
		else if(!endReached){
			ActivityDetailNews.setWaitingForNews(true);
		}
		return next;
	}
	
	// Returns the cached icon, or the default one while the image is requested
	public final Drawable getNewsIcon(String url){
		IconCache.getInstance();
		Drawable icon = IconCache.getIcon(url).icon;
		if(null == icon){
			IconCache.getInstance();
			icon = IconCache.getDefaultIcon(this);
			// Type 901 routes the reply to the icon branch of onMessage.
			ImageResult.requestImage(url, 901, messageHandler);
		}
		return icon;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_apps_list);
		loadingView = findViewById(R.id.fullscreen_loading_indicator);
        listView = getListView();
        // The method is found by reflection, so the class still runs where it is absent; any
        // failure is only printed.
        if(DeviceUtil.getSdkVersion()>4){
			try {
				final Method setScrollbarFadingEnabled = listView.getClass().getMethod("setScrollbarFadingEnabled", boolean.class);
				setScrollbarFadingEnabled.invoke(listView, true);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
        footerView = LayoutInflater.from(this).inflate(R.layout.asset_list_footer, null);
		listView.addFooterView(footerView);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(scrollListener);
		// A new list starts again from the first page.
		endReached = false;
		newsUrls.clear();
		loadMore();
        
        //listen for requests to load more news
    	IntentFilter intentFilter = new IntentFilter();
    	intentFilter.addAction("request_more_news_list");
    	registerReceiver(refreshReceiver, intentFilter);
    	
    	logger = new PageInfo("NewsList");
	}
	
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		if(null != adapter){
			adapter.clear();
		}
		if(null != listView){
			listView.setAdapter(null);
		}
		unregisterReceiver(refreshReceiver);
	}
	
	@Override
	protected final void onMessage(Message msg){
		ImageResult result = (ImageResult)msg.obj;
		switch(result.type){
		case 900:
			ArrayList newNewsList = AppDataManager.parseNewsList((String)result.data);
			if(null != newNewsList){
				int counter = newNewsList.size();
				for(int i=0;i<counter;i++){
					PackageItem item = (PackageItem)newNewsList.get(i);
					if(null != item){
						newsUrls.add(item.url);
					}
				}
			}
			// The first reply creates the adapter with that page, and later replies append to it.
			if(null == adapter){
				adapter = new NewsAdapter(this, this, newNewsList);
				listView.setAdapter(adapter);
			}
			else if(null != newNewsList){
				int counter = newNewsList.size();
				for(int i=0;i<counter;i++){
					adapter.add(newNewsList.get(i));
				}
				adapter.notifyDataSetChanged();
			}
			if(null != newNewsList){
				offset += newNewsList.size();
			}
			// A short page, including none or an unparsable reply, counts as the last one. From
			// offset 20, a page of 7 moves offset to 27 and stops further loading.
			if(null == newNewsList || newNewsList.size() ==0 || newNewsList.size() < 10){
				endReached = true;
				if(listView.getFooterViewsCount()>0){
					listView.removeFooterView(footerView);
				}
			}
			loadingView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			// Cleared so the next loadMore call can send a request.
			loading = false;
			//tell the detail screen waiting for more news that the list is loaded
			if(ActivityDetailNews.isWaitingForNews()){
				ActivityDetailNews.setWaitingForNews(false);
				sendBroadcast(new Intent("request_news_list_complete"));
			}
			break;
		case 901:
			byte[] data = ((ByteBuffer)result.data).array();
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			if(null == bitmap){
				return;
			}
			BitmapDrawable bd = new BitmapDrawable(bitmap);
			IconCache.getInstance();
			IconCache.putIcon(result.url, bd);
			// Redraws rows so any row showing the default icon picks up the cached one.
			adapter.notifyDataSetChanged();
			break;
		}
	}
	
	@Override
	protected final void showErrorDialog(Message msg){
		// Cleared so a failed request does not block later loadMore calls.
		loading = false;
		super.showErrorDialog(msg);
	}
	
	/**
	 * Does nothing once the end is reached or while a request is in flight.
	 */
	final void loadMore(){
		if(endReached){
			return;
		}
		if(loading){
			return;
		}
		loading = true;
		ImageResult.requestNewsList(offset, messageHandler);
	}
	
	public boolean onSearchRequested(){
		// Returning false stops the search key from opening search on this screen.
		return false;
	}


	public void onItemClick(AdapterView parent, View view, int position, long id) {
		PackageItem item = (PackageItem) parent.getItemAtPosition(position);
		if (item == null)
			return;
		String url = item.url;
		Intent i = new Intent();
		i.setClassName(this, ActivityDetailNews.class.getName());
		i.putExtra("url", url);
		startActivity(i);
		// Logs the click with the row position under this page's log name.
		LogReporter.reportListClick(getApplicationContext(),logger,"",position,-1);
	}
	
	
	
	
}
