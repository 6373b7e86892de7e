/*
 * Drives the search tab under Robolectric: setup builds the host tab activity, attaches a search
 * suggestion page as its current child, and waits until both hot-word lists have filled. Each test
 * types a keyword into the host's input and presses its search button, or taps a hot word. It then
 * reads the page's result list, its hot-word views and the search history provider to check what
 * the action left behind. The helpers words, results and history turn views and the provider
 * cursor into plain string lists, so assertions compare lists. Every check of loaded content is
 * polled through waitFor.
 */
package com.evnelia.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evnelia.market.model.AppInfo;
import com.evnelia.market.provider.SearchContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends MarketTestBase {
    /**
     * The host tab activity, which owns the search input and the search button that the tests
     * drive.
     */
    private ActivityTab4Search search;
    /**
     * The child page that shows the hot words, the result list or the no-results title.
     */
    private ActivitySearchSuggestion page;

    @Before
    public void openSearchTab() throws Exception {
        search = Robolectric.buildActivity(ActivityTab4Search.class).setup().get();
        // Robolectric's TabHost starts no tab activity: start the search page in the tab's place.
        ActivityController<ActivitySearchSuggestion> controller = Robolectric.buildActivity(ActivitySearchSuggestion.class);
        // The parent is set before setup, so the page runs its whole creation as the host's child;
        // the host is then pointed at the page so that asking the host for its current activity
        // yields it.
        shadowOf(controller.get()).setParent(search);
        page = controller.setup().get();
        shadowOf(search).setCurrentActivity(page);
        // Every test starts with both hot-word lists non-empty; the hot-word tests read and click
        // these children directly.
        assertTrue(waitFor(() -> words(R.id.daily_top_keywords).size() > 0 && words(R.id.week_top_keywords).size() > 0));
    }

    /**
     * Collects the text of each child of the given container. A missing container yields an empty
     * list, so a poll can wait for it to appear. Each child is cast to TextView, so any other kind
     * of child throws.
     */
    private List<String> words(int list) {
        ViewGroup group = (ViewGroup) page.findViewById(list);
        List<String> words = new ArrayList<String>();
        for (int i = 0; group != null && i < group.getChildCount(); i++) {
            words.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return words;
    }

    /**
     * Returns the labels of the result list's AppInfo items in adapter order, or an empty list
     * while the page shows no result list; waitFor polls on this.
     */
    private List<String> results() {
        ListView list = (ListView) page.findViewById(android.R.id.list);
        List<String> names = new ArrayList<String>();
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            names.add(((AppInfo) list.getAdapter().getItem(i)).label);
        }
        return names;
    }

    /**
     * Types through the host's input and clicks its button, the same route a user takes, rather
     * than calling the page directly.
     */
    private void type(String text) {
        search.searchInput.setText(text);
        search.findViewById(R.id.do_search).performClick();
    }

    /**
     * Reads the whole search history, newest first by its date column; searching "Lumen" and then
     * "chat" gives [chat, Lumen]. The cursor is closed before returning.
     */
    private List<String> history() {
        Cursor cursor = search.getContentResolver().query(SearchContract.contentUri, null, null, null, "date DESC");
        List<String> keywords = new ArrayList<String>();
        while (cursor.moveToNext()) {
            keywords.add(cursor.getString(cursor.getColumnIndex("keyword")));
        }
        cursor.close();
        return keywords;
    }

    @Test
    public void keywordListsMatchingAppsAndJoinsHistoryDropdown() throws Exception {
        type("Lumen");
        assertTrue(waitFor(() -> results().size() > 0));
        // Lumen Labs' apps, most downloaded first.
        assertEquals(List.of("Street Rally", "Clip Viewer", "Maze Run", "Chatter", "Word Book", "Pocket Notes"), results());
        type("chat");
        // The second search replaces the first one's results; polling for exact equality waits
        // until the list has switched.
        assertTrue(waitFor(() -> results().equals(List.of("Chatter"))));
        // Each search is recorded once, and the latest comes first.
        assertEquals(List.of("chat", "Lumen"), history());

        // Only the text is set, with no click: the dropdown adapter filters the history by this
        // prefix, so "L" matches "Lumen" but not "chat". convertToString gives the keyword that
        // would be put into the input when the row is picked.
        search.searchInput.setText("L");
        ListAdapter dropdown = search.searchInput.getAdapter();
        assertTrue(waitFor(() -> dropdown.getCount() == 1));
        assertEquals("Lumen", ((SearchHistoryAdapter) dropdown).convertToString((Cursor) dropdown.getItem(0)));
    }

    @Test
    public void keywordWithoutMatchShowsNoResults() throws Exception {
        type("zebra");
        // The no-results title exists only once the search has finished; its text formats the
        // keyword into the string resource. A search with no match is still recorded in the
        // history.
        assertTrue(waitFor(() -> page.findViewById(R.id.no_results_title) != null));
        assertEquals(page.getString(R.string.no_results_title, "zebra"),
                ((TextView) page.findViewById(R.id.no_results_title)).getText().toString());
        assertEquals(List.of("zebra"), history());
    }

    @Test
    public void tappingHotWordRunsItsSearch() throws Exception {
        // Takes the first daily hot word. Clicking it must fill the input, run the search and
        // record it, just as typing it would.
        ViewGroup daily = (ViewGroup) page.findViewById(R.id.daily_top_keywords);
        String word = ((TextView) daily.getChildAt(0)).getText().toString();
        daily.getChildAt(0).performClick();
        assertTrue(waitFor(() -> results().contains(word)));
        assertEquals(word, search.searchInput.getText().toString());
        assertEquals(List.of(word), history());
    }

    @Test
    public void emptyKeywordRunsNoSearch() throws Exception {
        // A keyword of spaces only counts as empty: the page never loads, the hot words stay in
        // place and nothing reaches the history.
        type("   ");
        assertFalse(page.hasLoaded);
        assertTrue(page.findViewById(R.id.daily_top_keywords) != null);
        assertTrue(history().isEmpty());
    }

    @Test
    public void moreAndRefreshBringTheNextHotWords() throws Exception {
        // Both lists are snapshotted first. Refreshing the weekly list must change only that list.
        // The last child of the tag row then brings the next daily words.
        List<String> daily = words(R.id.daily_top_keywords);
        List<String> week = words(R.id.week_top_keywords);
        page.findViewById(R.id.refresh_week_top).performClick();
        assertTrue(waitFor(() -> !words(R.id.week_top_keywords).equals(week)));
        assertEquals(daily, words(R.id.daily_top_keywords));
        ViewGroup tags = (ViewGroup) page.findViewById(R.id.search_tags);
        tags.getChildAt(tags.getChildCount() - 1).performClick();
        assertTrue(waitFor(() -> !words(R.id.daily_top_keywords).equals(daily)));
    }
}
