/*
 * Describes a request whose path ends with the complaint id, appended as a path segment without
 * encoding.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 确认投诉
 */
public class VerifyComplainApi implements IRequestApi{

    private String complaintId;

    @NonNull
    @Override
    public String getApi() {
        // A null complaintId gives the literal text null as the last segment.
        return "/base/appUserComplaint/confirm/" + complaintId;
    }

    public VerifyComplainApi(String complaintId){
        this.complaintId = complaintId;
    }

    public static final class Bean {

    }
}
