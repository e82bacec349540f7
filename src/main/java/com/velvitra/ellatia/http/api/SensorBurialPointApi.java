/*
 * A fixed-path request with no fields, so every instance sends the same call.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class SensorBurialPointApi implements IRequestApi {

    @Override
    public @NonNull String getApi() {
        return "/user/burial/point";
    }
}
