/*
 * Common base for page-tree entries: a numeric type tag set by each subclass, plus the owning
 * tree.
 */
package com.evnelia.market.model;

public class BaseEntry
{
	public int type;
	private PageTree owner;
	
	public BaseEntry( PageTree tree )
	{
		this.owner = tree;
	}
}
