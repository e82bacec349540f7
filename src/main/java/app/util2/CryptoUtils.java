package app.util2;

import java.nio.charset.StandardCharsets;

import cn.hutool.core.codec.Base64;
import cn.hutool.crypto.SecureUtil;

/**
 * Reply decryption of ApiClient: the reply's encrypt-key header carries the AES key as Base64,
 * the body is AES-encrypted Base64 text (AES/ECB/PKCS5Padding, the form the requests use).
 */
public class CryptoUtils {

    /** The encrypt-key header value as key bytes. */
    public static byte[] decodeKey(String encryptKey) {
        return Base64.decode(encryptKey);
    }

    public static String keyToString(byte[] key) {
        return new String(key, StandardCharsets.UTF_8);
    }

    /** data: Base64 cipher text; key: the key text (16, 24 or 32 characters). */
    public static String decrypt(String data, String key) {
        return SecureUtil.aes(key.getBytes(StandardCharsets.UTF_8)).decryptStr(data, StandardCharsets.UTF_8);
    }
}
