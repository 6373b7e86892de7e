/*
 * Installs and uninstalls packages for the install screens and reports each outcome as a Message
 * delayed one second to the caller's Handler. An install sends what 1 with the return code in
 * arg1, and an uninstall sends what 2. An install streams the APK into a PackageInstaller session,
 * whose end reaches PackageInstallObserver through InstallSessionCallback. An uninstall calls
 * PackageManager.deletePackage by reflection, with PackageDeleteObserver as the observer. Any
 * exception on either path is reported at once as a failure with code 0.
 */
package com.evnelia.market.install;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.IPackageDeleteObserver;
import android.content.pm.IPackageInstallObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.os.FileUtils;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import android.os.Message;

public class IWorksPackageManager {
	private static IWorksPackageManager instance;
	Context context;
    private String tag;
    
	private IWorksPackageManager(Context context) {
    		tag = IWorksPackageManager.class.getSimpleName();
    		this.context = context;
     }
	
    /***
     * 单例
     */
    public static IWorksPackageManager getInstance(Context context){
    		if(instance==null){
    			// The application's context: the singleton outlives the screen that asks first.
    			instance =new IWorksPackageManager(context.getApplicationContext());
    		}
    		return instance;
    }
   
	public final boolean installPackage(File pkgFile, String packageName, final Handler handler) {
		PackageInstallObserver observer = new PackageInstallObserver(this, handler);
		PackageManager packageManager = context.getPackageManager();
		// Bit 2 is set when getPackageInfo finds the package, including uninstalled ones. It only
		// drives the replace warning; the session is built the same way either way.
		int installFlags = 0;
		PackageInfo pi;
		try {
			pi = packageManager.getPackageInfo(packageName,
					PackageManager.GET_UNINSTALLED_PACKAGES);
		} catch (PackageManager.NameNotFoundException e) {
			pi = null;
		}
		if (pi != null) {
			installFlags |= 2;
		}
        if ((installFlags & 2) != 0) {
            Log.w(tag, "Replacing package:" + packageName);
        }
		
		try {
			// SDK 21+ installs through a PackageInstaller session; its result reaches the observer
			PackageInstaller installer = packageManager.getPackageInstaller();
			PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(
					PackageInstaller.SessionParams.MODE_FULL_INSTALL);
			params.setAppPackageName(packageName);
			// The callback is registered before the session is committed, so it is in place when
			// this session ends; its methods run on the given handler's thread.
			int sessionId = installer.createSession(params);
			installer.registerSessionCallback(new InstallSessionCallback(installer, sessionId, packageName, observer), handler);
			PackageInstaller.Session session = installer.openSession(sessionId);
			// The whole file is written as one entry of its full length, and fsync forces the
			// bytes to storage before the stream is closed and the session committed.
			OutputStream out = session.openWrite("base.apk", 0, pkgFile.length());
			FileInputStream in = new FileInputStream(pkgFile);
			FileUtils.copy(in, out);
			in.close();
			session.fsync(out);
			out.close();
			Intent result = new Intent("com.evnelia.market.INSTALL_RESULT").setPackage(context.getPackageName());
			// The session id doubles as the PendingIntent request code, so each session gets its
			// own broadcast. The outcome shown on screen comes through the session callback
			// registered above.
			session.commit(PendingIntent.getBroadcast(context, sessionId, result, PendingIntent.FLAG_MUTABLE).getIntentSender());
			session.close();
		} catch (Throwable e) {
			e.printStackTrace();
			// A missing file, for example, makes FileInputStream throw, and the handler then gets
			// what 1 with arg1 0.
			observer.packageInstalled(packageName,0);
		}
		// Always returns true; the real outcome arrives only through the handler.
		return true;
	}
	
    /**
     * Uninstalls the package through the hidden PackageManager API.
     */
	public final boolean deletePackage(String packageName, final Handler handler) {
		PackageDeleteObserver observer = new PackageDeleteObserver(this,handler);
		PackageManager packageManager = context.getPackageManager();
		try {
			Method method = packageManager.getClass().getMethod(
					"deletePackage",
					new Class[] {String.class,IPackageDeleteObserver.class,
									int.class });
			method.invoke(packageManager, new Object[] {packageName, observer,0});
			
		} catch (Throwable e) {
			e.printStackTrace();
			observer.packageDeleted(packageName, 0);
		}
		return true;
	}

	static class PackageDeleteObserver extends IPackageDeleteObserver.Stub {
		private IWorksPackageManager manager;
		private Handler handler;
		public PackageDeleteObserver(IWorksPackageManager manager,Handler handler) {
			this.manager = manager;
			this.handler = handler;
		}
		@Override
		public void packageDeleted(String packageName, int returnCode) {
			Message msg = handler.obtainMessage(2);
			// Only return code 1 counts as success; every other code is sent as 0 in message 2.
			msg.arg1 = (returnCode == 1 ? 1 : 0);
			handler.sendMessageDelayed(msg, 1000);
		}
	}

	/**
	 * Hands a session's end to the install observer: 1 installed, 0 failed.
	 */
	static class InstallSessionCallback extends PackageInstaller.SessionCallback {
		private final PackageInstaller installer;
		private final int sessionId;
		private final String packageName;
		private final IPackageInstallObserver observer;
		InstallSessionCallback(PackageInstaller installer, int sessionId, String packageName, IPackageInstallObserver observer) {
			this.installer = installer;
			this.sessionId = sessionId;
			this.packageName = packageName;
			this.observer = observer;
		}
		@Override
		public void onCreated(int id) {
		}
		@Override
		public void onBadgingChanged(int id) {
		}
		@Override
		public void onActiveChanged(int id, boolean active) {
		}
		@Override
		public void onProgressChanged(int id, float progress) {
		}
		@Override
		public void onFinished(int id, boolean success) {
			// Callbacks for other session ids are ignored. After its own session ends, the
			// callback unregisters itself, so it reports only once.
			if (id != sessionId) {
				return;
			}
			installer.unregisterSessionCallback(this);
			observer.packageInstalled(packageName, success ? 1 : 0);
		}
	}

	/**
	 * packageInstalled-->handler 
	 * 
	 */
	static class PackageInstallObserver extends IPackageInstallObserver.Stub {
		private IWorksPackageManager manager;
		private Handler handler;
		public PackageInstallObserver(IWorksPackageManager manager,Handler handler) {
			this.manager = manager;
			this.handler = handler;
		}
	
		@Override
		public void packageInstalled(String packageName, int returnCode) {
			Message msg = handler.obtainMessage(1);
			msg.arg1 = returnCode;
			msg.obj = packageName;
			// Message 1 carries the raw return code in arg1 and the package name in obj.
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
}
