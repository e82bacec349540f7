/*
 * Builds and records EpisodePlay analytics events that describe one video playback.
 * trackEpisodePlay forwards unchanged through dispatchEpisodePlay to trackEpisodePlayEvent. That
 * method chooses the channel, column and book fields by origin and video type, merges four fields
 * from the caller's SensorUserPointBean, and hands a HashMap to sendEpisodePlay. sendEpisodePlay
 * copies the non-null values into a JSONObject for SensorEventCache.trackEvent. enqueueEpisodePlay
 * instead wraps its arguments, without a user-point bean, in an EpisodePlayEvent for
 * SensorSingle's fetchUserPointAndNotify.
 */
package com.velvitra.ellatia.sensors;


import android.text.TextUtils;
import android.util.Log;

import com.velvitra.ellatia.http.bean.SensorUserPointBean;
import com.velvitra.ellatia.sensors.bean.PlaySource;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.velvitra.ellatia.utils.JsonUtils;

/**
 * EpisodePlay 播放埋点工具类。
 * <p>
 * 按不同 origin（首页/剧集详情页/演员主页/二级播放器）补齐字段，
 * 并合并用户付费快照（SensorUserPointBean）后上报。
 */
public class EpisodePlayTracker {
    /**
     * 上报 EpisodePlay 事件
     *
     * @param e_origin          播放来源页标识
     * @param e_book_id         剧单ID
     * @param e_book_name       剧单名称
     * @param e_channel_name    频道名称（仅演员主页来源使用）
     * @param e_video_type      视频类型：1=片花，其他值=其他
     * @param e_is_full_screen  是否全屏
     * @param e_ele_video_name  视频名称
     * @param e_ele_video_id    视频ID
     * @param e_video_duration  视频总时长
     * @param e_watch_time      实际播放时长
     * @param e_is_end_play     是否播完
     * @param e_is_followed     是否关注
     * @param e_speed           播放倍速
     * @param e_quit_method     退出方式
     * @param userPointBean     用户付费快照
     */
    public static void trackEpisodePlay(String e_origin,
                                        String e_book_id,
                                        String e_book_name,
                                        String e_channel_name,
                                        int e_video_type,
                                        boolean e_is_full_screen,
                                        String e_ele_video_name,
                                        String e_ele_video_id,
                                        long e_video_duration,
                                        long e_watch_time,
                                        boolean e_is_end_play,
                                        boolean e_is_followed,
                                        float e_speed,
                                        String e_quit_method,
                                        SensorUserPointBean userPointBean) {
        // This is a pure pass-through with identical argument order, so trackEpisodePlay,
        // dispatchEpisodePlay and trackEpisodePlayEvent produce the same event for the same input.
        dispatchEpisodePlay(e_origin, e_book_id, e_book_name, e_channel_name, e_video_type, e_is_full_screen,
                e_ele_video_name, e_ele_video_id, e_video_duration, e_watch_time, e_is_end_play, e_is_followed,
                e_speed, e_quit_method, userPointBean);
    }

    /**
     * 将来源 origin 映射到板块（e_channel_name），无映射时返回空串。
     */
    public static String mapOriginToChannel(String e_origin) {
        // A switch on a String dereferences it, so a null origin throws NullPointerException.
        // Unmatched origins return the empty string, which trackEpisodePlayEvent treats as having
        // no mapping.
        switch (e_origin) {
            case "二级播放器":
                return "选集页";
            case "剧集详情页":
                return "片花";
            case "首页":
                return "推荐";
            case "演员主页":
                return "动态演员名";
            default:
                return "";
        }
    }

    public static void dispatchEpisodePlay(String e_origin,
                                           String e_book_id,
                                           String e_book_name,
                                           String e_channel_name,
                                           int e_video_type,
                                           boolean e_is_full_screen,
                                           String e_ele_video_name,
                                           String e_ele_video_id,
                                           long e_video_duration,
                                           long e_watch_time,
                                           boolean e_is_end_play,
                                           boolean e_is_followed,
                                           float e_speed,
                                           String e_quit_method,
                                           SensorUserPointBean userPointBean) {
        trackEpisodePlayEvent(e_origin, e_book_id, e_book_name, e_channel_name, e_video_type, e_is_full_screen,
                e_ele_video_name, e_ele_video_id, e_video_duration, e_watch_time, e_is_end_play, e_is_followed,
                e_speed, e_quit_method, userPointBean);
    }

    /**
     * A null value leaves the key out instead of storing it, so absent fields simply do not appear
     * in the event.
     */
    public static void putIfNotNull(JSONObject props, String key, Object value) throws JSONException {
        if (value == null) {
            return;
        }
        props.put(key, value);
    }

