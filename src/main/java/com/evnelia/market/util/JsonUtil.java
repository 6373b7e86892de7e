/*
 * Adds fields to a JSONObject in place and returns the same object, so calls can be chained: a
 * timestamp, a page description, a version number or any key. A JSONException is printed and
 * swallowed, which leaves the object as it was.
 */
package com.evnelia.market.util;

import com.evnelia.market.log.PageInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil
{
  public static JSONObject addTimestamp(JSONObject json)
  {
    // The current time is stored as text in the given pattern, down to the second.
    return putSafely(json, "t", DateUtil.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
  }

  public static JSONObject addPage(JSONObject json, PageInfo page)
  {
    return putSafely(json, "page", page.toJson());
  }

  public static JSONObject put(JSONObject json,String key,Object value){
	  return putSafely(json, key, value);
  }
  
  public static JSONObject addVersion(JSONObject json)
  {
    // The version written is always the integer 2.
    return putSafely(json, "v", Integer.valueOf(2));
  }

  private static JSONObject putSafely(JSONObject json, String key, Object value)
  {
    try
    {
      json.put(key, value);
      return json;
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    return json;
  }
}
