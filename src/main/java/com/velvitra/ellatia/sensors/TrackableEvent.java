/*
 * Events supply a name and JSON; track() sends both through SensorEventCache.
 */
package com.velvitra.ellatia.sensors;

import org.json.JSONObject;

public interface TrackableEvent {
    String getEventName();

    JSONObject toJson();

    default void track() {
        SensorEventCache.trackEvent(getEventName(), toJson());
    }
}
