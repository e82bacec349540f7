// Stand-in for the Volcengine TTVideoEngine VOD player SDK, which no registry serves (see TTVideoEngine).
package com.ss.ttvideoengine.strategy;

public class StrategyManager {
    private static final StrategyManager INSTANCE = new StrategyManager();

    public static StrategyManager instance() {
        return INSTANCE;
    }

    public void enableReleasePreRenderEngineInstanceByLRU(boolean enable) {
    }
}
