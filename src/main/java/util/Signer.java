package util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Signature of an httpdns request: MD5 (lower-case hex) of its parts joined in order. */
public class Signer {
    public static String sign(String[] parts) {
        StringBuilder joined = new StringBuilder();
        for (String part : parts) {
            if (part != null) joined.append(part);
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(joined.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
