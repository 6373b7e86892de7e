/*
 * Keeps one category row's views, including a divider on each side, so a recycled row skips
 * findViewById.
 */
package com.evnelia.market;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class CategoryItemHolder {
	RelativeLayout container;
	ImageView icon;
	TextView name;
	TextView description;
	ImageView dividerLeft;
	ImageView dividerRight;
}
