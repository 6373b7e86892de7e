/*
 * Holds a private base content URI, and the class cannot be instantiated.
 */
package com.evnelia.market.provider;

import android.net.Uri;

public final class MarketUri
{
  private static Uri marketUri = Uri.parse("content://com.evnelia.provider.Market");

  private MarketUri()
  {
  }
}
