/*
 * Encrypts and decrypts byte arrays with DES in ECB mode and PKCS5 padding, building a new Cipher
 * for each call; generateDesKey supplies the random eight-byte key that both directions need.
 */
package com.welsadex.mobilepayment.util;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 竣银通 DES 加解密工具类: each message is sealed with a fresh 8-byte DES key (DES/ECB/PKCS5Padding).
 */
public class JytDESHelper {

    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

    public static byte[] generateDesKey() {
        byte[] key = new byte[8];
        new SecureRandom().nextBytes(key);
        return key;
    }

    public static byte[] encrypt(byte[] data, byte[] key) throws GeneralSecurityException {
        // PKCS5 padding always adds bytes up to a multiple of 8: a 10-byte input becomes 16 bytes,
        // and an 8-byte input also becomes 16.
        return cipher(Cipher.ENCRYPT_MODE, key).doFinal(data);
    }

    public static byte[] decrypt(byte[] data, byte[] key) throws GeneralSecurityException {
        return cipher(Cipher.DECRYPT_MODE, key).doFinal(data);
    }

    /**
     * A fresh Cipher per call avoids sharing a Cipher, which is not thread-safe, between callers.
     */
    private static Cipher cipher(int mode, byte[] key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(key, "DES"));
        return cipher;
    }
}
