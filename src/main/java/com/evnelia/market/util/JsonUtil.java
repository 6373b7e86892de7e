package com.evnelia.market.util;

import com.evnelia.market.log.PageInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil
{
  public static JSONObject addTimestamp(JSONObject paramJSONObject)
  {
    // Local time to the second under key "t".
    return putSafely(paramJSONObject, "t", DateUtil.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
  }

  public static JSONObject addPage(JSONObject paramJSONObject, PageInfo paramPageInfo)
  {
    return putSafely(paramJSONObject, "page", paramPageInfo.toJson());
  }

  public static JSONObject put(JSONObject jSONObject,String key,Object object){
	  return putSafely(jSONObject, key, object);
  }
  
  public static JSONObject addVersion(JSONObject paramJSONObject)
  {
    // Key "v" is always 2.
    return putSafely(paramJSONObject, "v", Integer.valueOf(2));
  }

  /**
   * Every helper ends here: a JSONException is printed and the same object is returned, so calls
   * can chain without a try block.
   */
  private static JSONObject putSafely(JSONObject paramJSONObject, String paramString, Object paramObject)
  {
    try
    {
      paramJSONObject.put(paramString, paramObject);
      return paramJSONObject;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    return paramJSONObject;
  }
}
