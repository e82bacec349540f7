package app.stats;

import org.json.JSONObject;

/** Base of the stats records: each writes itself out as one JSON object. */
public abstract class JsonRecord {

    public String getName() {
        return getClass().getSimpleName();
    }

    public JSONObject toJson() {
        return new JSONObject();
    }
}
