/*
 * Checks one AppInfo against its installed package before an update on the manage screen. In the
 * background it reads the PackageInfo, notes whether it is a system app, and compares a hash of
 * the installed APK with shortDesc. On a match the owning adapter starts the update; on a mismatch
 * a dialog opens on the parent activity. Either way isUpdatable is cleared and message 100 goes to
 * the adapter's handler after 1200 ms.
 */
package com.evnelia.market;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.evnelia.market.model.AppInfo;
import com.evnelia.market.util.ApkHashUtil;
import com.evnelia.market.util.GlobalUtil;
import com.evnelia.market.util.StringUtil;

/**
 * 表示包检查任务的类
 */
final class PackageCheckTask extends AsyncTask {
	private boolean signatureMismatch;
	private boolean systemApp;
	AppInfo app;
	final AppListAdapter owner;

	PackageCheckTask(AppListAdapter appListAdapter) {
		this.signatureMismatch = false;
		this.systemApp = false;
		this.owner = appListAdapter;
	}

	private Void checkPackage(AppInfo... params) {
		this.app = params[0];
		// description is used as the package name. A package that is not installed leaves both
		// flags false, so the update goes ahead.
		PackageInfo packageInfo = GlobalUtil.getPackageInfo(this.owner.context.getPackageManager(), this.app.description);
		if (packageInfo == null || packageInfo.applicationInfo == null) {
			return null;
		}
		boolean isSystem = ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM);
		this.systemApp = isSystem;
		ApplicationInfo applicationInfo = packageInfo.applicationInfo;
		try {
			// Unequal hashes set signatureMismatch; a hashing error is only printed and leaves the
			// flag false.
			if (!StringUtil.isEqual(ApkHashUtil.computeHash(applicationInfo.sourceDir), this.app.shortDesc)) {
				signatureMismatch = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return checkPackage((AppInfo) params[0]);
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (this.signatureMismatch) {
			// Without a parent activity a mismatch shows nothing, and the update does not start.
			if (((ActivityListAppManage) this.owner.context).getParent() != null) {
				Activity parent = ((ActivityListAppManage) this.owner.context).getParent();
				MessageDialog dialog = new MessageDialog(parent);
				dialog.setTitle(this.owner.context.getString(2131296566));
				// System apps get a message with only a positive button and no callback; others
				// can confirm through AppManageCallback or cancel.
				if (this.systemApp) {
					Context context = this.owner.context;
					Object[] args = new Object[1];
					args[0] = this.app.label;
					dialog.setMessage(context.getString(2131296580, args));
					dialog.setPositiveButton(2131296377, (ActionCallback) null);
					dialog.show();
					dialog.getNegativeButton().setVisibility(View.GONE);
					dialog.getCustomView().setVisibility(View.GONE);
				} else {
					Context context2 = this.owner.context;
					Object[] args2 = new Object[1];
					args2[0] = this.app.label;
					dialog.setMessage(context2.getString(2131296521, args2));
					dialog.setPositiveButton(2131296377, new AppManageCallback(this));
					dialog.setNegativeButton(2131296378, (DialogCallback) null);
					dialog.show();
				}
			}
		} else {
			this.owner.startUpdate(this.app);
		}
		this.app.isUpdatable = false;
		this.owner.handler.sendEmptyMessageDelayed(100, 1200);
	}

	@Override
	protected final void onPreExecute() {
		// Before the check starts, a short toast shows on the UI thread, using the parent activity
		// as its context.
		Toast.makeText(((ActivityListAppManage) this.owner.context).getParent(), this.owner.context.getText(2131296596), Toast.LENGTH_SHORT).show();
	}
}
