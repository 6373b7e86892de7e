/*
 * Plain holder for one row's container, root view, and title and subtitle text views.
 */
package com.evnelia.market;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ItemViewHolder {
	LinearLayout container;
	View view;
	TextView subtitleView;
	TextView titleView;
}
