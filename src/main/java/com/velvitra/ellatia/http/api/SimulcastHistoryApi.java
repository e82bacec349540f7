/*
 * Describes a request carrying an episode's playback details, built through one of three
 * constructors that each fill a different subset of its fields.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class SimulcastHistoryApi implements IRequestApi {

    @Override
    public @NonNull String getApi() {
        return "/user/sync_play_history";
    }

    private long videoEpisodeId;
    private long videoId;
    private long isChase;
    private long playSecond;
    private String playSource;
    private int videoChargeType;
    private int watchTime;
    private int payEpisode;
    public SimulcastHistoryApi(long videoEpisodeId, long videoId, long isChase, long playSecond, String playSource, int watchTime, boolean isVipCharge, int payEpisode) {
        this.videoEpisodeId = videoEpisodeId;
        this.videoId = videoId;
        this.isChase = isChase;
        this.playSecond = playSecond;
        this.playSource = playSource;
        this.watchTime = watchTime;
        // The boolean maps to a charge-type number: true stores 2 and false stores 1, so
        // isVipCharge=false gives videoChargeType 1.
        this.videoChargeType = isVipCharge?2:1;
        this.payEpisode = payEpisode;
    }
    /**
     * Older play pages' form: episode, video and chase flag only.
     */
    public SimulcastHistoryApi(long videoEpisodeId, long videoId, long isChase) {
        this.videoEpisodeId = videoEpisodeId;
        this.videoId = videoId;
        this.isChase = isChase;
    }

    /**
     * Older play pages' form with the seconds watched.
     */
    public SimulcastHistoryApi(long videoEpisodeId, long videoId, long isChase, int watchTime) {
        // The three-argument form runs first and then watchTime is set, so the remaining fields
        // keep their defaults.
        this(videoEpisodeId, videoId, isChase);
        this.watchTime = watchTime;
    }

    public final static class Bean {
    }
}
