/*
 * Activity with three tabs that share one list view: installed non-system apps, pending updates
 * read from the ignored-packages content provider, and apps scanned by a background
 * ManageListLoader. showTab reattaches a tab's cached adapter unless that tab's stale flag is set,
 * and otherwise calls loadApps, which posts message 500 or 501 to the MessageHandler. Icons come
 * from IconCache; a cache miss requests the image with type tabIndex + 102, and handleImageMessage
 * caches the result and refreshes the list if that tab is still shown. onCreate registers the
 * package receiver and the content observer, and onDestroy unregisters them.
 */
package com.evnelia.market;

import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.evnelia.market.data.AppDataManager;
import com.evnelia.market.log.PageInfo;
import com.evnelia.market.model.AppInfo;
import com.evnelia.market.net.ImageResult;
import com.evnelia.market.provider.IgnoredPkgsContract;
import com.evnelia.market.util.DeviceUtil;
import com.evnelia.market.util.GlobalUtil;
import com.evnelia.market.util.IconCache;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

// 应用管理界面
// 注意的问题：如果没有安装/卸载/更新应用，每次进入应用管理界面就不必每次都刷新数据
public class ActivityListAppManage extends AbsActivityAppListManager {

    private static final String TAG = ActivityListAppManage.class.getSimpleName();
    /**
     * Static, so the count lasts across instances; loadApps recounts it on each update-tab load
     * from rows whose flg is "0", and initViews and showTab read it for the tab title and the
     * hint.
     */
    private static int updateCount = 0;
    /**
     * While true, loadApps rebuilds the installed list instead of reusing it, and showTab will not
     * reattach the cached installed adapter.
     */
    protected boolean installedStale = false;
    // 只有在SDK>=8的手机上才显示"可自由转存的应用"TAB
    private static final boolean sdkAtLeast8 = (DeviceUtil.getSdkVersion() >= 8);
    /**
     * Projection for the update query; loadApps looks up each column index by name, so the order
     * here does not affect reading.
     */
    private static final String[] APP_COLUMNS = new String[]{
        "_id",
        "apkid",
        "apkname",
        "lastmodifiedtime",
        "pkgname",
        "permission",
        "promotion_agent",
        "promotion_id",
        "pubkey_hash",
        "rating",
        "rating_count",
        "size",
        "version_code",
        "version_name",
        "apk_url",
        "flg"
    };
    // 已安装应用列表的缓存
    ArrayList installedApps;
    /**
     * showTab reattaches these adapters directly when they are non-null and their tab's stale flag
     * is false.
     */
    AppFileListAdapter installedAdapter;
    ArrayList updateApps;
    AppListAdapter updateAdapter;
    ArrayList transferApps;
    AppListAdapter transferAdapter;
    // manager界面的三个TAB共用一个listview，所以需要记录各自位置
    static int installedScrollPosition = 0;
    /**
     * Static fields, so the saved positions outlive this activity instance; showTab and onResume
     * restore them with setSelection.
     */
    static int updateScrollPosition = 0;
    static int transferScrollPosition = 0;
    // 因为应用一旦安装或卸载，数据就有变化，但是进入应用管理的时候可能默认不停留在更新TAB
    // 所以在更新的时候设置一个更新数据是否“脏”了的的标示，在进入更新TAB的时候判断该标示
    // 如果“脏”了就要重新加载，否则就用缓存
    boolean dirtyUpdate = false;
    // “可自由转存的应用”应用也是跟着安装和卸载动作变化的
    boolean transferStale = false;
    // 处理扫描手机上可以转存的应用列表的后台线程
    ManageListLoader scanThread;
    // 处理加载结果的Handler
    Handler handler = new MessageHandler(this);
    // 更新TAB上的按钮
    private Button clearButton;
    // 更新提示层
    private View updateHintView;
    private PackageManager packageManager;
    // 后台加载计数
    int pendingLoads = -1;
    // 可转存TAB筛选前的全部数据
    ArrayList allApps;
    // 用于监听安装及卸载的广播接收器
    private final BroadcastReceiver packageReceiver = new ManagePackageReceiver(this);
    /**
     * Attached to the shared list view in initViews.
     */
    private AbsListView.OnScrollListener scrollListener = new ManageScrollListener(this);
    // Observer of the ignored-updates table; onDestroy unregisters it.
    private ManageDataObserver observer;

