/*
 * A titled, ordered list of page entries belonging to one PageTree. Each add method wraps its
 * value in a TextEntry, LinkEntry or IntEntry that shares the group's tree, then appends it.
 */
package com.evnelia.market.model;

import java.util.ArrayList;
import java.util.List;

public final class Group{
	public String title;
	public int index;
	public List items;
	
	private PageTree owner;
	
	public Group( PageTree tree )
	{
		this.owner = tree;
		this.title = "";
		this.items = new ArrayList();
	}
	
	public final void addText( String text )
	{
		TextEntry entry = new TextEntry ( this.owner );
		entry.text = text;
		if( this.items == null ) return;
		this.items.add( entry );
	}
	
	public final void addLink( String link )
	{
		LinkEntry entry = new LinkEntry ( this.owner );
		entry.value = link;
		if( this.items == null ) return;
		this.items.add( entry );
	}
	
	public final void addNumber( String number )
	{
		IntEntry entry = new IntEntry ( this.owner );
		// parseInt throws NumberFormatException on null or non-numeric text before anything is
		// added; "12" gives 12.
		entry.value = Integer.parseInt ( number );
		if( this.items == null ) return;
		this.items.add( entry );
	}
}
