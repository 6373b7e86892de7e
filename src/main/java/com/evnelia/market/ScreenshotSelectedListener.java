/*
 * Keeps the indicator dots of a screenshot gallery in step with the selection. Each selection
 * records its position on the screenshot activity and repaints each dot, giving selectedDrawable
 * to the dot at that index and unselectedDrawable to the rest.
 */
package com.evnelia.market;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

final class ScreenshotSelectedListener implements AdapterView.OnItemSelectedListener {
	private ActivityDetailScreenshot screenshot;

	ScreenshotSelectedListener(ActivityDetailScreenshot screenshot) {
		this.screenshot = screenshot;
	}

	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		this.screenshot.position = position;
		// The loop runs to count, so indicatorLayout needs at least that many ImageView children.
		// With count 3 and position 1, dots 0 and 2 get unselectedDrawable and dot 1 gets
		// selectedDrawable.
		for (int i = 0; i < this.screenshot.count; i++) {
			final ImageView v = (ImageView) this.screenshot.indicatorLayout.getChildAt(i);
			if (i != this.screenshot.position) {
				v.setBackgroundDrawable(this.screenshot.unselectedDrawable);
			} else {
				v.setBackgroundDrawable(this.screenshot.selectedDrawable);
			}
		}
	}

	/**
	 * Losing the selection leaves the position and dots as they were.
	 */
	public final void onNothingSelected(AdapterView parent) {
	}
}
