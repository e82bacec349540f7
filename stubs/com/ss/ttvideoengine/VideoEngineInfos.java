// Stand-in for the Volcengine TTVideoEngine VOD player SDK, which no registry serves (see TTVideoEngine).
package com.ss.ttvideoengine;

public class VideoEngineInfos {
    private String key;
    private String usingMDLPlayTaskKey;
    private int usingMDLHitCacheSize;

    public String getKey() {
        return key;
    }

    public String getUsingMDLPlayTaskKey() {
        return usingMDLPlayTaskKey;
    }

    public int getUsingMDLHitCacheSize() {
        return usingMDLHitCacheSize;
    }
}
