/*
 * A thin front for AppDataManager.request. The instance method and loadIcon fetch binary bodies,
 * loadCategories fetches text, and loadScreenshot tags each reply with the item it belongs to.
 * Every reply lands on the caller's handler as AppDataManager posts it.
 */
package com.evnelia.market;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.evnelia.market.data.AppDataManager;
import com.evnelia.market.net.ImageResult;

/**
 * Loads images from the market server; each arrives as what=1 with an ImageResult whose data is
 * the image's bytes in a ByteBuffer, or as what=0 with the code on failure.
 */
public final class ImageLoader {
    private final AppDataManager manager;

    public ImageLoader(Context context) {
        manager = AppDataManager.getInstance(context);
    }

    public void requestImage(String url, int code, Handler handler) {
        manager.request(url, code, handler, true);
    }

    /**
     * Asks for the categories of a type ("" for all); the reply comes with code 996.
     */
    public static void loadCategories(String type, Handler handler) {
        // binary is false, so the reply's data is the JSON text as a String; a null type is sent
        // like an empty one.
        AppDataManager.getInstance(null).request("categories?type=" + (type == null ? "" : type), 996, handler, false);
    }

    /**
     * Uses the data manager that the calling screen's base has made.
     */
    public static void loadIcon(String url, int code, Handler handler) {
        AppDataManager.getInstance(null).request(url, code, handler, true);
    }

    /**
     * Loads an image of the item itemId; its reply carries itemId as requestId.
     */
    public static void loadScreenshot(String url, int code, final int itemId, final Handler handler) {
        // The wrapper runs on the caller's handler's looper, so handleMessage is still called on
        // that thread. Only success replies (ImageResult) get the id; a failure's Integer passes
        // through unchanged.
        AppDataManager.getInstance(null).request(url, code, new Handler(handler.getLooper()) {
            public void handleMessage(Message msg) {
                if (msg.obj instanceof ImageResult) {
                    ((ImageResult) msg.obj).requestId = itemId;
                }
                handler.handleMessage(msg);
            }
        }, true);
    }
}
