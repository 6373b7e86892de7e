/*
 * Drives the search tab: onCreate wires the keyword box, its history adapter, the two buttons and
 * a broadcast receiver, and embeds ActivitySearchSuggestion as the tab host's only tab. A search,
 * typed or passed in, is first written to the search history provider. The embedded page is then
 * switched to results and asked to load them. search and switchView cast getCurrentActivity to
 * ActivitySearchSuggestion, so they rely on that single tab being current. The receiver registered
 * in onCreate must be unregistered in onDestroy.
 */
package com.evnelia.market;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.TabHost;

import com.evnelia.market.log.LogReporter;
import com.evnelia.market.provider.SearchContract;

/**
 * The search tab: the search bar (the keyword box with its history dropdown, the search and
 * clear buttons) above the search page, ActivitySearchSuggestion (hot words, then results). A
 * search stores its keyword in the search history and has the page list the matching apps.
 */
public class ActivityTab4Search extends HttpServiceSupportForTabActivity {
    AutoCompleteTextView searchInput;
    /** The keyword box has had focus: from now on the tab host leaves focus to it. */
    boolean focusInitialized;
    /** The tab host; it takes focus on leaving touch mode until the keyword box has had it. */
    TabHost touchModeView;
    /**
     * The last keyword given to search(String); it stays set after the search has run.
     */
    String keyword;
    private SearchReceiver receiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_tab);
        searchInput = (AutoCompleteTextView) findViewById(R.id.search_text);
        searchInput.setAdapter(new SearchHistoryAdapter(this, null));
        // Threshold 1 opens the history dropdown from the first typed character, instead of the
        // default of two.
        searchInput.setThreshold(1);
        searchInput.setOnFocusChangeListener(new SearchFocusListener(this));
        SearchClickListener clickListener = new SearchClickListener(this);
        findViewById(R.id.do_search).setOnClickListener(clickListener);
        findViewById(R.id.clear_text).setOnClickListener(clickListener);
        touchModeView = getTabHost();
        touchModeView.addTab(touchModeView.newTabSpec("suggestion").setIndicator("")
                .setContent(new Intent(this, ActivitySearchSuggestion.class)));
        receiver = new SearchReceiver(this);
        IntentFilter filter = new IntentFilter("broadcast_search_request");
        filter.addAction("show_search_result");
        // Registered here and unregistered in onDestroy. The pair must stay matched, or Android
        // reports a leaked receiver or throws on unregistering.
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /** Runs the search for the keyword typed; an empty box runs none. */
    void search() {
        // Trimmed, so a box holding only spaces counts as empty and runs nothing, and stored
        // keywords carry no outer spaces.
        String text = searchInput.getText().toString().trim();
        if (text.length() == 0) {
            return;
        }
        LogReporter.reportSearch(getApplicationContext(), "searchByKeyword", text);
        search(text);
    }

    /** Puts the keyword first in the search history and has the search page list its apps. */
    void search(String keyword) {
        this.keyword = keyword;
        ContentValues values = new ContentValues();
        values.put("date", System.currentTimeMillis());
        values.put("keyword", keyword);
        // Update first and insert only when no row matched, so each keyword keeps one history row
        // whose date moves to now; searching the same word twice still leaves one row.
        if (getContentResolver().update(SearchContract.contentUri, values, "keyword=?", new String[] {keyword}) == 0) {
            getContentResolver().insert(SearchContract.contentUri, values);
        }
        searchInput.dismissDropDown();
        switchView(1);
        ((ActivitySearchSuggestion) getCurrentActivity()).loadResults(keyword);
    }

    /** Shows the search page's results (1); its hot words show until then. */
    void switchView(int view) {
        ActivitySearchSuggestion page = (ActivitySearchSuggestion) getCurrentActivity();
        // Any view other than 1 does nothing, and so does 1 once the page has loaded, so a
        // repeated search doesn't show the result view again.
        if (view == 1 && !page.hasLoaded) {
            page.showResultView();
        }
    }

    /** Shows the given view with the keyboard put away, as results have come. */
    void showTab(int view) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        switchView(view);
    }
}
