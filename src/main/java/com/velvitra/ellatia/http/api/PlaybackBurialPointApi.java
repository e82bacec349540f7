/*
 * Play-count statistics request: getApi gives the path, and the constructors record the video id,
 * kind and episode id. The three-argument form leaves videoEpisodeNo at 0.
 */
package com.velvitra.ellatia.http.api;

import com.hjq.http.config.IRequestApi;

public class PlaybackBurialPointApi implements IRequestApi {
    /**
     * Has no fields, so no response values are kept.
     */
    public final static class DataBean{
    }

    @Override
    public String getApi() {
        return "/statistic/playCount/statistics";
    }

    public PlaybackBurialPointApi(String videoId,String videoKind,String videoEpisodeId,int videoEpisodeNo) {
        this.videoId = videoId;
        this.videoKind = videoKind;
        this.videoEpisodeId = videoEpisodeId;
        this.videoEpisodeNo = videoEpisodeNo;
    }

    /**
     * videoEpisodeNo keeps its int default of 0.
     */
    public PlaybackBurialPointApi(String videoId,String videoKind,String videoEpisodeId) {
        this.videoId = videoId;
        this.videoKind = videoKind;
        this.videoEpisodeId = videoEpisodeId;
    }

    private String videoId;
    private String videoKind;
    private String videoEpisodeId;
    private int videoEpisodeNo;
}
