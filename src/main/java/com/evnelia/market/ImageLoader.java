package com.evnelia.market;

import android.content.Context;
import android.os.Handler;

import com.evnelia.market.data.AppDataManager;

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
     * Uses the data manager that the calling screen's base has made.
     */
    public static void loadIcon(String url, int code, Handler handler) {
        AppDataManager.getInstance(null).request(url, code, handler, true);
    }
}
