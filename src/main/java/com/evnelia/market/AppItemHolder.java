/*
 * Plain holder for the six views of one app list row; it has no behavior.
 */
package com.evnelia.market;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 表示应用列表项的UI组件持有者类
 */
final class AppItemHolder {
	ImageView action;
	ImageView icon;
	LinearLayout root;
	TextView status;
	TextView subtitle;
	TextView title;
}
