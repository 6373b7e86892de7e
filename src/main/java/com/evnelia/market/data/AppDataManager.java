/*
 * Fetches the market server's data and parses its JSON replies. request() runs each fetch on a
 * three-thread pool and posts the result or the failure to the caller's Handler, where replies are
 * told apart by their code. Failed fetches wait in a list until retry() resends them; submitReport
 * and checkUpdates use the same pool without that list. The parse methods turn replies into the
 * model objects the screens use, and saveUpdates writes offered updates into the update table. One
 * process-wide instance holds the application context.
 */
package com.evnelia.market.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

import com.evnelia.market.model.AppInfo;
import com.evnelia.market.model.ConfigInfo;
import com.evnelia.market.model.ExtendedAppInfo;
import com.evnelia.market.model.Group;
import com.evnelia.market.model.PackageItem;
import com.evnelia.market.model.PageTree;
import com.evnelia.market.model.DownloadInfo;
import com.evnelia.market.net.ImageResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Talks to the market server off the UI thread. A reply is posted to the caller's handler as
 * what=1 with an ImageResult; a failure as what=0 with the request code, and retry() sends the
 * failed requests again.
 */
public final class AppDataManager {
    /** Default preference that holds the server's base URL. */
    public static final String SERVER_KEY = "market_server";
    /**
     * Fallback when the preference is unset. A stored value may lack the trailing slash, which
     * getServer adds.
     */
    static final String DEFAULT_SERVER = "http://127.0.0.1:8080/";

    /**
     * Made by the first getInstance call. Later calls ignore their argument, which is how static
     * callers can pass null once a screen has made the manager.
     */
    private static AppDataManager instance;
    /**
     * The application context, so the singleton holds no Activity.
     */
    private final Context context;
    /**
     * Up to three requests run at once, so replies can reach a handler in a different order from
     * the one they were asked in.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Guarded by its own lock: workers add to it while retry drains it from the caller's thread.
     */
    private final ArrayList<Request> failed = new ArrayList<Request>();

