/*
 * Drives the download path end to end under Robolectric. A test starts a download either through
 * DownloadManager or by confirming the traffic-warning activity. await then hands every service
 * start the app requested to one DownloadService controller. The checks read the row's columns
 * from the Downloads provider, the install state from DownloadStateProvider, and the bytes of the
 * saved file, which must match the APK the stub server serves. ApkRoutes.bytesPerSecond is shared
 * static state that throttles the server: tests lower it to catch a transfer part way through and
 * raise it again so the transfer can finish.
 */
package com.evnelia.market;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.evnelia.market.downloader.DownloadManager;
import com.evnelia.market.install.InstallAppProgress;
import com.evnelia.market.model.AppInfo;
import com.evnelia.market.downloader.DownloadService;
import com.evnelia.market.downloader.Downloads;
import com.evnelia.market.provider.AppInstallState;
import com.evnelia.market.provider.DownloadStateProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stub.ApkRoutes;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest extends MarketTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built from the first started-service intent and kept for the rest of the test, so every
     * later start command reaches the same DownloadService instance.
     */
    private ServiceController<DownloadService> service;

    @Before
    public void mountStorage() {
        // Downloads need mounted external storage; withoutStorageNothingStarts sets it back to
        // unmounted after this has run.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 1 << 20 is 1048576 bytes a second, the fast rate that tests restore after slowing the
        // server down.
        ApkRoutes.bytesPerSecond = 1 << 20;
    }

    /** Runs what the app asked the platform to start: the download service. */
    private boolean await(BooleanSupplier condition) throws InterruptedException {
        // Start requests are drained on every poll rather than once, because new starts can be
        // queued while the condition is still false.
        return waitFor(() -> {
            // getNextStartedService removes each intent from the queue as it returns it, so every
            // intent is delivered to the service once.
            for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
                if (service == null) {
                    service = Robolectric.buildService(DownloadService.class, intent).create();
                }
                // Every delivery uses flags 0 and start id 1.
                service.withIntent(intent).startCommand(0, 1);
            }
            return condition.getAsBoolean();
        });
    }

    /** A catalogue app, with the APK the server serves for it. */
    private static final class App {
        String pkg;
        String path;
        int size;
        byte[] apk;
        File file;
    }

    /**
     * Reads the index-th catalogue entry and derives the file the app is expected to write: the
     * last segment of the APK path, placed under Evnelia/apk on external storage. For example, a
     * path a/b/c.apk maps to Evnelia/apk/c.apk.
     */
    private App catalogueApp(int index) throws Exception {
        JSONObject entry = server.catalogue.getJSONObject("apps").getJSONArray("apps").getJSONObject(index);
        App result = new App();
        result.pkg = entry.getString("pkg");
        result.path = ApkRoutes.path(entry);
        // This is the size the catalogue reports; start passes the real byte length of the served
        // APK instead.
        result.size = entry.getInt("size");
        result.apk = ApkRoutes.apk(server.catalogue, entry.getInt("id"));
        result.file = new File(Environment.getExternalStorageDirectory(), "Evnelia/apk/" + result.path.substring(result.path.lastIndexOf('/') + 1));
        return result;
    }

    private boolean start(App entry) {
        // Skips the warning screen. The package name is passed twice, and column later finds the
        // row by matching it against notificationextras.
        return DownloadManager.getInstance(app).startDownload(entry.path, entry.pkg, entry.pkg, entry.apk.length, "", "download", null);
    }

    private long column(App entry, String column) {
        // Returns the column as a long for the row whose notificationextras is the package, or -1
        // when there is no such row; tests rely on -1 to show a download was never created or was
        // removed.
        Cursor cursor = app.getContentResolver().query(Downloads.CONTENT_URI, new String[]{column}, "notificationextras=?", new String[]{entry.pkg}, null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } finally {
            cursor.close();
        }
    }

    private static boolean done(App entry) {
        try {
            // A download counts as done only when the file exists and holds exactly the served
            // bytes; a partial or unreadable file gives false, so await keeps polling.
            return entry.file.exists() && Arrays.equals(entry.apk, Files.readAllBytes(entry.file.toPath()));
        } catch (IOException e) {
            return false;
        }
    }

    /** What the detail screen does: the traffic warning, confirmed. */
    private void startFromWarning(App entry) {
        Intent intent = new Intent(app, ActivityWarningTraffic.class).putExtra("pkgName", entry.pkg).putExtra("title", entry.pkg)
                .putExtra("size", entry.size).putExtra("action", "download").putExtra("downloadUrl", entry.path);
        // setup takes the activity to the resumed state so the confirm button exists before it is
        // clicked.
        Robolectric.buildActivity(ActivityWarningTraffic.class, intent).setup().get().findViewById(R.id.button_traffic_warning_confirm).performClick();
    }

    private ActivityListAppDownload openList() {
        return Robolectric.buildActivity(ActivityListAppDownload.class).setup().get();
    }

    /** Opens the downloaded tab and waits until its files are read. */
    private boolean showDownloaded(ActivityListAppDownload list, int count) throws InterruptedException {
        list.secondTab.performClick();
        // All three must hold together: the adapter exists, it reports isDirty, and it holds the
        // expected number of files.
        return await(() -> list.downloadedAdapter != null && list.downloadedAdapter.isDirty() && list.downloadedAdapter.getCount() == count);
    }

    @Test
    public void aDownloadStartedWithinAnothersFirst64KBLeavesBothWhole() throws Exception {
        App notes = catalogueApp(0);
        App torch = catalogueApp(1);
        // At 65536 bytes a second, the first download stays inside its first 64 KB for about a
        // second, which leaves time to start the second one.
        ApkRoutes.bytesPerSecond = 65536;
        startFromWarning(notes);
        assertTrue(await(() -> column(notes, "status") == Downloads.STATUS_RUNNING));
        startFromWarning(torch);
        assertTrue(await(() -> column(torch, "status") == Downloads.STATUS_RUNNING));
        // The first download has recorded no bytes yet, so the second one began inside that
        // window.
        assertEquals(0, column(notes, "current_bytes"));
        // Full speed again, so both transfers can finish.
        ApkRoutes.bytesPerSecond = 1 << 20;
        assertEquals(AppInstallState.INSTALL_DOWNLOADING, DownloadStateProvider.getInstallState(app, notes.pkg));
        assertTrue(await(() -> done(notes) && done(torch) && column(notes, "status") == Downloads.STATUS_SUCCESS && column(torch, "status") == Downloads.STATUS_SUCCESS));
        assertEquals(AppInstallState.WAIT_INSTALL, DownloadStateProvider.getInstallState(app, torch.pkg));
        // Exactly one download_complete broadcast is sent per finished download.
        assertEquals(2, shadowOf(app).getBroadcastIntents().stream().filter(i -> "download_complete".equals(i.getAction())).count());
        assertTrue(showDownloaded(openList(), 2));
    }

    @Test
    public void rowInstallsItsDownloadOnceTheServiceIsIdle() throws Exception {
        App notes = catalogueApp(0);
        ActivityListApp latest = Robolectric.buildActivity(ActivityListApp.class,
                new Intent(app, ActivityListApp.class).putExtra("_id", 11).putExtra("type", "app.list.category")).setup().get();
        assertTrue(await(() -> latest.getListView().getChildCount() >= 4));
        int row = 0;
        // Finds the row by matching the AppInfo description to the package name.
        while (!notes.pkg.equals(((AppInfo) latest.listAdapter.getItem(row)).description)) {
            row++;
        }
        latest.listAdapter.getView(row, null, latest.getListView()).findViewById(R.id.operation).performClick();
        assertTrue(await(() -> done(notes)));
        // Joins every thread named Download Service so the service has finished before the row is
        // built again.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("Download Service")) {
                thread.join();
            }
        }
        View install = latest.listAdapter.getView(row, null, latest.getListView()).findViewById(R.id.operation);
        // The tag is the row index followed by -install.
        assertEquals(row + "-install", install.getTag());
        install.performClick();
        assertEquals(notes.file, shadowOf(latest).getNextStartedActivity().getSerializableExtra("pkgFile"));
    }

    @Test
    public void aTransferCutShortEndsAsFailed() throws Exception {
        App notes = catalogueApp(0);
        // Port 0 lets the system pick a free port, and a backlog of 1 is enough for the single
        // loopback connection.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket client = socket.accept()) {
                    client.getInputStream().read(new byte[4096]);
                    // Announces the full length but sends only the first 100000 bytes; closing the
                    // socket at the end of the try block then cuts the transfer short.
                    client.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: " + notes.apk.length + "\r\n\r\n").getBytes());
                    client.getOutputStream().write(notes.apk, 0, 100000);
                } catch (IOException e) {
                    // the test fails on its own
                }
            }).start();
            String url = "http://127.0.0.1:" + socket.getLocalPort() + "/" + notes.path;
            // The URL points at the local socket instead of the stub server.
            assertTrue(DownloadManager.getInstance(app).startDownload(url, notes.pkg, notes.pkg, notes.size, "", "download", null));
            assertTrue(await(() -> DownloadStateProvider.getInstallState(app, notes.pkg) == AppInstallState.INSTALL_DOWNLOAD_FAILED));
        }
        // The partial file stays on disk and holds exactly the 100000 bytes that were sent.
        assertEquals(100000, notes.file.length());
    }

    @Test
    public void pauseStopsAndContinueFinishesFromThere() throws Exception {
        App units = catalogueApp(2);
        // ranges records the Range headers the server receives; it is cleared so that the last
        // entry belongs to this test.
        ApkRoutes.ranges.clear();
        // 200000 bytes a second keeps the transfer running long enough to pause it part way
        // through.
        ApkRoutes.bytesPerSecond = 200000;
        ActivityListAppDownload list = openList();
        assertTrue(start(units));
        assertTrue(await(() -> list.downloadingAdapter.getCount() == 1 && column(units, "current_bytes") > 0));
        View row = list.downloadingAdapter.getView(0, null, list.listView);
        TextView pause = (TextView) row.findViewById(R.id.pause_btn);
        assertEquals(list.getString(R.string.btn_pause), pause.getText().toString());
        pause.performClick();
        // The pause counts as done once the status is paused and the adapter's fileSize matches
        // the length on disk.
        assertTrue(await(() -> column(units, "status") == Downloads.STATUS_PAUSED
                && ((AppInfo) list.downloadingAdapter.getItem(0)).fileSize == units.file.length()));
        long kept = units.file.length();
        // The file must not grow for 500 ms, which shows the transfer really stopped.
        Thread.sleep(500);
        assertEquals(kept, units.file.length());
        assertTrue(kept > 0 && kept < units.apk.length);
        // Passing the old row as convertView rebinds the same views, so pause still refers to the
        // button being checked.
        row = list.downloadingAdapter.getView(0, row, list.listView);
        assertEquals(list.getString(R.string.btn_continue), pause.getText().toString());
        // The percentage uses integer division: 123456 of 400000 bytes gives 12345600 / 400000 =
        // 30, shown as 30%.
        assertEquals(100 * kept / units.apk.length + "%", ((TextView) row.findViewById(R.id.download_status)).getText().toString());

        ApkRoutes.bytesPerSecond = 1 << 20;
        // The same button now reads continue, and clicking it resumes the download.
        pause.performClick();
        assertTrue(await(() -> done(units) && list.downloadingAdapter.getCount() == 0));
        // The last request asks for bytes from kept onward, so the transfer continues from the
        // bytes already on disk instead of starting over.
        assertEquals("bytes=" + kept + "-", ApkRoutes.ranges.get(ApkRoutes.ranges.size() - 1));
    }

    @Test
    public void cancelDropsTheDownloadAndItsFile() throws Exception {
        App units = catalogueApp(2);
        // Slow enough that the download is still listed when it is cancelled.
        ApkRoutes.bytesPerSecond = 200000;
        ActivityListAppDownload list = openList();
        assertTrue(start(units));
        assertTrue(await(() -> list.downloadingAdapter.getCount() == 1));
        list.downloadingAdapter.getView(0, null, list.listView).findViewById(R.id.cancel_btn).performClick();
        // A column value of -1 means the download row itself is gone.
        assertTrue(await(() -> column(units, "status") == -1 && !units.file.exists() && list.downloadingAdapter.getCount() == 0));
        assertNull(DownloadStateProvider.query(app.getContentResolver(), units.pkg));
    }

    @Test
    public void downloadedFilesInstallAndDelete() throws Exception {
        App notes = catalogueApp(0);
        assertTrue(start(notes));
        assertTrue(await(() -> done(notes)));
        ActivityListAppDownload list = openList();
        assertTrue(showDownloaded(list, 1));
        View row = list.downloadedAdapter.getView(0, null, list.listView);
        // The row shows the app's label.
        assertEquals("Pocket Notes", ((TextView) row.findViewById(R.id.list_item_file_name)).getText().toString());
        // The list_item_backup button opens the installer for the file.
        row.findViewById(R.id.list_item_backup).performClick();
        Intent install = shadowOf(list).getNextStartedActivity();
        assertEquals(InstallAppProgress.class.getName(), install.getComponent().getClassName());
        assertEquals(notes.file, install.getSerializableExtra("pkgFile"));
        row.findViewById(R.id.list_item_delete).performClick();
        assertTrue(await(() -> !notes.file.exists() && list.downloadedAdapter.getCount() == 0));
    }

    @Test
    public void cleanDuplicatesKeepsTheNewestVersion() throws Exception {
        JSONArray apps = server.catalogue.getJSONObject("apps").getJSONArray("apps");
        // Copies entry 0 with a new id and a lower versionCode, so the catalogue holds two
        // versions of one package; the copy is appended, so catalogueApp reaches it at the last
        // index.
        JSONObject older = new JSONObject(apps.getJSONObject(0).toString()).put("id", 9001).put("versionCode", 9).put("versionName", "0.9");
        apps.put(older);
        App oldNotes = catalogueApp(apps.length() - 1);
        App notes = catalogueApp(0);
        App torch = catalogueApp(1);
        // Slowed so the older version is still running when the others are queued.
        ApkRoutes.bytesPerSecond = 65536;
        assertTrue(start(oldNotes));
        assertTrue(await(() -> column(oldNotes, "status") == Downloads.STATUS_RUNNING));
        ApkRoutes.bytesPerSecond = 1 << 20;
        // the newer version, started while the older one still runs, follows it
        for (App entry : new App[]{notes, torch}) {
            assertTrue(start(entry));
            // Each download is awaited before the next one starts.
            assertTrue(await(() -> done(entry)));
        }
        assertTrue(done(oldNotes));
        ActivityListAppDownload list = openList();
        // Three files: both versions of the first package plus torch.
        assertTrue(showDownloaded(list, 3));
        list.findViewById(R.id.button_clear).performClick();
        // button1 is the dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // Only the older version's file is removed.
        assertTrue(await(() -> !oldNotes.file.exists() && list.downloadedAdapter.getCount() == 2));
        assertTrue(done(notes) && done(torch));
    }

    @Test
    public void withoutNetworkTheAlarmStartsItLater() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both mobile and Wi-Fi are reported as disconnected.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
        App notes = catalogueApp(0);
        assertTrue(start(notes));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // With no network, an alarm is scheduled and no file is written.
        assertTrue(await(() -> shadowOf(alarms).peekNextScheduledAlarm() != null));
        assertFalse(notes.file.exists());

        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The alarm is delivered by broadcasting the intent saved in its PendingIntent, after
        // Wi-Fi has been marked connected.
        app.sendBroadcast(shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent());
        assertTrue(await(() -> done(notes)));
    }

    @Test
    public void withoutStorageNothingStarts() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        startFromWarning(catalogueApp(0));
        // No download row was created.
        assertEquals(-1, column(catalogueApp(0), "status"));
        assertNull(shadowOf(app).getNextStartedService());
        // The toast is posted to the main looper; idling the looper runs it so its text can be
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.msg_down_failure_sdcard), ShadowToast.getTextOfLatestToast());
    }
}
