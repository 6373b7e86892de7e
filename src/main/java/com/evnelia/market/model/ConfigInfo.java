/*
 * Plain holder for one page's settings; PageTree.getConfig creates it lazily and callers fill it.
 */
package com.evnelia.market.model;

public final class ConfigInfo{
	public boolean enabled				;
	public boolean checked				;
	public boolean hidden				;
	public int priority					;
	public String title					;
	public String description			;
	public String iconUrl				;
	public String url					;
}
