/*
 * Adds the event id, type, time and content to the JSON that JsonRecord produces. toJson returns
 * null when the parent returns null, or when a put fails, in which case it logs the JSONException
 * through StatsLogger.
 */
package app.stats;

import logging.StatsLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRecord extends JsonRecord {

    public String eventId;
    public int eventType;
    public long eventTime;
    public String eventContent;

    @Override
    public JSONObject toJson() {
        try {
            final JSONObject root = super.toJson();
            if (root == null) {
                return null;
            }
            root.put("eventId", this.eventId);
            root.put("eventType", this.eventType);
            root.put("eventTime", this.eventTime);
            // A null content is written as an empty string, so the eventContent key is present
            // even when it was never set.
            root.put("eventContent", this.eventContent == null ? "" : this.eventContent);
            return root;
        } catch (JSONException e) {
            StatsLogger.error(e);
            return null;
        }
    }

    @Override
    public String getName() {
        return super.getName();
    }
}
