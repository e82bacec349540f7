package com.velvitra.ellatia.model.welfare;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Where a welfare task leads, read from the task's jump information, a JSON object such as
 * {"target":"2"}: "1" the home page, "2" the my-like page, anything else an Activity class name.
 */
public class JumpTarget {

    private final String target;

    private JumpTarget(String target) {
        this.target = target;
    }

    /** The jump information read, or null when it is no JSON object. */
    public static JumpTarget parse(String jumpInformation) {
        try {
            JSONObject json = new JSONObject(jumpInformation);
            return new JumpTarget(json.isNull("target") ? null : json.optString("target"));
        } catch (JSONException e) {
            return null;
        }
    }

    /** The target page, or null when the jump information names none. */
    public String getTarget() {
        return target;
    }
}
