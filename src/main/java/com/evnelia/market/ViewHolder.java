/*
 * Caches one app row's views (logo, texts, action, install and delete buttons, and rating), so a
 * recycled row needs no findViewById.
 */
package com.evnelia.market;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * The views of one row of AppFileListAdapter (listitem_app_content).
 */
final class ViewHolder {
    LinearLayout itemLayout;
    ImageView logoView;
    TextView nameView;
    TextView sizeView;
    TextView actionButton;
    TextView categoryView;
    TextView installButton;
    TextView deleteButton;
    RatingBar starView;
}
