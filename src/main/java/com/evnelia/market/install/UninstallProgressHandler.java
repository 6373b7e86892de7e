/*
 * Applies an uninstall outcome to UninstallAppProgress. Message 2 stores arg1 (1 done, 0 failed)
 * in result, sets the status text, hides the bar and shows the button bar.
 */
package com.evnelia.market.install;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evnelia.market.R;

final class UninstallProgressHandler extends Handler {
	private UninstallAppProgress activity;
	
	UninstallProgressHandler(UninstallAppProgress activity) {
		this.activity = activity;
	}
	
	@Override
    public final void handleMessage(Message msg) {
		switch(msg.what){
			case 2:
		            activity.result = msg.arg1;
		            if (msg.arg1 == 1) {
		                activity.statusText.setText(R.string.uninstall_done);
		                // On success the package name is read again from the intent's
		                // "application_info" extra and sent as "pkgName" with
		                // "app_uninstaled_refreshview".
		                ApplicationInfo info = activity.getIntent().getParcelableExtra("application_info");
		                activity.sendBroadcast(new Intent("app_uninstaled_refreshview").putExtra("pkgName", info.packageName));
		            } else {
		                activity.statusText.setText(R.string.uninstall_failed);
		            }
		            // Hide the progress bar
		            activity.progressBar.setVisibility(View.INVISIBLE);
		            // Show the ok button
		            activity.buttonBar.setVisibility(View.VISIBLE);
			default:
				break;
		}

	}
}
