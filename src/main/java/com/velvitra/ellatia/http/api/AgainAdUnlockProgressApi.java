/*
 * Request to /user/reportWatchAdUnlock carrying the same three ids as the unlock progress report
 * plus an int sort, all fixed by the constructor with no getters or setters.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 看广告解锁进度上报重试
 */
public class AgainAdUnlockProgressApi implements IRequestApi {

    private String adPositionId;
    private String moduleType;
    private String videoId;
    /**
     * Stored exactly as passed; the constructor does not check it, so zero or negative values go
     * through unchanged.
     */
    private int sort;

    /**
     * @param adPositionId 广告位id
     * @param moduleType   激励模块类型
     * @param videoId      视频id
     * @param sort         重试次数
     */
    public AgainAdUnlockProgressApi(String adPositionId, String moduleType, String videoId, int sort) {
        this.adPositionId = adPositionId;
        this.moduleType = moduleType;
        this.videoId = videoId;
        this.sort = sort;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/reportWatchAdUnlock";

    }
}
