package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Exchanges points (M-points) for a membership of the given number of days.
 */
public class MPointExchangeMemberApi implements IRequestApi {
    private int day;
    private int mpoint;

    public MPointExchangeMemberApi(int day, int mpoint) {
        this.day = day;
        this.mpoint = mpoint;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/mpoint_exchange_member";
    }

    public final static class Bean {
    }
}
