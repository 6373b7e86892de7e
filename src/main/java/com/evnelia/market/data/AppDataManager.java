package com.evnelia.market.data;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

import com.evnelia.market.net.ImageResult;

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
    static final String DEFAULT_SERVER = "http://127.0.0.1:8080/";

    private static AppDataManager instance;
    private final Context context;
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final ArrayList<Request> failed = new ArrayList<Request>();

    private AppDataManager(Context context) {
        this.context = context.getApplicationContext();
    }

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
                    byte[] body = fetch(url);
                    Object data = binary ? ByteBuffer.wrap(body) : new String(body, "UTF-8");
                    Message.obtain(handler, 1, new ImageResult(code, data, url)).sendToTarget();
                } catch (IOException e) {
                    synchronized (failed) {
                        failed.add(new Request(url, code, handler, binary));
                    }
                    Message.obtain(handler, 0, Integer.valueOf(code)).sendToTarget();
                }
            }
        });
    }

    byte[] fetch(String url) throws IOException {
        String full = url.startsWith("http:") || url.startsWith("https:") ? url : getServer() + (url.startsWith("/") ? url.substring(1) : url);
        HttpURLConnection connection = (HttpURLConnection) new URL(full).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + full);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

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
