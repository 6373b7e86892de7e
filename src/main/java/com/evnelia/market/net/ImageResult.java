package com.evnelia.market.net;

/**
 * A server reply, posted as Message what=1: the request's code, its payload (a JSON String, or a
 * heap ByteBuffer for images and files) and the URL it came from.
 */
public final class ImageResult {
    public int type;
    public Object data;
    public String url;

    public ImageResult(int type, Object data, String url) {
        this.type = type;
        this.data = data;
        this.url = url;
    }
}
