/*
 * Records PageView analytics events. Most report methods fill a HashMap of page-specific fields
 * and go through sendPageView, which writes origin, channel name and the map's non-null values
 * into a JSONObject, logs it and passes it to SensorEventCache.trackEvent under PageView. The two
 * drama-list methods build their JSONObject directly, with the home page origin taken from
 * PageViewEvent, and call trackEvent without logging. The class holds no state.
 */
package com.velvitra.ellatia.sensors;


import android.util.Log;

import app.storage.CloudPrefs;

import com.velvitra.ellatia.http.api.DramaWatchListApi;
import com.velvitra.ellatia.sensors.bean.MainTab;
import com.velvitra.ellatia.sensors.bean.PageViewEvent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.velvitra.ellatia.utils.JsonUtils;

/**
 * PageView（页面浏览）上报工具。
 */
public class PageViewTracker {

    /**
     * 首页剧单相关页面的 PageView 上报。
     *
     * @param mainTab     MainTab 枚举，e_page_name 取自 getMainTabName()；可为 null
     * @param dramaModule 剧单模块，提供 e_channel_id / e_channel_name；可为 null
     * @param columnPos   e_column_pos；不为 null 时同时写入 e_content_type=剧单
     */
    public static void reportDramaListPageView(final MainTab mainTab,
                                               final DramaWatchListApi.DramaListModuleBean dramaModule,
                                               final Integer columnPos) {
        try {
            JSONObject props = new JSONObject();
            // Origin is always the home page name from PageViewEvent, whatever mainTab holds.
            props.put("e_origin", PageViewEvent.HomePageView.getPageViewName());
            // 【字段映射】页面与板块类型来自 MainTab 枚举与可选剧单模块参数。
            if (mainTab != null) {
                props.put("e_page_name", mainTab.getMainTabName());
            }
            // With a module, e_column_pos takes columnPos, and a null columnPos leaves the key
            // absent because JSONObject.put with null removes the mapping. Without a module,
            // e_column_pos is 2 whatever columnPos is.
            if (dramaModule != null) {
                props.put("e_channel_id", dramaModule.channelId);
                props.put("e_channel_name", dramaModule.channelName);
                // 【动态参数化逻辑】剧单板块 e_channel_pos 固定为 2。
                props.put("e_channel_pos", 2);
                props.put("e_column_pos", columnPos);
            } else {
                props.put("e_column_pos", 2);
            }

            // 【条件动态拼装】传入 columnPos 时补充内容类型为“剧单”。
            if (columnPos != null) {
                props.put("e_content_type", "剧单");
            }

            SensorEventCache.trackEvent("PageView", props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a PageView built only from the constants below, with no caller input.
     */
    public static void reportDramaBridgePageView() {
        try {
            JSONObject props = new JSONObject();
            props.put("e_origin", PageViewEvent.HomePageView.getPageViewName());
            // 【补充逻辑】剧单承接页所在页面与板块固定，内容类型固定为“剧单”。
            props.put("e_page_name", "剧单承接页");
            props.put("e_channel_name", "推荐");
            props.put("e_column_name", "剧单hint");
            props.put("e_content_type", "剧单");

            SensorEventCache.trackEvent("PageView", props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null values are skipped so that absent arguments leave their key out. sendPageView uses this
     * for every property.
     */
    public static void putIfNotNull(JSONObject props, String key, Object value) throws JSONException {
        if (value == null) return;
        props.put(key, value);
    }

    /**
     * 上报带剧单、频道位置和栏目信息的 PageView。
     *
     * @param e_origin       来源
     * @param e_channel_name 频道名称
     * @param e_book_id      剧单ID
     * @param e_book_name    剧单名称
     * @param e_channel_pos  频道位置
     * @param e_column_name  栏目名称
     */
    public static void reportBookChannelPageView(String e_origin,
                                                 String e_channel_name,
                                                 String e_book_id,
                                                 String e_book_name,
                                                 Integer e_channel_pos,
                                                 String e_column_name) {
        Map<String, Object> props = new HashMap<>();
        // 【字段映射】剧单频道维度字段直接透传调用方业务参数。
        props.put("e_book_id", e_book_id);
        props.put("e_book_name", e_book_name);
        // All four values are passed as given. Any null among them, such as a missing
        // e_channel_pos, is dropped in sendPageView.
        props.put("e_channel_pos", e_channel_pos);
        props.put("e_column_name", e_column_name);

        sendPageView(e_origin, e_channel_name, props);
    }

    /**
     * 演员主页 PageView
     * 主页用户ID与当前登录用户ID相同时 e_column_name 为“本人主页”，否则为“演员主页”
     */
    public static void reportActorHomePageView(String e_origin, String e_channel_name, String actorUserId) {
        Map<String, Object> props = new HashMap<>();
        // equals is called on actorUserId, so it must be non-null. It is compared with the value
        // CloudPrefs returns for the key userId, using the application from Utils.getApp().
        props.put("e_column_name", actorUserId.equals((String) CloudPrefs.getValue(com.blankj.utilcode.util.Utils.getApp(), "userId", ""))
                ? "本人主页" : "演员主页");
        sendPageView(e_origin, e_channel_name, props);
    }

    /**
     * 上报剧单类页面 PageView，传入 e_book_id（剧单 ID）、e_book_name（剧单名称）。
     */
    public static void reportBookPageView(String pageName, String e_book_id, String e_book_name) {
        Map<String, Object> props = new HashMap<>();
        props.put("e_book_id", e_book_id);
        props.put("e_book_name", e_book_name);
        // pageName becomes e_origin, and no channel name is sent.
        sendPageView(pageName, null, props);
    }

    public static void reportBookDetailPageView(String e_origin, String e_channel_name, String e_book_id, String e_book_name) {
        Map<String, Object> props = new HashMap<>();
        props.put("e_book_id", e_book_id);
        props.put("e_book_name", e_book_name);
        sendPageView(e_origin, e_channel_name, props);
    }

    /**
     * No extra map is passed, so the event carries only e_origin and, when non-null,
     * e_channel_name.
     */
    public static void reportChannelPageView(String e_origin, String e_channel_name) {
        sendPageView(e_origin, e_channel_name, null);
    }

    /**
     * 页面名称同时作为 e_origin 与 e_page_name 上报。
     */
    public static void reportPageNamePageView(String pageName) {
        Map<String, Object> props = new HashMap<>();
        props.put("e_page_name", pageName);
        sendPageView(pageName, null, props);
    }

    /**
     * Only e_origin is sent. reportDefaultPageView below produces the identical event.
     */
    public static void reportOriginPageView(String e_origin) {
        sendPageView(e_origin, null, null);
    }

    /**
     * 便捷上报：仅携带 `e_origin`（无额外参数）。
     */
    public static void reportDefaultPageView(String pageName) {
        sendPageView(pageName, null, null);
    }

    /**
     * 便捷上报：携带 `e_origin` 与频道信息 `e_channel_name`。
     */
    public static void reportChannelNamePageView(String pageName, String channelName) {
        sendPageView(pageName, channelName, null);
    }

    /**
     * 便捷上报：仅需要 origin 与 channel 的页面使用，与 channel 版本等价。
     */
    public static void reportNamedPageView(String pageName, String channelName) {
        sendPageView(pageName, channelName, null);
    }

    /**
     * 将 key-value 参数合并至 PageView 埋点并发送。
     * 非空值才会写入。
     */
    public static void sendPageView(String e_origin, String e_channel_name, Map<String, Object> params) {
        // A JSONException from any put ends the method before the log and trackEvent, so nothing
        // is recorded for that page view.
        try {
            JSONObject properties = new JSONObject();
            putIfNotNull(properties, "e_origin", e_origin);
            putIfNotNull(properties, "e_channel_name", e_channel_name);
            // Map entries are applied after origin and channel. A map key named e_origin or
            // e_channel_name replaces the argument's value, and null entries are skipped.
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    putIfNotNull(properties, entry.getKey(), entry.getValue());
                }
            }
            Log.i("SA.神策 Debug", "页面曝光:" + JsonUtils.toJson(properties));
            SensorEventCache.trackEvent("PageView", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
