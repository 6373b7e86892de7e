/*
 * Exercises the screens reached from the main screen's menu (settings, cache clearing, about and
 * feedback), together with the first-start guide, the prompts shown at start, the
 * install-permission prompt and the hub listener. A test builds a fresh ActivityMain, clicks a
 * menu item and takes the screen started through follow. It then acts on widgets and checks shared
 * preferences, files, toasts, dialogs and the server's posted map. The feedback tests save the
 * server's base URL under FeedbackHttpClient.SERVER_KEY before any screen opens, and one of them
 * stops the server first so that sending fails.
 */
package com.evnelia.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dramenia.FeedbackActivity;
import com.dramenia.util.FeedbackHttpClient;
import com.dramenia.util.FeedbackStore;
import com.evnelia.market.provider.ContactInfoPrefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.Map;

import stub.HubClient;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends MarketTestBase {

    /** The contact cache keeps the application of its first caller: each test has its own. */
    @Before
    public void resetContactInfo() throws Exception {
        // The static field is looked up by this exact name; passing null as the target is how a
        // static field is set through reflection.
        Field instance = ContactInfoPrefs.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * The application's default preferences, the same store the settings and feedback screens
     * write to.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Opens the main screen's menu item and creates the screen it starts. */
    private static Activity fromMenu(int item) throws Exception {
        // Each call builds a new main screen, so menu clicks in different calls share no activity
        // state.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        shadowOf(main).clickMenuItem(item);
        return follow(main);
    }

    /** Clicks the preference with this key in the settings list. */
    private static void clickPreference(ActivityMenuSetting settings, String key) {
        // Adapter rows are compared by identity with the object findPreference returns, so only
        // that exact preference is clicked. A key with no row clicks nothing, and the assertion
        // that follows fails instead. The position is also passed as the row id, and no row view
        // is supplied.
        ListView list = settings.getListView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == settings.findPreference(key)) {
                list.performItemClick(null, i, i);
            }
        }
    }

    @Test
    public void settingsSwitchPersists() throws Exception {
        // Each read uses the opposite of the expected value as its default. Display icons must
        // read false even with a default of true, so one click must actually have written false.
        // Screen lock is checked the same way, for true.
        ActivityMenuSetting settings = (ActivityMenuSetting) fromMenu(1);
        clickPreference(settings, "checkbox_display_icons");
        assertFalse(prefs().getBoolean("checkbox_display_icons", true));
        clickPreference(settings, "checkbox_screen_lock");
        assertTrue(prefs().getBoolean("checkbox_screen_lock", false));
    }

    @Test
    public void clearCacheEmptiesCacheAndKeepsApks() throws Exception {
        ActivityMenuSetting settings = (ActivityMenuSetting) fromMenu(1);
        // Both files sit in the same files directory. After the confirm dialog's positive button,
        // the .cache file must vanish while the .apk stays. The deletion and the finishing toast
        // are polled because they come after the click returns.
        File cached = new File(settings.getFilesDir(), "icon.cache");
        File apk = new File(settings.getFilesDir(), "game.apk");
        assertTrue(cached.createNewFile() && apk.createNewFile());
        clickPreference(settings, "data_clean");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> !cached.exists()));
        assertTrue(apk.exists());
        assertTrue(waitFor(() -> settings.getString(R.string.data_clean_finish).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aboutShowsAndCloses() throws Exception {
        Activity about = fromMenu(4);
        // The about screen shows version "1.0", and its OK button finishes it.
        assertEquals("1.0", ((TextView) about.findViewById(R.id.version_code)).getText().toString());
        about.findViewById(R.id.btn_ok).performClick();
        assertTrue(about.isFinishing());
    }

    /** From the menu's feedback conversations to a new feedback's form. */
    private static ActivityMenuFeedback feedbackForm(FeedbackActivity conversations) throws Exception {
        // The submit button on the conversation list opens the form; follow returns that form.
        conversations.findViewById(R.id.umeng_analyse_imgBtn_submitFb).performClick();
        return (ActivityMenuFeedback) follow(conversations);
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        // Sending with both fields empty shows the invalid-input toast, keeps the form open and
        // posts nothing, so the server has no entry for the feedback path.
        ActivityMenuFeedback form = feedbackForm((FeedbackActivity) fromMenu(3));
        form.findViewById(R.id.activity_menu_feedback_sendbutton).performClick();
        assertEquals(form.getString(R.string.invalid_feedbackInfo), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertNull(server.posted.get("feedback/feedbacks"));
    }

    @Test
    public void feedbackReachesServerAndShowsInConversation() throws Exception {
        // The URL is committed before the screens open, so the feedback client reads this address;
        // commit writes synchronously.
        prefs().edit().putString(FeedbackHttpClient.SERVER_KEY, server.baseUrl()).commit();
        FeedbackActivity conversations = (FeedbackActivity) fromMenu(3);
        ActivityMenuFeedback form = feedbackForm(conversations);
        ((EditText) form.findViewById(R.id.activity_menu_feedback_messageedittext)).setText("Lists load slowly");
        ((EditText) form.findViewById(R.id.activity_menu_feedback_addressedittext)).setText("me@example.com");
        // The form closes as soon as send is pressed, while posting goes on. The poll waits for
        // three things: the server has a post, the conversation has one row, and that row's state
        // is no longer the sending text.
        form.findViewById(R.id.activity_menu_feedback_sendbutton).performClick();
        assertTrue(form.isFinishing());
        assertTrue(waitFor(() -> server.posted.get("feedback/feedbacks") != null
                && conversations.getListAdapter().getCount() == 1
                && !conversations.getString(R.string.UMFbList_ListItem_State_Sending).equals(((Map) conversations.getListAdapter().getItem(0)).get("state"))));
        Map row = (Map) conversations.getListAdapter().getItem(0);
        assertEquals("Lists load slowly", row.get("preview"));
        // After sending, the state holds a time stamp: four digits, a dash, two digits, a dash,
        // two digits, a space, then anything.
        assertTrue(((String) row.get("state")).matches("\\d{4}-\\d\\d-\\d\\d .*"));
        String posted = new String(server.posted.get("feedback/feedbacks").get(0), "UTF-8");
        // The request body is form-encoded, starting with the feedback field. The contact address
        // typed into the form is saved under user_contactInfo.
        assertTrue(posted.startsWith("feedback="));
        assertEquals("me@example.com", prefs().getString("user_contactInfo", null));
    }

    @Test
    public void unsentFeedbackShowsAsFailedAndClearAllEmptiesConversation() throws Exception {
        // The server is stopped before its URL is saved, so the address is still stored but
        // connections fail. The row that appears must carry the failed state.
        server.stop();
        prefs().edit().putString(FeedbackHttpClient.SERVER_KEY, server.baseUrl()).commit();
        FeedbackActivity conversations = (FeedbackActivity) fromMenu(3);
        ActivityMenuFeedback form = feedbackForm(conversations);
        ((EditText) form.findViewById(R.id.activity_menu_feedback_messageedittext)).setText("No icons");
        form.findViewById(R.id.activity_menu_feedback_sendbutton).performClick();
        String failed = conversations.getString(R.string.UMFbList_ListItem_State_Fail);
        assertTrue(waitFor(() -> conversations.getListAdapter().getCount() == 1
                && failed.equals(((Map) conversations.getListAdapter().getItem(0)).get("state"))));

        // Menu item 1 of the conversation screen opens a dialog whose button with this id clears
        // everything here. The list then empties, and FeedbackStore loads nothing for the screen.
        shadowOf(conversations).clickMenuItem(1);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.umeng_analyse_see_detail_btn).performClick();
        assertTrue(waitFor(() -> conversations.getListAdapter().getCount() == 0));
        assertTrue(FeedbackStore.load(conversations).isEmpty());
    }

    @Test
    public void guideShowsOnFirstStartOnly() throws Exception {
        // With first_started set in the "setting" file, the main screen starts the guide. The
        // guide stays open through three flings and finishes after the third. A main screen built
        // afterwards starts nothing, so the guide has cleared the flag.
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit().putBoolean("first_started", true).commit();
        ActivityGuide guide = (ActivityGuide) follow(Robolectric.buildActivity(ActivityMain.class).setup().get());
        // The obtain arguments are down time, event time, action, x, y and meta state. The first
        // event is at x 300 and the second at x 100, so each fling moves from right to left.
        MotionEvent right = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0);
        MotionEvent left = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0);
        for (int page = 0; page < 3; page++) {
            assertFalse(guide.isFinishing());
            guide.onFling(right, left, 0, 0);
        }
        assertTrue(guide.isFinishing());
        ActivityMain again = Robolectric.buildActivity(ActivityMain.class).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void promptsKeepTheChoiceAndClose() throws Exception {
        // With this flag set, the main screen starts ActivityWarningShowIcon, and the flag is
        // already false before any click. Its left button turns display icons off and closes the
        // prompt. The next main screen starts nothing.
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit().putBoolean("show_display_icons_dialog", true).commit();
        Activity icons = follow(Robolectric.buildActivity(ActivityMain.class).setup().get());
        assertEquals(ActivityWarningShowIcon.class, icons.getClass());
        assertFalse(icons.getSharedPreferences("setting", 0).getBoolean("show_display_icons_dialog", true));
        icons.findViewById(R.id.show_icon_btn_left).performClick();
        assertTrue(icons.isFinishing());
        assertFalse(prefs().getBoolean("checkbox_display_icons", true));
        assertNull(shadowOf(Robolectric.buildActivity(ActivityMain.class).setup().get()).getNextStartedActivity());

        // The download warning is built directly, and its OK button finishes it.
        Activity download = Robolectric.buildActivity(ActivityWarningDownload.class).setup().get();
        download.findViewById(R.id.btn_ok).performClick();
        assertTrue(download.isFinishing());
    }

    @Test
    public void installPromptOpensSettingsWhereInstallsAreForbidden() throws Exception {
        // With the default package manager, a main screen shows no dialog. Once package installs
        // cannot be requested, a new main screen shows a MessageDialog titled warn_not_market. Its
        // first button starts the system's application settings.
        Robolectric.buildActivity(ActivityMain.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        MessageDialog prompt = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.warn_not_market), prompt.getTitleView().getText().toString());
        prompt.findViewById(android.R.id.button1).performClick();
        assertEquals(Settings.ACTION_APPLICATION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void hubAnswersPcClientWithPhoneInfo() throws Exception {
        ActivityController<ActivityHubListen> controller = Robolectric.buildActivity(ActivityHubListen.class).setup();
        ActivityHubListen hub = controller.get();
        try {
            // The client sends 7 to the listening hub. The JSON reply carries "a" as "exit", a
            // data total equal to getDataTotalBytes and an sd_available_size field, and the hub's
            // status text then shows "7". The finally block destroys the hub even when an
            // assertion fails.
            JSONObject info = new JSONObject(HubClient.requestPhoneInfo(7));
            assertEquals("exit", info.getString("a"));
            assertEquals(ActivityHubListen.getDataTotalBytes(), info.getLong("nada_total_size"));
            assertTrue(info.has("sd_available_size"));
            assertTrue(waitFor(() -> "7".equals(hub.statusText.getText().toString())));
            assertEquals(hub.getString(R.string.hub_listen), ShadowToast.getTextOfLatestToast());
        } finally {
            controller.destroy();
        }
    }

    @Test
    public void hubClosesAConnectionThatSendsNoRequest() throws Exception {
        ActivityController<ActivityHubListen> controller = Robolectric.buildActivity(ActivityHubListen.class).setup();
        // A raw socket sends a line that is no request. A read of -1 means the hub closed the
        // connection. The 5 second timeout turns a hang into a SocketTimeoutException instead of a
        // blocked test.
        try (Socket socket = new Socket("127.0.0.1", 22222)) {
            socket.setSoTimeout(5000);
            socket.getOutputStream().write("hello\n".getBytes("UTF-8"));
            assertEquals(-1, socket.getInputStream().read());
        } finally {
            controller.destroy();
        }
    }
}
