/*
 * Applies an install outcome to InstallAppProgress. Message 1 stores arg1 in result, shows done or
 * failed text, hides the bar and reveals the button bar.
 */
package com.evnelia.market.install;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.evnelia.market.R;

final class InstallProgressHandler extends Handler {
	private InstallAppProgress activity;
	InstallProgressHandler(InstallAppProgress activity) {
		this.activity = activity;
	}
	
	@Override
    public final void handleMessage(Message msg) {
		switch(msg.what){
			case 1:
	            activity.result = msg.arg1;
	            // Only a result of 1 counts as installed and sends "app_instaled_refreshview" with
	            // the package name as "pkgName".
	            if (activity.result == 1) {
	            		activity.statusText.setText(R.string.install_done);
	            		activity.sendBroadcast(new Intent("app_instaled_refreshview").putExtra("pkgName", activity.packageName));
	            } else {
	            		activity.statusText.setText(R.string.install_failed);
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
