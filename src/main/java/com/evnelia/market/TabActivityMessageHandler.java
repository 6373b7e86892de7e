/*
 * Tab activity counterpart of the activity message handler: what 0 stores the Integer in obj as
 * pendingCode and shows the network error dialog, what 1 goes to the activity's handleMessage, and
 * other values are dropped.
 */
package com.evnelia.market;

import android.os.Handler;
import android.os.Message;

/**
 * 表示选项卡界面的消息处理器的类
 */
final class TabActivityMessageHandler extends Handler {
	private HttpServiceSupportForTabActivity activity;

	TabActivityMessageHandler(HttpServiceSupportForTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				this.activity.pendingCode = (Integer) msg.obj;
				this.activity.showNetworkErrorDialog();
				return;
			case 1:
				this.activity.handleMessage(msg);
				return;
			default:
				return;
		}
	}
}
