/*
 * Shows the about layout with this app's version name, read from the package manager, and a button
 * whose listener closes it.
 */
package com.evnelia.market;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

/**
 * About the market: its version and how to reach its makers; the button closes it.
 */
public class ActivityMenuAbout extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_about);
		try {
			String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			((TextView) findViewById(R.id.version_code)).setText(version);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		findViewById(R.id.btn_ok).setOnClickListener(new AboutCloseListener(this));
	}
}