    public ActivityListAppManage() {
    }

    // 按选中的排序按钮筛选应用并排序
    ArrayList filterApps(ArrayList apps) {
        // The same comparator sorts every filtered branch; a null comparator keeps the input
        // order. Each branch builds a new list and leaves the input list as it was.
        Comparator comparator = getComparator(3);
        ArrayList result;
        // Only three radio button ids are handled; any other checked id makes the method return
        // null.
        switch (sortGroup.getCheckedRadioButtonId()) {
            case 2131427531: {
                ArrayList filtered = new ArrayList();
                for (Iterator iterator = apps.iterator(); iterator.hasNext();) {
                    AppInfo appinfo = (AppInfo) iterator.next();
                    // Keeps apps whose minSdk is 0 or 2. An app with minSdk 2 and maxSdk 1 passes
                    // this branch and the maxSdk == 1 branch, but not the next one.
                    if (appinfo.minSdk == 0 || appinfo.minSdk == 2) {
                        filtered.add(appinfo);
                    }
                }
                if (comparator != null) {
                    Collections.sort(filtered, comparator);
                }
                result = filtered;
                break;
            }
            case 2131427532: {
                ArrayList filtered = new ArrayList();
                for (Iterator iterator = apps.iterator(); iterator.hasNext();) {
                    AppInfo appinfo = (AppInfo) iterator.next();
                    // The same minSdk test, narrowed to apps whose maxSdk is also 0.
                    if ((appinfo.minSdk == 0 || appinfo.minSdk == 2) && appinfo.maxSdk == 0) {
                        filtered.add(appinfo);
                    }
                }
                if (comparator != null) {
                    Collections.sort(filtered, comparator);
                }
                result = filtered;
                break;
            }
            case 2131427533: {
                ArrayList filtered = new ArrayList();
                for (Iterator iterator = apps.iterator(); iterator.hasNext();) {
                    AppInfo appinfo = (AppInfo) iterator.next();
                    // Tests only maxSdk, so minSdk does not matter in this branch.
                    if (appinfo.maxSdk == 1) {
                        filtered.add(appinfo);
                    }
                }
                if (comparator != null) {
                    Collections.sort(filtered, comparator);
                }
                result = filtered;
                break;
            }
            default:
                result = null;
                break;
        }
        return result;
    }

    /**
     * 更新TAB的标题，显示TAB中记录的个数
     *
     * @param tabIndex
     * @param count
     */
    final void updateTabTitle(int tabIndex, int count) {
        // Only tabs 1 and 2 get a count, for example "(5)" after the label for count 5. Any other
        // index leaves the titles unchanged.
        switch (tabIndex) {
            case 1:
                installedTab.setText(getString(R.string.app_manage_installed) + "(" + count
                        + ")");
                break;
            case 2:
                updateTab.setText(getString(R.string.app_manage_update) + "(" + count + ")");
        }
    }

    // 把所有标记为"0"的更新记录的标记置为true
    void ignoreAllUpdates() {
        // Only the id and flag columns are read; each update goes through its own row URI.
        String[] projection = new String[]{"_id", "flg"};
        Cursor cursor = managedQuery(IgnoredPkgsContract.contentUri, projection, null, null, null);
        // With an empty table the method returns without changing anything.
        if (!cursor.moveToFirst()) {
            return;
        }
        int idIndex = cursor.getColumnIndex("_id");
        int flagIndex = cursor.getColumnIndex("flg");
        do {
            String id = cursor.getString(idIndex);
            // Compares the flag as a string. Each match is updated through contentUri with the row
            // id appended, so an _id of "17" targets .../17.
            if (cursor.getString(flagIndex).equals("0")) {
                ContentValues values = new ContentValues();
                values.put("flg", Boolean.valueOf(true));
                Uri uri = ContentUris.withAppendedId(IgnoredPkgsContract.contentUri, Long.parseLong(id));
                getContentResolver().update(uri, values, null, null);
            }
        } while (cursor.moveToNext());
    }

