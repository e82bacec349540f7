package dnsutil;

import cn.hutool.core.lang.Validator;

/** Tells IP literals from host names, by their text only (no lookup); hutool's validator does it. */
public class IpAddressUtils {
    public static boolean isIpv4(String text) {
        return text != null && Validator.isIpv4(text);
    }

    public static boolean isIpv6(String text) {
        return text != null && Validator.isIpv6(text);
    }
}
