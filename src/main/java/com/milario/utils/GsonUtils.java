package com.milario.utils;

import com.google.gson.Gson;

/**
 * The app's shared Gson instance.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson getInstance() {
        return GSON;
    }
}
