/*
 * Holds one embedded app's loaded info, null by default, and a requested flag, false by default.
 */
package com.evnelia.market;

import com.evnelia.market.model.ExtendedAppInfo;

/**
 * One embedded app of a news article: its info once loaded, and whether it was asked for.
 */
final class NewsViewCache {
	ExtendedAppInfo info;
	boolean requested;
}
