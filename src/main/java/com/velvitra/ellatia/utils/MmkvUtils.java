/*
 * Static wrapper around the default MMKV instance for boolean, String and long values, plus key
 * listing, clearing and removal. init must run before any other method, since mmkv stays null
 * until then and every accessor calls it directly.
 */
package com.velvitra.ellatia.utils;

import android.content.Context;
import android.util.Log;

import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class MmkvUtils {

    public static MMKV mmkv;

    // 初始化 MMKV
    public static void init(Context context) {
        // MMKV.initialize must come before defaultMMKV; it returns the root directory, which is
        // only logged.
        String  rootDir = MMKV.initialize(context);
        Log.d("MMKV", "MMKV 数据存储路径: " + rootDir);
        mmkv = MMKV.defaultMMKV();
    }

    // 存储 boolean 类型的数据
    public static void putBoolean(String key, boolean value) {
        mmkv.putBoolean(key, value);
    }

    // 获取 boolean 类型的数据
    public static boolean getBoolean(String key, boolean defaultValue) {
        return mmkv.getBoolean(key, defaultValue);
    }

    // 存储 String 类型的数据
    public static void putString(String key, String value) {
        mmkv.putString(key, value);
    }

    // 获取 String 类型的数据
    public static String getString(String key, String defaultValue) {
        return mmkv.getString(key, defaultValue);
    }
    // 存储 long 类型的数据
    public static void putLong(String key, long value) {
        mmkv.putLong(key, value);
    }

    // 获取 long 类型的数据
    public static long getLong(String key, long defaultValue) {
        return mmkv.getLong(key, defaultValue);
    }

    public static Set<String> getAllKeys() {
        String[] keys = mmkv.allKeys();
        // Returns null rather than an empty set when MMKV returns no key array, so callers must
        // check for null.
        return keys != null ? new HashSet<>(Arrays.asList(keys)) : null;
    }

    // 清除所有数据
    public static void clear() {
        // Clears every key in the default instance, including keys written by other code through
        // MMKV directly.
        mmkv.clearAll();
    }

    // 移除指定 key 的数据
    public static void remove(String key) {
        mmkv.removeValueForKey(key);
    }
}
