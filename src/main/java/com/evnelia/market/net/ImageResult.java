/*
 * Bundles a reply code, a payload and a source URL for handlers, and offers two static shortcuts
 * that pass requests to AppDataManager, whose replies come back to the given handler.
 */
package com.evnelia.market.net;

import android.os.Handler;

import com.evnelia.market.data.AppDataManager;

/**
 * A server reply, posted as Message what=1: the request's code, its payload (a JSON String, or a
 * heap ByteBuffer for images and files) and the URL it came from.
 */
public final class ImageResult {
    public int type;
    public Object data;
    public String url;
    /** The item an image belongs to (ImageLoader.loadScreenshot), so a late reply can be told apart. */
    public int requestId;

    /**
     * requestId is left at 0 here; callers that need it set it after construction.
     */
    public ImageResult(int type, Object data, String url) {
        this.type = type;
        this.data = data;
        this.url = url;
    }

    /**
     * Fetches an image by URL (or server path); its bytes arrive with the given code. Uses the
     * data manager that the calling screen's base has made.
     */
    public static void requestImage(String url, int code, Handler handler) {
        AppDataManager.getInstance(null).request(url, code, handler, true);
    }

    /**
     * Asks for the page of news that starts at offset; the JSON arrives with code 900.
     */
    public static void requestNewsList(int offset, Handler handler) {
        // The offset goes into the query string, so an offset of 20 requests
        // "news/list?offset=20".
        AppDataManager.getInstance(null).request("news/list?offset=" + offset, 900, handler, false);
    }
}
