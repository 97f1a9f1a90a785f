package com.milario.model.helper;

import android.text.TextUtils;

import com.milario.model.bean.User;
import com.milario.utils.GsonUtils;
import com.milario.utils.SharedPreferencesHelper;

/**
 * The logged-in user, kept as JSON in the settings under "user" and in memory. Without a login
 * getUser() gives an empty User (openId ""), so callers can read its fields at any time.
 */
public class UserInfoManager {

    private static final String KEY_USER = "user";
    private static User user;

    /**
     * Loads the stored user into memory.
     */
    public static synchronized void initInstance() {
        User stored = null;
        String json = SharedPreferencesHelper.getInstance().getString(KEY_USER);
        if (!TextUtils.isEmpty(json)) {
            try {
                stored = GsonUtils.getInstance().fromJson(json, User.class);
            } catch (RuntimeException e) {
                stored = null;
            }
        }
        user = stored != null ? stored : new User();
    }

    public static synchronized User getUser() {
        if (user == null) {
            initInstance();
        }
        return user;
    }

    public static synchronized void updateUser(User newUser) {
        user = newUser != null ? newUser : new User();
        SharedPreferencesHelper.getInstance().put(KEY_USER, GsonUtils.getInstance().toJson(user));
    }

    public static synchronized void clearUser() {
        user = new User();
        SharedPreferencesHelper.getInstance().put(KEY_USER, null);
    }

    /**
     * Logged in when the user has a shop identity (openId).
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getUser().openId);
    }
}
