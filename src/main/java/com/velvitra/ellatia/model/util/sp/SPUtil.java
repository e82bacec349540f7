package com.velvitra.ellatia.model.util.sp;

import android.content.Context;

import app.storage.CloudPrefs;

/**
 * The older screens' name for the app's key-value store. It reads and writes the same file as
 * {@link CloudPrefs}, so a value saved through either (the token, userId, isLogin ...) is seen by
 * both.
 */
public class SPUtil {

    /** Returns the stored value of the default's type, or the default when the key is absent. */
    public static Object get(Context context, String key, Object defaultValue) {
        return CloudPrefs.getValue(context, key, defaultValue);
    }

    public static void put(Context context, String key, Object value) {
        CloudPrefs.putValue(context, key, value);
    }

    public static String getSPString(Context context, String key) {
        return CloudPrefs.getString3(context, key);
    }

    public static void putSPString(Context context, String key, String value) {
        CloudPrefs.putValue(context, key, value);
    }

    public static boolean getSPBoolean(Context context, String key) {
        return CloudPrefs.getBoolean2(context, key);
    }

    public static void putSPBoolean(Context context, String key, boolean value) {
        CloudPrefs.putValue(context, key, value);
    }

    public static int getSPInt(Context context, String key) {
        return (Integer) CloudPrefs.getValue(context, key, 0);
    }

    public static void putSPInt(Context context, String key, int value) {
        CloudPrefs.putValue(context, key, value);
    }
}
