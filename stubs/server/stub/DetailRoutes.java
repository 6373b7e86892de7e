package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in server's app detail, computed from the catalogue (stubs/data/apps.json, and
 * details.json for the description and the number of screenshots): detail?id= gives {"apps": [the
 * app's list row with "description" and "screenshots"]}; relative?id= gives {"apps"} of the other
 * apps of its kind, those of its category first, then by downloads, eight at most;
 * screenshot?id=&index= gives a PNG; a posted report ({"appId", "reportType", "content",
 * "contact"}) is kept and answered {"result": "ok"}, or "fail" for an unknown app or no text.
 */
final class DetailRoutes {
    static final int RELATIVE_MAX = 8;

    private DetailRoutes() {
    }

    static void register(MarketServer server) {
        server.route("detail", (query, body) -> detail(server.catalogue, Integer.parseInt(query.get("id"))));
        server.route("relative", (query, body) -> relative(server.catalogue, Integer.parseInt(query.get("id"))));
        server.route("screenshot", (query, body) -> screenshot(server.catalogue, Integer.parseInt(query.get("id")), Integer.parseInt(query.get("index"))));
        server.route("report", (query, body) -> {
            JSONObject report = new JSONObject(new String(body, "UTF-8"));
            boolean ok = app(server.catalogue, report.optInt("appId")) != null && !report.optString("content").trim().isEmpty();
            return MarketServer.utf8(new JSONObject().put("result", ok ? "ok" : "fail").toString());
        });
    }

    static JSONObject app(JSONObject catalogue, int id) throws Exception {
        JSONArray apps = catalogue.getJSONObject("apps").getJSONArray("apps");
        for (int i = 0; i < apps.length(); i++) {
            if (apps.getJSONObject(i).getInt("id") == id) {
                return apps.getJSONObject(i);
            }
        }
        return null;
    }

    /** The app's details.json entry, or one made of its summary with no screenshots. */
    static JSONObject details(JSONObject catalogue, JSONObject app) throws Exception {
        JSONArray details = catalogue.getJSONObject("details").getJSONArray("details");
        for (int i = 0; i < details.length(); i++) {
            if (details.getJSONObject(i).getInt("id") == app.getInt("id")) {
                return details.getJSONObject(i);
            }
        }
        return new JSONObject().put("description", app.optString("summary")).put("screenshots", 0);
    }

    /** The list rows (as ListRoutes gives them) of all apps of a kind, most downloaded first. */
    private static List<JSONObject> rows(JSONObject catalogue, String kind) throws Exception {
        Map<String, String> query = new HashMap<String, String>();
        query.put("type", "app.list.fast");
        query.put("ranking_type", kind);
        query.put("size", String.valueOf(Integer.MAX_VALUE / 2));
        JSONArray rows = ListRoutes.list(catalogue, query).getJSONArray("apps");
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (int i = 0; i < rows.length(); i++) {
            list.add(rows.getJSONObject(i));
        }
        return list;
    }

    static byte[] detail(JSONObject catalogue, int id) throws Exception {
        JSONObject app = app(catalogue, id);
        if (app == null) {
            return null;
        }
        for (JSONObject row : rows(catalogue, app.getString("kind"))) {
            if (row.getInt("id") == id) {
                JSONObject details = details(catalogue, app);
                JSONArray shots = new JSONArray();
                for (int i = 0; i < details.getInt("screenshots"); i++) {
                    shots.put("screenshot?id=" + id + "&index=" + i);
                }
                row.put("description", details.getString("description")).put("screenshots", shots);
                return MarketServer.utf8(new JSONObject().put("apps", new JSONArray().put(row)).toString());
            }
        }
        return null;
    }

    static byte[] relative(JSONObject catalogue, int id) throws Exception {
        JSONObject app = app(catalogue, id);
        if (app == null) {
            return null;
        }
        List<JSONObject> same = new ArrayList<JSONObject>();
        List<JSONObject> other = new ArrayList<JSONObject>();
        for (JSONObject row : rows(catalogue, app.getString("kind"))) {
            if (row.getInt("id") != id) {
                boolean sameCategory = app(catalogue, row.getInt("id")).getInt("category") == app.getInt("category");
                (sameCategory ? same : other).add(row);
            }
        }
        same.addAll(other);
        JSONArray apps = new JSONArray();
        for (int i = 0; i < same.size() && i < RELATIVE_MAX; i++) {
            apps.put(same.get(i));
        }
        return MarketServer.utf8(new JSONObject().put("apps", apps).toString());
    }

    /** Screenshot index of the app: a portrait picture in the app's colour, darker each index. */
    static byte[] screenshot(JSONObject catalogue, int id, int index) throws Exception {
        JSONObject app = app(catalogue, id);
        if (app == null || index < 0 || index >= details(catalogue, app).getInt("screenshots")) {
            return null;
        }
        Color color = new Color(Integer.parseInt(app.getString("color"), 16));
        for (int i = 0; i < index; i++) {
            color = color.darker();
        }
        BufferedImage picture = new BufferedImage(96, 160, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                picture.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", out);
        return out.toByteArray();
    }
}
