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
	
	public boolean selected;
}
