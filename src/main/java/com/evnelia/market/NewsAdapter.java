/*
 * Fills a news row for each PackageItem as parseNewsList makes it; the icon comes from the list
 * screen's getNewsIcon, by the item's icon URL.
 */
package com.evnelia.market;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnelia.market.model.PackageItem;

import java.util.ArrayList;

/**
 * The rows of the news list: icon, title, abstract, state, date and visits of each PackageItem.
 */
final class NewsAdapter extends ArrayAdapter {
	private ActivityListNews activity;
	private LayoutInflater inflater;

	NewsAdapter(ActivityListNews activity, Context context, ArrayList items) {
		super(context, 0, items);
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused and every field is set again, so no value carries over from the
		// previous item.
		View view = convertView != null ? convertView : inflater.inflate(R.layout.news_list_item, parent, false);
		PackageItem item = (PackageItem) getItem(position);
		((ImageView) view.findViewById(R.id.thumbnail)).setImageDrawable(activity.getNewsIcon(item.iconUrl));
		((TextView) view.findViewById(R.id.news_title)).setText(item.label);
		((TextView) view.findViewById(R.id.news_abstract)).setText(item.summary);
		((TextView) view.findViewById(R.id.news_state)).setText(item.state);
		((TextView) view.findViewById(R.id.news_date)).setText(item.date);
		((TextView) view.findViewById(R.id.news_visit)).setText(String.valueOf(item.visits));
		return view;
	}
}
