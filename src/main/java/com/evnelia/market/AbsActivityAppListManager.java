/*
 * Base activity for list screens that have a tab bar, a sort radio group and a list with loading
 * and empty views. Subclasses call initViews after setting their layout, then setCurrentTab, which
 * updates the tab selection and calls their showTab. Checking a sort button re-sorts the list's
 * ArrayAdapter in place through getComparator. loadIcon serves cached icons and asks ImageLoader
 * for missing ones, with uiHandler as the reply target so onImageLoaded can redraw rows. Several
 * members are aliases: the three maps, the paired tab fields and the paired header fields.
 */
package com.evnelia.market;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evnelia.market.log.PageInfo;
import com.evnelia.market.util.IconCache;
import com.evnelia.market.util.PreferenceUtil;

import java.util.Comparator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the three manage lists (installed/updates/transfer, downloads, backups): a row of tabs
 * over one list with sort buttons, a loading view and an empty view. The tab shown, from 1, is
 * currentTab; the installed list also reads it as tabIndex.
 */
public abstract class AbsActivityAppListManager extends HttpServiceSupportForActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * The shown tab, numbered from 1. setCurrentTab always sets tabIndex to the same value.
     */
    int currentTab;
    int tabIndex;

    /**
     * After initViews, firstTab and installedTab refer to the same view, as do secondTab and
     * updateTab, and headerText and headerTitle.
     */
    TextView firstTab;
    TextView secondTab;
    TextView installedTab;
    TextView updateTab;
    TextView transferTab;
    View tabBar;
    TextView headerText;
    TextView headerTitle;
    TextView emptyTitleText;
    TextView emptyHintText;
    ImageView emptyIcon;
    ListView listView;
    RadioGroup sortGroup;
    RadioButton sortDefault;
    RadioButton sortName;
    RadioButton sortSize;
    View loadingView;
    View contentLayout;

    /** AppInfo of the rows, by package name (installed apps) or by file path (APK files). */
    final ConcurrentHashMap appInfoMap = new ConcurrentHashMap();
    /**
     * Both names refer to the same map object as appInfoMap, so an entry put through any of the
     * three is visible through all of them.
     */
    final ConcurrentHashMap apkInfoCache = appInfoMap;
    final ConcurrentHashMap appInfos = appInfoMap;

    PageInfo pageInfo;
    PageInfo pageLog;

    ImageLoader imageLoader;
    /**
     * This handler is built while the activity is constructed, so replies run on that thread's
     * looper. Only messages with what == 1 are handled, and they go to handleImageMessage.
     */
    final Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                handleImageMessage(msg);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // imageLoader stays null until this line runs, so loadIcon must not be called before
        // onCreate.
        imageLoader = new ImageLoader(this);
    }

    /** Finds the views of manager_list_activity and listens to its tabs, sort buttons and rows. */
    protected void initViews() {
        tabBar = findViewById(R.id.tabs);
        firstTab = installedTab = (TextView) findViewById(R.id.tab1);
        secondTab = updateTab = (TextView) findViewById(R.id.tab2);
        transferTab = (TextView) findViewById(R.id.tab3);
        headerText = headerTitle = (TextView) findViewById(R.id.filter_label);
        sortGroup = (RadioGroup) findViewById(R.id.filter_group);
        sortDefault = (RadioButton) findViewById(R.id.filter_btn1);
        sortName = (RadioButton) findViewById(R.id.filter_btn2);
        sortSize = (RadioButton) findViewById(R.id.filter_btn3);
        loadingView = findViewById(R.id.fullscreen_loading_indicator);
        contentLayout = findViewById(R.id.content_area);
        emptyTitleText = (TextView) findViewById(R.id.list_empty_text);
        emptyHintText = (TextView) findViewById(R.id.list_empty_hint);
        emptyIcon = (ImageView) findViewById(R.id.list_empty_icon);
        listView = (ListView) findViewById(android.R.id.list);
        // The ListView shows this view by itself whenever the adapter has no rows.
        listView.setEmptyView(findViewById(R.id.list_empty));
        listView.setOnItemClickListener(this);
        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);
        transferTab.setOnClickListener(this);
        sortGroup.setOnCheckedChangeListener(this);
    }

    public void setCurrentTab(int tab) {
        // Tabs 1, 2 and 3 select their own view. Any other number selects none, but it is still
        // passed to showTab.
        currentTab = tabIndex = tab;
        firstTab.setSelected(tab == 1);
        secondTab.setSelected(tab == 2);
        transferTab.setSelected(tab == 3);
        showTab(tab);
    }

    public void selectTab(int tab) {
        setCurrentTab(tab);
    }

    public abstract void showTab(int tab);

    public void onClick(View view) {
        if (view == firstTab) {
            setCurrentTab(1);
        } else if (view == secondTab) {
            setCurrentTab(2);
        } else if (view == transferTab) {
            setCurrentTab(3);
        }
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only ArrayAdapter lists react to the sort buttons. Other adapters keep their order.
        if (listView.getAdapter() instanceof ArrayAdapter) {
            refreshAdapter((ArrayAdapter) listView.getAdapter());
        }
    }

    /** Shows the loading view in place of the list, or the list again. */
    public void setLoading(boolean loading) {
        // Each call makes exactly one of the loading view and the list visible.
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        listView.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    public void showLoading(boolean loading) {
        setLoading(loading);
    }

    /** Sorts the adapter's rows as the checked sort button says; the default keeps their order. */
    public void bindAdapter(ArrayAdapter adapter) {
        int checked = sortGroup.getCheckedRadioButtonId();
        // The checked button maps to a comparator type: filter_btn2 gives 2 (name), filter_btn3
        // gives 4 (size), and anything else, including no check at all (-1), gives 1. Type 1
        // yields null, so the rows keep their order.
        Comparator comparator = getComparator(checked == R.id.filter_btn2 ? 2 : checked == R.id.filter_btn3 ? 4 : 1);
        if (comparator != null) {
            // ArrayAdapter.sort reorders the adapter's own rows in place.
            adapter.sort(comparator);
        }
    }

    public void sortAdapter(ArrayAdapter adapter) {
        bindAdapter(adapter);
    }

    /** Called when the sort changes, with the list's adapter. */
    public void refreshAdapter(ArrayAdapter adapter) {
        loadTabData(adapter);
    }

    public void loadTabData(ArrayAdapter adapter) {
        // The loading view is shown and hidden within this one call. notifyDataSetChanged then
        // redraws the rows in their new order.
        setLoading(true);
        bindAdapter(adapter);
        setLoading(false);
        adapter.notifyDataSetChanged();
    }

    /** 1 the default order (null), 2 by name, 3 by sort key then name, 4 by size. */
    Comparator getComparator(int type) {
        switch (type) {
            case 2:
                return new NameCollatorComparator(this);
            case 3:
                return new SortKeyComparator(this);
            case 4:
                return new SizeComparator(this);
            default:
                return null;
        }
    }

    public ConcurrentHashMap getAppInfoMap() {
        return appInfoMap;
    }

    /** The scan of the adapter's rows has finished: they are sorted again with their names. */
    void updateList(ArrayAdapter adapter) {
        onAppInfosLoaded(adapter);
    }

    void onAppInfosLoaded(ArrayAdapter adapter) {
        bindAdapter(adapter);
    }

    protected PageInfo createPageLog() {
        // The page log is named after the concrete subclass. As written here, each call makes a
        // new PageInfo.
        return new PageInfo(getClass().getSimpleName());
    }

    protected PageInfo getPageLog() {
        return createPageLog();
    }

    public PageInfo getPageInfo() {
        return getPageLog();
    }

    String getCurrentTabName() {
        // The name comes from the page log's URL form, not from currentTab.
        return getPageLog().toUrl();
    }

    protected void handleImageMessage(Message message) {
        onImageLoaded(message);
    }

    protected void onImageLoaded(Message message) {
    }

    /**
     * The icon at url from the cache; until it is there, the default icon, and it is asked for.
     * Only the default one while the settings hide icons.
     */
    public Drawable loadIcon(String url) {
        // With icons turned off in the settings, the cache is not read and nothing is requested.
        if (!PreferenceUtil.getBoolean(this, "checkbox_display_icons")) {
            return IconCache.getDefaultIcon(this);
        }
        Drawable icon = url == null ? null : IconCache.getIcon(url).icon;
        if (icon == null) {
            icon = IconCache.getDefaultIcon(this);
            // A null or empty URL gets the default icon and no request. Otherwise ImageLoader is
            // asked again, with 99 and uiHandler, on every call while the icon is still missing
            // from the cache.
            if (url != null && url.length() > 0) {
                imageLoader.requestImage(url, 99, uiHandler);
            }
        }
        return icon;
    }

    /** Told the package of each row that the downloading list shows; the base keeps none. */
    void trackPackage(String packageName) {
    }

    /** Redraws the list's rows after one of them changed. */
    void updateItem(int position) {
        // notifyDataSetChanged redraws every visible row, not only the one at position.
        if (listView.getAdapter() instanceof ArrayAdapter) {
            ((ArrayAdapter) listView.getAdapter()).notifyDataSetChanged();
        }
    }
}