    /**
     * 加载应用图标资源，如果路径为空，返回默认的图标资源
     *
     * @return
     */
    @Override
    public final Drawable loadIcon(String path) {
        Drawable d = null;
        // A null or empty path gets the default icon and no network request.
        if (TextUtils.isEmpty(path)) {
            IconCache.getInstance();
            d = IconCache.getDefaultIcon(this);
        } else {
            IconCache.getInstance();
            d = IconCache.getIcon(path).icon;
            // 如果缓存中没有有效图片，则使用默认的资源图标并排队等待工作线程返回图标
            if (d == null) {
                IconCache.getInstance();
                d = IconCache.getDefaultIcon(this);
                imageLoader.requestImage(path, tabIndex + 102, uiHandler);
            }
        }
        return d;
    }

    public final Handler getHandler() {
        return handler;
    }

    @Override
    public final void showTab(int tabIndex) {
        // The hint is hidden up front; only the cached update-tab branch shows it again.
        updateHintView.setVisibility(View.GONE);
        // Tab 3 reuses the sort radio group as a filter and shows its third button; the other tabs
        // hide it. Checking sortDefault resets the choice on every switch.
        if (tabIndex == 3) {
            headerTitle.setText(R.string.filter);
            sortDefault.setText(R.string.filter_all);
            sortName.setText(R.string.filter_mem);
            sortSize.setText(R.string.filter_sd);
            sortSize.setVisibility(View.VISIBLE);
            sortDefault.setChecked(true);
        } else {
            headerTitle.setText(R.string.sort);
            sortDefault.setText(R.string.radio_sort_default_mine);
            sortName.setText(R.string.sort_by_name);
            sortSize.setVisibility(View.GONE);
            sortDefault.setChecked(true);
        }

        // Reuses the cached adapter only when it exists and the tab is not stale, restoring that
        // tab's saved scroll position. All other cases reload through loadApps.
        if (tabIndex == 2 && updateAdapter != null && !dirtyUpdate) {
            listView.setAdapter(updateAdapter);
            listView.setSelection(updateScrollPosition);
            updateAdapter.notifyDataSetChanged();
            setLoading(false);

            if (updateCount > 0) {
                updateHintView.setVisibility(View.VISIBLE);
            } else {
                updateHintView.setVisibility(View.GONE);
            }
        } else if (tabIndex == 1 && installedAdapter != null && !installedStale) {
            listView.setAdapter(installedAdapter);
            listView.setSelection(installedScrollPosition);
            installedAdapter.notifyDataSetChanged();
            setLoading(false);
        } else // 如果是可转存TAB且数据没有变化，则不刷新直接显示原adapter
        if (tabIndex == 3 && transferAdapter != null && !transferStale) {
            listView.setAdapter(transferAdapter);
            listView.setSelection(transferScrollPosition);
            transferAdapter.notifyDataSetChanged();
            setLoading(false);
        } else {
            loadApps();
        }
        // The page log is rebuilt on every tab switch, so it names the tab now shown.
        pageLog = createPageLog();
    }

    @Override
    protected final void handleImageMessage(Message message) {
        ImageResult imageresult;
        int type;
        imageresult = (ImageResult) message.obj;
        type = imageresult.type;
        // Accepts only types 103 to 105, the values loadIcon produces for tabs 1 to 3.
        if (type <= 102) {
            return;
        }
        if (type > 105) {
            return;
        }
        // Expects the payload to be a ByteBuffer backed by an array.
        byte bytes[] = ((ByteBuffer) imageresult.data).array();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // Bytes that do not decode to a bitmap are dropped and nothing is cached.
        if (bitmap == null) {
            return;
        }
        IconCache.getInstance();
        // Caching under the request URL lets the next loadIcon call with that path hit the cache.
        IconCache.putIcon(imageresult.url, new BitmapDrawable(bitmap));

        android.widget.ArrayAdapter arrayadapter;
        // If the user changed tabs, the icon stays cached but the current list is not refreshed; a
        // type of 104 refreshes only while tabIndex is 2.
        if (type - 102 != tabIndex) {
            return;
        }

        if (listView.getAdapter() == null) {
            return;
        }
        arrayadapter = (android.widget.ArrayAdapter) listView.getAdapter();
        arrayadapter.notifyDataSetChanged();
    }

