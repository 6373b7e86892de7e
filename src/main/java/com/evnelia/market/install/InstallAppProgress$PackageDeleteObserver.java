package com.evnelia.market.install;

import android.content.pm.IPackageDeleteObserver;
import android.os.Message;

class InstallAppProgress$PackageDeleteObserver extends IPackageDeleteObserver.Stub {
	private InstallAppProgress activity;
	@Override
	public void packageDeleted(boolean succeeded) {
		Message msg = activity.handler.obtainMessage(1);
		msg.arg1 = (succeeded?1:0);
		activity.handler.sendMessage(msg);
	}
}
