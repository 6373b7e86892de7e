package com.dramenia;

import android.app.Activity;
import android.content.Intent;

/**
 * Entry point of the feedback part: opens the feedback conversations.
 */
public final class e {
    public static void a(final Activity activity) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }
}
