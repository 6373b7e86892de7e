/*
 * Base class for the Robolectric market tests. Before each test it clears AppDataManager's
 * singleton, starts a MarketServer on the loaded catalogue, stores its base URL as the app's
 * server setting, and marks the device as able to install; after each test it stops the server.
 * waitFor advances the main looper in steps until a condition holds, and follow builds the
 * activity that another one started.
 */
package com.evnelia.market;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.evnelia.market.data.AppDataManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.MarketServer;

/**
 * Starts the stand-in server on a free port and points the app's server setting at it.
 */
public abstract class MarketTestBase {
    /**
     * Tests may swap in a restarted server, and stopServer stops whichever instance is current.
     */
    protected MarketServer server;

    @Before
    public void startServer() throws Exception {
        Field instance = AppDataManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the singleton means the app's next use builds a new instance after the server
        // setting below is written.
        instance.set(null, null);
        server = new MarketServer(MarketServer.loadCatalogue()).start();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString(AppDataManager.SERVER_KEY, server.baseUrl()).commit();
        // A device that lets the app install, and a user who has seen the show-icons prompt.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit().putBoolean("show_display_icons_dialog", false).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, letting the server's answers arrive, until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // 150 rounds of 100 ms looper time plus 20 ms of real sleep allow 15 s of simulated time
        // and about 3 s of real time before giving up.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            // The real sleep gives the server's own threads time to answer between looper steps.
            Thread.sleep(20);
        }
        return false;
    }

    /** Creates and shows the activity that the given one started last. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The intent is passed on, so its extras reach the new activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
