/*
 * Dialog button listener that asks the list activity's dataManager to retry, whichever button was
 * clicked.
 */
package com.evnelia.market;

import android.content.DialogInterface;

final class DialogConfirmListener implements DialogInterface.OnClickListener {
	private HttpServiceSupportForListActivity activity;

	DialogConfirmListener(HttpServiceSupportForListActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final DialogInterface dialog, int which) {
		this.activity.dataManager.retry();
	}
}
