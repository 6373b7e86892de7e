/*
 * Checks the app's event log end to end under Robolectric. useApp drives real screens so they
 * record events, and leaving through the exit confirmation sends them to the test server. received
 * then parses each posted body into a map keyed by action name. The tests turn the server's
 * applogback config on or off before the app starts, and stop and restart the server to force a
 * resend. logFiles counts what stays on disk, and the last test checks that package broadcasts
 * reach the analytics content provider as rows.
 */
package com.evnelia.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import com.evnelia.market.data.AppDataManager;
import com.evnelia.market.log.AnalyticsContract;
import com.evnelia.market.log.AnalyticsService;
import com.evnelia.market.log.LogService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.MarketServer;

@RunWith(RobolectricTestRunner.class)
public class LogTest extends MarketTestBase {
    /**
     * The one Robolectric application that every helper reads; the assertions inspect its file
     * list, preferences and content resolver.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts the app, switches to the manage tab and Top's tabs, taps a category, taps a hot word, then leaves through
     * the exit confirmation, which flushes the log.
     */
    private void useApp() throws Exception {
        // The splash finishes itself once it is ready, and follow then builds the main screen from
        // the intent the splash started.
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        assertTrue(waitFor(() -> splash.isFinishing()));
        Activity main = follow(splash);
        ((ActivityMain) main).getTabHost().setCurrentTab(4);
        // Index 1 here is what the test later expects in tab2Click, together with the tab name
        // Top.
        Robolectric.buildActivity(ActivityTab2Top.class).setup().get().getTabHost().setCurrentTab(1);
        GridView grid = (GridView) Robolectric.buildActivity(ActivityGridCategory.class).setup().get().findViewById(R.id.category_gridview);
        // The category grid fills from the server's answer, so the click below must wait for at
        // least one child.
        assertTrue(waitFor(() -> grid.getChildCount() > 0));
        // Clicking the first cell is what makes the test expect listClick with index 0.
        grid.getChildAt(0).findViewById(R.id.category_asset_item).performClick();
        // Robolectric's TabHost starts no tab activity: start the search page in the tab's place.
        ActivityTab4Search search = Robolectric.buildActivity(ActivityTab4Search.class).setup().get();
        ActivityController<ActivitySearchSuggestion> page = Robolectric.buildActivity(ActivitySearchSuggestion.class);
        // The page is only built here, not set up, so the parent is in place before its creation
        // runs as a child of the search activity.
        shadowOf(page.get()).setParent(search);
        // Setting the page up and registering it as the host's current activity makes the search
        // host treat it as the shown tab.
        shadowOf(search).setCurrentActivity(page.setup().get());
        ViewGroup words = (ViewGroup) page.get().findViewById(R.id.daily_top_keywords);
        // Hot words arrive from the server, so the test waits for them before clicking the first
        // one, which the test expects as a search of type searchByHotword.
        assertTrue(waitFor(() -> words.getChildCount() > 0));
        words.getChildAt(0).performClick();
        // Clears the intents main has started so far, so that follow picks up only the screen that
        // the back press starts.
        shadowOf(main).clearNextStartedActivities();
        // Back on the main screen opens the exit confirmation instead of closing it, and follow
        // builds that screen.
        main.onBackPressed();
        Activity exit = follow(main);
        ((Button) exit.findViewById(R.id.okButton)).performClick();
    }

    /** The events the server has inflated, by their action name. */
    private Map<String, JSONObject> received() throws Exception {
        Map<String, JSONObject> events = new HashMap<String, JSONObject>();
        // Locks the posted map because the server can add bodies while the test thread reads them.
        synchronized (server.posted) {
            List<byte[]> list = server.posted.get("log/events");
            // The list is null until something has been posted to log/events; the loop condition
            // turns that into an empty map.
            for (int i = 0; list != null && i < list.size(); i++) {
                JSONObject event = new JSONObject(new String(list.get(i), "UTF-8"));
                // The key is the event's a field, or its i field when there is no a. A later event
                // with the same key replaces an earlier one, so each key keeps only the last
                // event.
                events.put(event.optString("a", event.optString("i")), event);
            }
        }
        return events;
    }

