/*
 * Signs, verifies and wraps Jyt messages by pairing the DES helper with RSA keys held in two
 * static fields. initKey must succeed first, because every RSA operation reads those fields.
 * encryptMsg and decrytXml handle the message under a DES key, while encryptKey and decryptKey
 * carry that key under RSA. On the sending side, failures throw JytAppException E0000006;
 * verification answers false; the receiving decryptions pass GeneralSecurityException to the
 * caller.
 */
package com.welsadex.mobilepayment.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 竣银通 RSA 工具类. The merchant's private key signs requests and opens the DES key of a reply;
 * the platform's public key seals the DES key of a request and checks the sign of a reply.
 * Signs are MD5withRSA; keys, signs and sealed data travel as Base64.
 */
public class JytRSAUtil {

    private static final String SIGN_ALGORITHM = "MD5withRSA";
    private static final String KEY_TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * Shared by every caller of the static methods and set only by initKey.
     */
    private static PrivateKey privateKey;
    private static PublicKey publicKey;

    /**
     * Reads the Base64 PKCS#8 private key and X.509 public key; false if either is unusable.
     */
    public boolean initKey(String privateKeyText, String publicKeyText) {
        try {
            KeyFactory factory = KeyFactory.getInstance("RSA");
            // Bad Base64 makes decode throw IllegalArgumentException, hence its catch. If this
            // line succeeds but the public key fails, privateKey already holds the new key when
            // false returns.
            privateKey = factory.generatePrivate(new PKCS8EncodedKeySpec(decode(privateKeyText)));
            publicKey = factory.generatePublic(new X509EncodedKeySpec(decode(publicKeyText)));
            return true;
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    public static String signMsg(String msg) {
        try {
            Signature signature = Signature.getInstance(SIGN_ALGORITHM);
            signature.initSign(privateKey);
            // The UTF-8 bytes are what get signed, so the verifying side must hash the same bytes
            // of the same text.
            signature.update(msg.getBytes(StandardCharsets.UTF_8));
            return encode(signature.sign());
        } catch (GeneralSecurityException e) {
            throw new JytAppException("E0000006", "报文签名失败");
        }
    }

    public static boolean verifyMsgSign(String msg, String sign) {
        try {
            Signature signature = Signature.getInstance(SIGN_ALGORITHM);
            signature.initVerify(publicKey);
            signature.update(msg.getBytes(StandardCharsets.UTF_8));
            // A malformed Base64 sign yields false through the IllegalArgumentException catch
            // rather than an exception.
            return signature.verify(decode(sign));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    public static String encryptMsg(String msg, byte[] desKey) {
        try {
            // Only DES is involved here. A 20-byte UTF-8 message pads to 24 bytes, which Base64
            // encodes as 32 characters.
            return encode(JytDESHelper.encrypt(msg.getBytes(StandardCharsets.UTF_8), desKey));
        } catch (GeneralSecurityException e) {
            throw new JytAppException("E0000006", "报文加密失败");
        }
    }

    public static String decrytXml(String msgEnc, byte[] desKey) throws GeneralSecurityException {
        // Reverses encryptMsg by decoding the Base64, decrypting with DES and reading UTF-8; a
        // GeneralSecurityException reaches the caller.
        return new String(JytDESHelper.decrypt(decode(msgEnc), desKey), StandardCharsets.UTF_8);
    }

    public static String encryptKey(byte[] desKey) {
        try {
            Cipher cipher = Cipher.getInstance(KEY_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // An 8-byte DES key fits in one PKCS#1 block; the output length follows the RSA
            // modulus, for example 128 bytes, or 172 Base64 characters, for a 1024-bit key.
            return encode(cipher.doFinal(desKey));
        } catch (GeneralSecurityException e) {
            throw new JytAppException("E0000006", "密钥加密失败");
        }
    }

    public static byte[] decryptKey(String keyEnc) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(KEY_TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        // Expects text sealed with the public half of privateKey and returns the raw DES key bytes
        // that decrytXml takes.
        return cipher.doFinal(decode(keyEnc));
    }

    private static String encode(byte[] data) {
        // NO_WRAP keeps the text on one line, without a newline every 76 characters, so it can go
        // into a form field or a sign comparison unchanged.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    private static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
