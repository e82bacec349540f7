/*
 * Captures the fields of one episode-play report in final fields fixed at construction, so the
 * report holds the values from when it was made, not from when the snapshot arrives. Nothing is
 * checked or converted: nulls and any numbers pass straight through to the tracker. The report is
 * only sent when the callback fires.
 */
package com.velvitra.ellatia.sensors;

import com.velvitra.ellatia.http.bean.SensorUserPointBean;
import com.velvitra.ellatia.sensors.bean.UserPointCallback;

/**
 * One episode-play report waiting for the user's paying snapshot: EpisodePlayTracker hands it to
 * SensorSingle.fetchUserPointAndNotify, and once the snapshot arrives it is reported through
 * EpisodePlayTracker.trackEpisodePlayEvent.
 */
public class EpisodePlayEvent implements UserPointCallback {

    private final String e_origin;
    private final String e_book_id;
    private final String e_book_name;
    private final String e_channel_name;
    private final int e_video_type;
    private final boolean e_is_full_screen;
    private final String e_video_name;
    private final String e_video_id;
    private final long e_video_duration;
    private final long e_watch_duration;
    private final boolean e_is_end_play;
    private final boolean e_is_followed;
    private final float e_speed;
    private final String e_quit_method;

    /**
     * Fourteen positional parameters, with several neighbours of the same type: three booleans,
     * two longs and a run of strings. A call that swaps two of them still compiles but reports the
     * wrong values.
     */
    public EpisodePlayEvent(String e_origin, String e_book_id, String e_book_name, String e_channel_name,
                            int e_video_type, boolean e_is_full_screen, String e_video_name, String e_video_id,
                            long e_video_duration, long e_watch_duration, boolean e_is_end_play,
                            boolean e_is_followed, float e_speed, String e_quit_method) {
        this.e_origin = e_origin;
        this.e_book_id = e_book_id;
        this.e_book_name = e_book_name;
        this.e_channel_name = e_channel_name;
        this.e_video_type = e_video_type;
        this.e_is_full_screen = e_is_full_screen;
        this.e_video_name = e_video_name;
        this.e_video_id = e_video_id;
        this.e_video_duration = e_video_duration;
        this.e_watch_duration = e_watch_duration;
        this.e_is_end_play = e_is_end_play;
        this.e_is_followed = e_is_followed;
        this.e_speed = e_speed;
        this.e_quit_method = e_quit_method;
    }

    @Override
    public void onSensorUserPoint(SensorUserPointBean userPointBean) {
        // Arguments go in constructor order with the received snapshot last. Swapping
        // e_video_duration and e_watch_duration, or any two of the boolean flags, would silently
        // exchange report fields.
        EpisodePlayTracker.trackEpisodePlayEvent(e_origin, e_book_id, e_book_name, e_channel_name, e_video_type,
                e_is_full_screen, e_video_name, e_video_id, e_video_duration, e_watch_duration, e_is_end_play,
                e_is_followed, e_speed, e_quit_method, userPointBean);
    }
}
