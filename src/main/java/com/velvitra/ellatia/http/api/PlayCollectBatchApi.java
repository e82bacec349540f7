/*
 * Builds a request to the batch chase-add path; it has no constructor, so callers set videoId or
 * videoIdList through the setters.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

import okhttp3.RequestBody;

public class PlayCollectBatchApi implements IRequestApi {
    //批量添加追剧
    @NonNull
    @Override
    public String getApi() {
        return "/user/appChaseVideo/batch/add";
    }

    /**
     * The Long wrapper and the list are both null until set.
     */
    private Long videoId;
    private List<Long> videoIdList;
    private RequestBody requestBody;

    /**
     * Empty reply model, so nothing from the reply is read here.
     */
    public static final class DataBean {
    }

    public Long getVideoId() {
        return videoId;
    }

    public List<Long> getVideoIdList() {
        return videoIdList;
    }

    public void setVideoId(Long videoId) {
        this.videoId = videoId;
    }

    public void setVideoIdList(List<Long> videoIdList) {
        this.videoIdList = videoIdList;
    }
}
