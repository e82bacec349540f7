/*
 * Request to /user/retainActivityExposureReport whose only value is the ad position id passed to
 * the constructor.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class AllUnlockDetainmentReportApi implements IRequestApi {

    private String adPositionId;

    public AllUnlockDetainmentReportApi(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    @Override
    public  @NonNull String getApi() {
        return "/user/retainActivityExposureReport";
    }
}
