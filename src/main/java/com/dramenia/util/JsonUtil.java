/*
 * Small helpers over org.json for the feedback objects: reading values with null in mind, checking
 * for sequence_num, reading the server's "ok" answer, and setting or removing the "state" key that
 * FeedbackStore.load uses to tell pending or failed feedback apart.
 */
package com.dramenia.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and marks the feedback JSON objects.
 */
public final class JsonUtil {
    /** Format of a message's "datetime". */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** The value of a key, or null when it is missing. */
    public static String getString(final JSONObject json, final String key) {
        // isNull is true for both a missing key and a JSON null, so both give null. Any other
        // value comes back in string form; for example, the number 5 gives "5".
        return json == null || json.isNull(key) ? null : json.optString(key);
    }

    /** A feedback to send must carry its sequence number. */
    public static void validate(final JSONObject feedback) {
        if (getString(feedback, "sequence_num") == null) {
            throw new IllegalArgumentException("feedback without sequence_num");
        }
    }

    /** True for the server's answer {"state":"ok",...}. */
    public static boolean isSuccess(final JSONObject answer) {
        // The comparison ignores case, so "OK" also counts. A missing state reads as an empty
        // string and gives false.
        return answer != null && "ok".equalsIgnoreCase(answer.optString("state"));
    }

    /** Drops the sending/fail state of a feedback that the server has taken. */
    public static void clearError(final JSONObject feedback) {
        // Once state is removed, FeedbackStore.load reads the object through the array-wrapping
        // path instead.
        feedback.remove("state");
    }

    public static void putString(final JSONObject json, final String key, final String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void markFailed(final JSONObject feedback) {
        // Setting state to "fail" keeps the object on FeedbackStore.load's single-object path.
        putString(feedback, "state", "fail");
    }
}
