package dnsutil;

/** Tells IP literals from host names, by their text only (no lookup). */
public class IpAddressUtils {
    public static boolean isIpv4(String text) {
        if (text == null) return false;
        String[] parts = text.split("\\.", -1);
        if (parts.length != 4) return false;
        for (String part : parts) {
            if (part.isEmpty() || part.length() > 3) return false;
            for (int i = 0; i < part.length(); i++) {
                if (!Character.isDigit(part.charAt(i))) return false;
            }
            if (Integer.parseInt(part) > 255) return false;
        }
        return true;
    }

    public static boolean isIpv6(String text) {
        if (text == null || text.indexOf(':') < 0) return false;
        int zone = text.indexOf('%');
        String address = zone >= 0 ? text.substring(0, zone) : text;
        int compressed = address.indexOf("::");
        if (compressed >= 0 && address.indexOf("::", compressed + 1) >= 0) return false;
        String[] groups = address.split(":", -1);
        int count = 0;
        for (int i = 0; i < groups.length; i++) {
            String group = groups[i];
            if (group.isEmpty()) continue;
            if (i == groups.length - 1 && group.indexOf('.') >= 0) {
                if (!isIpv4(group)) return false;
                count += 2;
                continue;
            }
            if (group.length() > 4) return false;
            for (int j = 0; j < group.length(); j++) {
                if (Character.digit(group.charAt(j), 16) < 0) return false;
            }
            count++;
        }
        if (compressed < 0) {
            // no "::": exactly eight groups and no empty one
            return count == 8 && groups.length == (address.indexOf('.') >= 0 ? 7 : 8);
        }
        return count < 8;
    }
}
