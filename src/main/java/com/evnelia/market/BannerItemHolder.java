package com.evnelia.market;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class BannerItemHolder {
	RelativeLayout container;
	ImageView iconView;
	TextView titleView;
	TextView subtitleView;
	ImageView badgeView;
	ImageView arrowView;
}
