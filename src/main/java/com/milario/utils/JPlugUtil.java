package com.milario.utils;

import android.text.TextUtils;

import com.milario.MApplication;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

/**
 * Ties push messages to the logged-in user: the user id is the JPush alias (and tag).
 */
public class JPlugUtil {

    private static int sequence = 0;

    public static void setAlias(String alias) {
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        JPushInterface.setAlias(MApplication.getAppContext(), ++sequence, alias);
    }

    public static void setTagAndAlias(String alias) {
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        setAlias(alias);
        JPushInterface.setTags(MApplication.getAppContext(), ++sequence, Collections.singleton(alias));
    }
}
