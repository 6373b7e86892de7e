package com.evnelia.market.install;

import android.content.Context;
import android.content.pm.IPackageDeleteObserver;
import android.content.pm.IPackageInstallObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.FileUtils;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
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
    			instance =new IWorksPackageManager(context);
    		}
    		return instance;
    }
   
    private File copyToTempFile(Context ctx,File srcFile) {
        File tmpFile = ctx.getFileStreamPath("tmpCopy.apk");
        if (tmpFile != null) {
            if (tmpFile.exists()) {
                tmpFile.delete();
            }
            FileOutputStream fos = null;
            try {
                fos = ctx.openFileOutput("tmpCopy.apk", Context.MODE_WORLD_READABLE);
            } catch (FileNotFoundException e) {
                Log.e(tag, "Error opening file tmpCopy.apk");
                return null;
            } catch (Exception e) {
                Log.e(tag, "Error opening file tmpCopy.apk");           
                return null;
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            boolean isSuccess = FileUtils.copyFile(srcFile, tmpFile);
            if (!isSuccess) {
                Log.w(tag, "Failed to make copy of file: "+ srcFile.getAbsolutePath());
                tmpFile = null;
            } else {
            	// the package installer has to be able to read the copy
            	FileUtils.setPermissions(tmpFile.getAbsolutePath(), 0644, -1, -1);
                FileUtils.setPermissions(tmpFile.getParent(), 0775, -1, -1);
            }
        } else {
            Log.w(tag, "Failed to create temp file");
        }
        return tmpFile;
    }
	
	public final boolean installPackage(File pkgFile, String packageName, final Handler handler) {
		PackageInstallObserver observer = new PackageInstallObserver(this, handler);
		Uri pkgUri = null;
		PackageManager packageManager = context.getPackageManager();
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
			//流复制
			pkgUri = Uri.fromFile(copyToTempFile(context,pkgFile));
			
			Method method = packageManager.getClass().getMethod(
					"installPackage",
					new Class[] { Uri.class, IPackageInstallObserver.class,
							int.class, String.class });
			method.invoke(packageManager, new Object[] { pkgUri, observer,
					installFlags, packageName });
		} catch (Throwable e) {
			e.printStackTrace();
			observer.packageInstalled(packageName,0);
		}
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
			observer.packageDeleted(false);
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
		public void packageDeleted(boolean succeeded) {
			Message msg = handler.obtainMessage(2);
			msg.arg1 = (succeeded ? 1 : 0);
			handler.sendMessageDelayed(msg, 1000);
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
