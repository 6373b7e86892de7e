/*
 * Robolectric tests for an app's detail screen against the stub MarketServer. open builds
 * ActivityDetailApp, starts its ActivityDetailAppInner tab by hand as a child, records the pair in
 * inners, and waits until the detail and the related apps have loaded. The tests cover reaching
 * the detail from a category list row, expanding the description, screenshots inline and full
 * screen, and related apps. They also cover the download, cancel, update and uninstall buttons,
 * and error reports that are posted to the server or refused when empty.
 */
package com.evnelia.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evnelia.market.model.AppInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DetailTest extends MarketTestBase {

    /**
     * Lets tests find the inner tab that open started for a given detail activity.
     */
    private final Map<ActivityDetailApp, ActivityDetailAppInner> inners = new HashMap<ActivityDetailApp, ActivityDetailAppInner>();

    /** Opens the detail as a list row does; once the server's detail and related apps are shown. */
    private ActivityDetailApp open(Intent intent) throws Exception {
        ActivityDetailApp detail = Robolectric.buildActivity(ActivityDetailApp.class, intent).setup().get();
        // Robolectric's TabHost starts no tab activity: the detail tab is started as the tab does.
        ActivityController<ActivityDetailAppInner> controller = Robolectric.buildActivity(ActivityDetailAppInner.class,
                new Intent(detail, ActivityDetailAppInner.class).putExtras(intent));
        shadowOf(controller.get()).setParent(detail);
        ActivityDetailAppInner inner = controller.setup().get();
        inners.put(detail, inner);
        // Done once introduction is set and the related-apps loading indicator is GONE.
        assertTrue(waitFor(() -> inner.appDetail.introduction != null && inner.findViewById(R.id.relative_app_gallery_loading_indicator).getVisibility() == View.GONE));
        return detail;
    }

    private ActivityDetailApp open(int id) throws Exception {
        // The extras a list row sends: id, a row title, and the list the row came from.
        return open(new Intent(RuntimeEnvironment.getApplication(), ActivityDetailApp.class)
                .putExtra("_id", id).putExtra("title", "row title").putExtra("from", "Featured?index=0"));
    }

    private ActivityDetailAppInner inner(ActivityDetailApp detail) {
        return inners.get(detail);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listRowOpensDetailWithServersAppExpandingDescriptionAndRelativeApps() throws Exception {
        ActivityListApp list = Robolectric.buildActivity(ActivityListApp.class, new Intent(RuntimeEnvironment.getApplication(), ActivityListApp.class)
                .putExtra("_id", 11).putExtra("type", "app.list.category")).setup().get();
        ListView rows = list.getListView();
        // Waits until at least four rows are laid out before searching them.
        assertTrue(waitFor(() -> rows.getChildCount() >= 4));
        for (int i = 0; i < rows.getCount(); i++) {
            // Rows can hold items other than AppInfo, so only the AppInfo with appId 101 is
            // clicked.
            if (rows.getItemAtPosition(i) instanceof AppInfo && ((AppInfo) rows.getItemAtPosition(i)).appId == 101) {
                rows.performItemClick(rows.getChildAt(i), i, i);
            }
        }
        // The intent started by the row click opens the detail, so the test checks what the row
        // actually sends.
        ActivityDetailApp detail = open(shadowOf(list).getNextStartedActivity());
        ActivityDetailAppInner inner = inner(detail);
        assertEquals("Pocket Notes", text(inner, R.id.asset_info_title));
        assertEquals("Version: 1.0.0", text(inner, R.id.version));
        assertTrue(text(inner, R.id.size).startsWith("Size: 800"));
        // The rating count from the server, in brackets.
        assertEquals("(40)", text(inner, R.id.rating_number));
        assertEquals("com.example.notes", detail.packageName);
        assertTrue(text(inner, R.id.description).startsWith("Pocket Notes keeps"));
        // expandView shows once the laid-out description runs past four lines; clicking it lifts
        // maxLines to Integer.MAX_VALUE and hides the control.
        assertTrue(waitFor(() -> inner.expandView.getVisibility() == View.VISIBLE && inner.descriptionView.getLineCount() > 4));
        inner.expandView.performClick();
        assertEquals(Integer.MAX_VALUE, inner.descriptionView.getMaxLines());
        assertEquals(View.GONE, inner.expandView.getVisibility());

        // The indicator reads 1 of 3, and the first screenshot image arrives.
        assertTrue(waitFor(() -> "1/3".equals(text(inner, R.id.image_indicator))));
        assertTrue(waitFor(() -> inner.screenshots.get(0) != null));
        // Eight related apps: four shown, "more" adds the others.
        assertEquals(4, inner.leftColumn.getChildCount() + inner.rightColumn.getChildCount());
        assertEquals(View.VISIBLE, inner.moreView.getVisibility());
        inner.moreView.performClick();
        assertEquals(8, inner.leftColumn.getChildCount() + inner.rightColumn.getChildCount());
        assertEquals(View.GONE, inner.moreView.getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.downloadbutton).getVisibility());

        inner.findViewById(R.id.share).performClick();
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT; its text carries the app's
        // title and id.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Pocket Notes (app 101)"));
        // Back finishes the whole detail activity, not just the tab.
        inner.findViewById(R.id.back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void appWithoutScreenshotsSaysSo() throws Exception {
        ActivityDetailAppInner inner = inner(open(103));
        assertEquals(View.VISIBLE, inner.findViewById(R.id.list_empty_text).getVisibility());
        // No screenshot list is created when the app has none.
        assertNull(inner.screenshots);
    }

    @Test
    public void screenshotOpensFullScreenAndPages() throws Exception {
        ActivityDetailAppInner inner = inner(open(101));
        Gallery gallery = (Gallery) inner.findViewById(R.id.screen_gallery);
        assertTrue(waitFor(() -> gallery.getSelectedView() != null));
        gallery.performItemClick(gallery.getSelectedView(), gallery.getSelectedItemPosition(), 0);
        // follow gives the full-screen activity that the gallery click started.
        ActivityDetailScreenshot full = (ActivityDetailScreenshot) follow(inner);
        Gallery pages = (Gallery) full.findViewById(R.id.screen_gallery);
        assertTrue(waitFor(() -> pages.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, full.findViewById(R.id.fullscreen_loading_indicator).getVisibility());
        // One indicator dot per screenshot, three for app 101.
        assertEquals(3, ((LinearLayout) full.findViewById(R.id.image_indicator)).getChildCount());
        // Selecting page 2 must update position and load that screenshot.
        pages.setSelection(2);
        assertTrue(waitFor(() -> full.position == 2));
        assertTrue(waitFor(() -> full.screenshots[2] != null));
    }

    @Test
    public void singleScreenshotShowsOnceLoaded() throws Exception {
        // Started directly with the extras the full-screen view reads: position, id, count and
        // screenshot URLs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailScreenshot.class).putExtra("position", 0)
                .putExtra("id", 102).putExtra("count", 1).putExtra("snapshotUrls", new String[] {"screenshot?id=102&index=0"});
        ActivityDetailScreenshot full = Robolectric.buildActivity(ActivityDetailScreenshot.class, intent).setup().get();
        assertTrue(waitFor(() -> full.findViewById(R.id.fullscreen_loading_indicator).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, full.findViewById(R.id.screen_gallery).getVisibility());
    }

    @Test
    public void relativeAppOpensItsOwnDetail() throws Exception {
        ActivityDetailApp detail = open(101);
        ActivityDetailAppInner inner = inner(detail);
        // The first related app in the left column starts another ActivityDetailApp with that
        // app's _id.
        inner.leftColumn.getChildAt(0).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivityDetailApp.class.getName(), next.getComponent().getClassName());
        int id = next.getIntExtra("_id", 0);
        ActivityDetailApp other = open(next);
        // The new detail's inner tab shows that id and the catalogue name.
        assertEquals(id, inner(other).appId);
        assertEquals(server.catalogue.getJSONObject("apps").getJSONArray("apps").getJSONObject(id - 101).getString("name"),
                text(inner(other), R.id.asset_info_title));
    }

    private static boolean shows(ActivityDetailApp detail, int button) {
        return detail.findViewById(button).getVisibility() == View.VISIBLE;
    }

    @Test
    public void buttonsFollowDownloadAndInstallState() throws Exception {
        // Downloading needs writable external storage, so the state is set to mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityDetailApp detail = open(102);
        assertTrue(shows(detail, R.id.downloadbutton));
        // Download swaps to cancel, and cancel brings download back.
        detail.findViewById(R.id.downloadbutton).performClick();
        assertTrue(waitFor(() -> shows(detail, R.id.canceldownloadbutton)));
        assertFalse(shows(detail, R.id.downloadbutton));
        detail.findViewById(R.id.canceldownloadbutton).performClick();
        assertTrue(waitFor(() -> shows(detail, R.id.downloadbutton)));

        // Installing versionCode 1 and sending the app's refresh broadcast must show the update
        // and uninstall buttons.
        PackageInfo older = new PackageInfo();
        older.packageName = "com.example.torch";
        older.versionCode = 1;
        older.applicationInfo = new ApplicationInfo();
        older.applicationInfo.packageName = older.packageName;
        shadowOf(detail.getPackageManager()).installPackage(older);
        detail.sendBroadcast(new Intent("app_instaled_refreshview").putExtra("pkgName", "com.example.torch"));
        assertTrue(waitFor(() -> shows(detail, R.id.updatebutton)));
        assertTrue(shows(detail, R.id.uninstallbutton));
    }

    /**
     * Opens the report dialog, fills in feedback and contact, presses the positive button
     * (button1), and returns the dialog for checks.
     */
    private MessageDialog report(ActivityDetailApp detail, String content) {
        detail.findViewById(R.id.reportErrorbutton).performClick();
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        dialog.getFeedbackView().setText(content);
        dialog.getContactView().setText("me@example.org");
        dialog.findViewById(android.R.id.button1).performClick();
        return dialog;
    }

    @Test
    public void reportWithTextReachesServer() throws Exception {
        ActivityDetailApp detail = open(102);
        report(detail, "It stops at start");
        // The stub server keeps posted bodies by path; the first report body is read as UTF-8
        // JSON.
        assertTrue(waitFor(() -> server.posted.containsKey("report")));
        JSONObject posted = new JSONObject(new String(server.posted.get("report").get(0), "UTF-8"));
        assertEquals(102, posted.getInt("appId"));
        assertEquals("install_error", posted.getString("reportType"));
        assertEquals("It stops at start", posted.getString("content"));
        assertEquals("me@example.org", posted.getString("contact"));
        assertTrue(waitFor(() -> detail.getString(R.string.report_error_success).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void emptyReportIsRefused() throws Exception {
        ActivityDetailApp detail = open(102);
        MessageDialog dialog = report(detail, "");
        // An empty report closes the dialog, shows the invalid_feedbackInfo toast and posts
        // nothing.
        assertFalse(dialog.isShowing());
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertFalse(server.posted.containsKey("report"));
        assertEquals(detail.getString(R.string.invalid_feedbackInfo), ShadowToast.getTextOfLatestToast());
    }
}
