/*
 * Walks the running app screen by screen in three stages. It first resolves and builds the
 * launcher activity, then waits for each screen to finish and follows it to the next, until
 * ActivityMain appears. While the screen is a TabActivity, it reads the tab specs from the TabHost
 * shadow by reflection, prints their indicator texts with the current tab bracketed, and builds
 * the current tab's activity as a child. Finally it advances the main looper and prints the
 * visible view tree; texts flattens a view's text and print walks the tree.
 */
package com.evnelia.market;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/**
 * Starts the app as Android does, with the stand-in server up: the launcher activity from its
 * MAIN/LAUNCHER intent, then each screen it starts, until the main screen shows; then prints
 * what the screen shows: its tabs and the screens of the open tab (Robolectric's TabHost starts no
 * tab screens, so this starts them as a tab would). Run by the README's start command, not by the
 * tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends MarketTestBase {
    @Test
    public void start() throws Exception {
        // setPackage limits resolution to this app. get(0) takes the first match and throws
        // IndexOutOfBoundsException when no launcher activity is declared.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        // Setting the class name makes the intent explicit, naming the resolved activity as the
        // one delivered to it.
        launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity screen = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        System.out.println("started " + screen.getClass().getSimpleName() + " from the stand-in at " + server.baseUrl());
        // Every screen before the main one must finish within waitFor, or the loop would never
        // end; the error names the screen that stayed.
        while (!(screen instanceof ActivityMain)) {
            // A local copy, because the lambda needs a variable that is not reassigned.
            Activity current = screen;
            if (!waitFor(() -> current.isFinishing())) {
                throw new AssertionError(current.getClass().getSimpleName() + " did not go on");
            }
            screen = follow(current);
            System.out.println("then " + screen.getClass().getSimpleName());
        }
        // A tab's screen can itself be a TabActivity, so the loop goes down until it reaches a
        // screen without tabs.
        while (screen instanceof TabActivity) {
            TabHost tabHost = ((TabActivity) screen).getTabHost();
            // The shadow keeps its specs in a private field named tabSpecs; reflection fails if
            // the running Robolectric shadow has no such field.
            Field specs = shadowOf(tabHost).getClass().getDeclaredField("tabSpecs");
            specs.setAccessible(true);
            StringBuilder tabs = new StringBuilder();
            for (TabHost.TabSpec spec : (List<TabHost.TabSpec>) specs.get(shadowOf(tabHost))) {
                View indicator = shadowOf(spec).getIndicatorAsView();
                // The current tab is wrapped in brackets, so three tabs with the second one open
                // print as " one [two] three".
                tabs.append(spec.getTag().equals(tabHost.getCurrentTabTag()) ? " [" : " ")
                        .append(texts(indicator).trim())
                        .append(spec.getTag().equals(tabHost.getCurrentTabTag()) ? "]" : "");
            }
            System.out.println(screen.getClass().getSimpleName() + " tabs:" + tabs);
            // The current spec's content intent names the class to build. The tab screen is set as
            // its parent before setup, as a tab host would do.
            Intent intent = shadowOf(shadowOf(tabHost).getCurrentTabSpec()).getContentAsIntent();
            ActivityController<? extends Activity> tab = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            shadowOf(tab.get()).setParent(screen);
            screen = tab.setup().get();
        }
        // Thirty rounds each advance the main looper by 100 ms of simulated time and sleep 50 ms
        // of real time, about 3 s and 1.5 s in all, so loads started by the screen can post their
        // results before printing.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        System.out.println(screen.getClass().getSimpleName() + " shows:");
        print(screen.getWindow().getDecorView(), "  ");
    }

    /**
     * Returns a TextView's text, or the texts of all descendants each preceded by a space; any
     * other view gives "". A group holding "A" and "B" gives " A B", and callers trim it.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(' ').append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    private static void print(View view, String indent) {
        // Hidden views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // An adapter view prints one line per adapter item, building each item's view with getView
        // and collapsing its whitespace. Its laid-out children are not walked, so items print once
        // and include rows that are not on screen.
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                System.out.println(indent + "- " + texts(list.getAdapter().getView(i, null, list)).trim().replaceAll("\\s+", " "));
            }
            return;
        }
        // Empty texts are skipped; every level of the tree shares the same indent.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
