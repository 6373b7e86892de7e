/*
 * Uninstalls the package named by the ApplicationInfo in the "application_info" extra as soon as
 * the screen is created. UninstallProgressHandler records the outcome in result and reveals the
 * button bar. Until then result is -1 and the back key is swallowed.
 */
package com.evnelia.market.install;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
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

import com.evnelia.market.R;

public class UninstallAppProgress extends Activity implements OnClickListener {
	
	ProgressBar progressBar;
	private ApplicationInfo appInfo;
	TextView statusText;
	View buttonBar;
	private Button actionButton;
	/**
	 * -1 while pending, 1 after a done uninstall, 0 after a failure.
	 */
	volatile int result = -1;
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (result == -1) {
				// back key during operation
				return true;
			} else {
				// As the button: a done uninstall (1) answers RESULT_OK.
				setResult(result == 1 ? RESULT_OK : result);
			}

		}
		return super.dispatchKeyEvent(event);
	}
	
	private Handler handler = new UninstallProgressHandler(this);
	
	public void onClick(View v) {
		if (v == actionButton) {
			// Only success returns RESULT_OK; a failure leaves the default result.
			if (result == 1) {
				setResult(RESULT_OK);
			}
			finish();
		}
	}
	
	private final int operation = 2; 
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setTheme(16973834);
		this.setContentView(R.layout.uninstall_progress);
		Intent intent = getIntent();
		appInfo = (ApplicationInfo)intent.getParcelableExtra("application_info");
		TextView txtView = (TextView)this.findViewById(R.id.dialog_title);
		txtView.setText(getIntent().getStringExtra("title"));
		ImageButton closeBtn = (ImageButton)this.findViewById(R.id.dialog_btn_close);
		closeBtn.setOnClickListener(new UninstallCloseListener(this));
		statusText = (TextView) findViewById(R.id.status_text);
		statusText.setText(R.string.uninstalling);
		progressBar = (ProgressBar)findViewById(R.id.progress_bar);
		progressBar.setIndeterminate(true);
		buttonBar = (View) findViewById(R.id.buttons_panel);
		actionButton = (Button) findViewById(R.id.action_button);
		actionButton.setOnClickListener(this);
		buttonBar.setVisibility(View.GONE);
		// The extra must be present because appInfo is dereferenced here. The outcome comes back
		// as message 2 on handler.
		IWorksPackageManager.getInstance(this).deletePackage(this.appInfo.packageName, handler);
		return;
	}
	
	
	
}
