/*
 * Dispatches list-activity messages. What 0 stores msg.obj, which must be an Integer, as
 * pendingCode and then shows the error dialog. What 1 is passed to onMessage. Other codes are
 * ignored.
 */
package com.evnelia.market;

import android.os.Handler;
import android.os.Message;

final class HttpListHandler extends Handler {
	private HttpServiceSupportForListActivity activity;

	HttpListHandler(HttpServiceSupportForListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 0: {
				this.activity.pendingCode = (Integer) msg.obj;
				this.activity.showErrorDialog(msg);
				break;
			}

			case 1: {
				this.activity.onMessage(msg);
			}
		}
	}
}
