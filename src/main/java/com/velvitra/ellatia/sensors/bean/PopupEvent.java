/*
 * Collects popup properties in a builder and sends them as one JSON object through
 * SensorEventCache.trackEvent under the event name. Each setter writes one fixed key and returns
 * the builder so calls chain. build hands the builder's own JSONObject to the event, so a later
 * setter call on the same builder still changes what report sends. Each report call tracks the
 * event again.
 */
package com.velvitra.ellatia.sensors.bean;

import com.velvitra.ellatia.sensors.SensorEventCache;

import org.json.JSONException;
import org.json.JSONObject;

/** A popup shown to the user, reported under its event name with its type, name and strategy. */
public class PopupEvent {

    private final String eventName;
    private final JSONObject json;

    private PopupEvent(String eventName, JSONObject json) {
        this.eventName = eventName;
        this.json = json;
    }

    public void report() {
        SensorEventCache.trackEvent(eventName, json);
    }

    public static class Builder {

        private final String eventName;
        private final JSONObject json = new JSONObject();

        public Builder(String eventName) {
            this.eventName = eventName;
        }

        public Builder popupType(String popupType) {
            return put("e_popup_type", popupType);
        }

        public Builder popupName(String popupName) {
            return put("e_popup_name", popupName);
        }

        public Builder strategyId(String strategyId) {
            return put("e_tactics_id", strategyId);
        }

        public Builder groupName(String groupName) {
            return put("e_tactics_group_name", groupName);
        }

        public PopupEvent build() {
            return new PopupEvent(eventName, json);
        }

        /**
         * A failing put is only printed, which leaves that key out while the chain goes on.
         */
        private Builder put(String key, String value) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }
    }
}
