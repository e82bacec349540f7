/*
 * Request that confirms a user complaint; its path ends with the complaint id given to the
 * constructor, and its response Bean has no fields.
 */
package com.velvitra.ellatia.model.complain;

import com.hjq.http.config.IRequestApi;

public class VerifyComplainApi implements IRequestApi {

    private Long complaintId;
    @Override
    public String getApi() {
        return "/base/appUserComplaint/confirm/" + complaintId;
    }

    public VerifyComplainApi(Long complaintId) {
        this.complaintId = complaintId;
    }

    public final static class Bean {
    }
}
