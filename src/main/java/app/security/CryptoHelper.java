/*
 * Static pass-throughs to CryptoEngine: signPayload signs with the key taken from SignParams,
 * signData with a caller-supplied salt, and encryptData encrypts with the given key bytes.
 */
package app.security;

import app.crypto.CryptoEngine;

public abstract class CryptoHelper {

    public static String signPayload(String jsonStr, SignParams params) {
        return CryptoEngine.sign(jsonStr, params.getKey());
    }

    public static String signData(String jsonStr, byte[] salt) {
        return CryptoEngine.sign(jsonStr, salt);
    }

    public static String encryptData(String jsonData, byte[] privateKey) {
        return CryptoEngine.encrypt(jsonData, privateKey);
    }
}
