/*
 * Dialog button listener whose click kills the app's own process with
 * Process.killProcess(Process.myPid()), ending every activity in it at once.
 */
package com.evnelia.market;

import android.content.DialogInterface;
import android.os.Process;

/**
 * 表示消息框中点击事件的侦听器的类
 */
final class KillProcessOnClickListener implements DialogInterface.OnClickListener {
	private HttpServiceSupportForActivity activity;

	KillProcessOnClickListener(HttpServiceSupportForActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Process.killProcess(Process.myPid());
	}
}
