/*
 * Background thread that posts one feedback JSON to the feedback endpoint, records the outcome
 * through FeedbackStore and announces it with a "postFeedbackFinished" broadcast. The constructor
 * validates the JSON first. run posts only when type is "new_feedback", stores the sequence number
 * under "temp", and then either saves the feedback with its server id or marks it failed and saves
 * it as failed.
 */
package com.dramenia.network;

import android.content.Context;
import android.content.Intent;

import com.dramenia.util.FeedbackHttpClient;
import com.dramenia.util.FeedbackStore;
import com.dramenia.util.JsonUtil;

import org.json.JSONObject;

public final class FeedbackPostThread extends Thread {
    private static String TAG = "PostFeedbackThread";
    private JSONObject feedback;
    private Context context;

    public FeedbackPostThread(final JSONObject feedback, final Context context) {
        JsonUtil.validate(feedback);
        this.feedback = feedback;
        this.context = context;
    }

    @Override
    public final void run() {
        final Intent intent = new Intent().setAction("postFeedbackFinished");
        JSONObject json = null;
        try {
            // Any other type sends nothing and leaves json null for the success check below.
            if ("new_feedback".equals(feedback.optString("type"))) {
                String jsonString = FeedbackHttpClient.post(feedback, FeedbackHttpClient.resolve(context,
                        "http://feedback.example/feedback/feedbacks"), "feedback");
                intent.putExtra("type", "feedback");
                json = new JSONObject(jsonString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String sequenceNum = JsonUtil.getString(feedback, "sequence_num");
        // The sequence number is stored before the outcome is known, so both branches see it.
        FeedbackStore.put(context, "temp", sequenceNum);

        if (JsonUtil.isSuccess(json)) {
            String id = JsonUtil.getString(json, "feedback_id");

            JsonUtil.clearError(feedback);
            JsonUtil.putString(feedback, "feedback_id", id);
            FeedbackStore.save(context, feedback);

            intent.putExtra("PostFeedbackBroadcast", "succeed");
            intent.putExtra("feedback_id", id);
        } else {
            JsonUtil.markFailed(feedback);
            FeedbackStore.saveFailed(context, feedback);
            // Without a server id, the failure broadcast identifies the feedback by its sequence
            // number.
            intent.putExtra("sequence_num", sequenceNum);
            intent.putExtra("PostFeedbackBroadcast", "fail");
        }

        context.sendBroadcast(intent);
    }
}
