package com.evnelia.market;

/**
 * Consumes queue until app.finished is set.
 */
final class TaskQueueRunnable implements Runnable {
	private ActivityListApp app;

	TaskQueueRunnable(ActivityListApp app) {
		this.app = app;
	}

	@Override
	public final void run() {
		while (true) {
			// The finished check and the removal happen under the queue lock. Producers block
			// while cacheIcon runs.
			synchronized (this.app.queue) {
				if (this.app.finished) {
					break;
				}
				if (!this.app.queue.isEmpty()) {
					final FileData fileData = (FileData) this.app.queue.remove(0);
					ActivityListApp.cacheIcon(this.app, fileData.data, fileData.name);
				} else {
					try {
						// wait releases the lock. Producers must call notify on queue after adding
						// an entry or setting finished.
						this.app.queue.wait();
					} catch (InterruptedException ex) {
					}
				}
			}
		}
	}
}
