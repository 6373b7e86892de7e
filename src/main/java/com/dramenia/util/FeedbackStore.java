/*
 * Stores each feedback as JSON text in the "feedback" preferences, keyed by its sequence number,
 * and turns the stored entries back into FeedbackRecord objects for the list screen. insert builds
 * a new feedback marked sending, saves it, then hands it to FeedbackPostThread to post in the
 * background. Every static call through prefs remembers the application context. That lets remove,
 * which takes no context, reach the same file, but only after some other call has run first.
 */
package com.dramenia.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.dramenia.model.FeedbackRecord;
import com.dramenia.network.FeedbackPostThread;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps the feedback sent from this device, one JSON object per sequence number, in the
 * "feedback" preferences file.
 */
public final class FeedbackStore {
    /**
     * Every prefs call sets this field, and remove depends on it being set.
     */
    private static Context appContext;
    private final Context context;

    public FeedbackStore(final Context context) {
        this.context = context;
    }

    private static SharedPreferences prefs(final Context context) {
        appContext = context.getApplicationContext();
        return context.getSharedPreferences("feedback", 0);
    }

    /**
     * Keeps a new feedback as sending and posts it in the background; the contact goes to the
     * handler (message 5). Returns the feedback's sequence number. The three counts and the extra
     * text that callers pass (0 and "") are not sent.
     */
    public String insert(final int appId, final int type, final long time, final String contact, final String content,
            final long count1, final long count2, final long count3, final String extra, final Handler handler) {
        JSONObject feedback = new JSONObject();
        // The time in milliseconds serves as both the sequence number and the storage key. Two
        // feedbacks made in the same millisecond share a key, so the later save replaces the
        // first.
        String sequenceNum = String.valueOf(time);
        try {
            feedback.put("type", "new_feedback").put("sequence_num", sequenceNum).put("state", "sending")
                    .put("app_id", appId).put("feedback_type", type).put("content", content).put("contact", contact)
                    .put("datetime", new SimpleDateFormat(JsonUtil.DATE_FORMAT, Locale.US).format(new Date(time)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // The feedback is saved before posting, so the list shows it as sending while the post
        // thread runs.
        save(context, feedback);
        if (handler != null) {
            // Message 5 carries the contact string to the caller's handler.
            Message.obtain(handler, 5, contact).sendToTarget();
        }
        // The post runs with the application context, so it does not hold on to the calling
        // screen.
        new FeedbackPostThread(feedback, context.getApplicationContext()).start();
        return sequenceNum;
    }

    public static void put(final Context context, final String key, final String value) {
        // commit writes synchronously and returns only after the file is stored.
        prefs(context).edit().putString(key, value).commit();
    }

    public static void save(final Context context, final JSONObject feedback) {
        put(context, JsonUtil.getString(feedback, "sequence_num"), feedback.toString());
    }

    public static void saveFailed(final Context context, final JSONObject feedback) {
        save(context, feedback);
    }

    /** The kept feedback as records, the newest first. */
    public static List load(final Context context) {
        List records = new ArrayList();
        for (Map.Entry entry : prefs(context).getAll().entrySet()) {
            try {
                JSONObject feedback = new JSONObject((String) entry.getValue());
                // Objects that still have a state (sending or fail) become a record directly.
                // Objects without one are wrapped in a one-element array for FeedbackRecord's
                // other constructor.
                records.add(JsonUtil.getString(feedback, "state") != null ? new FeedbackRecord(feedback)
                        : new FeedbackRecord(new JSONArray().put(feedback)));
            } catch (JSONException e) {
                // "temp" holds the last sequence number, not a feedback.
            }
        }
        // The order comes from FeedbackRecord's natural ordering.
        Collections.sort(records);
        return records;
    }

    /** Forgets the feedback with this sequence number. */
    static void remove(final String sequenceNum) {
        // This is a no-op until some prefs call has stored the application context.
        if (appContext != null) {
            prefs(appContext).edit().remove(sequenceNum).commit();
        }
    }
}
