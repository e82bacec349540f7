/*
 * Carries the properties of a strategy-hit analytics event and turns them into a JSON property
 * map. The nested Builder fills one instance, including the four strategy fields inherited from
 * TacticsBase. toJson() reads those inherited fields together with the entry, source, activity and
 * element fields declared here.
 */
package com.velvitra.ellatia.sensors.bean;

import android.util.Log;

import com.velvitra.ellatia.sensors.TrackableEvent;

import org.json.JSONException;
import org.json.JSONObject;

/** 网赚策略封装的事件神策埋点-网赚策略命中 */
public class StrategyHitEvent extends TacticsBase implements TrackableEvent {

    /**
     * Leaves every field null. The Builder creates its instance through this constructor.
     */
    public StrategyHitEvent() {
    }

    /**
     * Returns the same constant for every instance; no field affects the event name.
     */
    @Override
    public String getEventName() {
        return "";
    }


    /**
     * Creates a new JSONObject per call, with keys spelled like the fields. Null fields are
     * dropped by put(), so only set values appear. A JSONException is logged, and the object built
     * up to that point is returned.
     */
    @Override
    public JSONObject toJson() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("e_origin", e_origin);
            properties.put("e_tactics_group_id", e_tactics_group_id);
            properties.put("e_tactics_group_name", e_tactics_group_name);
            properties.put("e_tactics_id", e_tactics_id);
            properties.put("e_tactics_name", e_tactics_name);
            properties.put("e_source_id", e_source_id);
            properties.put("e_source_name", e_source_name);
            properties.put("e_activity_id", e_activity_id);
            properties.put("e_activity_name", e_activity_name);
            properties.put("e_otype_id", e_otype_id);
            properties.put("e_otype_name", e_otype_name);
            properties.put("e_otype_stype", e_otype_stype);
            properties.put("e_otype_pos", e_otype_pos);
            properties.put("e_ele_name", e_ele_name);
        } catch (JSONException e) {
            Log.e("网赚策略命中", "json组装出错");
            e.printStackTrace();
        }
        return properties;
    }

    // 网赚活动入口链路
    public String e_origin;
    // 源ID
    public String e_source_id;
    // 源名称
    public String e_source_name;
    // 活动ID
    public String e_activity_id;
    // 活动名称
    public String e_activity_name;
    // 要素ID
    public String e_otype_id;
    // 要素名称
    public String e_otype_name;
    // 要素样式
    public String e_otype_stype;
    // 要素位置
    public String e_otype_pos;
    // 要素入口名称
    public String e_ele_name;

    /**
     * Holds one StrategyHitEvent created at field initialization. Setters write into it and return
     * this. build() hands back that same instance without copying, so later setter calls still
     * change it.
     */
    public static class Builder {
        private final StrategyHitEvent data = new StrategyHitEvent();

        public Builder() {
        }

        public StrategyHitEvent build() {
            return data;
        }

        /**
         * Only fields with a setter here can be filled through the Builder. e_source_id and
         * e_source_name have to be set directly on the built event.
         */
        public Builder setActivityId(String activityId) {
            data.e_activity_id = activityId;
            return this;
        }

        public Builder setActivityName(String activityName) {
            data.e_activity_name = activityName;
            return this;
        }

        public Builder setEleName(String eleName) {
            data.e_ele_name = eleName;
            return this;
        }

        public Builder setOrigin(String origin) {
            data.e_origin = origin;
            return this;
        }

        public Builder setOtypeId(String otypeId) {
            data.e_otype_id = otypeId;
            return this;
        }

        public Builder setOtypeName(String otypeName) {
            data.e_otype_name = otypeName;
            return this;
        }

        public Builder setOtypePos(String otypePos) {
            data.e_otype_pos = otypePos;
            return this;
        }

        public Builder setOtypeStype(String otypeStype) {
            data.e_otype_stype = otypeStype;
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
    }
}
