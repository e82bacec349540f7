package com.velvitra.ellatia.sensors;

import com.velvitra.ellatia.http.bean.SensorUserPointBean;
import com.velvitra.ellatia.sensors.bean.UserPointCallback;

/**
 * One episode play waiting for the user's pay snapshot: when it arrives, the play is reported
 * through EpisodePlayTracker.trackEpisodePlayEvent with it.
 */
public class EpisodePlayEvent implements UserPointCallback {
    private final String origin;
    private final String bookId;
    private final String bookName;
    private final String channelName;
    private final int videoType;
    private final boolean fullScreen;
    private final String videoName;
    private final String videoId;
    private final long videoDuration;
    private final long watchDuration;
    private final boolean endPlay;
    private final boolean followed;
    private final float speed;
    private final String quitMethod;

    public EpisodePlayEvent(String origin, String bookId, String bookName, String channelName, int videoType,
                            boolean fullScreen, String videoName, String videoId, long videoDuration,
                            long watchDuration, boolean endPlay, boolean followed, float speed, String quitMethod) {
        this.origin = origin;
        this.bookId = bookId;
        this.bookName = bookName;
        this.channelName = channelName;
        this.videoType = videoType;
        this.fullScreen = fullScreen;
        this.videoName = videoName;
        this.videoId = videoId;
        this.videoDuration = videoDuration;
        this.watchDuration = watchDuration;
        this.endPlay = endPlay;
        this.followed = followed;
        this.speed = speed;
        this.quitMethod = quitMethod;
    }

    @Override
    public void onSensorUserPoint(SensorUserPointBean userPoint) {
        EpisodePlayTracker.trackEpisodePlayEvent(origin, bookId, bookName, channelName, videoType, fullScreen,
                videoName, videoId, videoDuration, watchDuration, endPlay, followed, speed, quitMethod, userPoint);
    }
}
