/*
 * Models one earn-related tracking event: a name chosen from the string constants plus five
 * optional string properties, exposed through TrackableEvent as an event name and a JSON object.
 * EarnEventBuilder wraps a single instance, fills properties through chainable setters and hands
 * that same instance back from build.
 */
package com.velvitra.ellatia.sensors.bean;

import android.util.Log;

import com.velvitra.ellatia.sensors.TrackableEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class EarnEvent implements TrackableEvent {
    public static final String POP_VIEW = "pop_view";
    public static final String POP_CLICK = "pop_click";
    public static final String TIMER_VIEW = "timer_view";
    public static final String TIMER_CLICK = "timer_click";
    public static final String TASK_CLICK = "task_click";
    public static final String EARN_VIEW = "earn_view";
    public static final String TASL_END = "tasl_end";
    public static final String WALLET_CLICK = "wallet_click";
    public static final String WITHDRAW_CLICK = "withdraw_click";
    public String eventName;
    public String t_bookname;
    public String from_name;
    public String e_task_name;
    public String e_walle_name;
    public String e_number;

    public EarnEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String getEventName() {
        return eventName;
    }

    @Override
    public JSONObject toJson() {
        // A new JSONObject is built on every call, so field changes show up in the next call; with
        // org.json, putting a null value removes the key, so unset properties are absent rather
        // than JSON null.
        JSONObject propertiesName = new JSONObject();
        try {
            propertiesName.put("t_bookname", t_bookname);
            propertiesName.put("from_name", from_name);
            propertiesName.put("e_task_name", e_task_name);
            propertiesName.put("e_walle_name", e_walle_name);
            propertiesName.put("e_number", e_number);
        } catch (JSONException e) {
            Log.e("网赚三期策略命中", "json组装出错");
            e.printStackTrace();
        }

        return propertiesName;
    }


    public static class EarnEventBuilder {

        private EarnEvent data;

        public EarnEventBuilder(String eventName) {
            this.data = new EarnEvent(eventName);
        }




        public EarnEventBuilder setTBookname(String t_bookname) {
            data.t_bookname = t_bookname;
            return this;
        }

        public EarnEventBuilder setFromName(String from_name) {
            data.from_name = from_name;
            return this;
        }

        public EarnEventBuilder setETaskName(String e_task_name) {
            data.e_task_name = e_task_name;
            return this;
        }

        public EarnEventBuilder setEWalleName(String e_walle_name) {
            data.e_walle_name = e_walle_name;
            return this;
        }

        public EarnEventBuilder setENumber(String e_number) {
            data.e_number = e_number;
            return this;
        }

        /**
         * Returns the wrapped instance itself, not a copy: setter calls made after build still
         * change the event already returned, and calling build twice yields the same object.
         */
        public EarnEvent build() {
            return this.data;
        }

    }
}
