package com.milario.utils;

import android.util.Base64;

/**
 * Base64 text of bytes, on one line (the Content-MD5 of an upload).
 */
public class Base64Encoder {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
