/*
 * Renders each Group of a news article as one row: an optional numbered title, plus a container
 * rebuilt from the group's entries on every bind. Text entries become text views. Link entries
 * become images scaled to the screen when IconCache holds them, or else trigger a one-time picture
 * request. Integer entries become app views whose details come from the activity's assetCaches or
 * from a one-time app-info request. The adapter writes into assetCaches, trackedAssets and
 * assetViews on ActivityDetailNews, all keyed by asset id.
 */
package com.evnelia.market;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnelia.market.model.BaseEntry;
import com.evnelia.market.model.Group;
import com.evnelia.market.model.IconInfo;
import com.evnelia.market.model.IntEntry;
import com.evnelia.market.model.LinkEntry;
import com.evnelia.market.model.TextEntry;
import com.evnelia.market.util.DeviceUtil;
import com.evnelia.market.util.IconCache;

import java.util.ArrayList;
import java.util.List;

public final class NewsContentAdapter extends ArrayAdapter
{

	public NewsContentAdapter(ActivityDetailNews newsDetail, Context context, ArrayList groups)
	{
		super(context, 0, groups);
		activity = newsDetail;
		inflater = (LayoutInflater)context.getSystemService("layout_inflater");
		Rect screen = DeviceUtil.getScreenRect(newsDetail);
		// imageSize is the shorter screen side, taken from the rect's right and bottom, so images
		// get the same width in portrait and landscape.
		imageSize = Math.min(screen.right, screen.bottom);
	}

	public final View getView(int position, View view, ViewGroup parent)
	{
		Group g = (Group)getItem(position);
		View mView = view;
		ItemViewHolder iHolder;
		
		// Only a null view is inflated; a recycled view is assumed to carry an ItemViewHolder tag.
		if(view == null)
		{
			mView = inflater.inflate(R.layout.news_content_item, parent, false);
			iHolder = new ItemViewHolder();
			iHolder.view = mView.findViewById(R.id.news_title_area);
			iHolder.titleView = (TextView)mView.findViewById(R.id.news_pos);
			iHolder.subtitleView = (TextView)mView.findViewById(R.id.news_title);
			iHolder.container = (LinearLayout)mView.findViewById(R.id.news_content_area);
			mView.setTag(iHolder);
		} else
		{
			iHolder = (ItemViewHolder)mView.getTag();
		}
		// A title equal to the literal text "null" hides the title area; any other title shows the
		// index and title.
		if(g.title.equals("null"))
		{
			iHolder.view.setVisibility(View.GONE);
		}else{
			iHolder.view.setVisibility(View.VISIBLE);
			iHolder.titleView.setText(String.valueOf(g.index));
			iHolder.subtitleView.setText(g.title);
		}
		
		
		// The container is cleared first because a recycled row still holds the previous group's
		// views.
		iHolder.container.removeAllViews();
		List items = g.items;
		for(int j = 0; j < items.size(); j++)
		{
			BaseEntry e = (BaseEntry)items.get(j);
			// Null entries are skipped, and entry types other than 0, 1 and 2 add nothing.
			if(e == null)
				continue;
			
			switch(e.type){
			case 0:
				iHolder.container.addView(ActivityDetailNews.newTextView(activity, (TextEntry)e));
				break;
			case 1:
				
	        	if( !((LinkEntry)e).value.equals("")){
	        		IconCache.getInstance();
	        		IconInfo iconInfo = IconCache.getIcon(((LinkEntry) e).value);
	        		Drawable drawable = iconInfo.icon;
	        		if(drawable != null){
	        			ImageView dLink = ActivityDetailNews.newPictureView(activity);
	        			// Width is imageSize minus 80 and height keeps the aspect ratio. For
	        			// example, imageSize 720 and a 400x300 drawable give a scale of 640/400 =
	        			// 1.6 and a 640x480 view.
	        			float scaleHw = (float) (imageSize - 80)
	        					/ drawable.getIntrinsicWidth();
	        			float cWidth = imageSize - 80;
	        			float cHeight = scaleHw * drawable.getIntrinsicHeight();
	        			LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(
	        					(int) cWidth, (int) cHeight);
	        			

	        			pp.gravity = Gravity.CENTER_HORIZONTAL;
	        			dLink.setLayoutParams(pp);
	        			dLink.setImageDrawable(drawable);
	        			// Clearing the callback keeps the cached drawable from holding a reference
	        			// back to this ImageView.
	        			dLink.getDrawable().setCallback(null);
	        			iHolder.container.addView(dLink);
	        			
	        		}else{
	        			// A missing drawable triggers requestPicture only once per IconInfo, with
	        			// selected recording the request. A later bind that finds the drawable
	        			// adds the image.
	        			if(!iconInfo.selected){
	        				ActivityDetailNews.requestPicture(activity, (LinkEntry)e);
	        				iconInfo.selected = true;
	        			}
	        		}
	        	}
	        	
				break;
			case 2:
				int assetId = ((IntEntry)e).value;
				
				View appView = ActivityDetailNews.newAppView(activity, (IntEntry)e);
				iHolder.container.addView(appView);
				//reload info
				NewsViewCache nCache = (NewsViewCache)activity.assetCaches.get(assetId);
				// An existing cache entry that has info binds it now, and one already requested
				// without info waits. An entry with neither requests app info and marks itself
				// requested. A missing entry is created as requested before the request, so
				// repeated binds never request twice.
				if(nCache != null){
					if(nCache.info != null || nCache.requested)
					{
						if(nCache.info != null)
							activity.bindAssetView(appView, nCache.info);
					}else	
					{
						ActivityDetailNews.requestAppInfo(activity, (IntEntry)e);
						nCache.requested = true;
					}
				}else
				{
					NewsViewCache ncache = new NewsViewCache();
					ncache.requested = true;
					activity.assetCaches.put(assetId, ncache);
					ActivityDetailNews.requestAppInfo(activity, (IntEntry)e);
				}
				
				// put new asset download view into holder
				if(!activity.trackedAssets.containsKey(assetId))
				{
					activity.trackedAssets.put(assetId, activity.defaultAssetState);
					ActivityDetailNews.observeDownloads(activity);
				}
				// The newest app view for each asset id replaces any earlier one, since every bind
				// creates a new view.
				activity.assetViews.put(assetId, appView);
				
				IconCache.getInstance();
				IconInfo assetIcon = IconCache.getIconInfo(assetId);
				Drawable assetDrawable = assetIcon.icon;
				// The icon is applied only if it is already cached; no icon request is made here.
				if(assetDrawable != null)
				{
					ImageView imageView = (ImageView)appView.findViewById(R.id.icon);
					if(imageView != null)
					{
						imageView.setImageDrawable(assetDrawable);
						imageView.getDrawable().setCallback(null);
					}
				}
				break;
			}
			
		}

		return mView;
	}

	private int imageSize;
	private ActivityDetailNews activity;
	private LayoutInflater inflater;


}
