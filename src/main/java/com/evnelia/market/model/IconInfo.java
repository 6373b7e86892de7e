/*
 * Pairs an icon drawable with a selection flag.
 */
package com.evnelia.market.model;

import android.graphics.drawable.Drawable;

public final class IconInfo{
	public boolean selected;
	public Drawable icon;
}
