package util;

import cn.hutool.crypto.digest.DigestUtil;

/** Signature of an httpdns request: MD5 (lower-case hex) of its parts joined in order. */
public class Signer {
    public static String sign(String[] parts) {
        StringBuilder joined = new StringBuilder();
        for (String part : parts) {
            if (part != null) joined.append(part);
        }
        return DigestUtil.md5Hex(joined.toString());
    }
}
