/*
 * Describes a request to a fixed path that carries an ad position id, a video id and an ad watch
 * count.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 本集剧全部解锁
 */
public class UnlockProgressApi implements IRequestApi {
    private String adPositionId;
    private String videoId;
    private int watchAdvertisementsNum;

    @NonNull
    @Override
    public String getApi() {
        return "/user/addUserAllUnlock";
    }

    public UnlockProgressApi( String adPositionId,String videoId){
        this.adPositionId = adPositionId;
        this.videoId = videoId;
        // The count is fixed at 1 for every instance; no constructor parameter or setter changes
        // it.
        this.watchAdvertisementsNum = 1;
    }
}
