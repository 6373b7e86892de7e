/*
 * Root of a page: one config and an ordered list of groups. Both are created on first access, so
 * the getters never return null.
 */
package com.evnelia.market.model;

import java.util.ArrayList;

public final class PageTree{
	private ConfigInfo config = null;
	private ArrayList groups = null;
	
	public final ConfigInfo getConfig()
	{
		if( config == null )
			config = new ConfigInfo();
		return config;
	}
	
	public final void addGroup( Group g )
	{
		if( groups == null )
			groups = new ArrayList();
		groups.add( g );
	}
	
	public final ArrayList getGroups()
	{
		if( groups == null )
			groups = new ArrayList();
		return groups;
	}
}
