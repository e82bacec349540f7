/*
 * Adds a code and two performance numbers to the JSON that JsonRecord produces. If the parent
 * returns null or a put fails, toJson returns null, logging the failure first.
 */
package app.stats;

import logging.StatsLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class PerfRecord extends JsonRecord {

    public int code;
    /**
     * Both performance values default to -1, so unset values serialize as -1 rather than 0, while
     * code starts at 0.
     */
    public long perfCounts = -1;
    public long perfLatencies = -1;

    public static PerfRecord create() {
        return new PerfRecord();
    }

    @Override
    public JSONObject toJson() {
        try {
            final JSONObject root = super.toJson();
            if (root == null) {
                return null;
            }
            root.put("code", this.code);
            root.put("perfCounts", this.perfCounts);
            root.put("perfLatencies", this.perfLatencies);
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
