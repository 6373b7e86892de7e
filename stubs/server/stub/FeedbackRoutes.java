package stub;

import org.json.JSONObject;

import java.net.URLDecoder;

/**
 * Stand-in for the feedback server: takes the form parameter "feedback" (the feedback's JSON),
 * keeps it (MarketServer.posted) and numbers it; answers {"state":"ok","feedback_id":n}, or
 * "fail" for a feedback without content.
 */
final class FeedbackRoutes {
    static void register(MarketServer server) {
        server.route("feedback/feedbacks", (query, body) -> {
            String form = new String(body, "UTF-8");
            JSONObject feedback = new JSONObject(URLDecoder.decode(form.substring(form.indexOf("feedback=") + 9), "UTF-8"));
            JSONObject answer = new JSONObject().put("sequence_num", feedback.optString("sequence_num"));
            if (feedback.optString("content").isEmpty()) {
                return MarketServer.utf8(answer.put("state", "fail").toString());
            }
            int id;
            synchronized (server.posted) {
                id = server.posted.get("feedback/feedbacks").size();
            }
            return MarketServer.utf8(answer.put("state", "ok").put("feedback_id", String.valueOf(id)).toString());
        });
    }
}
