/*
 * Plain holder for the container, three text views, the count view and the rating bar of one app
 * item row; it has no behavior of its own.
 */
package com.evnelia.market;

import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

final class AppItemHolder2 {
	LinearLayout container;
	TextView titleView;
	TextView subtitleView;
	TextView sizeView;
	TextView countView;
	RatingBar ratingBar;
}
