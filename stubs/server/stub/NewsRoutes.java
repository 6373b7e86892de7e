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
 * Stand-in server's news, computed from the catalogue (stubs/data/news.json, apps.json):
 * news/list?offset= gives the next 10 articles, newest first; news/article?id= one article with
 * its groups of items (type 0 text, 1 picture URL, 2 app id); news/app?id= an app that an article
 * shows; news/image?id=[&pic=] an article's icon, or its pic'th picture, as a PNG in its colour.
 */
final class NewsRoutes {
    static final int PAGE = 10;

    private NewsRoutes() {
    }

    static void register(MarketServer server) {
        server.route("news/list", (query, body) -> MarketServer.utf8(list(server.catalogue, Integer.parseInt(query.getOrDefault("offset", "0"))).toString()));
        server.route("news/article", (query, body) -> {
            JSONObject article = find(server.catalogue, query.get("id"));
            return article == null ? null : MarketServer.utf8(article(article).toString());
        });
        server.route("news/app", (query, body) -> {
            JSONArray apps = server.catalogue.getJSONObject("apps").getJSONArray("apps");
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                if (String.valueOf(app.getInt("id")).equals(query.get("id"))) {
                    return MarketServer.utf8(new JSONObject().put("id", app.getInt("id")).put("title", app.getString("name"))
                            .put("packageName", app.getString("pkg")).put("size", app.getLong("size"))
                            .put("versionCode", app.getInt("versionCode")).put("versionName", app.getString("versionName"))
                            .put("iconUrl", "image?app=" + app.getInt("id")).toString());
                }
            }
            return null;
        });
        server.route("news/image", (query, body) -> image(find(server.catalogue, query.get("id")), query.get("pic")));
    }

    private static List<JSONObject> sorted(JSONObject catalogue) throws Exception {
        JSONArray all = catalogue.getJSONObject("news").getJSONArray("news");
        List<JSONObject> news = new ArrayList<JSONObject>();
        for (int i = 0; i < all.length(); i++) {
            news.add(all.getJSONObject(i));
        }
        news.sort(Comparator.comparing((JSONObject article) -> article.optString("date")).reversed());
        return news;
    }

    private static JSONObject find(JSONObject catalogue, String id) throws Exception {
        for (JSONObject article : sorted(catalogue)) {
            if (String.valueOf(article.getInt("id")).equals(id)) {
                return article;
            }
        }
        return null;
    }

    static JSONArray list(JSONObject catalogue, int offset) throws Exception {
        List<JSONObject> news = sorted(catalogue);
        JSONArray page = new JSONArray();
        for (int i = offset; i < Math.min(news.size(), offset + PAGE); i++) {
            JSONObject article = news.get(i);
            int id = article.getInt("id");
            page.put(new JSONObject().put("url", "news/article?id=" + id).put("title", article.getString("title"))
                    .put("abstract", article.getString("abstract")).put("date", article.getString("date"))
                    .put("visits", article.getInt("visits")).put("state", article.getString("state"))
                    .put("iconUrl", "news/image?id=" + id));
        }
        return page;
    }

    static JSONObject article(JSONObject article) throws Exception {
        int id = article.getInt("id");
        JSONArray groups = new JSONArray();
        JSONArray given = article.getJSONArray("groups");
        int pictures = 0;
        for (int i = 0; i < given.length(); i++) {
            JSONObject group = given.getJSONObject(i);
            JSONArray items = new JSONArray();
            JSONArray entries = group.getJSONArray("items");
            for (int j = 0; j < entries.length(); j++) {
                JSONObject entry = entries.getJSONObject(j);
                if (entry.has("text")) {
                    items.put(new JSONObject().put("type", 0).put("value", entry.getString("text")));
                } else if (entry.has("image")) {
                    items.put(new JSONObject().put("type", 1).put("value", "news/image?id=" + id + "&pic=" + pictures++));
                } else {
                    items.put(new JSONObject().put("type", 2).put("value", String.valueOf(entry.getInt("app"))));
                }
            }
            groups.put(new JSONObject().put("title", group.get("title")).put("index", i + 1).put("items", items));
        }
        return new JSONObject().put("title", article.getString("title")).put("description", article.getString("abstract"))
                .put("iconUrl", "news/image?id=" + id).put("url", "news/article?id=" + id).put("groups", groups);
    }

    /** The article's icon in its colour, or its pic'th picture in the picture's colour and size. */
    static byte[] image(JSONObject article, String pic) throws Exception {
        if (article == null) {
            return null;
        }
        String color = article.getString("color");
        int width = 48;
        int height = 48;
        if (pic != null) {
            int n = Integer.parseInt(pic);
            JSONObject picture = null;
            JSONArray groups = article.getJSONArray("groups");
            for (int i = 0; i < groups.length() && picture == null; i++) {
                JSONArray items = groups.getJSONObject(i).getJSONArray("items");
                for (int j = 0; j < items.length() && picture == null; j++) {
                    if (items.getJSONObject(j).has("image") && n-- == 0) {
                        picture = items.getJSONObject(j);
                    }
                }
            }
            if (picture == null) {
                return null;
            }
            color = picture.getString("image");
            width = picture.getInt("width");
            height = picture.getInt("height");
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(Integer.parseInt(color, 16)).getRGB();
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
