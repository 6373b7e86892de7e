/*
 * Asks the user to confirm exiting. Confirming sets RESULT_OK, deletes files from the app's
 * internal files folder and from an external folder, then reports the choice. Cancelling sets
 * RESULT_CANCELED and reports that. Either way the logs are flushed and the screen finishes, and
 * the back key is swallowed, so one of the two buttons must be used.
 */
package com.evnelia.market;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import com.evnelia.market.log.LogReporter;
import com.evnelia.market.log.LogService;

import java.io.File;

public class ActivityWarningExit extends Activity implements OnClickListener {
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.okButton) {
			setResult(RESULT_OK);
			try {
				File dirToCleanFiles = getFilesDir();
				File[] fileList = dirToCleanFiles.listFiles();
				if (fileList != null) {
					// At most the first 20 listed entries are checked; names ending in .apk or
					// starting with log or compress are kept and the rest deleted, so with 25
					// files, 5 are never looked at.
					int length = Math.min(fileList.length, 20);
					for (int i = 0; i < length; i++) {
						File fileTmp = fileList[i];
						String name = fileTmp.getName();
						if (!name.endsWith(".apk") && !name.startsWith("log")
								&& !name.startsWith("compress")) {
							fileTmp.delete();
						}
					}
				}
				String sdCardState = Environment.getExternalStorageState();
				if (sdCardState.equals(Environment.MEDIA_MOUNTED)) {
					File sdCardDir = Environment.getExternalStorageDirectory();
					// In the Evnelia folder on external storage, everything except .apk files
					// is deleted, again capped at 20 entries.
					File dirToCleanSDCache = new File(sdCardDir, "Evnelia");
					File[] fileList2 = dirToCleanSDCache.listFiles();
					if (fileList2 != null) {
						int length2 = Math.min(fileList2.length, 20);
						for (int i = 0; i < length2; i++) {
							File fileTmp = fileList2[i];
							String name = fileTmp.getName();
							if (name.endsWith(".apk")) {
								continue;
							}
							fileTmp.delete();
						}
					}
				}
			} catch (Exception e) {
			}
			LogReporter.reportExit(getApplicationContext(), "Confirm");
		} else if (id == R.id.cancelButton) {
			setResult(RESULT_CANCELED);
			LogReporter.reportExit(getApplicationContext(), "Cancel");
		}
		LogService.flushLogs(getApplicationContext());
		finish();
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dlg_exit_confirm);
		Button exitBtn = (Button) findViewById(R.id.okButton);
		Button cancelBtn = (Button) findViewById(R.id.cancelButton);
		exitBtn.requestFocus();
		exitBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the dialog cannot be left without pressing a
		// button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
