/*
 * Touch listener that returns false for each event, leaving every touch unconsumed.
 */
package com.evnelia.market;

import android.view.MotionEvent;
import android.view.View;

final class NoOpTouchListener implements View.OnTouchListener {
	public final boolean onTouch(final View view, MotionEvent event) {
		event.getAction();
		return false;
	}
}
