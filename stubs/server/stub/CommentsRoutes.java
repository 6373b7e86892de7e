package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server's comments of an app (stubs/data/comments.json):
 * comments?app=&offset=&size= gives {"total", "apps": [the app's list row], "comments"}: the
 * app's comments newest first, a page of them, each with its replies (entries whose "parent" is
 * its id) oldest first.
 */
final class CommentsRoutes {
    private CommentsRoutes() {
    }

    static void register(MarketServer server) {
        server.route("comments", (query, body) -> MarketServer.utf8(comments(server.catalogue, query).toString()));
    }

    static JSONObject comments(JSONObject catalogue, Map<String, String> query) throws Exception {
        int app = Integer.parseInt(query.get("app"));
        JSONObject row = null;
        JSONArray apps = catalogue.getJSONObject("apps").getJSONArray("apps");
        for (int i = 0; i < apps.length(); i++) {
            if (apps.getJSONObject(i).getInt("id") == app) {
                row = ListRoutes.row(apps.getJSONObject(i), "image?app=");
            }
        }
        if (row == null) {
            return null;
        }
        List<JSONObject> top = new ArrayList<JSONObject>();
        List<JSONObject> replies = new ArrayList<JSONObject>();
        JSONArray all = catalogue.getJSONObject("comments").getJSONArray("comments");
        for (int i = 0; i < all.length(); i++) {
            JSONObject comment = all.getJSONObject(i);
            if (comment.getInt("app") == app) {
                (comment.has("parent") ? replies : top).add(comment);
            }
        }
        top.sort(Comparator.comparingLong((JSONObject c) -> c.optLong("time")).reversed());
        replies.sort(Comparator.comparingLong((JSONObject c) -> c.optLong("time")));
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int size = Integer.parseInt(query.getOrDefault("size", "10"));
        JSONArray page = new JSONArray();
        for (int i = offset; i < Math.min(top.size(), offset + size); i++) {
            JSONObject comment = new JSONObject(top.get(i).toString());
            JSONArray answers = new JSONArray();
            for (JSONObject reply : replies) {
                if (reply.getInt("parent") == comment.getInt("id")) {
                    answers.put(reply);
                }
            }
            page.put(comment.put("replies", answers));
        }
        return new JSONObject().put("total", top.size()).put("offset", offset).put("apps", new JSONArray().put(row)).put("comments", page);
    }
}
