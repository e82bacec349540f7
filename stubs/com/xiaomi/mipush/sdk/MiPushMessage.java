// Stand-in for Xiaomi MiPush push, which no registry serves: registration succeeds without a token; nothing is delivered.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.Map;

/** A pushed message as it arrives in a click's extras; none arrives here. */
public class MiPushMessage implements Serializable {
    private String title;
    private String description;
    private String content;
    private Map<String, String> extra;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
