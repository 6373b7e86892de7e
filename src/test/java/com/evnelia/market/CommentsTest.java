/*
 * Robolectric tests for the comments tab against a stub MarketServer. open builds
 * ActivityDetailApp with list-row extras, starts ActivityListComments by hand as its child, and
 * waits until the first page has loaded. The tests cover ordering and replies, paging by scrolling
 * to the end until hasMore is false, the empty text, the header following package broadcasts, and
 * the retry footer when the server is down. server and waitFor come from MarketTestBase, and the
 * expected values come from the server's catalogue JSON.
 */
package com.evnelia.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evnelia.market.data.AppDataManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.MarketServer;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest extends MarketTestBase {

    /** Opens the app's detail as a list row does, and its comments tab; once the first page is in. */
    private ActivityListComments open(int id) throws Exception {
        // Catalogue apps sit in id order from 101, so id - 101 indexes the app's JSON; id 103
        // reads index 2.
        JSONObject app = server.catalogue.getJSONObject("apps").getJSONArray("apps").getJSONObject(id - 101);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailApp.class).putExtra("_id", id)
                .putExtra("title", app.getString("name")).putExtra("pkgName", app.getString("pkg"))
                .putExtra("rating", 1f).putExtra("ratingCount", 1);
        ActivityDetailApp detail = Robolectric.buildActivity(ActivityDetailApp.class, intent).setup().get();
        // Robolectric's TabHost starts no tab activity: the comments tab is started as the tab does.
        ActivityController<ActivityListComments> controller = Robolectric.buildActivity(ActivityListComments.class,
                new Intent(detail, ActivityListComments.class).putExtras(intent));
        // Setting the parent makes the comments activity see the detail activity as its parent, as
        // a real tab would.
        shadowOf(controller.get()).setParent(detail);
        ActivityListComments comments = controller.setup().get();
        // The wait ends on a non-empty list or on hasMore false, so an app with no comments also
        // returns.
        assertTrue(waitFor(() -> comments.adapter.getCount() > 0 || !comments.hasMore));
        return comments;
    }

    private static String header(ActivityListComments comments, int id) {
        return ((TextView) comments.listView.findViewById(id)).getText().toString();
    }

    private static boolean shows(ActivityListComments comments, int id) {
        return comments.listView.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsCommentsNewestFirstWithRepliesAndTheAppsRating() throws Exception {
        ActivityListComments comments = open(101);
        // The first page holds 10 comments.
        assertEquals(10, comments.adapter.getCount());
        long newest = 0;
        JSONArray all = server.catalogue.getJSONObject("comments").getJSONArray("comments");
        for (int i = 0; i < all.length(); i++) {
            JSONObject c = all.getJSONObject(i);
            // Only top-level comments of app 101 count; replies carry a parent field and are not
            // rows.
            if (c.getInt("app") == 101 && !c.has("parent")) {
                newest = Math.max(newest, c.getLong("time"));
            }
        }
        assertEquals(newest, comments.adapter.getItem(0).time);
        // Each row's time must be no later than the one before it, so rows run newest first.
        for (int i = 1; i < 10; i++) {
            assertTrue(comments.adapter.getItem(i - 1).time >= comments.adapter.getItem(i).time);
        }
        // the newest comment (id 22) has the developer's reply
        View row = comments.adapter.getView(0, null, comments.listView);
        assertEquals("Good update (22)", ((TextView) row.findViewById(R.id.comment_body)).getText().toString());
        LinearLayout replies = (LinearLayout) row.findViewById(R.id.reply_container);
        assertEquals(1, replies.getChildCount());
        assertEquals("Lumen Labs replied: Thanks, more to come.", ((TextView) replies.getChildAt(0)).getText().toString());
        // The test keeps the last row with an empty author and relies on at least one such row
        // among the first 10.
        int anonymous = -1;
        for (int i = 0; i < 10; i++) {
            if (comments.adapter.getItem(i).author.isEmpty()) {
                anonymous = i;
            }
        }
        View unnamed = comments.adapter.getView(anonymous, null, comments.listView);
        assertEquals("Anonymous", ((TextView) unnamed.findViewById(R.id.author)).getText().toString());
        // the server's rating replaces the list row's
        assertEquals("Rated 2.5 of 5 by 40 users", header(comments, R.id.comment_review));
        // shafa stays hidden while there are comments.
        assertFalse(shows(comments, R.id.shafa));
    }

    @Test
    public void scrollingToTheEndLoadsMoreUntilThereAreNone() throws Exception {
        ActivityListComments comments = open(101);
        ListView list = comments.listView;
        // The list's scroll listener is taken from the shadow so the test can report an idle
        // scroll itself.
        AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
        // Each pass selects the last row, runs the main looper for 100 ms, reports an idle scroll
        // and waits for more rows; pages < 5 stops the loop if loading never ends.
        for (int pages = 1; comments.hasMore; pages++) {
            assertTrue(pages < 5);
            assertTrue(comments.showFooter);
            int count = comments.adapter.getCount();
            list.setSelection(count);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            assertTrue(waitFor(() -> comments.adapter.getCount() > count));
        }
        // 23 top-level comments at 10 per page take three pages; once none remain, the footer is
        // removed and showFooter is false.
        assertEquals(23, comments.adapter.getCount());
        assertEquals(0, list.getFooterViewsCount());
        assertFalse(comments.showFooter);
    }

    @Test
    public void appWithoutCommentsShowsTheEmptyText() throws Exception {
        ActivityListComments comments = open(103);
        // App 103 has no comments, so shafa shows the empty text and no footer is added.
        assertEquals(0, comments.adapter.getCount());
        assertTrue(shows(comments, R.id.shafa));
        assertEquals("No comments yet", header(comments, R.id.shafa));
        assertEquals(0, comments.listView.getFooterViewsCount());
    }

    @Test
    public void installingOrRemovingTheAppUpdatesTheHeader() throws Exception {
        ActivityListComments comments = open(102);
        // not_install shows while the package is absent.
        assertTrue(shows(comments, R.id.not_install));
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.torch";
        info.versionCode = 13;
        // The package is installed in the shadow package manager, then the broadcast is sent; the
        // header must change while the two comments stay.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.torch")));
        assertTrue(waitFor(() -> !shows(comments, R.id.not_install) && comments.adapter.getCount() == 2));

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.example.torch");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.torch")));
        assertTrue(waitFor(() -> shows(comments, R.id.not_install) && comments.adapter.getCount() == 2));
        // another app's package leaves it as it is
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes")));
        // Idling the main looper lets any handling of the broadcast run before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shows(comments, R.id.not_install));
    }

    @Test
    public void aFailedPageShowsTheErrorFooterWhoseButtonAsksAgain() throws Exception {
        // With the server stopped, the first page request fails.
        server.stop();
        // Started directly with only the id extra, without a detail parent.
        ActivityListComments comments = Robolectric.buildActivity(ActivityListComments.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityListComments.class).putExtra("_id", 101)).setup().get();
        // The failure puts a retry button in the list, and showFooter stays false.
        assertTrue(waitFor(() -> comments.listView.findViewById(R.id.retry_button) != null));
        assertFalse(comments.showFooter);
        // The new server may have a different address, so its base URL is written under
        // AppDataManager.SERVER_KEY before retrying.
        server = new MarketServer(MarketServer.loadCatalogue()).start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString(AppDataManager.SERVER_KEY, server.baseUrl()).commit();
        // The click sets showFooter at once; then the first 10 comments arrive and the retry
        // button is gone.
        comments.listView.findViewById(R.id.retry_button).performClick();
        assertTrue(comments.showFooter);
        assertTrue(waitFor(() -> comments.adapter.getCount() == 10));
        assertEquals(null, comments.listView.findViewById(R.id.retry_button));
    }
}
