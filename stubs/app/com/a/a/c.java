package com.a.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the outside analytics SDK that the app calls as com.a.a.c. The real SDK sends
 * usage sessions and events to its vendor; this one only writes them to the log.
 */
public final class c {
    private static final String TAG = "analytics";

    /** Session start. */
    public static void c(Context context) {
        Log.d(TAG, "session start " + context.getClass().getName());
    }

    /** Update check of the SDK. */
    public static void d(Context context) {
        Log.d(TAG, "update check " + context.getClass().getName());
    }

    /** Screen paused. */
    public static void a(Context context) {
        Log.d(TAG, "pause " + context.getClass().getName());
    }

    /** Screen resumed. */
    public static void b(Context context) {
        Log.d(TAG, "resume " + context.getClass().getName());
    }

    /** A named event with its value. */
    public static void a(Context context, String event, String value) {
        Log.d(TAG, "event " + event + "=" + value);
    }
}
