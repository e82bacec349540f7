/*
 * Reports three unlock tap events (part unlock, unlock and unlock popup) by logging under one tag
 * and passing a small JSON with the book name, plus the entry source for the popup, to
 * SensorEventCache. The JSON builders catch their own JSONException, log it and return the object
 * anyway, so a failed put still yields an object that gets tracked.
 */
package com.velvitra.ellatia.sensors;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全部剧集解锁事件上报
 * 上报事件：
 * - unlockpop_click：解锁弹窗点击埋点
 * - unlock_click：解锁点击埋点
 * - partunlock_click：视频解锁点击埋点
 */
public class UnlockEventReporter  {

    private static final String TAG = "全部剧集解锁";

    /**
     * 上报部分解锁点击事件
     *
     * @param bookName 短剧名称
     */
    public static void reportPartUnlockClick(String bookName) {
        Log.i(TAG, "click_bookname=" + bookName);
        SensorEventCache.trackEvent("partunlock_click", buildSingleParamJson("l_bookname", bookName));
    }

    /**
     * 构建单参数 JSON：{key: bookName}
     */
    public static JSONObject buildSingleParamJson(String key, String bookName) {
        JSONObject json = new JSONObject();
        try {
            json.put(key, bookName);
        } catch (JSONException e) {
            Log.e(TAG, "json组装出错");
        }
        return json;
    }

    /**
     * 构建双参数 JSON：{key1: value1, key2: value2}
     */
    public static JSONObject buildPairParamJson(String key1, String key2, String value1, String value2) {
        JSONObject json = new JSONObject();
        try {
            // Keys come first, then values in the same order: ("from_name", "l_bookname",
            // fromName, bookName) gives {from_name: fromName, l_bookname: bookName}. If the first
            // put fails, the second is skipped.
            json.put(key1, value1);
            json.put(key2, value2);
        } catch (JSONException e) {
            Log.e(TAG, "json组装出错");
        }
        return json;
    }

    /**
     * 上报解锁点击事件
     *
     * @param bookName 短剧名称
     */
    public static void reportUnlockClick(String bookName) {
        Log.i(TAG, bookName);
        SensorEventCache.trackEvent("unlock_click", buildSingleParamJson("l_bookname", bookName));
    }

    /**
     * 上报解锁弹窗点击事件
     *
     * @param fromName 入口来源
     * @param bookName 短剧名称
     */
    public static void reportUnlockPopClick(String fromName, String bookName) {
        Log.i(TAG, "from_name=" + fromName + ";l_bookname=" + bookName);
        SensorEventCache.trackEvent("unlockpop_click", buildPairParamJson("from_name", "l_bookname", fromName, bookName));
    }
}
