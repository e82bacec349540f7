package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * The marketing activity of a page ("theater_market", "benefit_market"): its web page's URL as
 * data, none when the page has no activity.
 */
public class MarketActivityApi implements IRequestApi {
    private String type;

    public MarketActivityApi(String type) {
        this.type = type;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/base/marketActivity";
    }
}
