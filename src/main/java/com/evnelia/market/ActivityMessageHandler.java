/*
 * Routes the activity's messages: what 0 saves the Integer in obj as pendingCode and then shows
 * the error dialog, what 1 is passed to onMessage, and any other value is ignored.
 */
package com.evnelia.market;

import android.os.Handler;
import android.os.Message;

/**
 * 表示界面的消息处理器的类
 */
final class ActivityMessageHandler extends Handler {
	private HttpServiceSupportForActivity activity;

	ActivityMessageHandler(HttpServiceSupportForActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				// obj must be a non-null Integer here, or the cast or unboxing throws before the
				// dialog is shown.
				this.activity.pendingCode = (Integer) msg.obj;
				this.activity.showErrorDialog(msg);
				return;
			case 1:
				this.activity.onMessage(msg);
				return;
			default:
				return;
		}
	}
}
