/*
 * Builds a request to the extra-gift report endpoint. The constructor stores the video id, unlock
 * type, ad position id and start index exactly as given, with no checks. No Bean is defined for
 * the reply.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class ReportExtraGiftApi implements IRequestApi {

    private String videoId;
    private int unlockType;
    private String adPositionId;
    private int startIndex;

    public ReportExtraGiftApi(String videoId, int unlockType, String adPositionId, int startIndex) {
        this.videoId = videoId;
        this.unlockType = unlockType;
        this.adPositionId = adPositionId;
        this.startIndex = startIndex;
    }

    @Override
    public @NonNull String getApi() {
        return "/user/secondPlayer/reportExtraGift";
    }
}
