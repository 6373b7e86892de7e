/*
 * Describes a page as a name plus URL-encoded parameters, and converts it to a query-style string
 * with toUrl or to JSON with toJson. parse reverses the string form, and toJson calls it to expand
 * a nested "from" page. Values are stored encoded and decoded only on output.
 */
package com.evnelia.market.log;

import android.net.Uri;

import com.evnelia.market.util.StringUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PageInfo {
    private Map params;
    private String pageName;

    /**
     * Pages built with no name are named "Unknown".
     */
    public PageInfo() {
        this.pageName = "Unknown";
        this.params = new HashMap();
    }

    public PageInfo(String pageName) {
        this.pageName = pageName;
        this.params = new HashMap();
    }

    /**
     * rawValue.toString() means a null value throws NullPointerException. An existing key is
     * overwritten, and the same instance is returned so calls can be chained.
     */
    public final PageInfo putParam(String key, Object rawValue) {
        String encodedValue = Uri.encode(rawValue.toString());
        this.params.put(key, encodedValue);
        return this;
    }

    /**
     * Produces name?k1=v1&k2=v2 with the stored encoded values. The order follows HashMap
     * iteration rather than insertion, and an empty map gives the bare name.
     */
    public final String toUrl() {
        StringBuilder builder = new StringBuilder();
        if (this.params.isEmpty()) {
            builder.append(this.pageName);
        } else {
            Iterator iterator;
            builder.append(this.pageName);
            builder.append('?');
            iterator = this.params.entrySet().iterator();
            while (iterator.hasNext()) {
                String formattedArg;
                Map.Entry entry = (Map.Entry) iterator.next();
                if (iterator.hasNext()) {
                    formattedArg = String.format("%s=%s&", entry.getKey(), entry.getValue());
                } else {
                    formattedArg = String.format("%s=%s", entry.getKey(), entry.getValue());
                }
                builder.append(formattedArg);
            }
        }
        return builder.toString();
    }

    /**
     * Values are decoded before output. A "from" value is parsed as a whole page and nested, so
     * from=home%3Fx%3D1 becomes "from":{"page":"home","x":"1"}.
     */
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json = json.put("page", this.pageName);
            Iterator iterator = this.params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String extractedKey = (String) entry.getKey();
                String decodedValue = Uri.decode((String) entry.getValue());
                if (extractedKey.equals("from")) {
                    PageInfo page = parse(decodedValue);
                    JSONObject pageJson = page.toJson();
                    json = json.put(extractedKey, pageJson);
                } else {
                    json = json.put(extractedKey, decodedValue);
                }
            }
        } catch (JSONException error) {
            error.printStackTrace();
        }
        return json;
    }

    /**
     * Splits on "?" into a name and a query. "home?" has its trailing empty piece dropped by split
     * and parses as "home" with no params.
     */
    public static PageInfo parse(String pageInfoString) {
        PageInfo page;
        String[] splitResults = pageInfoString.split("\\?");
        // "a?b?c" gives three pieces and is rejected. A string of only question marks such as "?"
        // gives zero pieces.
        if (splitResults.length > 2) {
            throw new IllegalArgumentException("Page input cann't contain more than one question mark.");
        } else if (splitResults.length == 0) {
            throw new IllegalArgumentException("Page name not found.");
        } else {
            if (splitResults.length == 1) {
                String pageName = splitResults[0];
                page = new PageInfo(pageName);
            } else if (splitResults.length == 2) {
                String pageName = splitResults[0];
                page = new PageInfo(pageName);
                // Pairs that do not split into exactly two parts are ignored, so "y" and "k=a=b"
                // add nothing, and blank keys are skipped. putParam re-encodes the decoded value.
                String[] paramStrings = splitResults[1].split("&");
                int paramCount = paramStrings.length;
                for (int paramIndex = 0; paramIndex < paramCount; paramIndex++) {
                    String[] keyValuePair = paramStrings[paramIndex].split("=");
                    if (keyValuePair.length == 2) {
                        String key = keyValuePair[0];
                        String param = keyValuePair[1];
                        String decodedValue = Uri.decode(param);
                        if (!StringUtil.isBlank(key)) {
                            page = page.putParam(key, decodedValue);
                        }
                    }
                }
            } else {
                page = new PageInfo();
            }
            return page;
        }
    }
}
