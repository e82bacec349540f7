/*
 * An analytics event whose name is given at construction and whose properties are public string
 * fields, set directly or through the Builder. The Builder wraps a single instance; each setter
 * writes one field and returns the builder so calls chain. build returns that same instance, not a
 * copy, so later builder calls still change it. toJson reads the fields at the moment it is
 * called, using each field's name as its payload key.
 */
package com.velvitra.ellatia.sensors.bean;

import android.util.Log;

import com.velvitra.ellatia.sensors.TrackableEvent;

import org.json.JSONException;
import org.json.JSONObject;

/** Exposure of an operation or ad position on the player (gift bar, all-unlock pendant). */
public class BannerExposureEvent implements TrackableEvent {

    /**
     * The only value set at construction; getEventName returns it unchanged, so one class serves
     * several event names.
     */
    public String eventName;
    public String e_book_id;          // 剧id
    public String l_bookname;         // 剧名
    public String e_otype_id;         // 位置id
    public String e_otype;            // 位置名称
    public String e_otype_stype;      // 位置类型
    public String from_name;          // 所在页面
    public String e_tactics_group_id;
    public String e_tactics_group_name;
    public String e_tactics_id;
    public String e_tactics_name;
    public String e_advertisement_id;
    public String e_advertisement_name;
    public String e_unlock_condition; // 解锁条件
    public String e_unlock_progress;  // 解锁进度

    public BannerExposureEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    @Override
    public JSONObject toJson() {
        // JSONObject.put drops null values, so only fields that were set reach the payload.
        JSONObject properties = new JSONObject();
        try {
            properties.put("e_book_id", e_book_id);
            properties.put("l_bookname", l_bookname);
            properties.put("e_otype_id", e_otype_id);
            properties.put("e_otype", e_otype);
            properties.put("e_otype_stype", e_otype_stype);
            properties.put("from_name", from_name);
            properties.put("e_tactics_group_id", e_tactics_group_id);
            properties.put("e_tactics_group_name", e_tactics_group_name);
            properties.put("e_tactics_id", e_tactics_id);
            properties.put("e_tactics_name", e_tactics_name);
            properties.put("e_advertisement_id", e_advertisement_id);
            properties.put("e_advertisement_name", e_advertisement_name);
            properties.put("e_unlock_condition", e_unlock_condition);
            properties.put("e_unlock_progress", e_unlock_progress);
        } catch (JSONException e) {
            Log.e("BannerExposureEvent", "json组装出错");
        }
        // If a put had failed, the properties added before it stay and the object is still
        // returned, so the caller gets a partial payload rather than null.
        return properties;
    }

    public static class Builder {
        /**
         * One event per builder; build can be called more than once and returns the same object
         * each time.
         */
        private final BannerExposureEvent data;

        public Builder(String eventName) {
            data = new BannerExposureEvent(eventName);
        }

        public BannerExposureEvent build() {
            return data;
        }

        /**
         * The setter names differ from the payload keys: dramaId writes e_book_id, adPositionId
         * e_otype_id, groupId e_tactics_group_id, strategyId e_tactics_id and advertiseId
         * e_advertisement_id. Calling a setter twice keeps the last value.
         */
        public Builder dramaId(String v) { data.e_book_id = v; return this; }

        public Builder dramaName(String v) { data.l_bookname = v; return this; }

        public Builder adPositionId(String v) { data.e_otype_id = v; return this; }

        public Builder adPositionName(String v) { data.e_otype = v; return this; }

        public Builder positionType(String v) { data.e_otype_stype = v; return this; }

        public Builder pageName(String v) { data.from_name = v; return this; }

        public Builder groupId(String v) { data.e_tactics_group_id = v; return this; }

        public Builder groupName(String v) { data.e_tactics_group_name = v; return this; }

        public Builder strategyId(String v) { data.e_tactics_id = v; return this; }

        public Builder strategyName(String v) { data.e_tactics_name = v; return this; }

        public Builder advertiseId(String v) { data.e_advertisement_id = v; return this; }

        public Builder adName(String v) { data.e_advertisement_name = v; return this; }

        public Builder unlockCondition(String v) { data.e_unlock_condition = v; return this; }

        public Builder unlockProgress(String v) { data.e_unlock_progress = v; return this; }
    }
}
