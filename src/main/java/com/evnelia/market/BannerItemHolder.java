package com.evnelia.market;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class BannerItemHolder {
	RelativeLayout container;
	ImageView icon;
	TextView name;
	TextView description;
	ImageView dividerLeft;
	ImageView dividerRight;
}
