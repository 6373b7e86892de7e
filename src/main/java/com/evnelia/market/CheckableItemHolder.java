package com.evnelia.market;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 表示可选列表项的UI组件持有者类
 */
final class CheckableItemHolder {
	/**
	 * 复选框
	 */
	CheckBox checkBox;

	/**
	 * 应用程序图标
	 */
	ImageView icon;

	/**
	 * 操作指示
	 */
	TextView action;

	/**
	 * 应用程序名称
	 */
	TextView title;

	/**
	 * 根容器
	 */
	LinearLayout root;

	/**
	 * 附加文字信息
	 */
	TextView subtitle;
}