    @Test
    public void traceOnUploadsEventsUnderTheirKeys() throws Exception {
        // The permission is granted and the phone identifiers are set before the app starts, so
        // the launch event can be compared with these exact values.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setDeviceId("imei-1");
        shadowOf(phone).setSubscriberId("imsi-1");
        shadowOf(phone).setLine1Number("5550100");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-1");
        // With applogback on, the flush at exit uploads the events instead of keeping them.
        server.catalogue.getJSONObject("config").put("applogback", "on");
        useApp();
        // received throws checked exceptions, which a BooleanSupplier cannot, so any failure
        // counts as not received yet and the wait goes on.
        assertTrue(waitFor(() -> {
            try {
                return received().containsKey("exit");
            } catch (Exception e) {
                return false;
            }
        }));
        Map<String, JSONObject> events = received();
        assertEquals("Confirm", events.get("exit").getString("button"));
        // 4 is the tab that useApp selected on the main screen's tab host.
        assertEquals(4, events.get("tabClick").getInt("index"));
        assertEquals("Top", events.get("tab2Click").getString("name"));
        assertEquals(1, events.get("tab2Click").getInt("index"));
        assertEquals(0, events.get("listClick").getInt("index"));
        assertEquals("searchByHotword", events.get("search").getString("searchType"));
        assertTrue(events.containsKey("apiResponseTime"));
        JSONObject launch = events.get("launch");
        // The launch fields are compared with what the Robolectric environment reports, so they
        // hold for any configured SDK, screen size and density.
        assertEquals(Build.VERSION.SDK_INT, launch.getInt("sdkVersion"));
        assertEquals(app.getResources().getDisplayMetrics().widthPixels + "x" + app.getResources().getDisplayMetrics().heightPixels, launch.getString("resolution"));
        assertEquals(1, launch.getInt("clientVersionCode"));
        assertEquals(app.getResources().getDisplayMetrics().densityDpi, launch.getInt("dpi"));
        assertEquals("evnelia", launch.getString("channel"));
        assertEquals("imei-1", launch.getString("deviceId"));
        assertEquals("imsi-1", launch.getString("IMSI"));
        assertEquals("5550100", launch.getString("phoneNumber"));
        assertEquals("android-1", launch.getString("androidId"));
        assertEquals(Build.SERIAL, launch.getString("serialNumber"));
        assertEquals(Build.CPU_ABI, launch.getString("abi"));
        // Sent logs are gone from the app's files.
        assertTrue(waitFor(() -> logFiles() == 0));
    }

    @Test
    public void logTheServerMissedIsSentAtTheNextFlush() throws Exception {
        server.catalogue.getJSONObject("config").put("applogback", "on");
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        assertTrue(waitFor(() -> splash.isFinishing()));
        // With the server stopped, the next flush cannot upload, and the log has to stay on the
        // device.
        server.stop();
        LogService.flushLogs(app);
        // After the failed upload, a deflated compress file stays in the app's files and exactly
        // one entry is recorded in log_retries.
        assertTrue(waitFor(() -> String.join(",", app.fileList()).matches(".*compress\\d.*")
                && app.getSharedPreferences("log_retries", 0).getAll().size() == 1));
        // The new server shares the catalogue but listens on its own port, so the server setting
        // must point at it before the second flush.
        server = new MarketServer(server.catalogue).start();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(AppDataManager.SERVER_KEY, server.baseUrl()).commit();
        LogService.flushLogs(app);
        // A successful resend both reaches log/events and deletes every raw and deflated log file.
        assertTrue(waitFor(() -> server.posted.containsKey("log/events") && logFiles() == 0));
    }

    @Test
    public void traceOffKeepsEventsAndSendsNone() throws Exception {
        server.catalogue.getJSONObject("config").put("applogback", "off");
        useApp();
        // assertFalse over waitFor means that the whole wait of 150 rounds passes without this key
        // being posted.
        assertFalse(waitFor(() -> server.posted.containsKey("log")));
        // Exactly one log file is expected to stay on disk when nothing is sent.
        assertEquals(1, logFiles());
    }

    @Test
    public void packageChangesBecomeAnalyticsRows() throws Exception {
        // Clearing LogService's singleton by reflection makes enqueueLog start a service, which
        // the test expects to be AnalyticsService.
        Field instance = LogService.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        LogService.enqueueLog(app, "{}");
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedService() != null));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AnalyticsService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run started services on its own, so the service is created from the
        // captured intent to register what it listens for.
        Robolectric.buildService(AnalyticsService.class, started).create();
        // One added and one removed broadcast for the same package should become two rows, read
        // back in _id order with types 1 and 2.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes")));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.notes")));
        assertTrue(waitFor(() -> count(AnalyticsContract.CONTENT_URI) == 2));
        Cursor rows = app.getContentResolver().query(AnalyticsContract.CONTENT_URI, new String[]{"type", "package_name"}, null, null, "_id");
        rows.moveToFirst();
        assertEquals(1, rows.getInt(0));
        assertEquals("com.example.notes", rows.getString(1));
        rows.moveToNext();
        assertEquals(2, rows.getInt(0));
        rows.close();
    }

    /** The raw and deflated logs in the app's files. */
    private int logFiles() {
        int n = 0;
        for (String name : app.fileList()) {
            // Only whole names of log or compress followed by digits count, so log3 and compress0
            // count but other files do not.
            n += name.matches("(log|compress)\\d+") ? 1 : 0;
        }
        return n;
    }

    private int count(Uri uri) {
        // With no projection and no selection, the query counts every row at the URI.
        Cursor cursor = app.getContentResolver().query(uri, null, null, null, null);
        int n = cursor.getCount();
        cursor.close();
        return n;
    }
}
