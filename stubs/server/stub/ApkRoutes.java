package stub;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in server's APK files: apk/<id>/<pkg>_<versionCode>.apk (or apk?id=<id>) gives the APK of
 * the catalogue's app <id>, of about the app's "size" bytes, naming its package, version and name. A "Range: bytes=<from>-" request gets the rest from there (206).
 * The bytes go out in slices, as over a slow network, so that a download can be paused midway.
 */
public final class ApkRoutes {
    private ApkRoutes() {
    }

    /** How fast APK bytes go out, as over a mobile network. */
    public static volatile int bytesPerSecond = 1 << 20;

    /** The Range header of each APK request, "" for none, oldest first. */
    public static final java.util.List<String> ranges = java.util.Collections.synchronizedList(new java.util.ArrayList<String>());

    static void register(MarketServer server) {
        server.handle("/apk", exchange -> serve(server.catalogue, exchange));
        UpdateRoutes.apks = id -> {
            try {
                return apk(server.catalogue, id);
            } catch (JSONException e) {
                return null;
            }
        };
    }

    /** The URL path, under the server's base, of the app's APK. */
    public static String path(JSONObject app) throws JSONException {
        return "apk/" + app.getInt("id") + "/" + app.getString("pkg") + "_" + app.getInt("versionCode") + ".apk";
    }

    /** The APK of the catalogue's app id; null if there is no such app. */
    public static byte[] apk(JSONObject catalogue, int id) throws JSONException {
        JSONArray apps = catalogue.getJSONObject("apps").getJSONArray("apps");
        for (int i = 0; i < apps.length(); i++) {
            JSONObject app = apps.getJSONObject(i);
            if (app.getInt("id") == id) {
                return build(app);
            }
        }
        return null;
    }

    private static final Map<String, byte[]> built = new ConcurrentHashMap<String, byte[]>();

    /**
     * The app's APK: its AndroidManifest.xml, compiled by Debian's aapt, as a package archive
     * that the platform can read, and a classes.dex of seeded bytes that brings it to the size.
     */
    private static byte[] build(JSONObject app) throws JSONException {
        String key = app.getString("pkg") + "_" + app.getInt("versionCode");
        byte[] apk = built.get(key);
        if (apk != null) {
            return apk;
        }
        try {
            Path dir = Files.createTempDirectory("apk");
            Files.write(dir.resolve("AndroidManifest.xml"), MarketServer.utf8("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
                    + " package=\"" + app.getString("pkg") + "\" android:versionCode=\"" + app.getInt("versionCode")
                    + "\" android:versionName=\"" + app.getString("versionName") + "\"><application android:label=\""
                    + app.getString("name").replace("&", "&amp;").replace("\"", "&quot;") + "\"/></manifest>"));
            Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "AndroidManifest.xml", "-I",
                    "/usr/share/android-framework-res/framework-res.apk", "-F", "base.apk").directory(dir.toFile()).inheritIO().start();
            if (aapt.waitFor() != 0) {
                throw new IOException("aapt failed for " + key);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(bytes);
            ZipInputStream base = new ZipInputStream(new ByteArrayInputStream(Files.readAllBytes(dir.resolve("base.apk"))));
            for (ZipEntry entry; (entry = base.getNextEntry()) != null; ) {
                zip.putNextEntry(new ZipEntry(entry.getName()));
                base.transferTo(zip);
            }
            byte[] body = new byte[Math.max(0, app.getInt("size") - 1500)];
            new Random(app.getInt("id") * 31L + app.getInt("versionCode")).nextBytes(body);
            ZipEntry entry = new ZipEntry("classes.dex");
            entry.setMethod(ZipEntry.STORED);
            entry.setSize(body.length);
            CRC32 crc = new CRC32();
            crc.update(body);
            entry.setCrc(crc.getValue());
            zip.putNextEntry(entry);
            zip.write(body);
            zip.close();
            Files.walk(dir).sorted(java.util.Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            apk = bytes.toByteArray();
            built.put(key, apk);
            return apk;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void serve(JSONObject catalogue, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        byte[] apk = null;
        try {
            String id = path.startsWith("/apk/") ? path.split("/")[2] : query.replaceAll(".*\\bid=(\\d+).*", "$1");
            apk = apk(catalogue, Integer.parseInt(id));
        } catch (RuntimeException | JSONException e) {
            apk = null;
        }
        if (apk == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        int from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        ranges.add(range == null ? "" : range);
        if (range != null && range.matches("bytes=\\d+-")) {
            from = Integer.parseInt(range.substring(6, range.length() - 1));
            if (from >= apk.length) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + apk.length);
                exchange.sendResponseHeaders(416, -1);
                exchange.close();
                return;
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (apk.length - 1) + "/" + apk.length);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(range != null && from > 0 ? 206 : 200, apk.length - from);
        OutputStream out = exchange.getResponseBody();
        try {
            for (int at = from; at < apk.length; at += 16384) {
                out.write(apk, at, Math.min(16384, apk.length - at));
                out.flush();
                Thread.sleep(16384 * 1000L / bytesPerSecond);
            }
        } catch (InterruptedException | IOException e) {
            // the app closed the connection: a paused download
        } finally {
            exchange.close();
        }
    }
}
