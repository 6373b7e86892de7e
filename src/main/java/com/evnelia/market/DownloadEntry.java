package com.evnelia.market;

import com.evnelia.market.model.AppInfo;

import java.io.File;

/**
 * 表示下载条目的类
 */
final class DownloadEntry {
	
	/**
	 * 应用信息
	 */
	AppInfo appInfo;
	
	/**
	 * APK文件
	 */
	File apkFile;
}
