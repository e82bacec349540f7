/*
 * Reports a button click to the withdraw-click endpoint, sending only the btnType string given to
 * the constructor.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class DoTaskClickApi implements IRequestApi {

    private String btnType;

    public DoTaskClickApi(String btnType) {
        this.btnType = btnType;
    }

    @Override
    public @NonNull String getApi() {
        return "/user/user/withdraw/click/btn";
    }
}
