/*
 * Sends generic ButtonClick and PageView events through SensorEventCache.trackEvent. It adds only
 * the properties whose arguments are non-null, using putIfNotNull. Callers can pass null for any
 * field to leave it out, and each event is logged after it is handed off.
 */
package com.velvitra.ellatia.sensors;


import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import com.velvitra.ellatia.utils.JsonUtils;

public class SensorPageEvents {

    /**
     * 按钮点击事件
     * @param origin 页面来源
     * @param eleType 元素类型
     * @param eleName 元素名称
     * @param eleContent 元素内容
     * @param bookId 剧ID
     * @param bookName 剧名
     */
    public static void trackButtonClick(String origin, String eleType, String eleName,
                                      String eleContent, String bookId, String bookName) {
        try {
            JSONObject properties = new JSONObject();
            // Any argument that is null leaves no key at all, rather than a JSON null.
            putIfNotNull(properties, "e_origin", origin);
            putIfNotNull(properties, "e_ele_type", eleType);
            putIfNotNull(properties, "e_ele_name", eleName);
            putIfNotNull(properties, "e_ele_content", eleContent);
            putIfNotNull(properties, "e_book_id", bookId);
            putIfNotNull(properties, "e_book_name", bookName);

            // The properties object passed here is the one later logged. If the event is buffered,
            // uploadCachedEvents later adds $time to this same object.
            SensorEventCache.trackEvent("ButtonClick", properties);
            Log.i("SA.神策 Debug", "按钮上报:" + JsonUtils.toJson(properties));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面视图事件上报
     * @param origin 页面来源渠道
     * @param channelName 频道名称
     * @param columnName 栏目名称
     * @param pageName 页面名称
     */
    public static void trackPageView(String origin,
                                      String channelName,
                                      String columnName,
                                      String pageName) {
        try {
            JSONObject properties = new JSONObject();
            // All four fields are optional; the page name goes under e_page_name, next to origin,
            // channel and column.
            putIfNotNull(properties, "e_origin", origin);
            putIfNotNull(properties, "e_channel_name", channelName);
            putIfNotNull(properties, "e_column_name", columnName);
            putIfNotNull(properties, "e_page_name", pageName);
            SensorEventCache.trackEvent("PageView", properties);
            Log.i("SA.神策 Debug", "页面曝光:" + JsonUtils.toJson(properties));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * properties添加参数，值为null时不添加。
     * @param properties properties
     * @param key key
     * @param value value
     * @throws JSONException JSONException
     */
    public static void putIfNotNull(JSONObject properties, String key, Object value) throws JSONException {
        // Only null is tested, so empty strings are still put. put can still throw JSONException,
        // for example for a NaN double, and callers catch it.
        if (value != null) {
            properties.put(key, value);
        }
    }
}
