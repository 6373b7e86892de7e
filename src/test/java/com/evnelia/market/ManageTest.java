/*
 * Tests the manage screens under Robolectric: installing, uninstalling, the installed and update
 * lists, ignoring updates, and backups. Packages are put on the shadow PackageManager with
 * packageInfo and apk. installUserApp also registers archive info for both the APK and its backup
 * path, so the app can read either file. openManage sets up the tab screens, rows are inflated
 * straight from their adapters, and clicks go either to row views or to AppActionClickListener
 * with a position-and-action tag. setUp clears the install manager's singleton so that each test's
 * host is the screen it holds.
 */
package com.evnelia.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evnelia.market.downloader.Downloads;
import com.evnelia.market.install.IWorksPackageManager;
import com.evnelia.market.install.InstallAppProgress;
import com.evnelia.market.install.UninstallAppProgress;
import com.evnelia.market.model.AppInfo;
import com.evnelia.market.provider.IgnoredPkgsContract;
import com.evnelia.market.util.GlobalUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ManageTest extends MarketTestBase {
    /**
     * A bare activity that starts the install and uninstall flows; follow reads the intents it
     * started.
     */
    private Activity host;
    /**
     * The host's package manager, whose shadow receives the installs and the archive info.
     */
    private PackageManager pm;

    @Before
    public void setUp() throws Exception {
        // The install manager is a singleton holding the first screen that used it.
        Field instance = IWorksPackageManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        pm = host.getPackageManager();
    }

    /**
     * versionName is derived from the code, so 10 gives v10. apkPath may be null for packages with
     * no file, such as the system app and the package that is uninstalled.
     */
    static PackageInfo packageInfo(String pkg, int versionCode, String apkPath) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = versionCode;
        info.versionName = "v" + versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.sourceDir = apkPath;
        info.applicationInfo.name = pkg;
        return info;
    }

    /** An APK-shaped zip holding one entry. */
    static File apk(File dir, String name) throws Exception {
        File file = new File(dir, name);
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file));
        out.putNextEntry(new ZipEntry("AndroidManifest.xml"));
        // The entry's content is the file name, so every APK made here has different bytes.
        out.write(name.getBytes("UTF-8"));
        out.close();
        return file;
    }

    private static String status(Activity screen) {
        return ((TextView) screen.findViewById(R.id.status_text)).getText().toString();
    }

    @Test
    public void installingAnApkInstallsIt() throws Exception {
        File file = apk(host.getCacheDir(), "notes.apk");
        PackageInfo info = packageInfo("com.example.notes", 10, file.getPath());
        // Registers archive info, so reading the APK's package info yields this package at version
        // 10.
        shadowOf(pm).setPackageArchiveInfo(file.getPath(), info);

        GlobalUtil.installApk(host, file);
        Activity screen = follow(host);
        assertEquals(InstallAppProgress.class, screen.getClass());
        PackageInstaller installer = pm.getPackageInstaller();
        // One session shows that the install flow opened a PackageInstaller session for the APK
        // before anything was installed.
        assertEquals(1, installer.getAllSessions().size());
        // The platform installs the committed session (and reports it done).
        shadowOf(pm).installPackage(info);
        // The status text only reaches install_done after the shadow has installed the package.
        assertTrue(waitFor(() -> status(screen).equals(screen.getString(R.string.install_done))));
        assertNotNull(GlobalUtil.getPackageInfo(pm, "com.example.notes"));
    }

    @Test
    public void uninstallingRemovesThePackage() throws Exception {
        shadowOf(pm).installPackage(packageInfo("com.example.torch", 13, null));
        GlobalUtil.uninstallPackage(host, "com.example.torch");
        Activity screen = follow(host);
        assertEquals(UninstallAppProgress.class, screen.getClass());
        // The shadow holds uninstall callbacks until this call, and without it the screen never
        // gets its result.
        shadowOf(pm).doPendingUninstallCallbacks();
        assertTrue(waitFor(() -> status(screen).equals(screen.getString(R.string.uninstall_done))));
        assertEquals(null, GlobalUtil.getPackageInfo(pm, "com.example.torch"));
    }

    /** Installs a user app whose APK file exists; its backup's path gets the same package. */
    private File installUserApp(String pkg, int versionCode, boolean signed) throws Exception {
        File file = apk(host.getCacheDir(), pkg + ".apk");
        if (signed) {
            // The signed copy replaces the file, so the installed package and both archive infos
            // point at the signed APK.
            file = sign(file);
        }
        PackageInfo info = packageInfo(pkg, versionCode, file.getPath());
        shadowOf(pm).installPackage(info);
        shadowOf(pm).setPackageArchiveInfo(file.getPath(), info);
        // The backup path is where the backup screen writes the APK, and registering it too lets
        // the backed-up list read the same package.
        File backup = new File(new File(Environment.getExternalStorageDirectory(), "Evnelia_backup"), pkg + ".apk");
        shadowOf(pm).setPackageArchiveInfo(backup.getPath(), info);
        return file;
    }

    /** The APK signed with a key made for the test. */
    private static File sign(File apk) throws Exception {
        File dir = apk.getParentFile();
        File store = new File(dir, "test.p12");
        File signed = new File(dir, "signed-" + apk.getName());
        // keytool makes a one-day 2048-bit RSA key pair in a PKCS12 store next to the APK, so the
        // JDK's tools must be on the PATH.
        run("keytool", "-genkeypair", "-keystore", store.getPath(), "-storepass", "secret", "-keypass", "secret",
                "-alias", "k", "-dname", "CN=test", "-keyalg", "RSA", "-keysize", "2048", "-validity", "1");
        // jarsigner writes a signed copy under a new name and leaves the unsigned APK as it was.
        run("jarsigner", "-keystore", store.getPath(), "-storepass", "secret", "-signedjar", signed.getPath(), apk.getPath(), "k");
        return signed;
    }

    private static void run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Reading all the output before waiting stops the child from blocking on a full pipe;
        // stderr is merged into it above.
        process.getInputStream().readAllBytes();
        // A nonzero exit from either tool fails the test right away.
        assertEquals(0, process.waitFor());
    }

    /**
     * The apps list of the manage tab, its badge on the main screen. Robolectric doesn't run the
     * activities that tabs embed, so the list is built alone and given the tab host as parent.
     */
    private static ActivityListAppManage openManage() {
        // The main screen is set up first, so the badge that the update test reads from
        // ActivityMain exists.
        Robolectric.buildActivity(ActivityMain.class).setup();
        ActivityTab5Manage tabs = Robolectric.buildActivity(ActivityTab5Manage.class).setup().get();
        ActivityListAppManage manage = Robolectric.buildActivity(ActivityListAppManage.class).setup().get();
        shadowOf(manage).setParent(tabs);
        return manage;
    }

    /** The row's position of the package in a list of installed apps. */
    private static int position(ArrayAdapter adapter, String pkg) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (pkg.equals(((ApplicationInfo) adapter.getItem(i)).packageName)) {
                return i;
            }
        }
        // -1 means not listed, which the test relies on to show that the system app is left out.
        return -1;
    }

    private static View row(ArrayAdapter adapter, int position, ListView list) {
        // Passing no convertView inflates a fresh row every time, so its tags reflect the
        // adapter's current state.
        return adapter.getView(position, null, list);
    }

    private static void click(AppListAdapter adapter, String tag) {
        // The listener reads only the tag, shaped as position-action like 0-update, so a bare view
        // is enough to drive it without inflating a row.
        View button = new View(adapter.getContext());
        button.setTag(tag);
        new AppActionClickListener(adapter).onClick(button);
    }

    @Test
    public void installedListShowsUserAppsAndUninstalls() throws Exception {
        installUserApp("com.example.notes", 10, false);
        PackageInfo system = packageInfo("com.example.system", 1, null);
        // The system flag is what keeps this package out of the installed list checked below.
        system.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(pm).installPackage(system);
        ActivityListAppManage manage = openManage();
        manage.installedTab.performClick();
        // isDirty marks the list as loaded; the adapter does not exist until the installed tab is
        // shown.
        assertTrue(waitFor(() -> manage.installedAdapter != null && manage.installedAdapter.isDirty()));
        int notes = position(manage.installedAdapter, "com.example.notes");
        assertTrue(notes >= 0);
        assertEquals(-1, position(manage.installedAdapter, "com.example.system"));
        View uninstall = row(manage.installedAdapter, notes, manage.listView).findViewById(R.id.list_item_install);
        // The button's tag pairs the row position with the action, so notes at row 2 would give
        // 2-uninstall.
        assertEquals(notes + "-uninstall", uninstall.getTag());
        uninstall.performClick();
        Intent started = shadowOf(manage).getNextStartedActivity();
        assertEquals(UninstallAppProgress.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void updateShowsWithBadgeAndIsIgnoredAndUnignored() throws Exception {
        installUserApp("com.example.notes", 5, false);
        installUserApp("com.example.torch", 13, false);
        ActivityListAppManage manage = openManage();
        // Of the two installed apps, the test expects only one to have an update on the server.
        assertTrue(waitFor(() -> manage.updateAdapter != null && manage.updateAdapter.getCount() == 1));
        // In the update list, an AppInfo's description holds the package name and its status holds
        // the version offered, 10 here.
        assertEquals("com.example.notes", ((AppInfo) manage.updateAdapter.getItem(0)).description);
        assertEquals(10, ((AppInfo) manage.updateAdapter.getItem(0)).status);
        // The badge on the main screen shows the number of updates, 1 here.
        assertEquals("1", ActivityMain.manageBadge.getText().toString());
        assertEquals(View.VISIBLE, ActivityMain.manageBadge.getVisibility());

        View ignore = row(manage.updateAdapter, 0, manage.listView).findViewById(R.id.operation2);
        // An ignored row stays in the list at the same position with the opposite action, which is
        // why 0-unignore is expected next.
        assertEquals("0-ignore", ignore.getTag());
        ignore.performClick();
        // With the only update ignored, the count drops to zero and the badge is hidden rather
        // than showing 0.
        assertTrue(waitFor(() -> ActivityMain.manageBadge.getVisibility() == View.GONE));
        View unignore = row(manage.updateAdapter, 0, manage.listView).findViewById(R.id.operation2);
        assertEquals("0-unignore", unignore.getTag());
        unignore.performClick();
        assertTrue(waitFor(() -> ActivityMain.manageBadge.getVisibility() == View.VISIBLE));
        assertEquals("1", ActivityMain.manageBadge.getText().toString());

        // Update all is expected to clear the count as well, which hides the badge.
        manage.findViewById(R.id.update_all_btn).performClick();
        assertTrue(waitFor(() -> ActivityMain.manageBadge.getVisibility() == View.GONE));

        // Leaving the screen stops its watch of the ignored updates.
        manage.onDestroy();
        // The observer on the ignored-packages URI must be gone after onDestroy, or a closed
        // screen would still react to changes.
        assertFalse(shadowOf(manage.getContentResolver()).getContentObservers(IgnoredPkgsContract.contentUri).stream()
                .anyMatch(observer -> observer instanceof ManageDataObserver));
    }

    @Test
    public void updateOfSameSignerDownloadsAndOtherSignerAsks() throws Exception {
        // Downloads need mounted storage, which is why this test and the backup test set it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        installUserApp("com.example.notes", 5, false);
        // units is signed with the freshly made key and notes is not, which the test links to one
        // update downloading and the other asking first.
        installUserApp("com.example.units", 1, true);
        ActivityListAppManage manage = openManage();
        assertTrue(waitFor(() -> manage.updateAdapter != null && manage.updateAdapter.getCount() == 2));
        // The order of the update list is not fixed, so notes' row is found by its package, and
        // the other row is 1 minus that.
        int notes = "com.example.notes".equals(((AppInfo) manage.updateAdapter.getItem(0)).description) ? 0 : 1;

        click(manage.updateAdapter, notes + "-update");
        // A download row whose extras hold the package shows that the update started.
        assertTrue(waitFor(() -> downloads(manage, "com.example.notes") == 1));

        click(manage.updateAdapter, (1 - notes) + "-update");
        // The differently signed update should show a MessageDialog and leave no download row.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, downloads(manage, "com.example.units"));
    }

    private static int downloads(Activity activity, String pkg) {
        // Download rows keep the package name in EXTRAS, so a match counts the downloads for that
        // package.
        Cursor cursor = activity.getContentResolver().query(Downloads.CONTENT_URI, null, Downloads.EXTRAS + "=?", new String[]{pkg}, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    private static ActivityListAppBackup openBackup() throws Exception {
        ActivityListAppBackup backup = Robolectric.buildActivity(ActivityListAppBackup.class).setup().get();
        // The backup screen starts on its installed list, which isDirty marks as loaded.
        assertTrue(waitFor(() -> backup.installedAdapter != null && backup.installedAdapter.isDirty()));
        return backup;
    }

    @Test
    public void backupListsRestoresAndDeletes() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        installUserApp("com.example.notes", 10, false);
        ActivityListAppBackup backup = openBackup();
        int notes = position(backup.installedAdapter, "com.example.notes");
        // On the backup screen's installed list, list_item_install is the button that backs the
        // app up.
        row(backup.installedAdapter, notes, backup.listView).findViewById(R.id.list_item_install).performClick();
        String done = backup.getString(R.string.toast_backup_success, "com.example.notes");
        assertTrue(waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast())));
        File file = new File(new File(Environment.getExternalStorageDirectory(), "Evnelia_backup"), "com.example.notes.apk");
        assertTrue(file.exists());

        // Tab 2 is the list of backed-up files, which appears once each file's package info is
        // read into appInfoMap.
        backup.setCurrentTab(2);
        assertTrue(waitFor(() -> backup.backupedAdapter != null && backup.appInfoMap.containsKey(file.getAbsolutePath())));
        assertEquals(file, backup.backupedAdapter.getItem(0));
        View restored = row(backup.backupedAdapter, 0, backup.listView);
        restored.findViewById(R.id.list_item_backup).performClick();
        Intent install = shadowOf(backup).getNextStartedActivity();
        assertEquals(InstallAppProgress.class.getName(), install.getComponent().getClassName());
        // Restoring hands the backup file itself to the install screen in the pkgFile extra.
        assertEquals(file, install.getSerializableExtra("pkgFile"));

        // Deleting removes the file from storage and from backupFiles.
        restored.findViewById(R.id.list_item_delete).performClick();
        assertTrue(waitFor(() -> backup.backupFiles.isEmpty()));
        assertFalse(file.exists());
    }

    @Test
    public void backupWithoutStorageIsRefused() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        installUserApp("com.example.notes", 10, false);
        ActivityListAppBackup backup = openBackup();
        row(backup.installedAdapter, position(backup.installedAdapter, "com.example.notes"), backup.listView).findViewById(R.id.list_item_install).performClick();
        // With storage removed, the backup is refused with the sd_unmounted toast and no folder is
        // made.
        assertEquals(backup.getString(R.string.sd_unmounted), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Evnelia_backup").exists());
    }
}
