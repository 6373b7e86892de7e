/*
 * Checks the paths the splash screen can take against the test server. A normal start finishes the
 * splash and follows on to ActivityMain. A stopped server shows a network-error dialog whose
 * positive button retries against a restarted server. A mandatory self-update keeps the splash
 * open with the update dialog, and an optional one moves to the main screen, where the dialog
 * shows the message. Without a network the splash asks for one, and its neutral button retries.
 * Back on the main screen asks through ActivityWarningExit, and the main screen finishes only once
 * that screen returns RESULT_OK.
 */
package com.evnelia.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TextView;

import com.evnelia.market.data.AppDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.MarketServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends MarketTestBase {

    /**
     * Each call builds a new splash through its whole lifecycle, so the test's setup must come
     * before this call.
     */
    private ActivitySplash splash() {
        return Robolectric.buildActivity(ActivitySplash.class).setup().get();
    }

    @Test
    public void startReachesMainScreen() throws Exception {
        ActivitySplash splash = splash();
        assertTrue(waitFor(() -> splash.isFinishing()));
        assertEquals(ActivityMain.class, follow(splash).getClass());
    }

    @Test
    public void serverDownShowsNetworkErrorAndRetryGoesOn() throws Exception {
        // The server is stopped before the splash is built, so its first request fails.
        server.stop();
        ActivitySplash splash = splash();
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.network_error_title), shadowOf(dialog).getTitle().toString());
        assertTrue(!splash.isFinishing());

        // A new server is started with the same catalogue. Its base URL is saved under
        // AppDataManager.SERVER_KEY before retrying, so the retry reaches it rather than the
        // stopped server's address.
        server = new MarketServer(server.catalogue).start();
        PreferenceManager.getDefaultSharedPreferences(splash).edit()
                .putString(AppDataManager.SERVER_KEY, server.baseUrl()).commit();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> splash.isFinishing()));
    }

    @Test
    public void mandatorySelfUpdateShowsUpdateDialog() throws Exception {
        // The catalogue is changed before the splash is built. With selfUpdateMust set, the splash
        // stays open behind the update dialog. The optional case below leaves it unset, so the
        // splash finishes and the dialog appears on the main screen.
        server.catalogue.getJSONObject("config").put("selfUpdate", true).put("selfUpdateMust", true)
                .put("selfUpdateMessage", "Faster lists").put("selfUpdateUrl", server.baseUrl() + "market.apk");
        ActivitySplash splash = splash();
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.update_or_not_dlg_title), shadowOf(dialog).getTitle().toString());
        assertTrue(!splash.isFinishing());
    }

    @Test
    public void noNetworkAsksForNetworkAndRetryGoesOn() throws Exception {
        // The shadowed active network is marked disconnected before the splash is built. It is
        // reconnected before the neutral button is pressed, so the retry succeeds.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        ActivitySplash splash = splash();
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.need_network), shadowOf(dialog).getMessage().toString());

        shadowOf(network).setConnectionStatus(NetworkInfo.State.CONNECTED);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertTrue(waitFor(() -> splash.isFinishing()));
    }

    @Test
    public void optionalSelfUpdateIsOfferedOnMainScreen() throws Exception {
        server.catalogue.getJSONObject("config").put("selfUpdate", true).put("selfUpdateMessage", "Faster lists");
        ActivitySplash splash = splash();
        assertTrue(waitFor(() -> splash.isFinishing()));
        follow(splash);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.update_or_not_dlg_title), shadowOf(dialog).getTitle().toString());
        assertEquals("Faster lists", ((TextView) dialog.findViewById(R.id.new_feature)).getText().toString());
    }

    @Test
    public void backAsksAndConfirmExits() throws Exception {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Back does not finish the main screen but starts ActivityWarningExit. Its OK button
        // finishes only that screen. The main screen finishes once receiveResult delivers
        // RESULT_OK for that screen's intent.
        main.onBackPressed();
        assertTrue(!main.isFinishing());
        Activity exit = follow(main);
        assertEquals(ActivityWarningExit.class, exit.getClass());
        ((Button) exit.findViewById(R.id.okButton)).performClick();
        assertTrue(exit.isFinishing());
        shadowOf(main).receiveResult(new Intent(main, ActivityWarningExit.class), Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
    }
}
