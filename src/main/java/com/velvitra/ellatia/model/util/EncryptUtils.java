package com.velvitra.ellatia.model.util;

import java.nio.charset.StandardCharsets;

import cn.hutool.core.codec.Base64;
import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.asymmetric.KeyType;
import cn.hutool.crypto.asymmetric.RSA;

/**
 * Request encryption of the older launcher chain: the body is AES-encrypted with a random key, and
 * that key (Base64) is RSA-encrypted with the server's public key. Results are Base64 text; hutool
 * does the ciphers (AES/ECB/PKCS5Padding, RSA/ECB/PKCS1Padding).
 */
public class EncryptUtils {
    public static String encryptByBase64(String text) {
        return Base64.encode(text, StandardCharsets.UTF_8);
    }

    /** publicKey: the X.509 public key as Base64 text. */
    public static String encryptByRsa(String text, String publicKey) {
        return new RSA(null, publicKey).encryptBase64(text, StandardCharsets.UTF_8, KeyType.PublicKey);
    }

    /** key: the raw key text (16, 24 or 32 characters). */
    public static String encryptByAes(String text, String key) {
        return SecureUtil.aes(key.getBytes(StandardCharsets.UTF_8)).encryptBase64(text, StandardCharsets.UTF_8);
    }
}
