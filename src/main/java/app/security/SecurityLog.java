package app.security;

import android.util.Log;

/**
 * 安全工具日志输出，统一自定义 tag 前缀
 *
 */
public class SecurityLog {
    // 统一日志 tag 前缀
    private static final String COMPONENT_TAG_PREFIX = "SecurityComp";
    // 日志 tag 后缀
    private static final String COMPONENT_TAG_SUFFIX = "10300" + "301";

    /**
     * 在入参前加上固定前缀 {@link #COMPONENT_TAG_PREFIX} 与后缀 {@link #COMPONENT_TAG_SUFFIX}
     *
     * @param oriTag 原始 tag
     * @return 新 tag
     */
    public static String withTagPrefix(String oriTag) {
        // For example, "HexUtil" becomes the tag "SecurityComp10300301: HexUtil".
        return COMPONENT_TAG_PREFIX + COMPONENT_TAG_SUFFIX+": " + oriTag;
    }

    /**
     * debug log, output is disabled.
     *
     * @param tag TAG
     * @param msg MSG
     */
    public static void logDebug(String tag, String msg) {
    }

    /**
     * print info log.
     *
     * @param tag TAG
     * @param msg MSG
     */
    public static void logInfo(String tag, String msg) {
        // Only info and error messages reach Logcat, because logDebug drops its message.
        Log.i(withTagPrefix(tag), msg);
    }

    /**
     * print error log.
     *
     * @param tag TAG
     * @param msg MSG
     */
    public static void logError(String tag, String msg) {
        Log.e(withTagPrefix(tag), msg);
    }
}
