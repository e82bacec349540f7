package com.velvitra.ellatia.utils;

import java.nio.charset.Charset;

/**
 * Index letter of a name for the alphabet side bar: a Latin first character gives its capital,
 * a common Chinese character (GB2312 level 1, stored in pinyin order) the initial of its pinyin,
 * anything else '#'.
 */
public class FirstLetterUtil {
    private static final String INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    /** First GB2312 code of each initial's block, and the end of level 1. */
    private static final int[] STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1,
            0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};

    public static char getFirstLetter(String name) {
        if (name == null || name.isEmpty()) {
            return '#';
        }
        char c = name.charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return Character.toUpperCase(c);
        }
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (bytes.length == 2) {
            int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
            for (int i = 0; i < INITIALS.length(); i++) {
                if (code >= STARTS[i] && code < STARTS[i + 1]) {
                    return INITIALS.charAt(i);
                }
            }
        }
        return '#';
    }
}
