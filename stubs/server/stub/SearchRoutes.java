package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in server's search, computed from the catalogue (stubs/data/apps.json):
 * hotwords?period=day|week&offset=&size= gives {"total", "words"}, the names of the apps updated
 * last (day) or downloaded most this week (week), from offset on and round again;
 * search?keyword=&offset=&size= gives {"total", "apps"}, the apps whose name or developer holds
 * the keyword (any case), most downloaded first, in ListRoutes' rows.
 */
final class SearchRoutes {
    private SearchRoutes() {
    }

    static void register(MarketServer server) {
        server.route("hotwords", (query, body) -> MarketServer.utf8(hotwords(server.catalogue, query).toString()));
        server.route("search", (query, body) -> MarketServer.utf8(search(server.catalogue, query).toString()));
    }

    private static List<JSONObject> apps(JSONObject catalogue) throws Exception {
        List<JSONObject> apps = new ArrayList<JSONObject>();
        JSONArray all = catalogue.getJSONObject("apps").getJSONArray("apps");
        for (int i = 0; i < all.length(); i++) {
            apps.add(all.getJSONObject(i));
        }
        return apps;
    }

    static JSONObject hotwords(JSONObject catalogue, Map<String, String> query) throws Exception {
        List<JSONObject> apps = apps(catalogue);
        String order = "week".equals(query.get("period")) ? "weekDownloads" : "updated";
        apps.sort(Comparator.comparingLong((JSONObject app) -> app.optLong(order)).reversed());
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int size = Math.min(apps.size(), Integer.parseInt(query.getOrDefault("size", "10")));
        JSONArray words = new JSONArray();
        for (int i = 0; i < size; i++) {
            words.put(apps.get((offset + i) % apps.size()).getString("name"));
        }
        return new JSONObject().put("total", apps.size()).put("words", words);
    }

    static JSONObject search(JSONObject catalogue, Map<String, String> query) throws Exception {
        String keyword = query.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
        List<JSONObject> apps = new ArrayList<JSONObject>();
        for (JSONObject app : apps(catalogue)) {
            if (!keyword.isEmpty() && (app.getString("name").toLowerCase(Locale.ROOT).contains(keyword)
                    || app.getString("developer").toLowerCase(Locale.ROOT).contains(keyword))) {
                apps.add(app);
            }
        }
        apps.sort(Comparator.comparingLong((JSONObject app) -> app.optLong("downloads")).reversed());
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int size = Integer.parseInt(query.getOrDefault("size", "10"));
        JSONArray page = new JSONArray();
        for (int i = offset; i < Math.min(apps.size(), offset + size); i++) {
            page.put(ListRoutes.row(apps.get(i), "image?app="));
        }
        return new JSONObject().put("total", apps.size()).put("apps", page);
    }
}