    @Override
    public final void loadTabData(ArrayAdapter arrayadapter) {
        // Tab 3 refilters allApps into transferApps in place, keeping the same list object instead
        // of replacing it.
        setLoading(true);
        if (tabIndex == 3) {
            ArrayList filtered = filterApps(allApps);
            if (transferApps != null) {
                transferApps.clear();
                transferApps.addAll(filtered);
            }
        } else if (tabIndex == 2) {
            if (updateApps != null) {
                // Splits updates by flag so rows flagged "0" are sorted apart from the rest. The
                // two parts are then joined with the "0" rows first, so a sort never moves another
                // row above them.
                ArrayList apps = updateApps;
                ArrayList activeUpdates = new ArrayList();
                ArrayList otherUpdates = new ArrayList();
                for (Iterator iterator = apps.iterator(); iterator.hasNext();) {
                    AppInfo appinfo = (AppInfo) iterator.next();
                    if (appinfo.changelog.equals("0")) {
                        activeUpdates.add(appinfo);
                    } else {
                        otherUpdates.add(appinfo);
                    }
                }

                switch (sortGroup.getCheckedRadioButtonId()) {
                    case 2131427531: {
                        Comparator comparator = getComparator(1);
                        if (comparator != null) {
                            Collections.sort(activeUpdates, comparator);
                            Collections.sort(otherUpdates, comparator);
                        }
                        break;
                    }
                    case 2131427532: {
                        Comparator comparator = getComparator(2);
                        if (comparator != null) {
                            Collections.sort(activeUpdates, comparator);
                            Collections.sort(otherUpdates, comparator);
                        }
                        break;
                    }
                    default:
                        break;
                }
                activeUpdates.addAll(otherUpdates);
                updateApps.clear();
                updateApps.addAll(activeUpdates);
            }
        } else {
            // Tab 1 is handed to the base class sortAdapter.
            sortAdapter(arrayadapter);
        }

        setLoading(false);
        // The adapter is notified only after the lists have been rewritten.
        arrayadapter.notifyDataSetChanged();
    }

    @Override
    protected final PageInfo createPageLog() {
        // Any tabIndex other than 1 or 2 is logged as "Transfer".
        String tabPage = null;
        if (tabIndex == 1) {
            tabPage = "Installed";
        } else if (tabIndex == 2) {
            tabPage = "Update";
        } else {
            tabPage = "Transfer";
        }
        return new PageInfo(tabPage);

    }

    @Override
    protected final void initViews() {
        // The base views such as listView and the tabs must exist before they are set up here.
        super.initViews();
        listView.setOnScrollListener(scrollListener);
        installedTab.setText(R.string.app_manage_installed);
        updateTab.setText(R.string.app_manage_update);

        // The transfer tab is hidden below SDK 8, so users there cannot reach tab 3.
        if (sdkAtLeast8) {
            transferTab.setText(R.string.transfer);
        } else {
            // 如果sdk不满足大于等于8的手机，则不显示"可自由转存的应用"TAB
            transferTab.setVisibility(View.GONE);
        }
        // 更新提示
        updateHintView = findViewById(R.id.hint_manager_update);

        // 更新TAB上的按钮
        clearButton = ((Button) findViewById(R.id.update_all_btn));
        clearButton.setText(R.string.ignore_all);
        clearButton.setOnClickListener(new ButtonClickListener(this));

        // Opens on the update tab. The title uses the static count from an earlier load until
        // loadApps recounts.
        selectTab(2);
        updateTabTitle(2, updateCount);
    }

