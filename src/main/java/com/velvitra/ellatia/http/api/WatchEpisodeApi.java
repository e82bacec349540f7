/*
 * Requests one page of a drama's episodes by pageNum and pageSize, optionally narrowed to a single
 * episodeNo or a list of episode numbers; the two longer constructors set the base fields through
 * the first one.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

/**
 * Episode list of one drama at "/video/appVideo/episodeList"; the reply maps onto WatchEpisodeBean.
 */
public class WatchEpisodeApi implements IRequestApi {

    private String videoId;
    private int pageNum;
    private int pageSize;
    /**
     * Stays 0 unless the episodeNo constructor is used, and episodeNoList stays null unless the
     * list constructor is used.
     */
    private int episodeNo;
    private ArrayList<Integer> episodeNoList;

    public WatchEpisodeApi(String videoId, int pageNum, int pageSize) {
        this.videoId = videoId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public WatchEpisodeApi(String videoId, int pageNum, int pageSize, int episodeNo) {
        this(videoId, pageNum, pageSize);
        this.episodeNo = episodeNo;
    }

    public WatchEpisodeApi(String videoId, int pageNum, int pageSize, ArrayList<Integer> episodeNoList) {
        this(videoId, pageNum, pageSize);
        this.episodeNoList = episodeNoList;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/video/appVideo/episodeList";
    }
}
