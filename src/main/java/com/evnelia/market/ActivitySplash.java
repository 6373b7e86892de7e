/*
 * Splash screen that runs start-up work and then hands control to its Handler through message
 * codes. onCreate starts two background tasks, records the installed version code in settings,
 * stamps startTime and queues message 2 after two seconds. onMessage queues message 2 again once a
 * type-1 JSON response has been parsed into the self-update fields and two preferences, then logs
 * the response time. onResume queues message 3, delayed by three seconds once when pendingDelay is
 * set. Back and search keys are swallowed, and dialog creation goes to UpdateDialogHelper first
 * and falls back to the framework.
 */
package com.evnelia.market;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.a.a.c;
import com.evnelia.market.net.ImageResult;
import com.evnelia.market.log.LogEvents;
import com.evnelia.market.log.LogService;
import com.evnelia.market.provider.IgnoredPkgsContract;
import com.evnelia.market.util.GlobalUtil;
import com.evnelia.market.util.InstalledApp;
import com.evnelia.market.util.PreferenceUtil;
import com.evnelia.market.util.PrefsUtil;
import com.evnelia.market.util.UpdateDialogHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ActivitySplash extends HttpServiceSupportForActivity {

	/**
	 * Columns read by removeInstalledRecords; the loop looks each one up by name, so their order
	 * here does not matter.
	 */
	static final String[] QUERY_COLUMNS = new String[]{"_id", "pkgname", "version_code"};
	
	int retryCount;
	/**
	 * Set in onCreate; the two dialog callbacks check it for null before using it.
	 */
	private UpdateDialogHelper dialogHelper;
	/**
	 * Filled by onMessage from the response JSON. If parsing throws part way, the fields before
	 * the failing key hold new values and the rest keep their old ones.
	 */
	boolean selfUpdate;
	boolean selfUpdateMust;
	String selfUpdateMessage;
	String selfUpdateUrl;
	
	/**
	 * Stamped just before the two-second message is queued; onMessage subtracts it to get the
	 * response time that is logged.
	 */
	private long startTime = 0;
	private long elapsedTime = 0;
	
	/**
	 * When true, the next onResume delays message 3 by 3000 ms and clears the flag, so only that
	 * one resume is delayed.
	 */
	boolean pendingDelay;
	Handler handler = new SplashHandler(this);
	
	void showUpdateDialog() {
		// setCancelable(false) stops the back key and outside touches from dismissing the dialog,
		// so it closes only through one of its three button listeners, each built with this
		// activity.
		new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setTitle(2131296383).setMessage(2131296621)
				.setCancelable(false).setPositiveButton(2131296622, new WirelessSettingsClickListener(this))
				.setNeutralButton(2131296384, new UpdateDialogNeutralListener(this))
				.setNegativeButton(2131296623, new FinishOnClickListener(this)).create()
				.show();
	}
	
	// Deletes records whose app is no longer installed or is installed at that version or newer.
	void removeInstalledRecords() {
		// Installed apps are mapped from package name to version code before the query, so each
		// record needs only one lookup. A null or empty list returns before any record is read or
		// deleted.
		ArrayList list = GlobalUtil.getInstalledApps(getPackageManager());
		HashMap map = new HashMap();
		if (list == null) {
			return;
		}
		if (list.size() <= 0) {
			return;
		}
		for (int i = 0; i < list.size(); i++) {
			InstalledApp app = (InstalledApp) list.get(i);
			map.put(app.packageName, app.versionCode);
		}
		// managedQuery leaves the cursor's lifecycle to the activity; an empty table returns at
		// moveToFirst.
		Cursor cursor = managedQuery(IgnoredPkgsContract.contentUri, QUERY_COLUMNS, null, null, null);
		if (!cursor.moveToFirst()) {
			return;
		}
		do {
			int idIndex = cursor.getColumnIndex("_id");
			int packageIndex = cursor.getColumnIndex("pkgname");
			int versionIndex = cursor.getColumnIndex("version_code");
			String id = cursor.getString(idIndex);
			String packageName = cursor.getString(packageIndex);
			String versionCode = cursor.getString(versionIndex);
			Integer installedVersion = (Integer) map.get(packageName);
			if (installedVersion != null) {
				// The stored version is parsed as a long and compared with the installed int. For
				// example, a stored "120" with 125 installed is deleted, while "130" is kept. A
				// non-numeric or null stored value throws NumberFormatException.
				if (Long.parseLong(versionCode) <= installedVersion.intValue()) {
					// Rows are deleted one at a time by appending the row's _id to the contract
					// URI.
					Uri uri = ContentUris.withAppendedId(IgnoredPkgsContract.contentUri, Integer.parseInt(id));
					getContentResolver().delete(uri, null, null);
				}
			} else {
				Uri uri = ContentUris.withAppendedId(IgnoredPkgsContract.contentUri, Integer.parseInt(id));
				getContentResolver().delete(uri, null, null);
			}
		} while (cursor.moveToNext());
	}
	
	@Override
	protected final void onMessage(Message msg) {
		// Only result type 1 is handled; any other type is ignored.
		ImageResult result = (ImageResult) msg.obj;
		switch (result.type) {
		case 1:
			try {
				// Measured before parsing, so a malformed body still gets its elapsed time logged.
				elapsedTime = System.currentTimeMillis() - startTime;
				String string = (String)result.data;
				JSONObject object = new JSONObject(string);
				selfUpdateMessage = object.getString("selfUpdateMessage");
				selfUpdate = object.getBoolean("selfUpdate");
				selfUpdateMust = object.getBoolean("selfUpdateMust");
				selfUpdateUrl = object.getString("selfUpdateUrl");
				// Tracing is enabled only when "applogback" equals "on" exactly; any other value
				// stores false.
				PreferenceUtil.putBoolean(this, "app_trace_log_enable", TextUtils.equals(object.getString("applogback"), "on"));
				PreferenceUtil.putString(this, "abtest_tag_002", object.getString("ab002"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Queued after the try block, so it is sent even when parsing throws.
			handler.sendEmptyMessage(2);
			LogService.enqueueLog(getApplicationContext(), LogEvents.apiResponseTimeJson(elapsedTime));
			break;
		}
	}
	
	@Override
	public boolean onSearchRequested() {
		// Returning false keeps the search key from starting a search while the splash is shown.
		return false;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Consuming the back key keeps it from finishing the splash; all other keys get the
			// default handling.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		c.c(this);
		c.d(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFormat(PixelFormat.RGBA_8888);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splash_activity);
		dialogHelper = new UpdateDialogHelper(this);
		
		new AppInitTask(this).execute();
		
		int savedVersionCode = getSharedPreferences("setting", 0).getInt("appchina_versioncode", 0);
		int realVersionCode = GlobalUtil.getVersionCode(getApplicationContext());
		// Example: a stored 0 (first run), or a stored 5 with 7 installed, both store 7 and set
		// first_started. A stored 7 with 7 installed changes nothing, so first_started keeps
		// whatever value it already had.
		if (savedVersionCode == 0) {
			PrefsUtil.putIntSetting(this, "appchina_versioncode", realVersionCode);
			PrefsUtil.putBooleanSetting(this, "first_started", true);
		} else if (savedVersionCode < realVersionCode){
			PrefsUtil.putIntSetting(this, "appchina_versioncode", realVersionCode);
			PrefsUtil.putBooleanSetting(this, "first_started", true);
		}
		
		new TempApkCleaner(this).execute();

		// Stamped after both tasks have started, so onMessage measures from here. Message 2 is
		// also queued after 2000 ms whether or not a response has arrived.
		startTime = System.currentTimeMillis();
		handler.sendEmptyMessageDelayed(2, 2000);
	}

	@Override
	public void onPause() {
		super.onPause();
		c.a(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		c.b(this);
		// The flag is cleared right after the delayed send, so later resumes send message 3 at
		// once.
		if (pendingDelay) {
			handler.sendEmptyMessageDelayed(3, 3000);
			pendingDelay = false;
		} else {
			handler.sendEmptyMessage(3);
		}
	}

    @Override
    protected Dialog onCreateDialog(int id) {
    	Dialog dialog = null;
    	// The helper gets the first chance to build the dialog; when the helper is null or returns
    	// null for this id, the framework default is used.
    	if (dialogHelper != null) {
    		dialog = dialogHelper.createDialog(id);
    	}
    	if (dialog == null) {
    		dialog = super.onCreateDialog(id);
    	}
    	return dialog;
    }
    
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
    	super.onPrepareDialog(id, dialog);
    	// Framework preparation runs first, then the helper may adjust the same dialog.
    	if (dialogHelper == null) return;
    	dialogHelper.prepareDialog(id, dialog);
    }
}
