package com.velvitra.ellatia.utils;

import java.math.BigDecimal;

/**
 * Reads numbers from the server's strings without throwing (an empty or malformed value gives 0),
 * and formats amounts and counts without trailing zeros ("9.90" shows as "9.9", "10.00" as "10").
 */
public class NumberParser {

    public static int parseIntSafe(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static long parseLongSafe(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    public static float parseFloatSafe(String value) {
        try {
            return Float.parseFloat(value.trim());
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    public static double parseDoubleSafe(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return 0d;
        }
    }

    /** An id as a number. */
    public static long parse(String value) {
        return parseLongSafe(value);
    }

    public static String formatDouble(double value) {
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }

    /** The number in the string without trailing zeros; a string that is no number stays as it is. */
    public static String formatDoubleString(String value) {
        try {
            return new BigDecimal(value.trim()).stripTrailingZeros().toPlainString();
        } catch (RuntimeException e) {
            return value;
        }
    }

    /** Hides the middle four digits of a mobile number: 138****5678. */
    public static String maskPhoneNumber(String phone) {
        if (phone == null || phone.length() < 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
