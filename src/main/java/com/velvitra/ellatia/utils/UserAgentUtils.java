/*
 * Supplies a User-Agent string, preferring the system WebView default and falling back to one
 * assembled from build fields and the WebView version. getUserAgent caches the first non-null
 * result for the process, replacing any value that begins with "okhttp".
 */
package com.velvitra.ellatia.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Locale;

/**
 * @Description:获取UA
 */
public class UserAgentUtils {

    // 自建UA，用于替换okhttp标识
    public static String buildUserAgent() {
        String webViewVersion = "Chrome/" + getWebViewVersion();
        return String.format(Locale.US,
                "Mozilla/5.0 (Linux; Android %s; %s Build/%s) %s (KHTML, like Gecko) %s Mobile Safari/534.30",
                Build.VERSION.RELEASE,
                Build.MODEL,
                Build.ID,
                "AppleWebKit/534.30",
                webViewVersion);
    }

    // 获取WebView版本
    public static String getWebViewVersion() {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                // getCurrentWebViewPackage can return null, which the catch turns into the fixed
                // fallback version; below API 28 that fallback is always used.
                return WebView.getCurrentWebViewPackage().versionName;
            }
            return "87.0.4280.141"; // 默认值
        } catch (Exception e) {
            return "87.0.4280.141";
        }
    }

    public static String getDefaultUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            return buildUserAgent(); // 自建UA
        }
    }

    /**
     * 获取正确格式化的User-Agent，确保不带有okhttp标识
     */
    public static String getUserAgent(Context context) {
        // 首先检查是否有缓存的UA
        String cachedUA = UserAgentCache.getCachedUserAgent();
        // Once a value is cached, every later call returns it without touching WebView.
        if (cachedUA != null) {
            return cachedUA;
        }

        // 尝试多种方式获取UA
        String userAgent = null;

        // 方法1：使用WebSettings
        try {
            // If this throws, getDefaultUserAgent tries the same call again and builds a
            // User-Agent itself on a second failure.
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            // 方法2：再次尝试，失败则使用自建UA
            userAgent = getDefaultUserAgent(context);
        }

        // 过滤okhttp标识
        if (!TextUtils.isEmpty(userAgent) && userAgent.startsWith("okhttp")) {
            // Only a non-empty value starting with "okhttp" is replaced.
            userAgent = buildUserAgent();
        }

        // 缓存UA以提高性能
        UserAgentCache.cacheUserAgent(userAgent);

        return userAgent;
    }

    /**
     * 缓存UA以提高性能，避免重复计算
     */
    public static abstract class UserAgentCache {
        public static String userAgent;

        public static String getCachedUserAgent() {
            return userAgent;
        }

        public static void cacheUserAgent(String ua) {
            // Keeps only the first non-null value; later calls with a different string are
            // ignored.
            if (userAgent == null && ua != null) {
                userAgent = ua;
            }
        }
    }
}
