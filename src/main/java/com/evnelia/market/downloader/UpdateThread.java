/*
 * Merges the downloads content provider into DownloadService's in-memory list and decides whether
 * the service may stop. Each time service.pendingUpdate is found set, it is cleared under the
 * service lock and one pass runs. Once it is found unset, the thread unregisters itself and stops
 * the service unless the last pass found work running. It then arms an alarm for the earliest
 * pending action, removes ended downloads and refreshes the notification.
 */
package com.evnelia.market.downloader;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import com.evnelia.market.util.NetworkUtil;

final class UpdateThread extends Thread {
	public UpdateThread(DownloadService s) {
		super("Download Service");
		this.service = s;
	}

	@Override
	public final void run() {
		android.os.Process.setThreadPriority(10);
		boolean keepService = false;
		// Long.MAX_VALUE means no future action is known, so no alarm is armed.
		long wakeUp = 0x7fffffffffffffffL;
		while (true) {
			synchronized (service) {
				// Only the thread registered in service.updateThread may run this loop; any other
				// fails at once.
				if (service.updateThread != this) {
					throw new IllegalStateException("multiple UpdateThreads in DownloadService");
				}
				if (!service.pendingUpdate) {
					DownloadService.clearUpdateThread(service);
					if (!keepService)
						service.stopSelf();
					if (wakeUp != 0x7fffffffffffffffL) {
						AlarmManager alarmmanager = (AlarmManager) service.getSystemService("alarm");
						if (alarmmanager == null) {
							Log.e("DownloadManager", "couldn't get alarm manager");
						} else {
							Intent intent = new Intent("android.intent.action.DOWNLOAD_WAKEUP");
							intent.setClassName(service.getPackageName(), DownloadReceiver.class.getName());
							// The alarm time is wall-clock now plus the shortest delay from the
							// last pass; a delay of 30000 ms sets it 30 s ahead.
							alarmmanager.set(0, wakeUp + System.currentTimeMillis(), PendingIntent.getBroadcast(service, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));
						}
					}
					DownloadService.deleteEndedDownloads(service);
					DownloadService.updateNotification(service);
					return;
				}
				DownloadService.clearPendingUpdate(service);
			}
			// Network state is sampled once per pass and passed to every insert and update in it.
			boolean networkAvailable = NetworkUtil.isAnyNetworkConnected(service);
			boolean networkRoaming = NetworkUtil.isRoaming(service);
			long now = System.currentTimeMillis();
			Cursor cursor = service.getContentResolver().query(Downloads.CONTENT_URI, null, null, null, "_id");
			if (cursor == null) {
				return;
			}
			cursor.moveToFirst();
			boolean isAfterLast = cursor.isAfterLast();
			int idColumn = cursor.getColumnIndexOrThrow("_id");
			long nextWakeUp = 0x7fffffffffffffffL;
			boolean keepRunning = false;
			int pos = 0;
			// walks the cursor and the in-memory list side by side, both sorted by id
			while (!isAfterLast || pos < service.downloads.size()) {
				if (isAfterLast) {
					// removes the entry, so the same position is looked at again
					DownloadService.removeDownload(service, pos);
					continue;
				}
				int id = cursor.getInt(idColumn);
				if (pos == service.downloads.size()) {
					DownloadService.updateDownload(service, cursor, pos, networkAvailable, networkRoaming, now);
				} else {
					int listId = ((DownloadItem) service.downloads.get(pos)).id;
					// A list id below the cursor id is a row gone from the provider. A larger list
					// id means the cursor row is new, so it is inserted at pos ahead of the list
					// entry.
					if (listId < id) {
						DownloadService.removeDownload(service, pos);
						continue;
					}
					if (listId != id) {
						DownloadService.insertDownload(service, cursor, pos, networkAvailable, networkRoaming, now);
					} else {
						DownloadService.updateDownload(service, cursor, pos, networkAvailable, networkRoaming, now);
					}
				}
				if (DownloadService.isTransferRunning(service, pos)) {
					keepRunning = true;
				}
				// A delay of 0 means act now and keeps the service. A positive delay competes for
				// the earliest wake-up: delays 5000 and 2000 leave 2000. Negative delays are
				// ignored.
				long next = DownloadService.nextActionDelay(service, pos, now);
				if (next == 0L) {
					keepRunning = true;
				} else if (next > 0L && next < nextWakeUp) {
					nextWakeUp = next;
				}
				pos++;
				cursor.moveToNext();
				isAfterLast = cursor.isAfterLast();
			}
			service.notifier.updateNotification();
			cursor.close();
			// These carry over to the next trip round the outer loop, which uses them only once no
			// update is pending.
			wakeUp = nextWakeUp;
			keepService = keepRunning;
		}
	}
	
	private DownloadService service;
}
