/*
 * Describes a request to a fixed endpoint path that carries an activity position id and a module
 * type, both passed to the constructor as strings.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class UserExposureApi implements IRequestApi {

    private String activityPositionId;
    private String moduleType;

    @NonNull
    @Override
    public String getApi() {
        return "/user/savePositionExposure";
    }

    public UserExposureApi(String activityPositionId, String moduleType){
        this.activityPositionId = activityPositionId;
        this.moduleType = moduleType;
    }
}
