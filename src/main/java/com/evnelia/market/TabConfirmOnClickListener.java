/*
 * Dialog button listener that asks the tab activity's dataManager to retry, regardless of which
 * dialog or button fired it.
 */
package com.evnelia.market;

import android.content.DialogInterface;

/**
 * 表示消息框中点击事件的侦听器的类
 */
final class TabConfirmOnClickListener implements DialogInterface.OnClickListener {
	private HttpServiceSupportForTabActivity activity;

	TabConfirmOnClickListener(HttpServiceSupportForTabActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		this.activity.dataManager.retry();
	}
}
