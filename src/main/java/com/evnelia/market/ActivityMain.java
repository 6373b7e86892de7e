/*
 * Hosts the market's five bottom tabs, each running its screen through an intent. On creation it
 * runs the startup prompts: the self-update dialog through UpdateDialogHelper, the guide once
 * after the splash's flag, the install-permission warning and the show-icons prompt. Every tab
 * switch is queued to the log service with the tab's index. Back, from the host or from a tab's
 * screen through finishFromChild, opens the exit confirmation, and the host finishes only when
 * that confirmation returns RESULT_OK.
 */
package com.evnelia.market;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TextView;

import com.evnelia.market.log.LogEvents;
import com.evnelia.market.log.LogService;
import com.evnelia.market.util.MenuHelper;
import com.evnelia.market.util.PreferenceUtil;
import com.evnelia.market.util.PrefsUtil;
import com.evnelia.market.util.UpdateDialogHelper;

/**
 * The main screen: the bottom tabs (featured, top, category, search, manage), the manage tab's
 * update badge, the optional self-update left by the splash, the install-permission and
 * show-icons prompts, and Back through the exit confirmation. Tab switches are logged.
 */
public class ActivityMain extends HttpServiceSupportForTabActivity implements TabHost.OnTabChangeListener {
	/**
	 * onActivityResult finishes the host only for this code with RESULT_OK.
	 */
	static final int REQUEST_EXIT = 1;

	/** The number of updates on the manage tab; set by the installed-apps list. */
	public static TextView manageBadge;

	private UpdateDialogHelper dialogHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		// Must exist before showDialog below, because onCreateDialog asks it for the dialog.
		dialogHelper = new UpdateDialogHelper(this);
		// A tab joins here when its screens are in the build.
		addTab("featured", R.string.recommend, R.drawable.ic_tab_recommend, ActivityTab1Featured.class);
		addTab("top", R.string.tab_indicator_rating, R.drawable.ic_tab_rating, ActivityTab2Top.class);
		addTab("category", R.string.tab_indicator_category, R.drawable.ic_tab_category, ActivityGridCategory.class);
		addTab("search", R.string.tab_indicator_search, R.drawable.ic_tab_search, ActivityTab4Search.class);
		addTab("manage", R.string.tab_indicator_downloads, R.drawable.ic_tab_downloads, ActivityTab5Manage.class);
		// Set after the tabs are added, so the first tab becoming current while they are added is
		// not logged.
		getTabHost().setOnTabChangedListener(this);

		MarketApplication app = (MarketApplication) getApplication();
		// Only on a fresh start: after a restore, the platform brings back dialogs that were shown
		// this way.
		if (savedInstanceState == null && app.isUpdateAvailable()) {
			showDialog(100);
		}
		// The splash sets first_started on a first start or an upgrade: show the guide once.
		if (getSharedPreferences("setting", 0).getBoolean("first_started", false)) {
			// Cleared before the guide starts, so the guide shows once even if it is left at once.
			PrefsUtil.putBooleanSetting(this, "first_started", false);
			startActivity(new Intent(this, ActivityGuide.class));
		}
		// Where the platform keeps this app from installing, ask to open the settings, until they
		// can't be opened.
		boolean canInstall = Build.VERSION.SDK_INT >= 26 ? getPackageManager().canRequestPackageInstalls()
				: Settings.Secure.getInt(getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, 0) == 1;
		if (!canInstall && PreferenceUtil.getBoolean(this, "check_market_not_allow_install")) {
			MessageDialog dialog = new MessageDialog(this);
			dialog.setTitle(getString(R.string.warn_not_market));
			dialog.setMessage(getString(R.string.security_settings_desc));
			dialog.setPositiveButton(R.string.btn_edit_settings, new InstallSettingsAction(this));
			dialog.setNegativeButton(R.string.cancel, null);
			dialog.show();
		}
		// The prompt clears the flag when it opens.
		if (getSharedPreferences("setting", 0).getBoolean("show_display_icons_dialog", true)) {
			startActivity(new Intent(this, ActivityWarningShowIcon.class));
		}
	}

	public void onTabChanged(String tag) {
		// Logs the index of the tab now current, not its tag.
		LogService.enqueueLog(getApplicationContext(), LogEvents.tabClickJson(getTabHost().getCurrentTab()));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return MenuHelper.addMenuItems(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return MenuHelper.handleMenuItem(this, item);
	}

	/**
	 * Adds a bottom tab running the given screen. The manage tab's indicator carries the update
	 * badge.
	 */
	void addTab(String tag, int label, int icon, Class screen) {
		TabHost tabHost = getTabHost();
		View indicator = LayoutInflater.from(this).inflate(R.layout.tab_main_indicator, tabHost.getTabWidget(), false);
		TextView title = (TextView) indicator.findViewById(R.id.tab_title);
		title.setText(label);
		title.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
		// Only the manage tab inflates the badge stub; the static field then points at the latest
		// host's badge, hidden until a count is set.
		if ("manage".equals(tag)) {
			manageBadge = (TextView) ((ViewStub) indicator.findViewById(R.id.update_number_viewstub)).inflate();
			manageBadge.setVisibility(View.GONE);
		}
		Intent intent = new Intent(this, screen);
		// Each tab's content is an intent, so the TabHost runs its screen as a child activity.
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(indicator).setContent(intent));
	}

	@Override
	public void onBackPressed() {
		// Back never finishes the host directly; the exit screen's result decides.
		startActivityForResult(new Intent(this, ActivityWarningExit.class), REQUEST_EXIT);
	}

	/**
	 * Back in a tab's screen finishes that screen, which asks its host to finish: ask first.
	 */
	@Override
	public void finishFromChild(android.app.Activity child) {
		onBackPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_EXIT && resultCode == RESULT_OK) {
			finish();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = dialogHelper.createDialog(id);
		// The helper is asked first; ids it returns null for go to the platform's default.
		return dialog != null ? dialog : super.onCreateDialog(id);
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		// The helper gets each dialog after the platform's own preparation, every time it is
		// shown.
		dialogHelper.prepareDialog(id, dialog);
	}
}
