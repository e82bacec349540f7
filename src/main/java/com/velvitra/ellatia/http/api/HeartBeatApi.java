/*
 * Reports an online status value to a statistics path. The int is fixed at construction, and the
 * reply Bean has no fields, so no reply data is read.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class HeartBeatApi implements IRequestApi {

    public HeartBeatApi(int onlineStatus){
        this.onlineStatus=onlineStatus;
    }

    private int onlineStatus;

    @NonNull
    @Override
    public String getApi() {
        return "/statistic/reportOnlineStatus";
    }

    public static final class Bean {
    }
}
