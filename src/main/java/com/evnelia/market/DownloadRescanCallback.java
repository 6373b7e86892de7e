/*
 * Callback that, when executed, starts a DuplicateApkCleanTask, which reads this activity field.
 */
package com.evnelia.market;

/**
 * 表示下载列表重新扫描完成后执行的回调方法的类
 */
final class DownloadRescanCallback implements ActionCallback {
	final ActivityListAppDownload activity;

	DownloadRescanCallback(ActivityListAppDownload activity) {
		this.activity = activity;
	}

	@Override
	public final void execute() {
		new DuplicateApkCleanTask(this).execute(new Void[0]);
	}
}
