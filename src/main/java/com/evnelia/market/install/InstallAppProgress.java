/*
 * Installs the APK given by the "packageName" and "pkgFile" extras and shows an indeterminate bar
 * until InstallProgressHandler stores the outcome and reveals the button bar. While the install
 * runs, result stays -1 and the back key is swallowed; afterwards back or the action button closes
 * the screen. When the package equals IntentActions.packageName, a non-cancelable confirm dialog
 * comes first, and its positive button starts the install through InstallRetryListener.
 */
package com.evnelia.market.install;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evnelia.market.IntentActions;
import com.evnelia.market.R;
import com.evnelia.market.util.StringUtil;

import java.io.File;
import android.content.pm.IPackageDeleteObserver;
import android.os.Message;

/**
 * 接受如下参数 
 * packageName-包名
 * pkgFile-安装包
 * 
 *
 */
public class InstallAppProgress extends Activity implements
		OnClickListener {
	
	ProgressBar progressBar;
	TextView statusText;
	View buttonBar;
	private Button actionButton;
	String packageName;
	File pkgFile;
	/**
	 * Set by InstallProgressHandler: -1 while pending, 1 when installed, 0 on failure.
	 */
	volatile int result = -1;
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (result == -1) {
				// back key during operation
				return true;
			} else {
				// After the end, back hands over the raw result of 1 or 0, unlike the action
				// button, which sets RESULT_OK only for 1.
				setResult(result);
			}

		}
		return super.dispatchKeyEvent(event);
	}
	
	Handler handler = new InstallProgressHandler(this);

	public void onClick(View v) {
		if (v == actionButton) {
			// After a failure no result is set, so the caller sees RESULT_CANCELED.
			if (result == 1) {
				setResult(RESULT_OK);
			}
			finish();
		}
	}
	
	private final int operation = 1;
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		Intent intent = getIntent();
		this.packageName = intent.getStringExtra("packageName");
		this.pkgFile = (File)intent.getSerializableExtra("pkgFile");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setTheme(16973834);
		this.setContentView(R.layout.install_progress);
		TextView txtView = (TextView)this.findViewById(R.id.dialog_title);
		txtView.setText(getIntent().getStringExtra("title"));
		ImageButton closeBtn = (ImageButton)this.findViewById(R.id.dialog_btn_close);
		closeBtn.setOnClickListener(new InstallCloseListener(this));
		statusText = (TextView) findViewById(R.id.status_text);
		statusText.setText(R.string.installing);
		progressBar = (ProgressBar)findViewById(R.id.progress_bar);
		progressBar.setIndeterminate(true);
		buttonBar = (View) findViewById(R.id.buttons_panel);
		actionButton = (Button) findViewById(R.id.action_button);
		actionButton.setOnClickListener(this);
		buttonBar.setVisibility(View.GONE);
		// Here the install waits for the dialog, and the return skips the direct call below, so
		// installPackage runs once on either path.
		if(StringUtil.isEqual(this.packageName, IntentActions.packageName)){
			new AlertDialog.Builder(InstallAppProgress.this)
			.setIcon(
					17301543)
			.setTitle(
					R.string.dialog_confirm_title)
			.setMessage(
					R.string.dialog_confirm_message)
			.setCancelable(false)
			.setPositiveButton(R.string.dialog_button_confirm, new InstallRetryListener(this))
			.create().show();
			return;
		}
		IWorksPackageManager.getInstance(this).installPackage(pkgFile, this.packageName, handler);
	}

	static class PackageDeleteObserver extends IPackageDeleteObserver.Stub {
		private InstallAppProgress activity;
		@Override
		public void packageDeleted(String packageName, int returnCode) {
			Message msg = activity.handler.obtainMessage(1);
			msg.arg1 = (returnCode == 1 ? 1 : 0);
			activity.handler.sendMessage(msg);
		}
	}
}
