/*
 * Listens to the close button of UninstallAppProgress and finishes the screen at once, leaving the
 * result unset even mid-uninstall.
 */
package com.evnelia.market.install;

import android.view.View;
import android.view.View.OnClickListener;

final class UninstallCloseListener implements OnClickListener {
	private UninstallAppProgress activity;
	
	UninstallCloseListener(UninstallAppProgress activity) {
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		activity.finish();
	}
}
