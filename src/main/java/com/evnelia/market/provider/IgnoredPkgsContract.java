/*
 * Holds the content URI of the ignored-packages table, and the private constructor prevents
 * instances.
 */
package com.evnelia.market.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public final class IgnoredPkgsContract
implements BaseColumns
{
	public static final Uri contentUri = Uri
			.parse("content://com.evnelia.market.provider.IgnoredPkgsInfo/ignoredtable");

	private IgnoredPkgsContract()
	{
	}
}
