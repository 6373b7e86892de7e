/*
 * Tests the news list and article screens under Robolectric against the server's news pages. list
 * builds ActivityListNews and waits for its first page of 10. open clicks a row and follows to
 * ActivityDetailNews until its adapter exists, and group inflates an article row to reach its
 * content views. The tests check icons from IconCache, paging through the scroll listener, moving
 * between articles, and the app box inside an article, including its link to the app's details and
 * its download states.
 */
package com.evnelia.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evnelia.market.model.PackageItem;
import com.evnelia.market.provider.AppInstallState;
import com.evnelia.market.provider.DownloadStateProvider;
import com.evnelia.market.util.IconCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsTest extends MarketTestBase {

    private ActivityListNews list() throws Exception {
        ActivityListNews list = Robolectric.buildActivity(ActivityListNews.class).setup().get();
        // The first page holds 10 items; a longer count would mean the next page was already
        // loaded.
        assertTrue(waitFor(() -> list.adapter != null && list.adapter.getCount() == 10));
        return list;
    }

    private ActivityDetailNews open(ActivityListNews list, int position) throws Exception {
        list.getListView().performItemClick(null, position, 0);
        ActivityDetailNews article = (ActivityDetailNews) follow(list);
        assertTrue(waitFor(() -> article.newsAdapter != null));
        return article;
    }

    private static String title(ActivityDetailNews article) {
        return ((TextView) article.findViewById(R.id.news_recommend_title)).getText().toString();
    }

    /** The content views of the article's group at the position, as its row shows them. */
    private static ViewGroup group(ActivityDetailNews article, int position) {
        // A fresh row is inflated each call, so it shows the group's content as it is now.
        View row = article.newsAdapter.getView(position, null, (ListView) article.findViewById(android.R.id.list));
        return (ViewGroup) row.findViewById(R.id.news_content_area);
    }

    @Test
    public void newsListShowsIconsAndLoadsMoreUntilTheLastPage() throws Exception {
        ActivityListNews list = list();
        PackageItem first = (PackageItem) list.adapter.getItem(0);
        assertEquals("Five note apps worth a try", first.label);
        // Icons load asynchronously, so the row is inflated only after the cached icon exists.
        assertTrue(waitFor(() -> IconCache.getIcon(first.iconUrl).icon != null));
        View row = list.adapter.getView(0, null, list.getListView());
        assertEquals("Quick ways to keep lists, notes and ideas.", ((TextView) row.findViewById(R.id.news_abstract)).getText().toString());
        // The row shows the very drawable held by the cache, not a copy.
        assertTrue(((ImageView) row.findViewById(R.id.thumbnail)).getDrawable() == IconCache.getIcon(first.iconUrl).icon);

        ListView listView = list.getListView();
        listView.setSelection(9);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With the last of 10 rows selected, an idle scroll state loads the next page, and the
        // wait for a total of 12 shows it brought 2 more.
        new NewsScrollListener(list).onScrollStateChanged(listView, 0);
        assertTrue(waitFor(() -> list.adapter.getCount() == 12));
        // The footer is gone after the last page, so scrolling asks for nothing more.
        assertEquals(0, listView.getFooterViewsCount());

        // A list opened again starts from the first page.
        assertEquals(10, list().adapter.getCount());
    }

    @Test
    public void itemOpensArticleWithTextPicturesAndAppBoxes() throws Exception {
        ActivityDetailNews article = open(list(), 0);
        assertEquals("Five note apps worth a try", title(article));
        // The article has three groups; group 1 holds the text, the picture and the app box.
        assertEquals(3, article.newsAdapter.getCount());
        // The first group has no title, so its header is hidden.
        View row = article.newsAdapter.getView(0, null, (ListView) article.findViewById(android.R.id.list));
        assertEquals(View.GONE, row.findViewById(R.id.news_title_area).getVisibility());

        // The picture and the app box fill in after their data arrives, so the wait checks all
        // three children at once.
        assertTrue(waitFor(() -> {
            ViewGroup content = group(article, 1);
            return content.getChildCount() == 3 && content.getChildAt(1) instanceof ImageView
                    && "Pocket Notes".equals(((TextView) content.getChildAt(2).findViewById(R.id.app_name)).getText().toString());
        }));
        ViewGroup content = group(article, 1);
        assertEquals("Pocket Notes: a sample app.", ((TextView) content.getChildAt(0)).getText().toString());
        View box = content.getChildAt(2);
        // The download tag means the app is not installed and no download has started.
        assertEquals("download", box.findViewById(R.id.downloadbutton).getTag());
        assertTrue(waitFor(() -> IconCache.getIconInfo(101).icon != null));
    }

    @Test
    public void nextAndPreviousMoveBetweenArticlesAndLoadMoreNews() throws Exception {
        ActivityListNews list = list();
        ActivityDetailNews article = open(list, 0);
        article.findViewById(R.id.backwardbutton).performClick();
        // Moving back from the first article only shows the head-of-news toast.
        assertEquals(article.getString(R.string.msg_head_news), ShadowToast.getTextOfLatestToast());

        article.findViewById(R.id.forwardbutton).performClick();
        assertTrue(waitFor(() -> "Light on the go".equals(title(article))));

        // The tenth is the last loaded article: next loads the list's next page, then goes on.
        ActivityDetailNews tenth = open(list, 9);
        assertEquals("Stay on budget", title(tenth));
        tenth.findViewById(R.id.forwardbutton).performClick();
        assertTrue(waitFor(() -> "Travel light".equals(title(tenth))));
        // Moving forward from the tenth article loaded the list's next page, so the list itself
        // now holds 12.
        assertEquals(12, list.adapter.getCount());
        tenth.findViewById(R.id.backwardbutton).performClick();
        assertTrue(waitFor(() -> "Stay on budget".equals(title(tenth))));

        ActivityDetailNews last = open(list, 11);
        last.findViewById(R.id.forwardbutton).performClick();
        // The twelfth article is the last of the last page, so moving forward shows the
        // end-of-news toast.
        assertEquals(last.getString(R.string.msg_end_news), ShadowToast.getTextOfLatestToast());
    }

    private View appBox(ActivityDetailNews article) throws Exception {
        // The box acts on the cached asset info for id 101, so it is used only after that info has
        // loaded.
        assertTrue(waitFor(() -> ((NewsViewCache) article.assetCaches.get(101)) != null
                && ((NewsViewCache) article.assetCaches.get(101)).info != null));
        return group(article, 1).getChildAt(2);
    }

    @Test
    public void appBoxOpensTheAppsDetail() throws Exception {
        ActivityDetailNews article = open(list(), 0);
        appBox(article).performClick();
        Intent intent = shadowOf(article).getNextStartedActivity();
        assertEquals(ActivityDetailApp.class.getName(), intent.getComponent().getClassName());
        // The detail intent carries the app's id, its package name and the asset detail.
        assertEquals(101, intent.getIntExtra("_id", 0));
        assertEquals("com.example.notes", intent.getStringExtra("pkgName"));
        assertNotNull(intent.getSerializableExtra("assetDetail"));
    }

    @Test
    public void appBoxStartsTheDownloadAndShowsEachState() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The download is started with Wi-Fi connected and storage mounted, the conditions this
        // test sets before the click.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityDetailNews article = open(list(), 0);
        Button button = (Button) appBox(article).findViewById(R.id.downloadbutton);
        button.performClick();
        assertTrue(waitFor(() -> article.getString(R.string.downloading).equals(button.getText().toString())));
        // The click records the package as downloading in the install-state provider, and the
        // button shows the downloading text.
        assertEquals(AppInstallState.INSTALL_DOWNLOADING, DownloadStateProvider.getInstallState(article, "com.example.notes"));

        // Changing the stored state is enough to make the button's tag follow it to install.
        DownloadStateProvider.setState(article.getContentResolver(), "com.example.notes", AppInstallState.WAIT_INSTALL);
        assertTrue(waitFor(() -> "install".equals(button.getTag())));
    }
}
