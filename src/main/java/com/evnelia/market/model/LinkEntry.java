/*
 * Page entry holding a link string, marked by type tag 1.
 */
package com.evnelia.market.model;

public final class LinkEntry extends BaseEntry
{
	public String value;
	
	public LinkEntry( PageTree tree )
	{
		super( tree );
		this.type = 1;
	}
}
