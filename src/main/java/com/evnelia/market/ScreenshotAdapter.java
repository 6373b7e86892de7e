/*
 * Feeds the screenshot activity's screenshots array to a Gallery, one full-size ImageView per
 * Drawable. The count follows the array, so a null array gives an empty gallery. Views the gallery
 * passes back are reused.
 */
package com.evnelia.market;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * 表示截屏适配器
 */
final class ScreenshotAdapter extends BaseAdapter {
    private Context context;
    private ActivityDetailScreenshot screenshot;

    public ScreenshotAdapter(ActivityDetailScreenshot screenshot, Context context) {
        this.screenshot = screenshot;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return this.screenshot.screenshots == null ? 0 : this.screenshot.screenshots.length;
    }

    public final Object getItem(int position) {
        // Positions must lie within the array; getCount bounds them for the gallery.
        return this.screenshot.screenshots[position];
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView != null) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(this.context);
        }

        Drawable drawable = (Drawable) this.getItem(position);
        // A null entry keeps whatever background a reused view already had.
        if (drawable != null) {
            imageView.setBackgroundDrawable(drawable);
        }

        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // -1 for width and height is MATCH_PARENT, so each view fills the gallery.
        imageView.setLayoutParams(new Gallery.LayoutParams(-1, -1));
        return imageView;
    }
}
