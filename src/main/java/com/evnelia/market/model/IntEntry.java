/*
 * Page entry holding an integer, marked by type tag 2.
 */
package com.evnelia.market.model;

public final class IntEntry extends BaseEntry
{
	public int value;
	
	public IntEntry( PageTree tree )
	{
		super( tree );
		this.type = 2;
	}
}
