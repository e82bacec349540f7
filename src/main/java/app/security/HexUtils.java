/*
 * Converts bytes to lowercase two-digit hex and hex text back to bytes; null or empty input gives
 * an empty result, and parse failures are logged through SecurityLog and return an empty array.
 */
package app.security;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

/**
 * 十六进制字符串与字节数组转换
 *
 */
public abstract class HexUtils {

    public static String toHexString(byte[] binBytes) {
        if (binBytes == null || binBytes.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < binBytes.length; ++i) {
            // Masking with 0xFF removes sign extension: byte -1 becomes 255 and prints "ff", while
            // byte 10 prints "a" and gets a leading zero, giving "0a".
            String temp = Integer.toHexString(0xFF & binBytes[i]);
            if (temp.length() == 1) {
                builder.append('0');
            }
            builder.append(temp);
        }
        return builder.toString();
    }

    public static byte[] fromHexString(String hexStr) {
        if (TextUtils.isEmpty(hexStr)) {
            return new byte[0];
        }
        try {
            hexStr = hexStr.toUpperCase(Locale.ENGLISH);
        } catch (Throwable e) {
            SecurityLog.logError("HexUtil", "hex string toUpperCase exception : " + e.getMessage());
            return new byte[0];
        }
        // Integer division drops a trailing odd character: "ABC" gives one byte.
        final int byteLen = hexStr.length() / 2;
        byte[] ret = new byte[byteLen];
        try {
            byte[] tmp = hexStr.getBytes("UTF-8");
            for (int i = 0; i < byteLen; i++) {
                // Each pair is read as two hex digits, the first shifted into the high nibble and
                // XORed with the second: "A5" gives 10<<4 = 160, cast to byte 0xA0, XOR 5 = 0xA5;
                // a non-hex character makes Byte.decode throw NumberFormatException, caught below.
                ret[i] =
                        (byte) (((byte) (Byte.decode(
                                "0x" + new String(new byte[]{tmp[i * 2]}, "UTF-8")).byteValue()
                        ) << 4) ^
                                (Byte.decode("0x" + new String(new byte[]{tmp[i * 2 + 1]}, "UTF-8"))
                                        .byteValue())
                        );
            }
        } catch (UnsupportedEncodingException ex) {
            SecurityLog.logError("HexUtil", "hex string 2 byte array exception : " + ex.getMessage());
            return new byte[0];
        } catch (NumberFormatException nfe) {
            SecurityLog.logError("HexUtil", "hex string 2 byte array exception : " + nfe.getMessage());
            return new byte[0];
        }
        return ret;
    }
}
