/*
 * Request to the free-ad endpoint for one ad position. adPositionId is the only field sent and,
 * unlike the other requests here, can be read and replaced through its getter and setter after
 * construction.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 免广告
 */
public class FreeAdApi implements IRequestApi {

    private String adPositionId;

    public FreeAdApi(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    @Override
    public @NonNull String getApi() {
        return "/base/advertise/free-ad";
    }

    /**
     * 获取当前ad_position_id
     *
     * @return 当前ad_position_id
     */
    public String getAdPositionId() {
        return adPositionId;
    }

    /**
     * 设置当前ad_position_id
     *
     * @param adPositionId ad_position_id
     */
    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }
}
