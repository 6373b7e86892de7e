package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in server's app lists, banners, categories and images, all computed from the catalogue
 * (stubs/data/apps.json and categories.json):
 * list?type=app.list.featured|category|fast|rank&id=&ranking_type=&period=&offset=&size= gives
 * {"total", "apps", and on the first featured page "banners"}; categories?type= gives
 * {"categories"}; image?app=|banner=|category= gives a PNG in the entry's colour.
 */
final class ListRoutes {
    private ListRoutes() {
    }

    static void register(MarketServer server) {
        server.route("list", (query, body) -> MarketServer.utf8(list(server.catalogue, query).toString()));
        server.route("categories", (query, body) -> MarketServer.utf8(categories(server.catalogue, query.get("type")).toString()));
        server.route("image", (query, body) -> image(server.catalogue, query));
    }

    static JSONObject list(JSONObject catalogue, Map<String, String> query) throws Exception {
        String type = query.get("type");
        String ranking = query.getOrDefault("ranking_type", "");
        int id = Integer.parseInt(query.getOrDefault("id", "0"));
        List<JSONObject> apps = new ArrayList<JSONObject>();
        List<JSONObject> banners = new ArrayList<JSONObject>();
        JSONArray all = catalogue.getJSONObject("apps").getJSONArray("apps");
        for (int i = 0; i < all.length(); i++) {
            JSONObject app = all.getJSONObject(i);
            boolean in;
            if ("app.list.featured".equals(type)) {
                in = app.optBoolean("featured");
                if (app.optBoolean("banner")) {
                    banners.add(app);
                }
            } else if ("app.list.category".equals(type)) {
                // Category 1 is the whole catalogue; topics list their apps under "topics".
                in = id == 1 || app.getInt("category") == id || inTopic(app.optJSONArray("topics"), id);
            } else if ("app.list.fast".equals(type) || "app.list.rank".equals(type)) {
                in = "all".equals(ranking) || ranking.equals(app.getString("kind"));
            } else {
                throw new IllegalArgumentException("no list type " + type);
            }
            if (in) {
                apps.add(app);
            }
        }
        String order = "app.list.rank".equals(type) && "week".equals(query.get("period")) ? "weekDownloads"
                : "time".equals(ranking) ? "updated" : "app.list.featured".equals(type) ? null : "downloads";
        if (order != null) {
            apps.sort(Comparator.comparingLong((JSONObject app) -> app.optLong(order)).reversed());
        }
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int size = Integer.parseInt(query.getOrDefault("size", "10"));
        JSONArray page = new JSONArray();
        for (int i = offset; i < Math.min(apps.size(), offset + size); i++) {
            page.put(row(apps.get(i), "image?app="));
        }
        JSONObject answer = new JSONObject().put("total", apps.size()).put("apps", page);
        if ("app.list.featured".equals(type) && offset == 0) {
            JSONArray rows = new JSONArray();
            for (JSONObject app : banners) {
                rows.put(row(app, "image?banner="));
            }
            answer.put("banners", rows);
        }
        return answer;
    }

    private static boolean inTopic(JSONArray topics, int id) {
        for (int i = 0; topics != null && i < topics.length(); i++) {
            if (topics.optInt(i) == id) {
                return true;
            }
        }
        return false;
    }

    static JSONObject row(JSONObject app, String image) throws Exception {
        int id = app.getInt("id");
        JSONObject row = new JSONObject().put("icon", image + id).put("apk", ApkRoutes.path(app));
        for (String key : new String[] {"id", "name", "pkg", "size", "versionName", "versionCode", "rating", "ratingCount", "downloads", "updated", "website", "developer"}) {
            row.put(key, app.get(key));
        }
        return row;
    }

    static JSONObject categories(JSONObject catalogue, String type) throws Exception {
        JSONArray rows = new JSONArray();
        JSONArray all = catalogue.getJSONObject("categories").getJSONArray("categories");
        for (int i = 0; i < all.length(); i++) {
            JSONObject category = all.getJSONObject(i);
            if (type == null || type.isEmpty() || type.equals(category.getString("type"))) {
                rows.put(new JSONObject(category.toString()).put("icon", "image?category=" + category.getInt("id")));
            }
        }
        return new JSONObject().put("categories", rows);
    }

    static byte[] image(JSONObject catalogue, Map<String, String> query) throws Exception {
        boolean category = query.containsKey("category");
        String id = category ? query.get("category") : query.containsKey("banner") ? query.get("banner") : query.get("app");
        JSONArray entries = category ? catalogue.getJSONObject("categories").getJSONArray("categories")
                : catalogue.getJSONObject("apps").getJSONArray("apps");
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            if (String.valueOf(entry.getInt("id")).equals(id)) {
                BufferedImage picture = query.containsKey("banner") ? new BufferedImage(240, 100, BufferedImage.TYPE_INT_RGB)
                        : new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
                int rgb = new Color(Integer.parseInt(entry.getString("color"), 16)).getRGB();
                for (int x = 0; x < picture.getWidth(); x++) {
                    for (int y = 0; y < picture.getHeight(); y++) {
                        picture.setRGB(x, y, rgb);
                    }
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(picture, "png", out);
                return out.toByteArray();
            }
        }
        return null;
    }
}
