/*
 * Starts the feedback conversations screen, FeedbackActivity, on top of the activity passed to
 * open.
 */
package com.dramenia;

import android.app.Activity;
import android.content.Intent;

/**
 * Entry point of the feedback part: opens the feedback conversations.
 */
public final class Feedback {
    public static void open(final Activity activity) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }
}
