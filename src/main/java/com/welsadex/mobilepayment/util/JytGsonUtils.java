package com.welsadex.mobilepayment.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * 竣银通报文 JSON 转换工具类
 */
public class JytGsonUtils {

    private static final Gson GSON = new Gson();

    public static String gsonString(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Returns null when the text is not JSON of that shape.
     */
    public static <T> T gsonToBean(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
