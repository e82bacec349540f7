// Stand-in for the Volcengine TTVideoEngine VOD player SDK, which no registry serves (see TTVideoEngine). The stand-in pre-loads nothing, so no item
// ever reports.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.strategy.source.StrategySource;

public class PreloaderVidItem {
    public PreloaderVidItem(StrategySource source, long preloadSize) {
    }

    public void setCallBackListener(IPreLoaderItemCallBackListener listener) {
    }
}
