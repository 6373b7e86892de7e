/*
 * Tab activity dialog listener whose click kills the app's own process through
 * Process.killProcess(Process.myPid()), ending the whole app immediately.
 */
package com.evnelia.market;

import android.content.DialogInterface;
import android.os.Process;

/**
 * 表示消息框中点击事件的侦听器的类
 */
final class KillProcessTabListener implements DialogInterface.OnClickListener {
	private HttpServiceSupportForTabActivity activity;

	KillProcessTabListener(HttpServiceSupportForTabActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Process.killProcess(Process.myPid());
	}
}
