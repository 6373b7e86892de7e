/*
 * Writes the current external storage state string, as Environment reports it, into the hub
 * screen's status text. It does this on every broadcast it is registered for, without reading the
 * intent.
 */
package com.evnelia.market;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

/**
 * Shows on the hub screen the state of the external storage when USB mass storage is connected
 * to the PC or disconnected from it.
 */
final class StorageStateReceiver extends BroadcastReceiver {
	private final ActivityHubListen activity;

	StorageStateReceiver(ActivityHubListen activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.statusText.setText(Environment.getExternalStorageState());
	}
}
