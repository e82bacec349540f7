// Stand-in for the Volcengine TTVideoEngine VOD player SDK, which no registry serves (see TTVideoEngine).
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.utils.Error;

public class PreLoaderItemCallBackInfo {
    private final int key;
    public VideoModel fetchVideoModel;
    public DataLoaderHelper.DataLoaderTaskProgressInfo preloadDataInfo;
    public Error preloadError;

    public PreLoaderItemCallBackInfo(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
