/*
 * Hosts three tabs in a TabHost, each showing its own activity (app management list, download list
 * and backup list) launched through an Intent, with an inflated TextView as each tab's indicator.
 * onCreate adds the tabs in a fixed order and stores their indicator views in tabViews, so a
 * view's list index equals its tab index. onTabChanged maps the tab tag back to that index in
 * currentTab, restyles the indicators through highlightTab and logs the click. highlightTab relies
 * on tabViews already holding all three views.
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
import android.widget.TabWidget;
import android.widget.TableLayout;
import android.widget.TextView;

import com.evnelia.market.log.LogReporter;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class ActivityTab5Manage extends TabActivity implements TabHost.OnTabChangeListener{
	// Manage, Downloads, Backups
	private static final String TAG = ActivityTab5Manage.class.getSimpleName();
	private TabHost tabHost;
	private TabWidget tabWidget;
	/**
	 * Index of the selected tab, 0 to 2, matching the tags "app", "download" and "backup" in that
	 * order.
	 */
	private int currentTab;
	/**
	 * Indicator TextViews in tab order; highlightTab reads entries 0 to 2 directly, so it may only
	 * run after onCreate has added all three.
	 */
	private ArrayList tabViews;
	
	/**
	 * Gives the indicator at the given index the selected background with bold white text, and
	 * clears the background of the other two and gives them the unselected colour; any index other
	 * than 0 or 1 is treated as 2. Example: tab 1 selects entry 1, while entries 0 and 2 become
	 * the unselected pair.
	 */
	private void highlightTab(int tab) {
		TextView tv1 = null;
		TextView tv2 = null;
		TextView tv3 = null;

		if(tab == 0) {
			tv1 = (TextView)tabViews.get(0);
			tv2 = (TextView)tabViews.get(1);
			tv3 = (TextView)tabViews.get(2);
			tv1.setBackgroundResource(R.drawable.tab_selected_rounded);
		} else if(tab == 1) {
			tv1 = (TextView)tabViews.get(1);
			tv2 = (TextView)tabViews.get(0);
			tv3 = (TextView)tabViews.get(2);
			tv1.setBackgroundResource(R.drawable.tab_selected_rounded);
		} else {
			tv1 = (TextView)tabViews.get(2);
			tv2 = (TextView)tabViews.get(0);
			tv3 = (TextView)tabViews.get(1);
			tv1.setBackgroundResource(R.drawable.tab_selected_rounded);
		}
		// Detaches the new background drawable from its callback, as is also done when each
		// indicator is first created.
		tv1.getBackground().setCallback(null);
		tv2.setBackgroundDrawable(null);
		tv3.setBackgroundDrawable(null);
		
		tv1.setTypeface(Typeface.DEFAULT_BOLD);
		tv1.setTextColor(Color.WHITE);
		tv2.setTypeface(Typeface.DEFAULT);
		tv2.setTextColor(getResources().getColor(R.color.toolbar_tabtitle_unselected));
		tv3.setTypeface(Typeface.DEFAULT);
		tv3.setTextColor(getResources().getColor(R.color.toolbar_tabtitle_unselected));
	}
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since window features cannot be requested once content
		// has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.app_manage_tab);
		tabHost = getTabHost();
		tabWidget = tabHost.getTabWidget();
		tabViews = new ArrayList();
		
		// One params object is shared by all three indicators, each filling its cell with a weight
		// of 1.0.
		TableLayout.LayoutParams params = new TableLayout.LayoutParams(
				TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.FILL_PARENT, 1.0f);
		LayoutInflater inflater = (LayoutInflater)getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);	
		
		TabHost.TabSpec app = tabHost.newTabSpec("app");
		TextView appTextView = (TextView)inflater.inflate(
				R.layout.text_tab_indicator, null);
		appTextView.setBackgroundResource(R.drawable.tab);
		appTextView.getBackground().setCallback(null);
		appTextView.setText(R.string.app_manage);
		appTextView.setTextSize(18);
		appTextView.setLayoutParams(params);
		// setIndicator(View) is looked up and called by reflection; any exception is ignored, and
		// the view is still added to tabViews below.
		try {
			Class[] formalParams = new Class[] {View.class};
			Method m = TabHost.TabSpec.class.getMethod("setIndicator", formalParams);
			Object[] actualParams = new Object[] {appTextView};
			m.invoke(app, actualParams);
		} catch(Exception e) { }
		tabViews.add(appTextView);
		
		Intent intent = new Intent();
		intent.setClassName(this, ActivityListAppManage.class.getName());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		app.setContent(intent);
		tabHost.addTab(app);
		
		TabHost.TabSpec download = tabHost.newTabSpec("download");
		TextView dlTextView = (TextView)inflater.inflate(
				R.layout.text_tab_indicator, null);
		
		dlTextView.setBackgroundResource(R.drawable.tab);
		dlTextView.getBackground().setCallback(null);
		dlTextView.setText(R.string.download_manage);
		dlTextView.setTextSize(18);
		dlTextView.setLayoutParams(params);
		try {
			Class[] formalParams = new Class[] {View.class};
			Method m = TabHost.TabSpec.class.getMethod("setIndicator", formalParams);
			Object[] actualParams = new Object[] {dlTextView};
			m.invoke(download, actualParams);
		} catch(Exception e) { }
		tabViews.add(dlTextView);
		
		intent = new Intent();
		// A fresh indicator is inflated here after the download one was stored; the backup tab
		// below takes this new view, so each tab keeps its own TextView.
		dlTextView = (TextView)inflater.inflate(
				R.layout.text_tab_indicator, null);
		intent.setClassName(this, ActivityListAppDownload.class.getName());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		download.setContent(intent);
		tabHost.addTab(download);
		
		TabHost.TabSpec backup = tabHost.newTabSpec("backup");
		TextView bcTextView = dlTextView;
		bcTextView.setBackgroundResource(R.drawable.tab);
		bcTextView.getBackground().setCallback(null);
		bcTextView.setText(R.string.backup_manage);
		bcTextView.setTextSize(18);
		bcTextView.setLayoutParams(params);
		try {
			Class[] formalParams = new Class[] {View.class};
			Method m = TabHost.TabSpec.class.getMethod("setIndicator", formalParams);
			Object[] actualParams = new Object[] {bcTextView};
			m.invoke(backup, actualParams);
		} catch(Exception e) { }
		tabViews.add(bcTextView);
		
		intent = new Intent();
		intent.setClassName(this, ActivityListAppBackup.class.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		backup.setContent(intent);
		tabHost.addTab(backup);
		
		// The listener is attached only after all tabs are added, and tab 0 is styled by a direct
		// call rather than by waiting for a change event.
		tabHost.setOnTabChangedListener(this);
		currentTab = 0;
		highlightTab(currentTab);
	}
	
    @Override
    public void onResume() {
    	super.onResume();
    }
    
    @Override
	public boolean onSearchRequested() {
		// Returning false declines the search request, so searching does nothing on this screen.
		return false;
	}
    

	@Override
	public void onTabChanged(String tabId) {
		if("app".equals(tabId)) {
			currentTab = 0;
		} else if("download".equals(tabId)) {
			currentTab = 1;
		} else {
			currentTab = 2;
		}
		
		highlightTab(currentTab);
		LogReporter.reportTab2Click(getApplicationContext(), "Manage", currentTab);
	}
}
