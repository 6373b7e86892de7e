package com.evnelia.market.model;

/**
 * Inherits Serializable from AppInfo, so the added fields take part in serialization too.
 */
public final class ExtendedAppInfo extends AppInfo{
	public long size;
	public String name;
	public int rating2;
	public String summary;
	/** An app embedded in a news article (AppDataManager.parseNewsApp). */
	public int id;
	public String title;
	/** Its AppInstallState's ordinal, computed on the device; hides AppInfo's flag. */
	public int installed;
}
