/*
 * Runs the backup manager screen, which has two tabs: tab 1 lists installed user apps whose
 * archive in the Evnelia_backup folder is missing or older, and tab 2 lists the .apk files in that
 * folder. For tab 1, loadData starts a BackupScanThread, or posts message 101 when a finished scan
 * need not be repeated. For tab 2 it reads the folder in place and posts message 100 to the
 * handler built in the constructor. showTab and onResume reuse each tab's cached adapter until the
 * installedStale or backupedStale flag is set by resetInstalledTab, resetBackupedTab or
 * updateBackupedView.
 */
package com.evnelia.market;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ArrayAdapter;

import com.evnelia.market.log.PageInfo;
import com.evnelia.market.util.FileUtil;
import com.evnelia.market.util.GlobalUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class ActivityListAppBackup extends AbsActivityAppListManager {

	private static final String simpleName = ActivityListAppBackup.class.getSimpleName();

	// ===========================================================
	// Fields
	// ===========================================================

	private PackageManager packageManager;

	/**
	 * Created in the constructor, registered in onCreate for package add, remove and change
	 * broadcasts, and unregistered in onDestroy; the "package" data scheme is needed because these
	 * broadcasts carry a package: URI, so a filter without it would match none of them.
	 */
	private final BroadcastReceiver packageReceiver;

	ArrayList appList;

	ArrayList backupFiles;

	/**
	 * Forces tab 1 to be rebuilt; loadData clears it only when it replaces a finished scan thread
	 * with a new one.
	 */
	boolean installedStale = false;

	/**
	 * Forces tab 2 to be reread, since showTab then skips the cached adapter and loadData rereads
	 * the folder; loadData leaves it set.
	 */
	boolean backupedStale = false;

	int toBackupCount = -1;

	/**
	 * Static, so each tab's last list position outlives this activity instance and is restored by
	 * onResume and showTab.
	 */
	static int installedScrollPosition = 0;

	static int backupedScrollPosition = 0;
	
	/**
	 * Replaced only when the previous scan has finished, so at most one scan started from here
	 * runs at a time.
	 */
	private BackupScanThread scanThread;

	AppFileListAdapter installedAdapter;

	AppFileListAdapter backupedAdapter;

	int backupedCount = -1;

	Handler handler;

	private OnScrollListener scrollListener;

	// ===========================================================
	// Constructors
	// ===========================================================

	public ActivityListAppBackup() {
		// Built in the constructor so they exist before onCreate registers the receiver and
		// initViews attaches the scroll listener.
		handler = new BackupMessageHandler(this);
		packageReceiver = new BackupRefreshReceiver(this);
		scrollListener = new BackupScrollListener(this);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.manager_list_activity);

		packageManager = getPackageManager();

		initViews();

		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_PACKAGE_ADDED);
		filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
		filter.addDataScheme("package");
		registerReceiver(packageReceiver, filter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		unregisterReceiver(packageReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A pending tab-1 rebuild goes through showTab(2) and skips the scroll restore below.
		if (installedStale) {
			showTab(2);
			return;
		}
		// Otherwise the current tab's cached adapter is refreshed and its saved position restored;
		// with no adapter yet, nothing happens.
		if (currentTab == 1) {
			if (installedAdapter == null) {
				return;
			}

			listView.setSelection(installedScrollPosition);
			installedAdapter.notifyDataSetChanged();
		} else if (currentTab == 2) {
			if (backupedAdapter == null) {
				return;
			}

			listView.setSelection(backupedScrollPosition);
			backupedAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected final PageInfo getPageLog() {
		if (currentTab == 1) {
			return new PageInfo("Backup");
		} else {
			return new PageInfo("Backuped");
		}
	}

	// ===========================================================
	// Methods
	// ===========================================================

	final void updateTabCount(int position, int count) {
		// Appends the count in parentheses to the tab label, e.g. count 5 gives the label followed
		// by "(5)"; positions other than 1 and 2 are ignored.
		if (position == 1) {
			firstTab.setText(getString(R.string.backup_manage_to_backup) + "(" + count + ")");
		} else if (position == 2) {
			secondTab.setText(getString(R.string.backup_manage_backuped) + "(" + count + ")");
		}
	}

	/**
	 * Installed user apps that still need a backup. System apps are dropped, and so is any app
	 * whose archive in <external storage>/Evnelia_backup has a versionCode at least as high as the installed
	 * one.
	 */
	final ArrayList getBackupCandidates() {
		// Starts from every installed application (flags 0) and removes entries in place through
		// the iterator, so the same list object is returned.
		ArrayList installedList = (ArrayList) getPackageManager()
				.getInstalledApplications(0);
		PackageInfo installedPkg = null;
		PackageInfo backupPkg = null;
		Iterator iterator = installedList.iterator();
		while (iterator.hasNext()) {
			ApplicationInfo appinfo = (ApplicationInfo) iterator.next();
			// System apps are never offered for backup.
			if (GlobalUtil.isSystemApp(appinfo)) {
				iterator.remove();
				continue;
			}

            // The backup archive is named after the package, so com.example.app is looked up as
            // <external storage>/Evnelia_backup/com.example.app.apk.
            String fileName = appinfo.packageName + ".apk";
            File file = new File(new File(Environment.getExternalStorageDirectory(), "Evnelia_backup"), fileName);
            // With no archive file the app stays in the list.
            if (file.exists()) {
    			backupPkg = packageManager.getPackageArchiveInfo(file
    					.getAbsolutePath(), PackageManager.GET_META_DATA);
    			try {
    				// Flags 0 is enough, because only versionCode is read from the installed
    				// package.
    				installedPkg = packageManager.getPackageInfo(appinfo.packageName, 0);
    			} catch (NameNotFoundException e) {
    				e.printStackTrace();
    				installedPkg = null;
    			}
                // 如果已备份过并且备份的版本号不低于已安装的版本号，则不再列出
                if (backupPkg != null && installedPkg != null) {
                    // Example: installed versionCode 12 is dropped against a backup of 12 or 13
                    // but kept against 11; a null from either lookup skips this test and keeps the
                    // app.
                    if (backupPkg.versionCode >= installedPkg.versionCode) {
                        iterator.remove();
                        continue;
                    }
                }
            }
		}
		return installedList;
	}

	/** A backup was deleted: its app may need a backup again, so the first tab reloads. */
	final void resetInstalledTab() {
		installedStale = true;
	}

	/** A backup was made: the second tab reloads. */
	final void resetBackupedTab() {
		backupedStale = true;
	}

	final void updateInstalledView() {
		installedAdapter.notifyDataSetChanged();
	}

	/** Packages or backups changed: both tabs reload when next shown. */
	final void updateBackupedView() {
		resetInstalledTab();
		resetBackupedTab();
	}

	static ArrayList loadBackupFiles() {
		// Reads the .apk files in the same backup folder that getBackupCandidates looks in.
		return FileUtil.listFiles(new File(Environment.getExternalStorageDirectory(), "Evnelia_backup"), ".apk", false);
	}

	public final Handler getHandler() {
		return handler;
	}

	@Override
	public final void refreshAdapter(ArrayAdapter adapter) {
		// The loading state covers only the binding; the notify afterwards redraws the list.
		setLoading(true);
		bindAdapter(adapter);
		setLoading(false);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected final void initViews() {
		super.initViews();
		
		// Both tab buttons get labels, but the tab bar itself stays hidden.
		listView.setOnScrollListener(scrollListener);
		firstTab.setText(R.string.backup_manage_to_backup);
		secondTab.setText(R.string.backup_manage_backuped);
		tabBar.setVisibility(View.GONE);
		headerText.setText(R.string.backup_manage);
		emptyTitleText.setText(R.string.no_data_title);
		emptyHintText.setText(R.string.no_data_hint);
		emptyIcon.setVisibility(View.GONE);
		setCurrentTab(1);
	}

	@Override
	public final void showTab(int position) {
		// A cached adapter is reused only if its tab is not stale; otherwise loadData reloads,
		// choosing the tab by currentTab rather than by position.
		if (position == 1 && installedAdapter != null && !installedStale) {
			listView.setAdapter(installedAdapter);
			listView.setSelection(installedScrollPosition);
			installedAdapter.notifyDataSetChanged();
			setLoading(false);
		} else if (position == 2 && backupedAdapter != null && !backupedStale) {
			listView.setAdapter(backupedAdapter);
			listView.setSelection(backupedScrollPosition);
			backupedAdapter.notifyDataSetChanged();
			setLoading(false);
		} else {
			loadData();
		}
		
		// getPageLog also reads currentTab, so the page name follows whichever tab is now current.
		pageInfo = getPageLog();
	}

	protected final void loadData() {
		setLoading(true);
		if (currentTab == 1) {
			// On the first visit to tab 1 the scan is started; while a scan is still alive nothing
			// new starts and the loading state stays on.
			if (scanThread == null) {
				try {
					scanThread = new BackupScanThread(this);
					scanThread.start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (!scanThread.isAlive()) {
                // A finished scan is replaced only when tab 1 is stale; otherwise message 101 is
                // posted to the handler without rescanning.
                if (installedStale) {
                    try {
                        scanThread = new BackupScanThread(this);
                        scanThread.start();
                        installedStale = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                	handler.sendEmptyMessage(101);
                }
            }
		} else if (currentTab == 2) {
            // The folder is read on the calling thread, only the first time or after
            // resetBackupedTab, and message 100 then goes to the handler.
            if (backupFiles == null || backupedStale) {
            	backupFiles = loadBackupFiles();
            	handler.sendEmptyMessage(100);
            }
		}
	}

}
