/*
 * Request to /user/addManyAdUnlock carrying an ad position id, a module type and a video id, all
 * set once by the constructor. It is marked @Deprecated, so each use draws a compiler warning.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

// 已经废弃
@Deprecated
public class AdUnlockProgressApi implements IRequestApi {
    private String adPositionId;
    private String moduleType;
    private String videoId;

    /**
     * @param adPositionId 广告位id
     * @param moduleType   激励模块类型
     * @param videoId      视频id
     */
    public AdUnlockProgressApi(String adPositionId, String moduleType, String videoId) {
        this.adPositionId = adPositionId;
        this.moduleType = moduleType;
        this.videoId = videoId;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/addManyAdUnlock";
    }
}
