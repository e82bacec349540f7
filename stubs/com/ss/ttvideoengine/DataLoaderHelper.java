// Stand-in for the Volcengine TTVideoEngine VOD player SDK, which no registry serves (see TTVideoEngine).
package com.ss.ttvideoengine;

public class DataLoaderHelper {
    /** What a pre-load has cached of one source. */
    public static class DataLoaderTaskProgressInfo {
        public String mVideoId;
        public Resolution mResolution;
        public String mKey;
        public String mLocalFilePath;
        public long mMediaSize;
        public long mCacheSizeFromZero;
    }
}
