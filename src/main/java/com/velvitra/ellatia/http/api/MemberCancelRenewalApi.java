package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Turns off the member's automatic renewal at "/video/member/cancelRenewal".
 */
public class MemberCancelRenewalApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/video/member/cancelRenewal";
    }

    public final static class Bean {
    }
}
