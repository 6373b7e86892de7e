/*
 * Builds and dispatches an options menu. addMenuItems adds four items with ids 1 to 4, and
 * handleMenuItem maps the chosen id to an action.
 */
package com.evnelia.market.util;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.evnelia.market.ActivityMenuAbout;
import com.evnelia.market.ActivityMenuSetting;

public final class MenuHelper {
    /**
     * Id 1 opens settings, 3 opens feedback and 4 opens about. Id 2 and any other id do nothing,
     * yet the method still returns true, so every item counts as handled.
     */
    public static boolean handleMenuItem(Activity activity, MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                Intent settingsIntent = new Intent();
                settingsIntent.setClass(activity, ActivityMenuSetting.class);
                activity.startActivity(settingsIntent);
                break;
            case 3:
                com.dramenia.Feedback.open(activity);
                break;
            case 4:
                Intent aboutIntent = new Intent();
                aboutIntent.setClass(activity, ActivityMenuAbout.class);
                activity.startActivity(aboutIntent);
                break;
        }
        return true;
    }

    public static boolean addMenuItems(Menu menu) {
        // The item ids here must match the cases in handleMenuItem.
        menu.add(Menu.NONE, 1, Menu.NONE, 2131296443).setIcon(2130837654);
        // Item 2 is added disabled, so it cannot be chosen, and handleMenuItem has no case for it.
        menu.add(Menu.NONE, 2, Menu.NONE, 2131296444).setIcon(2130837506).setEnabled(false);
        menu.add(Menu.NONE, 3, Menu.NONE, 2131296445).setIcon(2130837524);
        menu.add(Menu.NONE, 4, Menu.NONE, 2131296446).setIcon(2130837504);
        return true;
    }
}