    private AppDataManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized, so two first calls on different threads cannot make two managers. The first
     * call must pass a non-null Context, because the constructor asks it for the application
     * context.
     */
    public static synchronized AppDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppDataManager(context);
        }
        return instance;
    }

    /**
     * The server's base URL, always ending in "/".
     */
    public String getServer() {
        String server = PreferenceManager.getDefaultSharedPreferences(context).getString(SERVER_KEY, DEFAULT_SERVER);
        // A stored value ending in api/ is used as it is; one ending in api becomes api/.
        return server.endsWith("/") ? server : server + "/";
    }

    /**
     * Asks for the start-up config; the reply comes with code 1.
     */
    public void startRequest(Handler handler) {
        request("config", 1, handler, false);
    }

    /**
     * Sends again every request that failed since the last retry.
     */
    public void retry() {
        ArrayList<Request> again;
        synchronized (failed) {
            // Copied and cleared under the lock, then resent outside it. A request that fails
            // again goes back into failed for the next retry, not into the list being walked.
            again = new ArrayList<Request>(failed);
            failed.clear();
        }
        for (Request r : again) {
            request(r.url, r.code, r.handler, r.binary);
        }
    }

    /**
     * Fetches a path of the server, or a full URL, and posts its body: as a String, or as a
     * ByteBuffer when binary.
     */
    public void request(final String url, final int code, final Handler handler, final boolean binary) {
        executor.execute(new Runnable() {
            public void run() {
                try {
                    // Any HTTP status but 200 arrives here as an IOException from post, and is
                    // recorded as a failure.
                    byte[] body = fetch(url);
                    // ByteBuffer.wrap shares the fetched array; text is decoded as UTF-8.
                    Object data = binary ? ByteBuffer.wrap(body) : new String(body, "UTF-8");
                    Message.obtain(handler, 1, new ImageResult(code, data, url)).sendToTarget();
                } catch (IOException e) {
                    synchronized (failed) {
                        failed.add(new Request(url, code, handler, binary));
                    }
                    // Failure: the request is kept for retry, and the handler gets what=0 with the
                    // code as an Integer, so it can tell which request failed.
                    Message.obtain(handler, 0, Integer.valueOf(code)).sendToTarget();
                }
            }
        });
    }

    byte[] fetch(String url) throws IOException {
        return post(url, null);
    }

    /**
     * Fetches a path of the server, or a full URL, on the caller's thread: a POST of the body,
     * or a GET when it is null. Returns the answer's body; any status but 200 throws.
     */
    public byte[] post(String url, byte[] body) throws IOException {
        // A full http or https URL is used as given. Any other path is joined to the server with
        // one leading slash dropped, so /config and config both give the server URL plus config.
        String full = url.startsWith("http:") || url.startsWith("https:") ? url : getServer() + (url.startsWith("/") ? url.substring(1) : url);
        HttpURLConnection connection = (HttpURLConnection) new URL(full).openConnection();
        // Timeouts in milliseconds: 10 s to connect and 20 s between reads.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        try {
            if (body != null) {
                // doOutput makes HttpURLConnection send a POST. The stream is closed so the body
                // is complete before the status is read.
                connection.setDoOutput(true);
                connection.getOutputStream().write(body);
                connection.getOutputStream().close();
            }
            // Checked before reading, so an error body is never returned as data; any 2xx status
            // other than 200 also throws.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + full);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // Runs on success and on every throw, including the status check.
            connection.disconnect();
        }
    }

    /** Rows in one page of an app list; a shorter page is the last. */
    public static final int PAGE_SIZE = 10;

    /**
     * Asks for the page at offset of an app list: type is app.list.featured, category, fast or
     * rank; id, rankingType and period narrow it as the type needs.
     */
    public void requestAppList(String type, int id, String rankingType, String period, int offset, int code, Handler handler) {
        // For example, type rank, id 0, offset 20 and no ranking type or period sends
        // list?type=rank&id=0&ranking_type=&period=&offset=20&size=10. The text parts go in
        // unencoded, so they must already be URL-safe.
        request("list?type=" + type + "&id=" + id + "&ranking_type=" + (rankingType == null ? "" : rankingType)
                + "&period=" + (period == null ? "" : period) + "&offset=" + offset + "&size=" + PAGE_SIZE, code, handler, false);
    }

    /**
     * The AppInfo rows under key ("apps" or "banners") of a list reply, with the meanings that
     * AppInfo lists; downloads tells whether this device has the app (1) or an older version (2).
     */
    public ArrayList parseAppList(String json, String key) {
        ArrayList list = new ArrayList();
        try {
            // A reply without the key gives an empty list. A reply that is not a JSON object, or a
            // row missing id, name, pkg or icon, makes the whole result null.
            JSONArray items = new JSONObject(json).optJSONArray(key);
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // These AppInfo fields carry other data than their names say. description holds
                // the package name, packageName the icon URL, minVersion the size and publisher
                // the version name. status holds the version code, price the rating, maxSdk the
                // rating count, progress the download count and versionName the APK URL.
                // AppListAdapter reads them the same way.
                AppInfo app = new AppInfo();
                app.appId = item.getInt("id");
                app.label = item.getString("name");
                app.description = item.getString("pkg");
                app.packageName = item.getString("icon");
                app.minVersion = item.optInt("size");
                app.publisher = item.optString("versionName");
                app.status = item.optInt("versionCode");
                app.price = (float) item.optDouble("rating", 0);
                app.maxSdk = item.optInt("ratingCount");
                app.progress = item.optInt("downloads");
                // Kept as the text of epoch millis; a missing updated gives "0".
                app.publishDate = String.valueOf(item.optLong("updated"));
                app.versionName = item.optString("apk");
                app.website = item.optString("website");
                app.developer = item.optString("developer");
                // Checked against this device when parsed; AppListAdapter checks again on each
                // draw.
                app.downloads = installState(context, app.description, app.status);
                list.add(app);
            }
        } catch (JSONException e) {
            return null;
        }
        return list;
    }

    /**
     * 0, 1 or 2: the package is not installed, installed, or installed older than versionCode.
     */
    public static int installState(Context context, String packageName, int versionCode) {
        try {
            // Compares the installed versionCode with the offered one. Installed 5 with 7 offered
            // gives 2; installed 7 with 7 or 5 offered gives 1.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode < versionCode ? 2 : 1;
        } catch (PackageManager.NameNotFoundException e) {
            // Only a package the package manager doesn't know counts as not installed.
            return 0;
        }
    }

    /**
     * The categories (DownloadInfo: id, name, iconUrl, description) whose parent is categoryId, or
     * the top ones when categoryId is not positive; null if the reply is not a category list.
     */
    public static ArrayList parseCategories(String json, int categoryId) {
        ArrayList list = new ArrayList();
        try {
            JSONArray items = new JSONObject(json).getJSONArray("categories");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // Rows without a parent count as parent 0, and a categoryId of 0 or below asks for
                // parent 0. With categoryId -1 the rows of parent 0 are kept; with 12, only those
                // of parent 12.
                if (item.optInt("parent") != Math.max(categoryId, 0)) {
                    continue;
                }
                DownloadInfo info = new DownloadInfo();
                info.id = item.getInt("id");
                info.name = item.getString("name");
                info.iconUrl = item.optString("icon");
                info.description = item.optString("description");
                list.add(info);
            }
        } catch (JSONException e) {
            // A missing categories array, or a row without id or name, drops the whole list.
            return null;
        }
        return list;
    }

    /**
     * A page of the news list: a PackageItem a row (url of its article, label = title, summary,
     * date, state, visits, iconUrl). Never null: a reply that can't be read gives an empty list.
     */
    public static ArrayList parseNewsList(String json) {
        ArrayList list = new ArrayList();
        try {
            // Unlike the other replies, the news list is a bare JSON array.
            JSONArray rows = new JSONArray(json);
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                PackageItem item = new PackageItem();
                item.url = row.getString("url");
                item.label = row.optString("title");
                item.summary = row.optString("abstract");
                item.date = row.optString("date");
                item.state = row.optString("state");
                item.visits = row.optInt("visits");
                item.iconUrl = row.optString("iconUrl");
                list.add(item);
            }
        } catch (JSONException e) {
            // Rows parsed before a malformed one are kept and returned; the rest are lost.
            e.printStackTrace();
        }
        return list;
    }

    /**
     * A news article: its title, summary, icon and url, and its groups, each a title (the text
     * "null" when it has none), a number and items: text (0), an image URL (1) or an app id (2).
     */
    public static PageTree parseNewsPage(String json) throws JSONException {
        JSONObject page = new JSONObject(json);
        PageTree tree = new PageTree();
        ConfigInfo config = tree.getConfig();
        // Missing header fields become empty strings. Only groups and their items are required;
        // otherwise JSONException reaches the caller.
        config.title = page.optString("title");
        config.description = page.optString("description");
        config.iconUrl = page.optString("iconUrl");
        config.url = page.optString("url");
        JSONArray groups = page.getJSONArray("groups");
        for (int i = 0; i < groups.length(); i++) {
            JSONObject g = groups.getJSONObject(i);
            Group group = new Group(tree);
            group.title = g.optString("title");
            // Groups without an index are numbered by position from 1, so the third group gets 3.
            group.index = g.optInt("index", i + 1);
            JSONArray items = g.getJSONArray("items");
            for (int j = 0; j < items.length(); j++) {
                JSONObject item = items.getJSONObject(j);
                // An item of any other type is skipped, and its value is not read.
                switch (item.getInt("type")) {
                    case 0:
                        group.addText(item.getString("value"));
                        break;
                    case 1:
                        group.addLink(item.getString("value"));
                        break;
                    case 2:
                        group.addNumber(item.getString("value"));
                        break;
                }
            }
            tree.addGroup(group);
        }
        return tree;
    }

    /**
     * An app embedded in a news article; its install state is left for the device to tell.
     */
    public static ExtendedAppInfo parseNewsApp(String json) throws JSONException {
        JSONObject app = new JSONObject(json);
        ExtendedAppInfo info = new ExtendedAppInfo();
        // id, title and packageName are required, and a missing one throws to the caller. Size,
        // versions and icon URL default to 0 or empty.
        info.id = app.getInt("id");
        info.appId = info.id;
        info.title = app.getString("title");
        info.packageName = app.getString("packageName");
        info.size = app.optLong("size");
        info.versionCode = app.optInt("versionCode");
        info.versionName = app.optString("versionName");
        info.iconUrl = app.optString("iconUrl");
        return info;
    }

    /**
     * Asks for size hot words of a period ("day" or "week") from offset on; the reply is read by
     * parseHotwords.
     */
    public void requestHotwords(String period, int offset, int size, int code, Handler handler) {
        // period and the numbers go into the query unencoded.
        request("hotwords?period=" + period + "&offset=" + offset + "&size=" + size, code, handler, false);
    }

    /**
     * Asks for the apps matching a keyword; the reply is an app list (parseAppList, key "apps").
     */
    public void requestSearch(String keyword, int offset, int size, int code, Handler handler) {
        // Uri.encode percent-encodes the keyword, so one with a space or non-ASCII letters reaches
        // the server as a single parameter: a b becomes a%20b.
        request("search?keyword=" + android.net.Uri.encode(keyword) + "&offset=" + offset + "&size=" + size, code, handler, false);
    }

    /** The words of a hot words reply, or null if it is not one. */
    public static ArrayList parseHotwords(String json) {
        ArrayList list = new ArrayList();
        try {
            // A missing words array gives null, while an empty one gives an empty list.
            JSONArray words = new JSONObject(json).getJSONArray("words");
            for (int i = 0; i < words.length(); i++) {
                list.add(words.getString(i));
            }
        } catch (JSONException e) {
            return null;
        }
        return list;
    }

    /**
     * The app of a detail reply: its list row (parseAppList) with the screenshots' URLs and the
     * description text; null if the reply holds none.
     */
    public AppInfo parseAppDetail(String json) {
        // The common fields and the install state come from parseAppList; the same JSON is parsed
        // a second time below for the detail-only fields.
        ArrayList apps = parseAppList(json, "apps");
        if (apps == null || apps.isEmpty()) {
            return null;
        }
        AppInfo app = (AppInfo) apps.get(0);
        try {
            JSONObject item = new JSONObject(json).getJSONArray("apps").getJSONObject(0);
            JSONArray shots = item.optJSONArray("screenshots");
            // Never null: a reply without screenshots gives an empty array.
            app.screenshotUrls = new String[shots == null ? 0 : shots.length()];
            for (int i = 0; i < app.screenshotUrls.length; i++) {
                app.screenshotUrls[i] = shots.getString(i);
            }
            app.introduction = item.optString("description");
        } catch (JSONException e) {
            return null;
        }
        return app;
    }

    /**
     * Posts a report on an app (reportType download_error, install_error or feedback) with the
     * user's text and contact; the server's JSON answer ({"result": "ok"} or "fail") arrives with
     * code, a failure as what=0.
     */
    public void submitReport(final int appId, final String reportType, final String content, final String contact, final int code, final Handler handler) {
        executor.execute(new Runnable() {
            public void run() {
                try {
                    // The report is sent as a JSON object encoded as UTF-8 bytes.
                    byte[] report = new JSONObject().put("appId", appId).put("reportType", reportType)
                            .put("content", content).put("contact", contact).toString().getBytes("UTF-8");
                    HttpURLConnection connection = (HttpURLConnection) new URL(getServer() + "report").openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(20000);
                    // doOutput makes this a POST to the server's report path.
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.getOutputStream().write(report);
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + connection.getResponseCode());
                    }
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    connection.disconnect();
                    // The reply's text, decoded as UTF-8, reaches the handler as the ImageResult's
                    // data, with "report" in place of a URL.
                    Message.obtain(handler, 1, new ImageResult(code, out.toString("UTF-8"), "report")).sendToTarget();
                } catch (IOException | JSONException e) {
                    Message.obtain(handler, 0, Integer.valueOf(code)).sendToTarget();
                }
            }
        });
    }

    /**
     * Asks the server which installed packages have a newer version (POST "update" with the
     * installed packages and version codes) and writes each offer into the update table
     * (IgnoredPkgsContract): a new package as a not-ignored row, a new version over the old row,
     * clearing its ignore mark. Runs off the UI thread; a failure leaves the table as it was.
     */
    public void checkUpdates() {
        executor.execute(new Runnable() {
            public void run() {
                try {
                    JSONArray installed = new JSONArray();
                    // Every installed package goes into the body with its versionCode, for the
                    // server to compare.
                    for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
                        installed.put(new JSONObject().put("pkg", info.packageName).put("versionCode", info.versionCode));
                    }
                    byte[] body = new JSONObject().put("apps", installed).toString().getBytes("UTF-8");
                    // post runs here on the worker thread, not through request(). So a failure
                    // posts nothing to any handler and is not kept for retry.
                    saveUpdates(new String(post("update", body), "UTF-8"));
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Writes each offer of an update reply into IgnoredPkgsContract's table, keyed by package
     * name. It is called from checkUpdates' worker thread and makes one query per offered app.
     */
    void saveUpdates(String json) throws JSONException {
        android.content.ContentResolver resolver = context.getContentResolver();
        android.net.Uri table = com.evnelia.market.provider.IgnoredPkgsContract.contentUri;
        JSONArray apps = new JSONObject(json).getJSONArray("apps");
        for (int i = 0; i < apps.length(); i++) {
            JSONObject app = apps.getJSONObject(i);
            android.content.ContentValues values = new android.content.ContentValues();
            // An offer missing id, name, pkg or versionCode throws out of the loop: offers before
            // it are already written, and those after it are not.
            values.put("apkid", app.getInt("id"));
            values.put("apkname", app.getString("name"));
            values.put("lastmodifiedtime", app.optLong("updated"));
            values.put("pkgname", app.getString("pkg"));
            values.put("permission", app.optString("permission"));
            values.put("pubkey_hash", app.optString("pubkey_hash"));
            values.put("rating", String.valueOf(app.optDouble("rating", 0)));
            values.put("rating_count", String.valueOf(app.optInt("ratingCount")));
            values.put("size", app.optInt("size"));
            values.put("version_code", String.valueOf(app.getInt("versionCode")));
            values.put("version_name", app.optString("versionName"));
            values.put("apk_url", app.optString("apk"));
            // Each written row is marked not ignored; rows left alone below keep their mark.
            values.put("flg", "0");
            android.database.Cursor cursor = resolver.query(table, new String[]{"_id", "version_code"}, "pkgname=?",
                    new String[]{app.getString("pkg")}, null);
            // -1 means the table has no row for this package yet.
            long id = -1;
            String versionCode = null;
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    id = cursor.getLong(0);
                    versionCode = cursor.getString(1);
                }
                cursor.close();
            }
            if (id < 0) {
                resolver.insert(table, values);
            } else if (!values.getAsString("version_code").equals(versionCode)) {
                resolver.update(android.content.ContentUris.withAppendedId(table, id), values, null, null);
            }
        }
    }

    /**
     * Asks for the page at offset of an app's comments, newest first; the reply holds "total",
     * "offset", the app's list row under "apps" (parseAppList) and "comments" (parseComments).
     */
    public void requestComments(int appId, int offset, int code, Handler handler) {
        // offset counts comments, which come in pages of PAGE_SIZE.
        request("comments?app=" + appId + "&offset=" + offset + "&size=" + PAGE_SIZE, code, handler, false);
    }

    /** The comments of a comments reply, each with its replies; null if it is not one. */
    public static ArrayList<com.evnelia.market.model.Comment> parseComments(String json) {
        ArrayList<com.evnelia.market.model.Comment> list = new ArrayList<com.evnelia.market.model.Comment>();
        try {
            JSONArray items = new JSONObject(json).getJSONArray("comments");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                com.evnelia.market.model.Comment comment = parseComment(item);
                // Replies are one level deep: a reply's own replies are not read, and a comment
                // without the array gets none.
                JSONArray replies = item.optJSONArray("replies");
                for (int j = 0; replies != null && j < replies.length(); j++) {
                    comment.replies.add(parseComment(replies.getJSONObject(j)));
                }
                list.add(comment);
            }
        } catch (JSONException e) {
            return null;
        }
        return list;
    }

    private static com.evnelia.market.model.Comment parseComment(JSONObject item) {
        // Missing fields become an empty author and body and a time of 0; CommentsAdapter shows an
        // empty author as anonymous.
        com.evnelia.market.model.Comment comment = new com.evnelia.market.model.Comment();
        comment.author = item.optString("author");
        comment.time = item.optLong("time");
        comment.body = item.optString("body");
        return comment;
    }

    /**
     * The arguments of a failed request, kept so retry can call request with them again unchanged.
     */
    private static final class Request {
        final String url;
        final int code;
        final Handler handler;
        final boolean binary;

        Request(String url, int code, Handler handler, boolean binary) {
            this.url = url;
            this.code = code;
            this.handler = handler;
            this.binary = binary;
        }
    }
}
