package com.evnelia.market.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * Serializable holder for app data. All fields are public and mutable.
 */
public class AppInfo implements Serializable
{
	public int appId;
	public int level;
	public boolean installed;
	public boolean hasUpdate;
	public String label;
	/** Not serialised: an app travels in an Intent's extras (assetDetail). */
	public transient Drawable icon;
	public String packageName;
	public int progress = 0;
	public int position;
	public String iconUrl;
	public String publisher;
	public float rating;
	public int downloads;
	public String publishDate;
	public String description;
	public float price;
	public String versionName;
	public String signature;
	public String author;
	public int minVersion;
	public String[] permissions;
	public int status;
	
	public String apkUrl;
	public int commentCount;
	public String[] screenshotUrls;
	public String category;
	public int versionCode;
	public String md5;
	public String updateDescription;
	public int categoryId;
	/**
	 * Starts at -1, unlike the other ints here, which start at 0.
	 */
	public int installState = -1;
	
	public String pubkeyHash;	
	
	public int promotionId;
	public int ratingCount;
	
	public boolean ignored;
	public boolean official;
	
	public String promotionAgent;

	/*
	 * Server list rows (AppDataManager.parseAppList) fill the fields as all callers read them:
	 * description = package name, packageName = icon (or banner) URL, minVersion = size in bytes,
	 * publisher = versionName, status = versionCode, price = rating, maxSdk = rating count,
	 * progress = download count, publishDate = update time in ms, downloads = 0/1/2 (not
	 * installed / installed / update), versionName = APK URL, shortDesc = signature hash.
	 */
	public int maxSdk;
	public int minSdk;
	public String shortDesc;
	public boolean isUpdatable;
	public boolean isFree;
	public String changelog;
	public String developer;
	public int downloadCount;
	public int fileSize;
	public String website;
	/** The detail page's description text (AppDataManager.parseAppDetail). */
	public String introduction;
}
