/*
 * Defines the content URI of the search table together with the BaseColumns column names.
 */
package com.evnelia.market.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public final class SearchContract
  implements BaseColumns
{
  public static final Uri contentUri = Uri.parse("content://com.evnelia.provider.Market/search");

  private SearchContract()
  {
  }
}
