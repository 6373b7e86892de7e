/*
 * Handles the positive button of the confirm dialog in InstallAppProgress by starting the install
 * with the activity's file, package name and handler. The outcome then arrives as on the direct
 * path.
 */
package com.evnelia.market.install;

import android.content.DialogInterface;

final class InstallRetryListener implements DialogInterface.OnClickListener {
	private InstallAppProgress activity;

	InstallRetryListener(InstallAppProgress activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog,int which) {
		IWorksPackageManager.getInstance(this.activity).installPackage(
				this.activity.pkgFile, this.activity.packageName,activity.handler);
	}
}
