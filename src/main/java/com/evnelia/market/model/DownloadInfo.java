package com.evnelia.market.model;

public final class DownloadInfo{
	public int id;
	public String name;
	public String url;
	public String path;
	/**
	 * Starts false. Nothing in this class sets it to true.
	 */
	public boolean finished = false;
	/** A blank cell that pads the category grid. */
	public boolean isPlaceholder;
	public String iconUrl;
	public String description;
}
