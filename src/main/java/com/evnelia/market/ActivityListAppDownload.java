/*
 * Runs the download manager screen: tab 1 shows running and paused downloads read from
 * DownloadProvider, and tab 2 shows downloaded .apk files found on disk. Tab 1 is queried on the
 * calling thread each time it is shown, while tab 2 is filled by a DownloadListLoader thread
 * started once, after which loadData posts message 100 to the handler. From onResume to onPause a
 * DownloadStateObserver watches the provider URI, and a receiver for the "download_complete"
 * action stays registered from onCreate to onDestroy. showDeleteAllDialog and deleteAll open the
 * clean-up dialogs, whose buttons hand off to listener classes given this activity.
 */
package com.evnelia.market;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evnelia.market.downloader.DownloadProvider;
import com.evnelia.market.downloader.Downloads;
import com.evnelia.market.log.PageInfo;
import com.evnelia.market.model.AppInfo;
import com.evnelia.market.net.ImageResult;
import com.evnelia.market.util.FileUtil;
import com.evnelia.market.util.GlobalUtil;
import com.evnelia.market.util.IconCache;
import com.evnelia.market.util.SafeNumbers;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class ActivityListAppDownload extends AbsActivityAppListManager {

    // ===========================================================
    // Fields
    // ===========================================================

    private static final String[] PROJECTION = new String[]{"title", "status", "current_bytes", "total_bytes", "uri", "notificationextras", "description"};

    /**
     * Static, so each tab's scroll position survives across instances; onResume and showTab
     * restore the downloaded one.
     */
    protected static int downloadingScrollPosition = 0;

    protected static int downloadedScrollPosition = 0;

    /**
     * Hidden on every tab switch and made visible only when the downloaded list has entries.
     */
    View emptyView;

    PackageManager packageManager;

    private Button clearButton;

    /**
     * The same list object is kept across reloads, because loadData clears and refills it instead
     * of replacing it, and downloadingAdapter is built on it.
     */
    ArrayList downloadingItems;

    ArrayList downloadedFiles;

    DownloadListAdapter downloadingAdapter;

    AppFileListAdapter downloadedAdapter;

    /**
     * Started once and never replaced; when loadData runs for tab 2 after it has finished, message
     * 100 is posted instead of rescanning.
     */
    DownloadListLoader fileScanner;

    private DownloadStateObserver downloadObserver;

    private final int pageSize = 20;

    Handler handler;

    private final BroadcastReceiver downloadReceiver;

    private DownloadScrollListener scrollListener;


    // ===========================================================
    // Constructors
    // ===========================================================

    public ActivityListAppDownload() {
        // Handler and receiver are built with this activity before onCreate; the observer and
        // scroll listener are only made in onCreate.
        handler = new DownloadHandler(this);
        downloadReceiver = new DownloadCompleteReceiver(this);
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.manager_list_activity);

        packageManager = getPackageManager();
        downloadObserver = new DownloadStateObserver(this, this);
        scrollListener = new DownloadScrollListener(this);
        initViews();

        // Matches only the "download_complete" action.
        IntentFilter filter = new IntentFilter("download_complete");
        // From Android 13 on, a receiver of the app's own broadcasts says it takes no others.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(downloadReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(downloadReceiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // unregisterReceiver throws if the receiver is not registered; catching Throwable lets
        // onDestroy finish anyway.
        try {
            unregisterReceiver(downloadReceiver);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position, long id) {
        // Only rows in the downloading tab react to clicks; taps in the downloaded tab are
        // ignored.
        if (currentTab == 1) {
            super.onItemClick(adapterview, view, position, id);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (downloadObserver == null) {
            return;
        }

        // The observer is registered only between onResume and onPause.
        DownloadStateObserver.unregister(downloadObserver);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Watches the provider URI and every URI below it, because notifyForDescendants is true.
        getContentResolver().registerContentObserver(DownloadProvider.CONTENT_URI, true, downloadObserver);
        // 马上扫描一次
        downloadObserver.onChange(true);

        // Only the downloaded tab restores its position and empty view here, and only once both
        // its files and adapter exist.
        if (currentTab != 2)
            return;
        if (downloadedFiles == null || downloadedAdapter == null)
            return;

        listView.setSelection(downloadedScrollPosition);
        downloadedAdapter.notifyDataSetChanged();
        if (downloadedAdapter.getCount() > 0)
            emptyView.setVisibility(View.VISIBLE);
        else
            emptyView.setVisibility(View.GONE);
    }

    @Override
    protected final PageInfo getPageLog() {
        if (currentTab == 1) {
            return new PageInfo("Downloading");
        } else {
            return new PageInfo("Downloaded");
        }
    }

    @Override
    protected final void onImageLoaded(Message message) {
        ImageResult result = (ImageResult) message.obj;
        // Only results of type 99 are handled; other types and bytes that fail to decode are
        // dropped.
        if (result.type != 99) {
            return;
        }
        // array() returns the buffer's whole backing array, which is decoded from offset 0.
        byte[] imgBuffer = ((ByteBuffer) result.data).array();
        Bitmap bitmap = BitmapFactory.decodeByteArray(imgBuffer, 0, imgBuffer.length);
        if (bitmap == null) {
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        // Cached by image URL, after which the downloading list is redrawn if its adapter exists.
        IconCache.putIcon(result.url, drawable);
        if (downloadingAdapter == null) {
            return;
        } else {
            downloadingAdapter.notifyDataSetChanged();
            return;
        }
    }

    // ===========================================================
    // Methods
    // ===========================================================
    final void setTabCount(int position, int count) {
        // The count is appended in parentheses, e.g. 3 downloads give the label followed by "(3)".
        if (position == 1) {
            firstTab.setText(getString(R.string.download_manage_downloading) + "(" + count + ")");
        } else if (position == 2) {
            secondTab.setText(getString(R.string.download_manage_downloaded) + "(" + count + ")");
        }
    }

    private static final String SELECTION;

    private static final String SELECTION_ARGS[];

    static {
        // Joins one "key=?" per key with OR: argc starts at -1, the first ++argc gives "status=?",
        // the loop adds " OR status=?" at argc 1 and stops at 2, so SELECTION is "status=? OR
        // status=?".
        String[] keys = new String[]{"status", "status"};
        int argc = -1;
        int i = keys.length;
        StringBuilder query = new StringBuilder();
        query.append(String.format("%s=?", new Object[]{keys[++argc]}));

        while (++argc < i) {
            query.append(" OR ");
            query.append(String.format("%s=?", new Object[]{keys[argc]}));
        }

        SELECTION = query.toString();
        // Bound in order to the two placeholders, so the query returns downloads that are running
        // or paused.
        SELECTION_ARGS = new String[]{String.valueOf(Downloads.STATUS_RUNNING), String.valueOf(Downloads.STATUS_PAUSED)};
    }

    final ArrayList queryDownloads() {
        ArrayList<AppInfo> appInfos = new ArrayList<AppInfo>();
        String orderBy = null;

        // The checked sort button sets the order: filter_btn2 sorts by title, filter_btn3 by
        // total_bytes, and anything else passes null, leaving the provider's default order.
        switch (sortGroup.getCheckedRadioButtonId()) {
            case R.id.filter_btn2:
                orderBy = "title";
                break;
            case R.id.filter_btn3:
                orderBy = "total_bytes";
                break;
        }

        Cursor cursor = getContentResolver().query(
                DownloadProvider.CONTENT_URI,
                PROJECTION,
                SELECTION,
                SELECTION_ARGS,
                    orderBy
        );
        // A null cursor gives an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                AppInfo appInfo = new AppInfo();
                appInfo.label = cursor.getString(0);
                // Fields are used as they stand: versionCode holds the status, fileSize the
                // current bytes, minVersion the total bytes, and below, description holds
                // notificationextras and packageName the description column.
                appInfo.versionCode = cursor.getInt(1);
                appInfo.fileSize = cursor.getInt(2);
                appInfo.minVersion = cursor.getInt(3);
                String uriStr = cursor.getString(4);
                appInfo.apkUrl = uriStr;
                String token = "/apk/";

                // the app id is the path segment following "/apk/"
                int pos = uriStr.indexOf(token);
                // Example: for a uri ending in /apk/123/name.apk, the text between "/apk/" and the
                // next "/" is parsed, giving 123; a uri with no "/apk/" after index 0 leaves appId
                // unset.
                if (pos > 0) {
                    int newPos = pos + token.length();
                    token = "/";
                    appInfo.appId = SafeNumbers.parseInt(uriStr.substring(newPos, uriStr.indexOf(token, newPos)));
                }
                appInfo.description = cursor.getString(5);
                appInfo.packageName = cursor.getString(6);
                appInfos.add(appInfo);
                trackPackage(appInfo.description);
            }
            cursor.close();
        }
        return appInfos;
    }

    void showDeleteAllDialog() {
        Activity parent = getParent();
        MarketDialog dialog = new MarketDialog(parent);
        dialog.setTitle(getString(R.string.dialog_title_cleanpkg));
        dialog.setMessage(getString(R.string.dialog_msg_cleanpkg));
        dialog.addButton(R.string.ok, new DeleteAllConfirmListener(this));
        dialog.addButton(R.string.cancel, new DeleteAllCancelListener(this));
        dialog.show();
        // Applied after show(): the message text is set to size 20 and the content view fills its
        // parent.
        dialog.getMessageView().setTextSize(20.0F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        dialog.getContentView().setLayoutParams(params);
    }

    ArrayList scanDownloadedFiles() {
        // Collects .apk files from the app's private files directory and, when external storage is
        // available, from the Evnelia folder on it.
        ArrayList files = FileUtil.listFiles(getFilesDir(), ".apk", false);
        if (GlobalUtil.isSdCardAvailable()) {
            File sdcard = Environment.getExternalStorageDirectory();
            files.addAll(FileUtil.listFiles(new File(sdcard, "/Evnelia"), ".apk", true));
        }
        ContentResolver resolver = getContentResolver();
        ArrayList result = new ArrayList();
        // skip files that still belong to an active download
        for (File file : (ArrayList<File>) files) {
            if (!GlobalUtil.isDownloading(resolver, file)) {
                result.add(file);
            }
        }
        return result;
    }

    /** Asks the user to delete the duplicates (the older versions of a package) or all files. */
    void deleteAll() {
        Activity parent = getParent();
        // getParent() is null when this activity is not embedded in a parent activity, so the
        // dialog then attaches to this activity itself.
        MessageDialog dialog = new MessageDialog(parent != null ? parent : this);
        dialog.setTitle(getString(R.string.dialog_title_cleanpkg));
        dialog.setMessage(getString(R.string.dialog_msg_cleanpkg));
        dialog.setPositiveButton(R.string.dialog_btn_cleanRepeat, new DownloadRescanCallback(this));
        dialog.setNegativeButton(R.string.dialog_btn_cleanAll, new DownloadCleaner(this));
        dialog.show();
    }

    /** A download finished: the downloading list is asked for again. */
    void refreshDownloadState() {
        // Message 102 is delivered to the DownloadHandler made in the constructor.
        handler.sendEmptyMessage(102);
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
        
        listView.setOnScrollListener(scrollListener);
        firstTab.setText(R.string.download_manage_downloading);
        secondTab.setText(R.string.download_manage_downloaded);
        tabBar.setVisibility(View.GONE);
        headerText.setText(R.string.sort);
        // The empty view and clear button are looked up here, so showTab and onResume depend on
        // initViews having run in onCreate.
        emptyView = findViewById(R.id.root_view_empty);
        clearButton = (Button) findViewById(R.id.button_clear);
        clearButton.setText(R.string.btn_clean_downloaded);
        clearButton.setOnClickListener(new DeleteAllClickListener(this));
        emptyTitleText.setText(R.string.no_data_title);
        emptyHintText.setText(R.string.no_data_hint);
        emptyIcon.setVisibility(View.GONE);
        setCurrentTab(1);
    }

    @Override
    public final void showTab(int position) {
        // The empty view is hidden first and shown again only for a non-empty downloaded list.
        emptyView.setVisibility(View.GONE);
        if (position == 1) {
            // Tab 1 is always queried again; tab 2 reuses its adapter once both the file list and
            // the adapter exist.
            loadData();
        } else if (position == 2) {
            if (downloadedFiles == null || downloadedAdapter == null) {
                loadData();
            } else {
                setLoading(false);
                listView.setAdapter(downloadedAdapter);
                listView.setSelection(downloadedScrollPosition);
                downloadedAdapter.notifyDataSetChanged();
                if (downloadedAdapter.getCount() > 0)
                    emptyView.setVisibility(View.VISIBLE);
                else
                    emptyView.setVisibility(View.GONE);
            }
        }
        
        pageInfo = getPageLog();
    }

    protected final void loadData() {
        setLoading(true);
        if (currentTab == 1) { // downloading
            // The first load keeps the query's list; later loads clear and refill that same list,
            // so downloadingAdapter, built on it, sees the new rows.
            if (downloadingItems == null) {
                downloadingItems = queryDownloads();
            } else {
                downloadingItems.clear();
                downloadingItems.addAll(queryDownloads());
            }
            if (downloadingAdapter == null) {
                downloadingAdapter = new DownloadListAdapter(this, this, downloadingItems);
                // Auto-notify is off, so the list redraws only on the explicit
                // notifyDataSetChanged after the tab count is set.
                downloadingAdapter.setNotifyOnChange(false);
            }
            listView.setAdapter(downloadingAdapter);
            bindAdapter(downloadingAdapter);
            setLoading(false);
            setTabCount(1, downloadingAdapter.getCount());
            downloadingAdapter.notifyDataSetChanged();
        } else if (currentTab == 2) {
            // The loader is started on the first visit; while it is alive nothing more is done and
            // the loading state stays on.
            if (fileScanner == null) { // not start yet
                try {
                    fileScanner = new DownloadListLoader(this);
                    fileScanner.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (!fileScanner.isAlive()) {
                // A finished loader is not restarted; message 100 is posted instead.
                handler.sendEmptyMessage(100);
            }
        }
    }
}
