/*
 * When the screenshot gallery selects an item, updates a page label to show the wrapped position
 * out of screenshotCount, counting from 1. For example, position 12 with 5 screenshots shows 3/5.
 */
package com.evnelia.market;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class DetailGalleryPageListener implements AdapterView.OnItemSelectedListener {

    private ActivityDetailAppInner activity;
    private TextView label;

    DetailGalleryPageListener(ActivityDetailAppInner activity, TextView label) {
        this.activity = activity;
        this.label = label;
    }

    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        this.label.setText((position % this.activity.galleryAdapter.getScreenshotCount() + 1) + "/" + this.activity.galleryAdapter.getScreenshotCount());
    }

    public final void onNothingSelected(AdapterView adapterView) {
    }
}
