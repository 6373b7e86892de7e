/*
 * Empty holder class with a private constructor, so it cannot be instantiated.
 */
package com.evnelia.market.provider;

public final class ProviderConstants
{
	private ProviderConstants()
	{
	}
}
