/*
 * Runs the search page on asynchronous requests tagged by four codes, with one onMessage that
 * dispatches on them. Day and week hot-word replies replace their list and advance that list's
 * offset. Search replies fill the results or show the no-results view, and icon replies feed the
 * icon cache and refresh the rows. showResultView must run before loadResults, which uses the list
 * and adapter it builds. Each hot-word page and each result set is logged with the page info.
 */
package com.evnelia.market;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evnelia.market.data.AppDataManager;
import com.evnelia.market.log.LogEvents;
import com.evnelia.market.log.LogReporter;
import com.evnelia.market.log.LogService;
import com.evnelia.market.log.PageInfo;
import com.evnelia.market.model.AppInfo;
import com.evnelia.market.net.ImageResult;
import com.evnelia.market.util.IconCache;
import com.evnelia.market.util.PreferenceUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * The search tab's page: today's and this week's hot words (a tap searches the word; refresh and
 * "more" bring the next ones), then, from the first search on, the apps that match the keyword,
 * or the no-results view.
 */
public class ActivitySearchSuggestion extends HttpServiceSupportForActivity {
    /**
     * Codes tag each request so onMessage can tell the replies apart; any reply that is neither an
     * icon nor a search is handled as hot words.
     */
    static final int CODE_DAILY = 300;
    static final int CODE_WEEK = 301;
    static final int CODE_SEARCH = 302;
    static final int CODE_ICON = 303;

    /** Whether the results view has been made (after the first search). */
    boolean hasLoaded;
    /** The hot word tapped last. */
    String keyword;
    /** The keyword whose results show. */
    String lastQuery;
    /** The hot words asked for in one list. */
    int hotwordPageSize = 8;
    /**
     * Where the next day page starts; it moves on by the page size on each parsed reply, so
     * refresh brings the next words.
     */
    private int dailyOffset;
    private int weekOffset;
    private final PageInfo page = new PageInfo("Search");
    private ViewGroup dailyList;
    private ViewGroup weekList;
    private ListView resultList;
    private View noResultView;
    private AppListAdapter listAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_page);
        dailyList = (ViewGroup) findViewById(R.id.daily_top_keywords);
        weekList = (ViewGroup) findViewById(R.id.week_top_keywords);
        View.OnClickListener refreshListener = new View.OnClickListener() {
            public void onClick(View view) {
                // One listener serves both refresh buttons; the clicked view's id picks the list.
                requestHotwords(view.getId() == R.id.refresh_week_top);
            }
        };
        findViewById(R.id.refresh_daily_top).setOnClickListener(refreshListener);
        findViewById(R.id.refresh_week_top).setOnClickListener(refreshListener);
        TextView more = new TextView(this);
        more.setText(R.string.more_keywords);
        more.setPadding(0, 16, 0, 16);
        more.setTextColor(getResources().getColor(R.color.search_tag));
        more.setOnClickListener(new SearchLogClickListener(this));
        ((ViewGroup) findViewById(R.id.search_tags)).addView(more);
        // Both lists start at offset 0.
        requestSuggestions();
    }

    /** Asks for the next hot words of both lists. */
    void requestSuggestions() {
        requestHotwords(false);
        requestHotwords(true);
    }

    private void requestHotwords(boolean week) {
        dataManager.requestHotwords(week ? "week" : "day", week ? weekOffset : dailyOffset, hotwordPageSize,
                week ? CODE_WEEK : CODE_DAILY, messageHandler);
    }

    /** Makes the results view (its list) and shows it in place of the hot words. */
    void showResultView() {
        hasLoaded = true;
        // Inflated without a parent, because it becomes the content view itself.
        resultList = (ListView) getLayoutInflater().inflate(R.layout.search_results, null);
        listAdapter = new AppListAdapter(this, new ArrayList());
        resultList.setAdapter(listAdapter);
        noResultView = getLayoutInflater().inflate(R.layout.search_no_results, null);
        // Replacing the content view hides the hot words for good; later calls only swap between
        // results and no-results.
        setContentView(resultList);
    }

    /** Asks for the apps that match the keyword; they replace the results shown. */
    void loadResults(String query) {
        lastQuery = query;
        // Old rows go first, so the reply fills an empty list; the results view is set again in
        // case no-results replaced it.
        listAdapter.clear();
        setContentView(resultList);
        // Only the first 50 matches are asked for; results are not paged.
        dataManager.requestSearch(query, 0, 50, CODE_SEARCH, messageHandler);
    }

    @Override
    protected void onMessage(Message msg) {
        ImageResult result = (ImageResult) msg.obj;
        if (result.type == CODE_ICON) {
            // The whole backing array of the buffer is decoded.
            byte[] bytes = ((ByteBuffer) result.data).array();
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // Undecodable bytes are dropped and the rows keep their current icon.
            if (bitmap != null) {
                IconCache.putIcon(result.url, new BitmapDrawable(getResources(), bitmap));
                showIcons();
            }
            return;
        }
        if (result.type == CODE_SEARCH) {
            ArrayList apps = dataManager.parseAppList((String) result.data, "apps");
            if (apps == null || apps.isEmpty()) {
                ((TextView) noResultView.findViewById(R.id.no_results_title)).setText(getString(R.string.no_results_title, lastQuery));
                setContentView(noResultView);
            } else {
                listAdapter.addAll(apps);
                // The results keep the default icon while the settings hide icons.
                if (PreferenceUtil.getBoolean(this, "checkbox_display_icons")) {
                    for (Object app : apps) {
                        // Only icons not yet cached are fetched; each one that arrives runs
                        // showIcons again.
                        if (IconCache.getIcon(((AppInfo) app).packageName).icon == null) {
                            ImageLoader.loadIcon(((AppInfo) app).packageName, CODE_ICON, messageHandler);
                        }
                    }
                    // Icons already in the cache show at once, before any fetch returns.
                    showIcons();
                }
                LogReporter.reportAppListSearch(this, page, 0, apps.size(), apps);
            }
            // Sent after either outcome, results or none.
            sendBroadcast(new Intent("show_search_result"));
            return;
        }
        // A hot-word reply that doesn't parse leaves the list and its offset as they were.
        ArrayList words = AppDataManager.parseHotwords((String) result.data);
        if (words == null) {
            return;
        }
        ViewGroup list;
        int offset;
        if (result.type == CODE_WEEK) {
            list = weekList;
            offset = weekOffset;
            // The offset moves only on a parsed page: with a page size of 8 it goes 0, 8, 16.
            weekOffset += hotwordPageSize;
        } else {
            list = dailyList;
            offset = dailyOffset;
            dailyOffset += hotwordPageSize;
        }
        // The new words replace the old ones.
        list.removeAllViews();
        HotwordClickListener listener = new HotwordClickListener(this);
        for (Object word : words) {
            TextView view = new TextView(this);
            view.setText((String) word);
            view.setPadding(16, 12, 16, 12);
            view.setTextColor(getResources().getColor(R.color.search_tag));
            view.setOnClickListener(listener);
            list.addView(view);
        }
        // Logged with the offset this page was asked at, before the offset moved on.
        LogService.enqueueLog(this, LogEvents.hotSearchWordsJson(page, offset, words.size(), words));
    }

    /** Gives the results the icons that have come. */
    private void showIcons() {
        // Each row takes whatever the cache holds for its package, so a row without a fetched icon
        // gets that entry as it is.
        for (int i = 0; i < listAdapter.getCount(); i++) {
            AppInfo app = (AppInfo) listAdapter.getItem(i);
            app.icon = IconCache.getIcon(app.packageName).icon;
        }
        listAdapter.notifyDataSetChanged();
    }
}
