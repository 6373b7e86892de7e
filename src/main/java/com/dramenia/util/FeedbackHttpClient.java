/*
 * Sends a feedback JSON as one URL-encoded form field over HttpURLConnection and returns the
 * response body as a UTF-8 string. resolve lets a default-preferences setting redirect the request
 * to another server while keeping the path. A non-200 status or any I/O problem surfaces as
 * IOException, and the connection is disconnected in every case.
 */
package com.dramenia.util;

import android.content.Context;
import android.preference.PreferenceManager;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts feedback to the feedback server.
 */
public final class FeedbackHttpClient {
    /** Default preference holding the feedback server's base URL, which replaces the named host. */
    public static final String SERVER_KEY = "feedback_server";

    /** The URL on the server that the setting names, or the URL itself when it is unset. */
    public static String resolve(final Context context, final String url) {
        String server = PreferenceManager.getDefaultSharedPreferences(context).getString(SERVER_KEY, null);
        if (server == null) {
            return url;
        }
        String path = url.substring(url.indexOf('/', url.indexOf("//") + 2) + 1);
        return (server.endsWith("/") ? server : server + "/") + path;
    }

    /** Posts the JSON as the form parameter {@code name} and returns the answer's body. */
    public static String post(final JSONObject json, final String url, final String name) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The connection waits ten seconds to connect and twenty seconds between reads before
        // failing with a timeout, which is an IOException.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try {
            OutputStream out = connection.getOutputStream();
            // The body is name=<encoded JSON>, so the server finds the whole JSON in the single
            // form field called name.
            out.write((name + "=" + URLEncoder.encode(json.toString(), "UTF-8")).getBytes("UTF-8"));
            out.close();
            // Any status other than 200, including other 2xx codes, is thrown as an IOException
            // that carries the code and the URL.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The loop reads until read stops returning a positive count. The body is then decoded
            // as UTF-8, whatever charset the server declares.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
