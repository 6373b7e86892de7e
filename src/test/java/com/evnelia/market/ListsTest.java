/*
 * Opens the market's list and grid screens against the stub server's catalogue and checks what
 * they show. list builds each activity from extras given as name-value pairs, and labels reads
 * back the AppInfo labels from the adapter. expected computes the same list straight from the
 * catalogue JSON, so each screen is compared with the data it was served from. scrollToEnd drives
 * paging by placing the list on its last row and handing an idle scroll event to
 * ListScrollListener. Other tests cover the row action button, the icon preference, and the retry
 * footer after the server stops.
 */
package com.evnelia.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evnelia.market.data.AppDataManager;
import com.evnelia.market.downloader.Downloads;
import com.evnelia.market.model.AppInfo;
import com.evnelia.market.util.IconCache;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import stub.MarketServer;

@RunWith(RobolectricTestRunner.class)
public class ListsTest extends MarketTestBase {

    /**
     * Extras must come in pairs. _id is parsed to an int, header is put as true whatever its
     * paired value, and every other extra is put as a string.
     */
    private ActivityListApp list(Class<? extends ActivityListApp> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i].equals("_id")) {
                intent.putExtra("_id", Integer.parseInt(extras[i + 1]));
            } else if (extras[i].equals("header")) {
                intent.putExtra("header", true);
            } else {
                intent.putExtra(extras[i], extras[i + 1]);
            }
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static List<String> labels(ActivityListApp activity) {
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < activity.listAdapter.getCount(); i++) {
            labels.add(((AppInfo) activity.listAdapter.getItem(i)).label);
        }
        return labels;
    }

    /** The catalogue's names of the apps that pass, in the order of key, highest first. */
    private List<String> expected(java.util.function.Predicate<JSONObject> pass, String key) throws Exception {
        JSONArray all = server.catalogue.getJSONObject("apps").getJSONArray("apps");
        List<JSONObject> apps = new ArrayList<JSONObject>();
        for (int i = 0; i < all.length(); i++) {
            if (pass.test(all.getJSONObject(i))) {
                apps.add(all.getJSONObject(i));
            }
        }
        if (key != null) {
            // optLong treats a missing key as 0, which sorts last; List.sort is stable, so apps
            // with equal values keep their catalogue order.
            apps.sort(Comparator.comparingLong((JSONObject app) -> app.optLong(key)).reversed());
        }
        List<String> names = new ArrayList<String>();
        for (JSONObject app : apps) {
            names.add(app.getString("name"));
        }
        return names;
    }

    private static void scrollToEnd(ActivityListApp activity) {
        ListView view = activity.getListView();
        // Adds the header count so the selection lands on the last adapter item.
        view.setSelection(view.getHeaderViewsCount() + activity.listAdapter.getCount() - 1);
        // Measuring at the current size and laying out again makes the visible positions reflect
        // the new selection before the listener reads them.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        // A fresh listener receives the idle state directly, as it would when a user's scroll
        // comes to rest.
        new ListScrollListener(activity).onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void featuredShowsBannersAndRecommendedApps() throws Exception {
        // Robolectric's TabHost starts no tab activity: the tab's list is started as the tab does.
        Robolectric.buildActivity(ActivityTab1Featured.class).setup();
        // header is paired with an empty string, since list ignores the value.
        ActivityListApp featured = list(ActivityListApp.class, "_id", "-1", "type", "app.list.featured", "fromPage", "Featured", "header", "");
        List<String> recommended = expected(app -> app.optBoolean("featured"), null);
        // Waits until every featured app and three banners have arrived.
        assertTrue(waitFor(() -> featured.listAdapter.getCount() == recommended.size() && featured.bannerApps.size() == 3));
        assertEquals(recommended, labels(featured));
        assertEquals(expected(app -> app.optBoolean("banner"), null).get(0), ((AppInfo) featured.bannerApps.get(0)).label);
        assertTrue(waitFor(() -> featured.getBannerDrawable("image?banner=105").getIntrinsicWidth() == 240));
    }

    @Test
    public void latestIsByUpdateTimeAndPagesUntilTheEnd() throws Exception {
        ActivityListApp latest = list(ActivityListApp.class, "_id", "1", "type", "app.list.category", "fromPage", "Latest", "ranking_type", "time");
        List<String> all = expected(app -> true, "updated");
        assertTrue(waitFor(() -> latest.listAdapter.getCount() == 10));
        assertEquals(all.subList(0, 10), labels(latest));
        // The footer is present while more pages remain.
        assertEquals(1, latest.getListView().getFooterViewsCount());
        scrollToEnd(latest);
        assertTrue(waitFor(() -> latest.listAdapter.getCount() == 20));
        scrollToEnd(latest);
        // Each scroll adds one page of 10, up to the catalogue size.
        assertTrue(waitFor(() -> latest.listAdapter.getCount() == all.size()));
        assertEquals(all, labels(latest));
        // The footer goes away once every app is loaded.
        assertEquals(0, latest.getListView().getFooterViewsCount());
        scrollToEnd(latest);
        // A condition that never holds lets the full wait time pass, so any extra page request
        // would have time to arrive before the count is checked.
        waitFor(() -> false);
        assertEquals(all.size(), latest.listAdapter.getCount());
    }

    @Test
    public void topTabsShowTheirRankings() throws Exception {
        Robolectric.buildActivity(ActivityTab2Top.class).setup();
        ActivityListApp games = list(ActivityListApp.class, "type", "app.list.fast", "ranking_type", "game");
        assertTrue(waitFor(() -> games.listAdapter.getCount() == 10));
        assertEquals(expected(app -> app.optString("kind").equals("game"), "downloads").subList(0, 10), labels(games));
        // The week ranking is compared with the catalogue's weekDownloads.
        ActivityListApp week = list(ActivityListApp.class, "type", "app.list.rank", "period", "week", "ranking_type", "all");
        assertTrue(waitFor(() -> week.listAdapter.getCount() == 10));
        assertEquals(expected(app -> true, "weekDownloads").subList(0, 10), labels(week));
    }

    @Test
    public void categoryGridOpensTheTappedCategory() throws Exception {
        ActivityGridCategory grid = Robolectric.buildActivity(ActivityGridCategory.class).setup().get();
        GridView view = (GridView) grid.findViewById(R.id.category_gridview);
        assertTrue(waitFor(() -> view.getAdapter() != null && view.getChildCount() > 0));
        assertEquals(8, view.getAdapter().getCount());
        TextView name = (TextView) view.getChildAt(0).findViewById(R.id.category_item_title);
        assertEquals("Tools", name.getText().toString());
        view.getChildAt(0).findViewById(R.id.category_asset_item).performClick();
        ActivityListApp inner = (ActivityListApp) follow(grid);
        assertEquals(ActivityListCategoryInner.class, inner.getClass());
        assertEquals("Tools", ((TextView) inner.findViewById(R.id.category_name)).getText().toString());
        assertTrue(waitFor(() -> inner.listAdapter.getCount() == 4));
        // The list shows the apps of category 11, highest downloads first.
        assertEquals(expected(app -> app.optInt("category") == 11, "downloads"), labels(inner));
    }

    @Test
    public void topicGridOpensTheTopicsApps() throws Exception {
        // With category_id 8, the grid shows two entries, and tapping one opens
        // ActivityListAppRecommend.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityGridCategory.class).putExtra("category_id", 8);
        ActivityGridCategory grid = Robolectric.buildActivity(ActivityGridCategory.class, intent).setup().get();
        GridView view = (GridView) grid.findViewById(R.id.category_gridview);
        assertTrue(waitFor(() -> view.getAdapter() != null && view.getChildCount() > 0));
        assertEquals(2, view.getAdapter().getCount());
        view.getChildAt(0).findViewById(R.id.category_asset_item).performClick();
        ActivityListApp topic = (ActivityListApp) follow(grid);
        assertEquals(ActivityListAppRecommend.class, topic.getClass());
        assertTrue(waitFor(() -> topic.listAdapter.getCount() == 3));
    }

    @Test
    public void rowButtonStartsItsAction() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PackageInfo old = new PackageInfo();
        old.packageName = "com.example.notes";
        // Installs version 1 of the package, so the row offers an update instead of a download.
        old.versionCode = 1;
        old.applicationInfo = new ApplicationInfo();
        old.applicationInfo.packageName = old.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(old);
        ActivityListApp latest = list(ActivityListApp.class, "_id", "11", "type", "app.list.category");
        assertTrue(waitFor(() -> latest.getListView().getChildCount() >= 4));
        int row = labels(latest).indexOf("Pocket Notes");
        TextView status = (TextView) latest.getListView().getChildAt(row).findViewById(R.id.operation1);
        assertEquals(latest.getString(R.string.update), status.getText().toString());
        latest.getListView().getChildAt(row).findViewById(R.id.operation).performClick();
        // Clicking the row must write a download row whose action is update.
        Cursor cursor = latest.getContentResolver().query(Downloads.CONTENT_URI, new String[] {Downloads.ACTION},
                Downloads.EXTRAS + "=?", new String[] {"com.example.notes"}, null);
        assertTrue(cursor.moveToFirst());
        assertEquals("update", cursor.getString(0));
        cursor.close();
    }

    @Test
    public void iconsOffShowTheDefaultIconAndFetchNone() throws Exception {
        // The static icon cache is cleared through reflection so icons cached by earlier tests
        // cannot satisfy the checks.
        Field icons = IconCache.class.getDeclaredField("icons");
        icons.setAccessible(true);
        ((Map) icons.get(null)).clear();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("checkbox_display_icons", false).commit();
        ActivityListApp latest = list(ActivityListApp.class, "_id", "11", "type", "app.list.category");
        // Each call builds row 0 again and reads its thumbnail, so the result follows the current
        // preference.
        Supplier<Drawable> icon = () -> ((ImageView) latest.listAdapter.getView(0, null, latest.getListView()).findViewById(R.id.thumbnail)).getDrawable();
        assertTrue(waitFor(() -> latest.getListView().getChildCount() >= 4));
        // Gives about a second, in 100 ms steps, for any icon fetch to land.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertSame(IconCache.getDefaultIcon(latest), icon.get());
        // With icons off, no icon was stored for the app.
        assertNull(IconCache.getIcon(((AppInfo) latest.listAdapter.getItem(0)).packageName).icon);
        PreferenceManager.getDefaultSharedPreferences(latest).edit().putBoolean("checkbox_display_icons", true).commit();
        // Turning the preference back on must replace the default icon.
        assertTrue(waitFor(() -> icon.get() != IconCache.getDefaultIcon(latest)));
    }

    @Test
    public void serverDownShowsErrorFooterAndRetryLoads() throws Exception {
        // The server is stopped so the first load fails.
        server.stop();
        ActivityListApp latest = list(ActivityListApp.class, "_id", "1", "type", "app.list.category", "ranking_type", "time");
        assertTrue(waitFor(() -> latest.findViewById(R.id.retry_button) != null));
        assertEquals(0, latest.listAdapter.getCount());
        server = new MarketServer(server.catalogue).start();
        // The new server's base URL is stored under SERVER_KEY so that the retry reaches it.
        PreferenceManager.getDefaultSharedPreferences(latest).edit().putString(AppDataManager.SERVER_KEY, server.baseUrl()).commit();
        latest.findViewById(R.id.retry_button).performClick();
        assertTrue(waitFor(() -> latest.listAdapter.getCount() == 10));
        // After a successful load, the retry button is gone.
        assertTrue(latest.findViewById(R.id.retry_button) == null);
    }
}
