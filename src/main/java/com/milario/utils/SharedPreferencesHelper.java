/*
 * Wraps one private SharedPreferences file behind a lazily built singleton; writes go through put,
 * which picks the typed setter, and reads fall back to a default when the key is absent or holds
 * another type.
 */
package com.milario.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.milario.MApplication;

/**
 * The app's settings file. A missing string reads as "".
 */
public class SharedPreferencesHelper {

    private static final String FILE_NAME = "milario_preferences";
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built helper to other
     * threads.
     */
    private static volatile SharedPreferencesHelper instance;
    private final SharedPreferences preferences;

    private SharedPreferencesHelper(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesHelper getInstance() {
        if (instance == null) {
            synchronized (SharedPreferencesHelper.class) {
                if (instance == null) {
                    // Uses the application context, so the singleton keeps no activity alive.
                    instance = new SharedPreferencesHelper(MApplication.getAppContext());
                }
            }
        }
        return instance;
    }

    /**
     * Stores a String, Boolean, Integer, Long or Float under its own type; anything else as its
     * string form. Null removes the key.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A Double or any other type is saved as text, e.g. 1.5 becomes "1.5", and must then
            // be read with getString.
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background, without
        // reporting failure.
        editor.apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        try {
            return preferences.getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        try {
            return preferences.getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }
}
