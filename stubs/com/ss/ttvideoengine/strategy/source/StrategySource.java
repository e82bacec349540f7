// Stand-in for the Volcengine TTVideoEngine VOD player SDK, which no registry serves (see TTVideoEngine).
package com.ss.ttvideoengine.strategy.source;

/** What the engine plays: a video id and how to fetch it. */
public interface StrategySource {
    String vid();
}
