/*
 * Takes image download results for an app icon on the detail screen. It decodes the bytes and
 * caches the drawable in IconCache under the result's URL. It shows the drawable on the layout's
 * thumbnail only when the result's requestId matches the held AppInfo's appId.
 */
package com.evnelia.market;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evnelia.market.model.AppInfo;
import com.evnelia.market.net.ImageResult;
import com.evnelia.market.util.IconCache;

import java.nio.ByteBuffer;

final class DetailIconLoadHandler extends Handler {

    private ActivityDetailAppInner activity;
    private AppInfo item;
    private RelativeLayout layout;

    DetailIconLoadHandler(ActivityDetailAppInner activity, AppInfo item, RelativeLayout layout) {
        this.activity = activity;
        this.item = item;
        this.layout = layout;
    }

    @Override
    public final void handleMessage(Message message) {
        if (!(message.obj instanceof ImageResult)) {
            return;
        }

        ImageResult result = (ImageResult) message.obj;

        // Any request code other than 99 is ignored.
        if (result.type != 99) {
            return;
        }

        // result.data must be a ByteBuffer with an accessible backing array, and the whole of that
        // array is decoded. Bytes that do not form an image give a null bitmap, and then nothing
        // is cached or shown.
        ByteBuffer buffer = (ByteBuffer) result.data;
        byte[] bytes = buffer.array();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

        if (bitmap == null) {
            return;
        }

        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        IconCache.getInstance();
        // The icon is cached before the id check, so a result for a different app still fills the
        // cache.
        IconCache.putIcon(result.url, bitmapDrawable);

        // Only show the icon if it still belongs to this item
        if (result.requestId != this.item.appId) {
            return;
        }

        ((ImageView) this.layout.findViewById(R.id.thumbnail)).setImageDrawable(bitmapDrawable);
    }
}
