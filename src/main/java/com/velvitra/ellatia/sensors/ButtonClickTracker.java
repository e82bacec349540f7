/*
 * Builds and records ButtonClick analytics events. Each report method fixes the content type,
 * element name and element content for one kind of button and puts any button-specific fields into
 * a HashMap. It then calls sendButtonClick, which copies the non-null values into one JSONObject,
 * passes it to SensorEventCache.trackEvent under the event name ButtonClick and logs it. All
 * methods are static and share no state, so they can be called in any order.
 */
package com.velvitra.ellatia.sensors;


import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.velvitra.ellatia.utils.JsonUtils;

/**
 * 按钮点击（ButtonClick）上报工具。
 */
public class ButtonClickTracker {
    /**
     * 上报 ButtonClick 埋点事件。
     */
    public static void sendButtonClick(String e_origin, String e_channel_name, String e_book_id, String e_book_name, String e_content_type,
                                        String e_ele_name, String e_ele_type, String e_ele_content, Map<String, Object> extraProps) {
        // Only JSONException is caught. If any put throws, for example on a NaN or infinite number
        // among the extra values, the method leaves before trackEvent, so the click is not
        // recorded and only its stack trace is printed.
        try {
            JSONObject props = new JSONObject();
            // 【字段映射】通用字段，空值不写入；e_ele_type 为空时默认为“其他”
            putIfNotNull(props, "e_origin", e_origin);
            putIfNotNull(props, "e_channel_name", e_channel_name);
            putIfNotNull(props, "e_book_id", e_book_id);
            putIfNotNull(props, "e_book_name", e_book_name);
            putIfNotNull(props, "e_content_type", e_content_type);
            putIfNotNull(props, "e_ele_name", e_ele_name);
            // A null e_ele_type is replaced by 其他 before the null check, so this key is always
            // present. Every report method in this class passes 其他 explicitly anyway.
            putIfNotNull(props, "e_ele_type", e_ele_type == null ? "其他" : e_ele_type);
            putIfNotNull(props, "e_ele_content", e_ele_content);
            // 【字段映射】按钮差异字段放入 extraProps，如视频ID、结果、关键词、位置等
            if (extraProps != null) {
                for (Map.Entry<String, Object> entry : extraProps.entrySet()) {
                    putIfNotNull(props, entry.getKey(), entry.getValue());
                }
            }
            // 【上报】事件名固定 ButtonClick，按钮差异通过属性区分
            SensorEventCache.trackEvent("ButtonClick", props);
            Log.i("SA.神策 Debug", "按钮上报:" + JsonUtils.toJson(props));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips null values so that an absent argument leaves its key out of the event instead of
     * being written. Any non-null value is stored as given and replaces an earlier value under the
     * same key.
     */
    public static void putIfNotNull(JSONObject props, String key, Object value) throws JSONException {
        if (value == null) {
            return;
        }
        props.put(key, value);
    }

    /**
     * 功能按钮：点击投诉与反馈
     */
    public static void reportFeedbackClick(String e_origin,
                                           String e_channel_name,
                                           String e_book_id,
                                           String e_book_name,
                                           String e_ele_video_name,
                                           String e_ele_video_id) {
        // 【预处理逻辑】补齐投诉入口所需的视频上下文字段
        Map<String, Object> extra = new HashMap<>();
        // A null video name or id is still put into the map. sendButtonClick drops it, so the
        // event simply lacks that key.
        extra.put("e_ele_video_name", e_ele_video_name);
        extra.put("e_ele_video_id", e_ele_video_id);
        // Element name and content are both 投诉与反馈 and the content type is 功能按钮. The submit variant
        // below differs only in these two texts.
        sendButtonClick(e_origin, e_channel_name, e_book_id, e_book_name, "功能按钮", "投诉与反馈", "其他", "投诉与反馈", extra);
    }

    /**
     * 功能按钮：点击提交投诉与反馈
     */
    public static void reportSubmitFeedbackClick(String e_origin,
                                                 String e_channel_name,
                                                 String e_book_id,
                                                 String e_book_name,
                                                 String e_ele_video_name,
                                                 String e_ele_video_id) {
        // 【预处理逻辑】补齐投诉提交事件所需的视频上下文字段
        Map<String, Object> extra = new HashMap<>();
        extra.put("e_ele_video_name", e_ele_video_name);
        extra.put("e_ele_video_id", e_ele_video_id);
        sendButtonClick(e_origin, e_channel_name, e_book_id, e_book_name, "功能按钮", "提交投诉与反馈", "其他", "提交投诉与反馈", extra);
    }

    /**
     * 功能按钮：点击片花花絮
     */
    public static void reportFlowerClick(String e_origin, String e_ele_content, String e_book_id, String e_book_name) {
        // There is no channel name and no extra map. The event carries origin, book id and name,
        // content type, element name 片花花絮, type 其他 and the caller's content, minus any nulls.
        sendButtonClick(e_origin, null, e_book_id, e_book_name, "功能按钮", "片花花絮", "其他", e_ele_content, null);
    }

    /**
     * 功能按钮：点击热门演员
     */
    public static void reportHotActorClick(String e_origin, String e_channel_name) {
        // Only origin and channel vary here. The book fields are null and are therefore absent
        // from the event.
        sendButtonClick(e_origin, e_channel_name, null, null, "功能按钮", "热门演员", "其他", "热门演员", null);
    }

    /**
     * 功能按钮：点击关注 / 取消关注
     */
    public static void reportFollowClick(String e_origin, boolean isCanceling, String targetName, String e_channel_name, String e_book_id,
                                         String e_book_name,
                                         String e_ele_video_name,
                                         String e_ele_video_id) {
        // 【预处理逻辑】按本次动作取按钮文案，点击内容为动作文案加传入名称
        String action = isCanceling ? "取消关注" : "关注";
        Map<String, Object> extra = new HashMap<>();
        extra.put("e_ele_video_name", e_ele_video_name);
        extra.put("e_ele_video_id", e_ele_video_id);
        // Content is the action text followed directly by targetName, with no separator. For
        // example, isCanceling=false and targetName "X" give e_ele_name 关注 and e_ele_content 关注X.
        sendButtonClick(e_origin, e_channel_name, e_book_id, e_book_name, "功能按钮", action, "其他", action + targetName, extra);
    }

    /**
     * 功能按钮：点击全部作品
     * 需补齐 e_channel_name / e_book_id / e_book_name
     */
    public static void reportAllWorksClick(String e_origin,
                                           String e_popup_name,
                                           String actorName,
                                           String e_channel_name,
                                           String e_book_id,
                                           String e_book_name,
                                           Integer e_content_pos) {
        // 【预处理逻辑】补齐浮窗点击所需的列表类型、位置、剧单基础字段
        Map<String, Object> extra = new HashMap<>();
        extra.put("e_popup_name", e_popup_name);
        extra.put("e_content_pos", e_content_pos);
        // Column name 相关演员浮窗 and channel position 2 are constants here. Only the popup name and
        // content position come from the arguments.
        extra.put("e_column_name", "相关演员浮窗");
        extra.put("e_channel_pos", 2);
        // Content prefixes actorName to 全部作品. For example, actorName "X" gives X全部作品.
        sendButtonClick(e_origin, e_channel_name, e_book_id, e_book_name, "功能按钮", "全部作品", "其他", actorName + "全部作品", extra);
    }

    /**
     * 功能按钮：点击分享
     */
    public static void reportShareClick(String e_origin, String e_channel_name, String e_book_id, String e_book_name,
                                        String e_ele_video_name,
                                        String e_ele_video_id) {
        // 【预处理逻辑】补齐分享按钮所需的视频上下文字段
        Map<String, Object> extra = new HashMap<>();
        extra.put("e_ele_video_name", e_ele_video_name);
        extra.put("e_ele_video_id", e_ele_video_id);
        sendButtonClick(e_origin, e_channel_name, e_book_id, e_book_name, "功能按钮", "分享", "其他", "分享", extra);
    }

    /**
     * 功能按钮：按传入的按钮名上报，点击内容由调用方传入。
     *
     * @param e_ele_content 点击内容
     */
    public static void reportNamedClick(String e_origin, String buttonName, String e_ele_content, String book_id, String book_name) {
        // Channel name is always null here, so this event never carries e_channel_name. Element
        // name and content are taken from the caller independently.
        sendButtonClick(e_origin, null, book_id, book_name, "功能按钮", buttonName, "其他", e_ele_content, null);
    }

    /**
     * 功能按钮：按钮名与点击内容相同的按钮（e_ele_name=e_ele_content）
     */
    public static void reportTitledClick(String e_origin, String title, String e_channel_name) {
        // title fills both e_ele_name and e_ele_content, and the book fields are left out.
        sendButtonClick(e_origin, e_channel_name, null, null, "功能按钮", title, "其他", title, null);
    }

    /**
     * 功能按钮：点击演员hint，来源为首页时带上 e_channel_pos
     */
    public static void reportActorHintClick(String e_origin, String actorName, String e_channel_name, String e_book_id, String e_book_name, Integer e_channel_pos, Integer e_content_pos) {
        Map<String, Object> extra = new HashMap<>();
        // Calling equals on the constant keeps a null origin from throwing. For any origin other
        // than 首页, the channel position is left out even if it is given. A null e_content_pos is
        // dropped later by putIfNotNull.
        if ("首页".equals(e_origin)) {
            extra.put("e_channel_pos", e_channel_pos);
        }
        extra.put("e_content_pos", e_content_pos);
        // Content is 演员 followed by actorName. For example, "X" gives 演员X.
        sendButtonClick(e_origin, e_channel_name, e_book_id, e_book_name, "功能按钮", "演员hint", "其他", "演员" + actorName, extra);
    }

    /**
     * 功能按钮：点击展开描述 / 收起描述
     */
    public static void reportToggleDescriptionClick(String e_origin, boolean isExpanding, String e_channel_name, String e_book_id, String e_book_name,
                                                    String e_ele_video_name,
                                                    String e_ele_video_id) {
        // 【预处理逻辑】按本次动作取按钮文案，并带上视频参数
        String action = isExpanding ? "展开描述" : "收起描述";
        
        // isExpanding=true gives 展开描述 as both element name and content, and false gives 收起描述.
        Map<String, Object> extra = new HashMap<>();
        extra.put("e_ele_video_name", e_ele_video_name);
        extra.put("e_ele_video_id", e_ele_video_id);
        sendButtonClick(e_origin, e_channel_name, e_book_id, e_book_name, "功能按钮", action, "其他", action, extra);
    }

    /**
     * 功能按钮：点击点赞 / 取消点赞
     */
    public static void reportLikeClick(String e_origin, boolean isCanceling, String e_channel_name, String e_book_id, String e_book_name,
                                       String e_ele_video_name,
                                       String e_ele_video_id) {
        // 【预处理逻辑】点赞与取消点赞共用按钮维度，使用本次动作文案统一上报
        String action = isCanceling ? "取消点赞" : "点赞";
        
        // isCanceling=true reports 取消点赞 as both name and content, and false reports 点赞, so one
        // method covers both states of the button.
        Map<String, Object> extra = new HashMap<>();
        extra.put("e_ele_video_name", e_ele_video_name);
        extra.put("e_ele_video_id", e_ele_video_id);
        sendButtonClick(e_origin, e_channel_name, e_book_id, e_book_name, "功能按钮", action, "其他", action, extra);
    }

    /**
     * 功能按钮：点击更多
     */
    public static void reportMoreClick(String e_origin, String e_channel_name, String e_book_id, String e_book_name,
                                       String e_ele_video_name,
                                       String e_ele_video_id) {
        // Uses the same video-context extras as the share and like clicks, with fixed name and
        // content 更多.
        Map<String, Object> extra = new HashMap<>();
        extra.put("e_ele_video_name", e_ele_video_name);
        extra.put("e_ele_video_id", e_ele_video_id);
        sendButtonClick(e_origin, e_channel_name, e_book_id, e_book_name, "功能按钮", "更多", "其他", "更多", extra);
    }

    /**
     * 功能按钮：点击头像
     */
    public static void reportAvatarClick(String e_origin, String actorName, Boolean e_has_result, String e_keyword,
                                         String e_search_type,
                                         String e_channel_name,
                                         String e_book_id,
                                         String e_book_name,
                                         String e_ele_video_name,
                                         String e_ele_video_id) {
        // 【预处理逻辑】头像点击的搜索结果字段仅在有值时补齐
        Map<String, Object> extra = new HashMap<>();
        // The three search fields are added only when supplied. Video name and id are added
        // unconditionally but are still dropped later when null. Content is actorName followed by
        // 头像.
        if (e_has_result != null) {
            extra.put("e_has_result", e_has_result);
        }
        if (e_keyword != null) {
            extra.put("e_keyword", e_keyword);
        }
        if (e_search_type != null) {
            extra.put("e_search_type", e_search_type);
        }
        extra.put("e_ele_video_name", e_ele_video_name);
        extra.put("e_ele_video_id", e_ele_video_id);

        // 【补充逻辑】演员头像点击固定按钮名/类型，并通过演员名拼装点击内容
        sendButtonClick(
                e_origin,
                e_channel_name,
                e_book_id,
                e_book_name,
                "功能按钮",
                "头像",
                "其他",
                actorName + "头像",
                extra
        );
    }

    /**
     * 功能按钮：点击搜索按钮
     * （补齐参数：e_column_name、e_has_result、e_keyword、e_search_type）
     */
    public static void reportSearchActorClick(String e_origin,
                                           String e_channel_name,
                                           String keyword,
                                           boolean forActorList) {
        Map<String, Object> extra = new HashMap<>();
        // forActorList picks the column name and search type together. true gives 演员列表 and
        // 联想词-演员列表, and false gives 演员 and 联想词-演员.
        extra.put("e_column_name", forActorList ? "演员列表" : "演员");
        // e_has_result is recorded as true on every call, whatever the keyword is.
        extra.put("e_has_result", true);
        extra.put("e_keyword", keyword);
        extra.put("e_search_type", forActorList ? "联想词-演员列表" : "联想词-演员");
        // e_ele_content is passed as null, so this event has no element-content key. The keyword
        // travels as e_keyword instead.
        sendButtonClick(
                e_origin,
                e_channel_name,
                null,
                null,
                "功能按钮",
                "搜索按钮",
                "其他",
                null,
                extra
        );
    }

    /**
     * 功能按钮：点击观看完整短剧
     */
    public static void reportWatchFullDramaClick(String e_origin, String e_channel_name, String e_book_id, String e_book_name,
                                                 String e_ele_video_name,
                                                 String e_ele_video_id) {
        // Fixed name and content 观看完整短剧, with the same video-context extras as the share and like
        // clicks.
        Map<String, Object> extra = new HashMap<>();
        extra.put("e_ele_video_name", e_ele_video_name);
        extra.put("e_ele_video_id", e_ele_video_id);
        sendButtonClick(e_origin, e_channel_name, e_book_id, e_book_name, "功能按钮", "观看完整短剧", "其他", "观看完整短剧", extra);
    }
}
