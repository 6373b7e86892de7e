/*
 * Page entry holding plain text, marked by type tag 0.
 */
package com.evnelia.market.model;

public final class TextEntry extends BaseEntry
{
	public String text;
	
	public TextEntry( PageTree tree )
	{
		super( tree );
		this.type = 0;
	}
}