    /**
     * 底层上报：拼装 JSON 并发送 EpisodePlay 事件。
     */
    public static void sendEpisodePlay(Map<String, Object> props) {
        // A JSONException from any put, for example a NaN or infinite e_speed, aborts before
        // trackEvent, so that playback is not recorded.
        try {
            JSONObject jsonObject = new JSONObject();
            // A null map yields an event with no properties rather than an error.
            if (props != null) {
                for (Map.Entry<String, Object> entry : props.entrySet()) {
                    putIfNotNull(jsonObject, entry.getKey(), entry.getValue());
                }
            }
            SensorEventCache.trackEvent("EpisodePlay", jsonObject);
            Log.i("SA.神策 Debug", "EpisodePlay:" + JsonUtils.toJson(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 供入口方法使用：将参数封装为 EpisodePlayEvent 交给 SensorSingle 处理。
     *
     * @param pageName          页面名称
     * @param e_book_id         短剧ID
     * @param e_book_name       短剧名称
     * @param e_channel_name    板块名称
     * @param e_video_type      视频类型
     * @param e_is_full_screen  是否全屏播放
     * @param e_video_name      视频名称
     * @param e_video_id        视频ID
     * @param e_video_duration  视频时长
     * @param e_watch_duration  观看时长
     * @param e_is_end_play     是否播完
     * @param e_is_followed     是否关注
     * @param e_speed           播放速度
     * @param e_quit_method     退出方式
     */
    public static void enqueueEpisodePlay(String pageName,
                                          String e_book_id,
                                          String e_book_name,
                                          String e_channel_name,
                                          int e_video_type,
                                          boolean e_is_full_screen,
                                          String e_video_name,
                                          String e_video_id,
                                          long e_video_duration,
                                          long e_watch_duration,
                                          boolean e_is_end_play,
                                          boolean e_is_followed,
                                          float e_speed,
                                          String e_quit_method) {
        // Nothing is sent from here directly. The EpisodePlayEvent built from these arguments goes
        // to the SensorSingle instance, with pageName in the first constructor position.
        SensorSingle.getInstance().fetchUserPointAndNotify(new EpisodePlayEvent(pageName, e_book_id, e_book_name,
                e_channel_name, e_video_type, e_is_full_screen, e_video_name, e_video_id, e_video_duration,
                e_watch_duration, e_is_end_play, e_is_followed, e_speed, e_quit_method));
    }

    /**
     * 构建基础埋点参数并合并用户付费快照后上报。
     *
     * @param e_origin          来源页
     * @param e_book_id         剧单ID
     * @param e_book_name       剧单名称
     * @param e_channel_name    板块名称
     * @param e_video_type      视频类型
     * @param e_is_full_screen  是否全屏
     * @param e_ele_video_name  视频名称
     * @param e_ele_video_id    视频 ID
     * @param e_video_duration  视频时长
     * @param e_watch_time      观看时长
     * @param e_is_end_play     是否播完
     * @param e_is_followed     是否关注
     * @param e_speed           倍速
     * @param e_quit_method     退出方式
     * @param userPointBean     用户付费快照
     */
    public static void trackEpisodePlayEvent(String e_origin,
                                             String e_book_id,
                                             String e_book_name,
                                             String e_channel_name,
                                             int e_video_type,
                                             boolean e_is_full_screen,
                                             String e_ele_video_name,
                                             String e_ele_video_id,
                                             long e_video_duration,
                                             long e_watch_time,
                                             boolean e_is_end_play,
                                             boolean e_is_followed,
                                             float e_speed,
                                             String e_quit_method,
                                             SensorUserPointBean userPointBean) {
        // HashMap accepts null values, and sendEpisodePlay drops every null put below. For
        // example, a null video id means no e_ele_video_id key.
        Map<String, Object> props = new HashMap<>();
        props.put("e_origin", e_origin);
        // 【动态参数化逻辑】ActorPage 来源使用调用方传入的 e_channel_name，
        //  其余来源有映射结果时写入映射结果。
        if (PlaySource.ActorPage.getOriginName().equals(e_origin)) {
            props.put("e_channel_name", e_channel_name);
        } else {
            // mapOriginToChannel is consulted only outside the actor-page branch. Origin 首页 maps
            // to 推荐, while an origin with no mapping leaves e_channel_name out, even when the
            // caller passed one.
            if (!TextUtils.isEmpty(mapOriginToChannel(e_origin))) {
                props.put("e_channel_name", mapOriginToChannel(e_origin));
            }
        }
        // Only the value 1 becomes 片花. 0, 2 or any other int becomes 其他.
        props.put("e_video_type", e_video_type == 1 ? "片花" : "其他");
        // The full-screen flag is omitted for the Found origin and sent for every other origin.
        if (!PlaySource.Found.getOriginName().equals(e_origin)) {
            props.put("e_is_full_screen", e_is_full_screen);
        }
        props.put("e_ele_video_name", e_ele_video_name);
        props.put("e_ele_video_id", e_ele_video_id);
        // Column name depends on the origin: SecondaryPlayer gives 片花, ActorPage gives 视频, and
        // other origins get no column name.
        if (PlaySource.SecondaryPlayer.getOriginName().equals(e_origin)) {
            props.put("e_column_name", "片花");
        }
        if (PlaySource.ActorPage.getOriginName().equals(e_origin)) {
            props.put("e_column_name", "视频");
        }
        // Book id and name are sent only for video type 1. Other types leave them out even when
        // the caller supplies them.
        if (e_video_type == 1) {
            props.put("e_book_id", e_book_id);
            props.put("e_book_name", e_book_name);
        }
        // Durations are autoboxed as Long and speed as Float. No unit conversion happens here, so
        // the values keep whatever unit the caller measured.
        props.put("e_video_duration", e_video_duration);
        props.put("e_watch_time", e_watch_time);
        props.put("e_is_end_play", e_is_end_play);
        props.put("e_is_followed", e_is_followed);
        props.put("e_speed", e_speed);

        // 【补充逻辑】合并用户付费快照字段
        props.put("e_VIP_level", userPointBean.e_VIP_level);
        // userPointBean is dereferenced without a null check, so callers must pass a non-null
        // snapshot. Its four fields are read at this moment.
        props.put("e_pay_count", userPointBean.e_pay_count);
        props.put("e_vip_count", userPointBean.e_vip_count);
        props.put("e_vip_balance_before", userPointBean.e_vip_balance_before);

        // e_quit_method is put last, but key order carries no meaning, because sendEpisodePlay
        // iterates in HashMap order.
        props.put("e_quit_method", e_quit_method);

        // 【上报】发送神策事件
        sendEpisodePlay(props);
    }
}