    protected final void loadApps() {
        setLoading(true);

        if (tabIndex == 1) {
            // 获取已安装应用数据
            if (installedApps == null || installedStale) {
                // Rebuilds the list only when there is none or it is stale; otherwise the cached
                // list is reused.
                PackageManager pm = getPackageManager();
                installedApps = (ArrayList) pm.getInstalledApplications(0);
                Iterator iterator = installedApps.iterator();
                // Removes system apps through the iterator while walking the list, and clears
                // installedStale once the walk ends.
                do {
                    if (!iterator.hasNext()) {
                        installedStale = false;
                        break;
                    }
                    if (GlobalUtil.isSystemApp((ApplicationInfo) iterator.next())) {
                        iterator.remove();
                    }
                } while (true);
            }
            // Message 500 is posted whether the list was rebuilt or reused.
            handler.sendEmptyMessage(500);

        } else if (tabIndex == 2) {
            // 获取需要更新的应用数据
            ArrayList activeUpdates = new ArrayList();
            ArrayList otherUpdates = new ArrayList();
            Cursor cursor = managedQuery(IgnoredPkgsContract.contentUri, APP_COLUMNS, null, null, null);
            ArrayList allUpdates = new ArrayList();
            // Reset before counting, so rows from an earlier load are not added twice.
            updateCount = 0;

            // An empty table leaves the count at 0 and posts an empty list.
            if (cursor.moveToFirst()) {
                int idIndex = cursor.getColumnIndex("_id");
                int apkIdIndex = cursor.getColumnIndex("apkid");
                int apkNameIndex = cursor.getColumnIndex("apkname");
                int modifiedIndex = cursor.getColumnIndex("lastmodifiedtime");
                int pkgNameIndex = cursor.getColumnIndex("pkgname");
                int permissionIndex = cursor.getColumnIndex("permission");
                int promotionAgent = cursor.getColumnIndex("promotion_agent");
                int promotionId = cursor.getColumnIndex("promotion_id");
                int pubKeyIndex = cursor.getColumnIndex("pubkey_hash");
                int ratingIndex = cursor.getColumnIndex("rating");
                int ratingCountIndex = cursor.getColumnIndex("rating_count");
                int sizeIndex = cursor.getColumnIndex("size");
                int versionCodeIndex = cursor.getColumnIndex("version_code");
                int versionNameIndex = cursor.getColumnIndex("version_name");
                int apkUrlIndex = cursor.getColumnIndex("apk_url");
                int flagIndex = cursor.getColumnIndex("flg");
                do {
                    AppInfo appinfo = new AppInfo();
                    appinfo.appId = Integer.parseInt(cursor.getString(apkIdIndex));
                    appinfo.label = cursor.getString(apkNameIndex);
                    appinfo.publishDate = cursor.getString(modifiedIndex);
                    appinfo.description = cursor.getString(pkgNameIndex);
                    // The permission column is split on commas, so "a,b" becomes two entries.
                    appinfo.permissions = cursor.getString(permissionIndex).split(",");
                    appinfo.developer = cursor.getString(promotionAgent);
                    appinfo.downloadCount = Integer.parseInt(cursor.getString(promotionId));
                    appinfo.shortDesc = cursor.getString(pubKeyIndex);
                    appinfo.price = Float.parseFloat(cursor.getString(ratingIndex));
                    appinfo.ratingCount = Integer.parseInt(cursor.getString(ratingCountIndex));
                    // The size column is parsed into minVersion, and author gets the same value
                    // formatted by Formatter.formatFileSize.
                    appinfo.minVersion = Integer.parseInt(cursor.getString(sizeIndex));
                    appinfo.author=Formatter.formatFileSize(ActivityListAppManage.this, appinfo.minVersion);
                    appinfo.status = Integer.parseInt(cursor.getString(versionCodeIndex));
                    appinfo.publisher = cursor.getString(versionNameIndex);
                    appinfo.versionName = cursor.getString(apkUrlIndex);
                    appinfo.changelog = cursor.getString(flagIndex);
                    appinfo.installed = true;
                    // Rows flagged "0" count toward updateCount and go first; all other rows
                    // follow them.
                    if (appinfo.changelog.equals("0")) {
                        activeUpdates.add(appinfo);
                        updateCount++;
                    } else {
                        otherUpdates.add(appinfo);
                    }
                } while (cursor.moveToNext());
            }
            updateTabTitle(2, updateCount);
            if (updateCount > 0) {
                // The badge on ActivityMain shows the count, or is cleared and hidden when it is
                // 0.
                ActivityMain.manageBadge.setText(Integer.toString(updateCount));
                ActivityMain.manageBadge.setVisibility(View.VISIBLE);
            } else {
                ActivityMain.manageBadge.setText("");
                ActivityMain.manageBadge.setVisibility(View.GONE);
            }
            if (updateCount > 0) {
                updateHintView.setVisibility(View.VISIBLE);
            } else {
                updateHintView.setVisibility(View.GONE);
            }
            // Active rows come before the rest, matching the order loadTabData keeps.
            allUpdates.addAll(activeUpdates);
            allUpdates.addAll(otherUpdates);
            updateApps = allUpdates;
            // Message 501 carries the new list object, which is also stored in updateApps.
            Message msg = handler.obtainMessage(501, allUpdates);
            handler.sendMessage(msg);
            // Clearing the flag lets showTab reuse the update adapter until something marks it
            // dirty again.
            dirtyUpdate = false;
        } else {
            // 由后台线程扫描可以自由转存的应用

            // 还没有扫描线程
            if (scanThread == null) {
                // The first request starts the scan and returns without posting anything; the scan
                // result is left to the loader.
                try {
                    scanThread = new ManageListLoader(this);
                    scanThread.start();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            } else if (scanThread.isAlive()) {
                return;
            }

            // 如果安装/卸载使数据发生了变化，则重新扫描
            if (transferStale) {
                try {
                    scanThread = new ManageListLoader(this);
                    scanThread.start();
                    transferStale = false;
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 否则直接刷新
            } else {
                // With no change, message 500 refreshes the list from the existing data.
                handler.sendEmptyMessage(500);
            }
        }
    }

    @Override
    public void onClick(View view) {
        view.getId();
        // Click handling is left to the base class.
        super.onClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews looks up its views.
        setContentView(R.layout.manager_list_activity);
        packageManager = getPackageManager();

        initViews();

        // Package broadcasts carry a package: data URI, so the filter needs the "package" scheme
        // to match them.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        filter.addDataScheme("package");
        registerReceiver(packageReceiver, filter);

        // The external-applications broadcast carries no data URI, so it gets its own filter
        // without a scheme. The same receiver is registered under both filters.
        if (DeviceUtil.getSdkVersion() >= 8) {
            filter = new IntentFilter();
            filter.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE);
            registerReceiver(packageReceiver, filter);
        }

        // The observer is registered with descendant notification on, so changes to single rows
        // under contentUri also reach it.
        observer = new ManageDataObserver(this, handler);
        getContentResolver().registerContentObserver(IgnoredPkgsContract.contentUri, true, observer);
        // The server tells which installed packages have updates; they land in the update table.
        AppDataManager.getInstance(this).checkUpdates();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // One unregisterReceiver call removes the receiver from both filters registered in
        // onCreate.
        unregisterReceiver(packageReceiver);
        getContentResolver().unregisterContentObserver(observer);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Tabs 1 and 2 restore their scroll position and refresh. Tab 2 also reruns initViews,
        // which sets the tab texts and listeners again and selects tab 2.
        switch (tabIndex) {
            case 1:
                if (installedAdapter != null) {
                    listView.setSelection(ActivityListAppManage.installedScrollPosition);
                    installedAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                if (updateAdapter != null) {
                    listView.setSelection(ActivityListAppManage.updateScrollPosition);
                    updateAdapter.notifyDataSetChanged();
                    initViews();
                }
                break;
            case 3:
                // Tab 3 goes through loadApps, which either refreshes from the existing data or
                // starts a new scan, depending on the thread and transferStale.
                if (transferApps != null) {
                    loadApps();
                }
                break;
        }
    }
}
