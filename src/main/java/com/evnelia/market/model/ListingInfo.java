/*
 * Data holder for a listing: ids, display texts, image, item list, score, flags, count and
 * timestamp.
 */
package com.evnelia.market.model;

import java.util.ArrayList;

public final class ListingInfo{
	public int id;
	public int order;
	public String title;
	public String subtitle;
	public String tag;
	public String imageUrl;
	public ArrayList items;
	public double score;
	public boolean featured;
	public boolean hidden;
	public int count;
	public long timestamp;
}
