package com.evnelia.market.install;

import android.content.pm.IPackageDeleteObserver;
import android.os.Handler;
import android.os.Message;

class IWorksPackageManager$PackageDeleteObserver extends IPackageDeleteObserver.Stub {
	private IWorksPackageManager manager;
	private Handler handler;
	public IWorksPackageManager$PackageDeleteObserver(IWorksPackageManager manager,Handler handler) {
		this.manager = manager;
		this.handler = handler;
	}
	@Override
	public void packageDeleted(boolean succeeded) {
		Message msg = handler.obtainMessage(2);
		msg.arg1 = (succeeded ? 1 : 0);
		handler.sendMessageDelayed(msg, 1000);
	}
}
