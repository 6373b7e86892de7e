/*
 * Defers list work on ActivityListApp until the list stops scrolling. Message 100 refreshes the
 * list adapter, and message 120 wakes threads waiting on loadLock. While isScrolling is true, each
 * message is re-sent after 300 ms, and earlier copies are removed first so only one stays pending.
 */
package com.evnelia.market;

import android.os.Handler;
import android.os.Message;

final class ListRefreshHandler2 extends Handler {
	private ActivityListApp activity;

	ListRefreshHandler2(ActivityListApp activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			// Without an adapter, message 100 is dropped and not retried.
			if (this.activity.listAdapter == null)
				return;
			if (!this.activity.isScrolling) {
				this.activity.listAdapter.notifyDataSetChanged();
			} else {
				removeMessages(100);
				sendMessageDelayed(obtainMessage(100), 300L);
			}
			break;
		case 120:
			if (!this.activity.isScrolling) {
				synchronized (this.activity.loadLock) {
					if (this.activity.loadLock != null) {
						this.activity.loadLock.notifyAll();
					}
					return;
				}
			}

			// 如果在滚动，延时300ms之后再刷新
			removeMessages(120);
			sendMessageDelayed(obtainMessage(120), 300L);
		}
	}
}
