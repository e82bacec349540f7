// Stand-in for the Volcengine TTVideoEngine VOD player SDK, which no registry serves (see TTVideoEngine).
package com.ss.ttvideoengine.model;

public class VideoRef {
    public static final int TYPE_VIDEO = 0;
}
