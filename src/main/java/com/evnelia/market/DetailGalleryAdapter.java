/*
 * Supplies the screenshot gallery of ActivityDetailAppInner with ImageViews sized from each
 * screenshot's shape and the device's shorter screen side. Positions run far past the real count
 * and are wrapped by screenshotCount, which must be set through setScreenshotCount before the
 * gallery asks for views. DetailGalleryPageListener and DetailScreenshotClickListener use the same
 * wrapping.
 */
package com.evnelia.market;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.evnelia.market.util.DeviceUtil;

final class DetailGalleryAdapter extends BaseAdapter {

    private ActivityDetailAppInner activity;
    private LayoutInflater inflater;
    private int screenshotCount;
    private float imageHeight;
    private float imageWidth;

    public DetailGalleryAdapter(ActivityDetailAppInner activity, Context context) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    public final int getScreenshotCount() {
        return this.screenshotCount;
    }

    public final void setScreenshotCount(int screenshotCount) {
        this.screenshotCount = screenshotCount;
    }

    @Override
    public final int getCount() {
        // Without a screenshots list the gallery is empty. Once the list exists, the count is the
        // same however many images there are.
        if (this.activity.screenshots == null) {
            return 0;
        }

        // Effectively endless so the gallery wraps around
        return Integer.MAX_VALUE;
    }

    public final Object getItem(int position) {
        return position;
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View view, ViewGroup viewGroup) {
        ImageView imageView;

        if (view != null) {
            imageView = (ImageView) view;
        } else {
            imageView = (ImageView) this.inflater.inflate(R.layout.asset_info_screenshort_item, null);
        }

        // A null entry leaves the image unset and asks for a view that fills the gallery, since -1
        // is MATCH_PARENT.
        Drawable drawable = (Drawable) this.activity.screenshots.get(position % this.screenshotCount);

        if (drawable != null) {
            imageView.setImageDrawable(drawable);
            float density = DeviceUtil.getDensity(imageView.getContext());
            Rect deviceSize = DeviceUtil.getScreenRect(imageView.getContext());
            // Using the shorter side gives the same sizes in either orientation.
            int screenWidth = Math.min(deviceSize.right, deviceSize.bottom);
            boolean isPortrait = drawable.getIntrinsicWidth() < drawable.getIntrinsicHeight();

            // Portrait shots take a third of that side, and landscape shots take it minus 45 dp.
            // For example, with 720 px at density 2 a portrait shot is 240 px wide and a landscape
            // shot is 720 - 90 = 630 px wide.
            if (isPortrait) {
                this.imageWidth = (float) ((double) screenWidth / 3.0d);
            } else {
                this.imageWidth = (float) screenWidth - density * 45.0f;
            }

            // The height keeps the image's aspect ratio: a 480x800 shot at width 240 gets 240 /
            // 480 * 800 = 400 px.
            this.imageHeight = this.imageWidth / (float) drawable.getIntrinsicWidth() * (float) drawable.getIntrinsicHeight();
            imageView.setLayoutParams(new Gallery.LayoutParams((int) this.imageWidth, (int) this.imageHeight));
        } else {
            imageView.setLayoutParams(new Gallery.LayoutParams(-1, -1));
        }

        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        return imageView;
    }
}
