/*
 * Top-lists screen built as a TabActivity with three tabs whose content is ActivityListApp,
 * launched with different type, fromPage and ranking_type extras. Each tab's TextView indicator is
 * stored in tabViews in add order, onTabChanged maps the tag back to that position, and selectTab
 * highlights that indicator while resetting the other two. Tab changes are reported with the page
 * label "Top". The tag strings, the labels shown and the variable names do not match one another,
 * and the index mapping depends only on the tags.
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
import android.widget.TextView;

import com.evnelia.market.log.LogReporter;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class ActivityTab2Top extends TabActivity implements OnTabChangeListener {

	private TabHost tabHost;
	private TabWidget tabWidget;
	/**
	 * Indicators in add order: 0 is tag "all", 1 is "app" and 2 is "game". selectTab reads exactly
	 * these three positions.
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
		LayoutInflater inflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// 游戏
		TabSpec tabAll = tabHost.newTabSpec("all");
		// Tag "all" shows R.string.game and opens the fast list with ranking_type "game".
		// onTabChanged matches the tag, not the label.
		TextView allView = (TextView)inflater.inflate(R.layout.text_tab_indicator, null);
		allView.setBackgroundResource(R.drawable.tab);
		allView.getBackground().setCallback(null);
		allView.setText(R.string.game);
		allView.setTextSize(18);
		
		try {
			// The indicator is set through reflection; any exception is swallowed and the spec
			// then keeps no indicator view.
			Method method = TabSpec.class.getMethod("setIndicator", new Class[]{View.class});
			method.invoke(tabAll, new Object[]{allView});
		} catch (Exception e) {}
		
		tabViews.add(allView);
		Intent allActivity = new Intent();
		allActivity.setClassName(this, ActivityListApp.class.getName());
		allActivity.putExtra("type", "app.list.fast");
		allActivity.putExtra("fromPage", "FastGame");
		allActivity.putExtra("ranking_type", "game");
		allActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		tabAll.setContent(allActivity);
		tabHost.addTab(tabAll);

		// 应用
		TabSpec tabNew = tabHost.newTabSpec("app");
		// Tag "app" shows R.string.app and uses the same fast list type as the first tab. Only
		// fromPage and ranking_type "app" tell the two apart.
		TextView newView = (TextView)inflater.inflate(R.layout.text_tab_indicator, null);
		newView.setBackgroundResource(R.drawable.tab);
		newView.getBackground().setCallback(null);
		newView.setText(R.string.app);
		newView.setTextSize(18);
		
		try {
			Method method = TabSpec.class.getMethod("setIndicator", new Class[]{View.class});
			method.invoke(tabNew, new Object[]{newView});
		} catch (Exception e) {}
		
		tabViews.add(newView);
		Intent newActivity = new Intent();
		newActivity.setClassName(this, ActivityListApp.class.getName());
		newActivity.putExtra("type", "app.list.fast");
		newActivity.putExtra("fromPage", "FastApp");
		newActivity.putExtra("ranking_type", "app");
		newActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		tabNew.setContent(newActivity);
		tabHost.addTab(tabNew);
		
		// 周排行
		TabSpec tabApp = tabHost.newTabSpec("game");
		// Tag "game" shows R.string.all and opens the rank list for the "week" period with
		// ranking_type "all". onTabChanged reaches it through its else branch.
		TextView appView = (TextView)inflater.inflate(R.layout.text_tab_indicator, null);
		appView.setBackgroundResource(R.drawable.tab);
		appView.getBackground().setCallback(null);
		appView.setText(R.string.all);
		appView.setTextSize(18);

		try {
			Method method = TabSpec.class.getMethod("setIndicator", new Class[]{View.class});
			method.invoke(tabApp, new Object[]{appView});
		} catch (Exception e) {}
		
		tabViews.add(appView);
		Intent appActivity = new Intent();
		appActivity.setClassName(this, ActivityListApp.class.getName());
		appActivity.putExtra("type", "app.list.rank");
		appActivity.putExtra("period", "week");
		appActivity.putExtra("fromPage", "Rank");
		appActivity.putExtra("ranking_type", "all");
		appActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		tabApp.setContent(appActivity);
		tabHost.addTab(tabApp);

		// Attached after all tabs exist, so the first tab's styling comes from the direct
		// selectTab(0) call.
		tabHost.setOnTabChangedListener(this);
		selectTab(0);
	}
	
	@Override
	public boolean onSearchRequested() {
		return false;
	}

	public void onTabChanged(String tabTag) {
		int index;
		// Example: tag "game" matches neither test and gives 2, which styles the third indicator
		// and reports index 2 under "Top".
		if ("all".equals(tabTag)) {
			index = 0;
		} else if ("app".equals(tabTag)) {
            index = 1;
        } else {
			index = 2;
		}
		selectTab(index);
		LogReporter.reportTab2Click(getApplication(), "Top", index);
	}

	private void selectTab(int index) {
		View view0, view1, view2;
		// view0 is the selected indicator, and view1 and view2 are the other two in ascending
		// position. Any index other than 0 or 1 selects position 2.
		if (index == 0) {
			view0 = (View)tabViews.get(0);
			view1 = (View)tabViews.get(1);
			view2 = (View)tabViews.get(2);
            view0.setBackgroundResource(R.drawable.tab);
		} else if (index == 1) {
            view0 = (View)tabViews.get(1);
            view1 = (View)tabViews.get(0);
            view2 = (View)tabViews.get(2);
            view0.setBackgroundResource(R.drawable.tab);
		} else {
			view0 = (View)tabViews.get(2);
			view1 = (View)tabViews.get(0);
			view2 = (View)tabViews.get(1);
            view0.setBackgroundResource(R.drawable.tab);
		}
		// Done once after the branches for whichever view was selected, because every branch has
		// just given that view a new background drawable.
		view0.getBackground().setCallback(null);
		view1.setBackgroundDrawable(null);
		view2.setBackgroundDrawable(null);

		TextView selectedText = (TextView)view0;
		selectedText.setTypeface(Typeface.DEFAULT_BOLD);
		// Selected text is bold and white; the other two get the default typeface and the
		// unselected toolbar colour.
		selectedText.setTextColor(Color.WHITE);

		TextView otherText1 = (TextView)view1;
		otherText1.setTypeface(Typeface.DEFAULT);
		otherText1.setTextColor(getResources().getColor(R.color.toolbar_tabtitle_unselected));

		TextView otherText2 = (TextView)view2;
		otherText2.setTypeface(Typeface.DEFAULT);
		otherText2.setTextColor(getResources().getColor(R.color.toolbar_tabtitle_unselected));
	}
	
}
