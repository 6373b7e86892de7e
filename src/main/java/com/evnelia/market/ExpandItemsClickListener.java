/*
 * Expands a two-column list of related apps on a detail screen. On click it builds cells for items
 * from index 4 up to itemCount, placing even indices in the left column and odd ones in the right.
 * It then shows the divider in every cell of both columns, hides it again in each column's last
 * cell, hides the activity's moreView and logs a detailMoreRelative event.
 */
package com.evnelia.market;

import android.view.View;
import android.widget.LinearLayout;

import com.evnelia.market.log.LogEvents;
import com.evnelia.market.log.LogService;
import com.evnelia.market.model.AppInfo;

import java.util.ArrayList;

final class ExpandItemsClickListener implements View.OnClickListener {
	private ActivityDetailAppInner activity;
	private int itemCount;
	private LinearLayout leftColumn;
	private ArrayList items;
	private LinearLayout rightColumn;

	ExpandItemsClickListener(ActivityDetailAppInner activity, int itemCount, LinearLayout leftColumn, ArrayList items, LinearLayout rightColumn) {
		this.activity = activity;
		this.itemCount = itemCount;
		this.leftColumn = leftColumn;
		this.items = items;
		this.rightColumn = rightColumn;
	}

	public final void onClick(final View view) {
		// With no items, nothing is built or hidden.
		if (this.itemCount <= 0) {
			return;
		}
		// Indices 0 to 3 are not built here. With itemCount 7, cells 4 and 6 go left and cell 5
		// goes right.
		for (int i = 4; i < this.itemCount; i++) {
			final View v = ActivityDetailAppInner.relativeAppCell(this.activity, (AppInfo) this.items.get(i), i);
			if (i % 2 == 0) {
				this.leftColumn.addView(v);
			} else {
				this.rightColumn.addView(v);
			}
		}
		// Dividers are first made visible on all cells, including ones already present, so the old
		// last cells gain a divider before the new last ones lose it.
		for (int i = 0; i < this.leftColumn.getChildCount(); i++) {
			final LinearLayout child = (LinearLayout) ((View) this.leftColumn.getChildAt(i)).findViewById(2131427552);
			child.setVisibility(View.VISIBLE);
		}
		for (int i = 0; i < this.rightColumn.getChildCount(); i++) {
			final LinearLayout child = (LinearLayout) ((View) this.rightColumn.getChildAt(i)).findViewById(2131427552);
			child.setVisibility(View.VISIBLE);
		}
		// The last item of each column shows no divider
		LinearLayout child = (LinearLayout) ((View) this.leftColumn.getChildAt(this.leftColumn.getChildCount() - 1)).findViewById(2131427552);
		child.setVisibility(View.GONE);
		child = (LinearLayout) ((View) this.rightColumn.getChildAt(this.rightColumn.getChildCount() - 1)).findViewById(2131427552);
		child.setVisibility(View.GONE);
		// After expansion the activity's moreView is hidden.
		this.activity.moreView.setVisibility(View.GONE);
		LogService.enqueueLog(this.activity.getApplicationContext(), LogEvents.detailMoreRelativeJson(this.activity.pageLog));
	}
}
