/*
 * Request to /user/addRetryAllUnlock with two ad position ids, a flag and a video id, all fixed by
 * the constructor.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class AllUnlockRetryApi implements IRequestApi {

    private String allAdPositionId;
    private String retryAdPositionId;
    /**
     * An int rather than a boolean, so the caller chooses the numeric values; the constructor
     * stores any int without checking it.
     */
    private int isLastWatch;
    private String videoId;

    /**
     * @param allAdPositionId   全剧看广告广告位ID
     * @param retryAdPositionId 全剧解锁重试广告位
     * @param isLastWatch       是否是上次已经观看的广告
     * @param videoId           视频id
     */
    public AllUnlockRetryApi(String allAdPositionId, String retryAdPositionId, int isLastWatch, String videoId) {
        this.allAdPositionId = allAdPositionId;
        this.retryAdPositionId = retryAdPositionId;
        this.isLastWatch = isLastWatch;
        this.videoId = videoId;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/addRetryAllUnlock";
    }
}
