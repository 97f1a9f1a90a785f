package com.milario.utils;

import org.json.JSONObject;

/**
 * Null-safe reads from a JSONObject: a missing key or object gives 0, "" or null.
 */
public class JSONUtil {

    public static int getInt(JSONObject json, String key) {
        return json == null ? 0 : json.optInt(key, 0);
    }

    public static String getString(JSONObject json, String key) {
        return json == null || json.isNull(key) ? "" : json.optString(key, "");
    }

    public static JSONObject getJSONObject(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }
}
