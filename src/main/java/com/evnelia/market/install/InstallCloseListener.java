/*
 * Listens to the close button of InstallAppProgress and finishes the screen at once, setting no
 * result, even while an install runs.
 */
package com.evnelia.market.install;

import android.view.View;
import android.view.View.OnClickListener;

final class InstallCloseListener implements OnClickListener {
	private InstallAppProgress activity;

	InstallCloseListener(InstallAppProgress activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
