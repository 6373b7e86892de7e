package com.evnelia.market.model;

/**
 * Mutable field holder. Every field starts at its Java default, so selected is false.
 */
public final class PackageItem{
	public boolean enabled;
	public boolean installed;
	public String packageName;
	public String label;
	public int versionCode;
	public String versionName;
	public String filePath;
	/** A news row (AppDataManager.parseNewsList): its article, icon and texts. */
	public String url;
	public String iconUrl;
	public String summary;
	public String date;
	public String state;
	public int visits;
	
	public boolean selected;
}
