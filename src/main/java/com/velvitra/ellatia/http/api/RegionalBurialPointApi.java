/*
 * Builds a request that reports a click on an area, identified by the int areaType, to the
 * area-click statistics endpoint. Bean has no fields.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class RegionalBurialPointApi implements IRequestApi {
    private int areaType ;

    @NonNull
    @Override
    public String getApi() {
        return "/statistic/areaClick/statistics";
    }


    public RegionalBurialPointApi(int areaType) {
        this.areaType = areaType;
    }

    public static final class Bean {
     }
}
