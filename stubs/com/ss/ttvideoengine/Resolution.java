// Stand-in for the Volcengine TTVideoEngine VOD player SDK, which no registry serves (see TTVideoEngine).
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.VideoRef;

/** The definitions that the app offers, each with its picture height. */
public enum Resolution {
    H_High("540p"),
    SuperHigh("720p"),
    ExtremelyHigh("1080p");

    private final String videoName;

    Resolution(String videoName) {
        this.videoName = videoName;
    }

    public String toString(int type) {
        return type == VideoRef.TYPE_VIDEO ? videoName : name();
    }
}
