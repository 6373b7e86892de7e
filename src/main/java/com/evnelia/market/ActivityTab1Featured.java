/*
 * Featured screen built as a TabActivity with three tabs, each pairing an inflated TextView
 * indicator with an Intent for the list activity shown inside it. The indicators are kept in
 * tabViews in the same order the tabs are added, and onTabChanged turns a tab tag back into that
 * index. selectTab uses the index to restyle all three indicators, and each change is reported
 * with the page label "Featured". Tab tags, tabViews order and the index mapping must stay in step
 * whenever tabs are added or reordered.
 */
package com.evnelia.market;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TableLayout.LayoutParams;
import android.widget.TextView;

import com.evnelia.market.log.LogReporter;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class ActivityTab1Featured extends TabActivity implements OnTabChangeListener {
	
	private TabHost tabHost;
	private TabWidget tabWidget;
	/**
	 * Indicator TextViews in tab order: index 0 is recommend, 1 is news and 2 is lastupdate.
	 * selectTab reads exactly these three positions.
	 */
	private ArrayList tabViews;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.asset_browser_tab);

		tabHost = this.getTabHost();
		tabWidget = tabHost.getTabWidget();
		tabViews = new ArrayList();
		// One params object is shared by all three indicators; FILL_PARENT with weight 1 on each
		// gives them equal shares of the tab widget's width.
		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1);
		LayoutInflater inflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// 推荐
		TabSpec tabRecommand = tabHost.newTabSpec("recommend");
		TextView recommandView = (TextView)inflater.inflate(R.layout.text_tab_indicator, null);
		recommandView.setBackgroundResource(R.drawable.tab);
		// Detaching the drawable's callback means the background no longer asks this view to
		// redraw when the drawable changes.
		recommandView.getBackground().setCallback(null);
		recommandView.setText(R.string.recommend);
		recommandView.setTextSize(18);
		recommandView.setLayoutParams(params);
		
		try {
			// setIndicator(View) is looked up and called through reflection. Any exception from
			// the lookup or the invoke is swallowed, which leaves the spec without an indicator
			// view.
			Method method = TabSpec.class.getMethod("setIndicator", new Class[]{View.class});
			method.invoke(tabRecommand, new Object[]{recommandView});
		} catch (Exception e) {}
		
		tabViews.add(recommandView);
		Intent recommandActivity = new Intent();
		recommandActivity.setClassName(this, ActivityListApp.class.getName());
		recommandActivity.putExtra("_id", -1);
		recommandActivity.putExtra("type", "app.list.featured");
		recommandActivity.putExtra("fromPage", "Featured");
		recommandActivity.putExtra("header", true);
		recommandActivity.putExtra("showTopApp", true);
		// Both ActivityListApp intents carry FLAG_ACTIVITY_NEW_TASK; the news intent below has
		// neither flags nor extras.
		recommandActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		tabRecommand.setContent(recommandActivity);
		tabHost.addTab(tabRecommand);

		// 资讯
		TabSpec tabNews = tabHost.newTabSpec("news");
		TextView newsView = (TextView)inflater.inflate(R.layout.text_tab_indicator, null);
		newsView.setBackgroundResource(R.drawable.tab);
		newsView.getBackground().setCallback(null);
		newsView.setText(R.string.news);
		newsView.setTextSize(18);
		newsView.setLayoutParams(params);
		
		try {
			Method method = TabSpec.class.getMethod("setIndicator", new Class[]{View.class});
			method.invoke(tabNews, new Object[]{newsView});
		} catch (Exception e) {}
		
		tabViews.add(newsView);
		Intent newsActivity = new Intent();
		newsActivity.setClassName(this, ActivityListNews.class.getName());
		// The news tab passes no extras, so ActivityListNews receives only its class name.
		tabNews.setContent(newsActivity);
		tabHost.addTab(tabNews);
		
		// 最近更新
		TabSpec tabLastupdate = tabHost.newTabSpec("lastupdate");
		TextView lastupdateView = (TextView)inflater.inflate(R.layout.text_tab_indicator, null);
		lastupdateView.setBackgroundResource(R.drawable.tab);
		lastupdateView.getBackground().setCallback(null);
		lastupdateView.setText(R.string.tab_indicator_new);
		lastupdateView.setTextSize(18);
		lastupdateView.setLayoutParams(params);

		try {
			Method method = TabSpec.class.getMethod("setIndicator", new Class[]{View.class});
			method.invoke(tabLastupdate, new Object[]{lastupdateView});
		} catch (Exception e) {}
		
		tabViews.add(lastupdateView);
		Intent lastupdateActivity = new Intent();
		// Same list activity as the first tab, told apart by its extras: type "app.list.category"
		// with _id 1 and ranking_type "time" instead of the featured type with _id -1.
		lastupdateActivity.setClassName(this, ActivityListApp.class.getName());
		lastupdateActivity.putExtra("_id", 1);
		lastupdateActivity.putExtra("type", "app.list.category");
		lastupdateActivity.putExtra("fromPage", "Latest");
		lastupdateActivity.putExtra("ranking_type", "time");
		lastupdateActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		tabLastupdate.setContent(lastupdateActivity);
		tabHost.addTab(tabLastupdate);
		
		// The listener is attached only after all tabs exist, so the initial styling comes from
		// the direct selectTab(0) call and not from onTabChanged.
		tabHost.setOnTabChangedListener(this);
		selectTab(0);
	}
	
	@Override
	public boolean onSearchRequested() {
		return false;
	}

	public void onTabChanged(String tabTag) {
		int index;
		// Any tag other than "recommend" or "news" maps to 2. For example, "lastupdate" gives 2,
		// so selectTab styles the third indicator and the report sends index 2.
		if ("recommend".equals(tabTag)) {
			index = 0;
		} else if ("news".equals(tabTag)) {
            index = 1;
        } else {
			index = 2;
		}
		selectTab(index);
		// Reported after restyling, using the same index that chose the indicator.
		LogReporter.reportTab2Click(getApplicationContext(), "Featured", index);
	}
	
	/**
	 * Any index other than 0 or 1 is treated as 2. The selected tab gets the indicator background
	 * and bold white text. The other two lose their background and use R.color.toolbar_tabtitle_unselected. This requires
	 * tabViews to hold exactly three TextViews.
	 */
	private void selectTab(int index) {
		// selectedView is the chosen indicator, and view1 and view2 are the other two in ascending
		// position.
		View selectedView, view1, view2;
		if (index == 0) {
			selectedView = (View)tabViews.get(0);
			view1 = (View)tabViews.get(1);
			view2 = (View)tabViews.get(2);
			selectedView.setBackgroundResource(R.drawable.tab);
			selectedView.getBackground().setCallback(null);
			view1.setBackgroundDrawable(null);
			view2.setBackgroundDrawable(null);
		} else if (index == 1) {
            selectedView = (View)tabViews.get(1);
            view1 = (View)tabViews.get(0);
            view2 = (View)tabViews.get(2);
            selectedView.setBackgroundResource(R.drawable.tab);
            selectedView.getBackground().setCallback(null);
            view1.setBackgroundDrawable(null);
            view2.setBackgroundDrawable(null);
		} else {
			selectedView = (View)tabViews.get(2);
			view1 = (View)tabViews.get(0);
			view2 = (View)tabViews.get(1);
			selectedView.setBackgroundResource(R.drawable.tab);
			view1.setBackgroundDrawable(null);
			view2.setBackgroundDrawable(null);
		}

		// Every branch assigns three distinct entries, so each call restyles all three indicators
		// and none keeps its earlier look.
		TextView selectedTextView = (TextView)selectedView;
		selectedTextView.setTypeface(Typeface.DEFAULT_BOLD);
		selectedTextView.setTextColor(Color.WHITE);

		TextView text1 = (TextView)view1;
		text1.setTypeface(Typeface.DEFAULT);
		text1.setTextColor(getResources().getColor(R.color.toolbar_tabtitle_unselected));

		TextView text2 = (TextView)view2;
		text2.setTypeface(Typeface.DEFAULT);
		text2.setTextColor(getResources().getColor(R.color.toolbar_tabtitle_unselected));
	}

}
