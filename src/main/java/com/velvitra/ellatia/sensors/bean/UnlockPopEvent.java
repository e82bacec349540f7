/*
 * Carries the properties of an unlock-popup analytics event and serializes them to a JSON property
 * map. Its constants cover clicks on the unlock and partial-unlock buttons and the popup being
 * shown. The caller supplies the event name, either one of the three constants or any other
 * string. Unlike the other event beans, it does not extend TacticsBase but declares its own four
 * strategy fields, which are sent under the same e_tactics_* keys. The nested Builder fills one
 * instance and returns it from build().
 */
package com.velvitra.ellatia.sensors.bean;

import android.util.Log;

import com.velvitra.ellatia.sensors.TrackableEvent;

import org.json.JSONException;
import org.json.JSONObject;

/** 全局解锁挽留策略封装的事件 */
public class UnlockPopEvent implements TrackableEvent {

    /**
     * These are name values for the constructor or Builder; nothing restricts the name to these
     * three.
     */
    public static final String UNLOCKPOP_CLICK = "unlockpop_click"; // 解锁按钮点击
    public static final String PARTUNLOCK_CLICK = "partunlock_click"; // 分段解锁按钮点击
    public static final String UNLOCKPOP_VIEW = "unlockpop_view"; // 弹窗渲染
    /**
     * Only the event name is set here; all property fields start as null.
     */
    public UnlockPopEvent(String eventName) {
        this.eventName = eventName;
    }

    public String eventName;

    public String from_name;// 所在页面
    public String l_bookname;// 剧名
    public String e_book_id;// 剧id
    public String e_source_id;// 源id
    public String e_source_name;// 源名称
    public String e_advertisement_id;// 全局买量广告id
    public String e_advertisement_name; // 全局买量广告名称
    public String e_original_unlock_video;// 原解锁地址
    public String e_actual_unlock_video;// 实际解锁地址
    /**
     * toJson() writes e_ele_type, but it has no Builder setter, so it must be assigned directly on
     * the instance.
     */
    public String e_ele_type;          // 解锁方案
    public String e_retry_ad_toast;     // 重试提示语
    /**
     * The retry fields are strings, so the countdown length and retry limit are sent as JSON
     * strings, not numbers.
     */
    public String e_retry_countdown_time;// 重试倒计时长
    public String e_retry_count;// 重试上限次数
    /**
     * These are declared here rather than inherited, so an UnlockPopEvent cannot be passed where a
     * TacticsBase is expected.
     */
    public String e_tactics_group_id;// 策略组ID
    public String e_tactics_group_name;// 策略组名称
    public String e_tactics_id;// 策略ID
    public String e_tactics_name;// 策略名称
    public String e_otype_id;// 要素id
    public String e_otype;// 要素描述
    public String level1_active_channel_id;// 一级激活渠道

    /**
     * Returns the name passed at construction. The public field can still be changed afterwards.
     */
    @Override
    public String getEventName() {
        return eventName;
    }


    /**
     * Builds a fresh JSONObject per call, with one key per field spelled the same way. put()
     * removes a key whose value is null, so unset fields are omitted. On a JSONException the
     * remaining puts are skipped, an error is logged and the partial object is returned.
     */
    @Override
    public JSONObject toJson() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("from_name", from_name);
            properties.put("l_bookname", l_bookname);
            properties.put("e_book_id", e_book_id);
            properties.put("e_source_id", e_source_id);
            properties.put("e_source_name", e_source_name);
            properties.put("e_advertisement_id", e_advertisement_id);
            properties.put("e_advertisement_name", e_advertisement_name);
            properties.put("e_original_unlock_video", e_original_unlock_video);
            properties.put("e_actual_unlock_video", e_actual_unlock_video);
            properties.put("e_ele_type", e_ele_type);

            properties.put("e_retry_ad_toast", e_retry_ad_toast);
            properties.put("e_retry_countdown_time", e_retry_countdown_time);
            properties.put("e_retry_count", e_retry_count);
            properties.put("e_tactics_group_id", e_tactics_group_id);
            properties.put("e_tactics_group_name", e_tactics_group_name);
            properties.put("e_tactics_id", e_tactics_id);
            properties.put("e_tactics_name", e_tactics_name);
            properties.put("e_otype_id", e_otype_id);
            properties.put("e_otype", e_otype);
            properties.put("level1_active_channel_id", level1_active_channel_id);
        } catch (JSONException e) {
            Log.e("全局解锁挽留策略", "json组装出错");
            e.printStackTrace();
        }
        return properties;
    }

    /**
     * Wraps a single UnlockPopEvent made in the constructor. Every setter writes into it and
     * returns this for chaining. build() returns that instance itself, so calling setters after
     * build() still alters the built event.
     */
    public static class Builder {
        private UnlockPopEvent data;

        public Builder(String eventName) {
            data = new UnlockPopEvent(eventName);
        }

        public UnlockPopEvent build() {
            return data;
        }

        public Builder setFromName(String fromName) {
            data.from_name = fromName;
            return this;
        }

        /**
         * Fills l_bookname, which toJson() sends under that same key, separately from e_book_id.
         */
        public Builder setLBookname(String lBookname) {
            data.l_bookname = lBookname;
            return this;
        }

        public Builder setBookId(String bookId) {
            data.e_book_id = bookId;
            return this;
        }

        public Builder setSourceId(String sourceId) {
            data.e_source_id = sourceId;
            return this;
        }

        public Builder setSourceName(String sourceName) {
            data.e_source_name = sourceName;
            return this;
        }

        public Builder setAdvertisementId(String advertisementId) {
            data.e_advertisement_id = advertisementId;
            return this;
        }

        public Builder setAdvertisementName(String advertisementName) {
            data.e_advertisement_name = advertisementName;
            return this;
        }

        public Builder setOriginalUnlockVideo(String originalUnlockVideo) {
            data.e_original_unlock_video = originalUnlockVideo;
            return this;
        }

        public Builder setActualUnlockVideo(String actualUnlockVideo) {
            data.e_actual_unlock_video = actualUnlockVideo;
            return this;
        }

        public Builder setRetryAdToast(String retryAdToast) {
            data.e_retry_ad_toast = retryAdToast;
            return this;
        }

        public Builder setRetryCountdownTime(String retryCountdownTime) {
            data.e_retry_countdown_time = retryCountdownTime;
            return this;
        }

        public Builder setRetryCount(String retryCount) {
            data.e_retry_count = retryCount;
            return this;
        }

        public Builder setTacticsGroupId(String tacticsGroupId) {
            data.e_tactics_group_id = tacticsGroupId;
            return this;
        }

        public Builder setTacticsGroupName(String tacticsGroupName) {
            data.e_tactics_group_name = tacticsGroupName;
            return this;
        }

        public Builder setTacticsId(String tacticsId) {
            data.e_tactics_id = tacticsId;
            return this;
        }

        public Builder setTacticsName(String tacticsName) {
            data.e_tactics_name = tacticsName;
            return this;
        }

        public Builder setOtypeId(String otypeId) {
            data.e_otype_id = otypeId;
            return this;
        }

        public Builder setOtype(String otype) {
            data.e_otype = otype;
            return this;
        }

        /**
         * Fills the channel field that is sent as level1_active_channel_id.
         */
        public Builder setLevel1ActiveChannelId(String level1ActiveChannelId) {
            data.level1_active_channel_id = level1ActiveChannelId;
            return this;
        }

    }
}
