package com.evnelia.market.install;

import android.content.pm.IPackageInstallObserver;
import android.os.Handler;
import android.os.Message;

import java.io.File;

/**
 * packageInstalled-->handler 
 * 
 */
class IWorksPackageManager$PackageInstallObserver extends IPackageInstallObserver.Stub {
	private IWorksPackageManager manager;
	private Handler handler;
	public IWorksPackageManager$PackageInstallObserver(IWorksPackageManager manager,Handler handler) {
		this.manager = manager;
		this.handler = handler;
	}
	
	@Override
	public void packageInstalled(String packageName, int returnCode) {
		Message msg = handler.obtainMessage(1);
		msg.arg1 = returnCode;
		msg.obj = packageName;
		handler.sendMessageDelayed(msg, 1000);
		
		
        // Delete the temporary file copied to the local filespace
        File tmpPackageFile = manager.context.getFileStreamPath("tmpCopy.apk");
        if (tmpPackageFile == null) {
        		return;
        }
        if (!tmpPackageFile.exists()) {
            return;
        }
        tmpPackageFile.delete();
	}
}
