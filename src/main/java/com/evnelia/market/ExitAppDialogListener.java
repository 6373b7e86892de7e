/*
 * Dialog button listener that ends the app by killing its own process when any attached button is
 * clicked.
 */
package com.evnelia.market;

import android.content.DialogInterface;
import android.os.Process;

final class ExitAppDialogListener implements DialogInterface.OnClickListener {
	private HttpServiceSupportForListActivity activity;

	ExitAppDialogListener(HttpServiceSupportForListActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final DialogInterface dialog, int which) {
		Process.killProcess(Process.myPid());
	}
}
