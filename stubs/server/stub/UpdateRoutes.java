package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

/**
 * Stand-in server's update check: POST update with {"apps":[{"pkg","versionCode"}...]} (the
 * device's installed packages) gives {"apps":[...]}, each catalogue app of an installed package
 * whose versionCode is higher, as a list row plus "permission" and "pubkey_hash" (the lower-case
 * hex MD5 of the public key that signs the APK the server serves; "" when it is unsigned).
 */
final class UpdateRoutes {
    private UpdateRoutes() {
    }

    /** The APK bytes the server serves for an app id; null if none. Set by the APK route. */
    static java.util.function.Function<Integer, byte[]> apks = id -> null;

    static void register(MarketServer server) {
        server.route("update", (query, body) -> MarketServer.utf8(updates(server.catalogue, new JSONObject(new String(body, "UTF-8"))).toString()));
    }

    static JSONObject updates(JSONObject catalogue, JSONObject request) throws Exception {
        Map<String, Integer> installed = new HashMap<String, Integer>();
        JSONArray apps = request.getJSONArray("apps");
        for (int i = 0; i < apps.length(); i++) {
            installed.put(apps.getJSONObject(i).getString("pkg"), apps.getJSONObject(i).getInt("versionCode"));
        }
        JSONArray rows = new JSONArray();
        JSONArray all = catalogue.getJSONObject("apps").getJSONArray("apps");
        for (int i = 0; i < all.length(); i++) {
            JSONObject app = all.getJSONObject(i);
            Integer version = installed.get(app.getString("pkg"));
            if (version != null && app.getInt("versionCode") > version) {
                JSONArray permissions = app.optJSONArray("permissions");
                rows.put(ListRoutes.row(app, "image?app=")
                        .put("permission", permissions == null ? "" : permissions.join(",").replace("\"", ""))
                        .put("pubkey_hash", signerHash(apks.apply(app.getInt("id")))));
            }
        }
        return new JSONObject().put("apps", rows);
    }

    static String signerHash(byte[] apk) throws Exception {
        if (apk == null) {
            return "";
        }
        JarInputStream in = new JarInputStream(new ByteArrayInputStream(apk), true);
        byte[] buffer = new byte[8192];
        for (JarEntry entry; (entry = in.getNextJarEntry()) != null; ) {
            if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
                continue;
            }
            while (in.read(buffer) != -1) {
            }
            Certificate[] certificates = entry.getCertificates();
            if (certificates == null || certificates.length == 0) {
                return "";
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(certificates[0].getPublicKey().getEncoded())) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        }
        return "";
    }
}
