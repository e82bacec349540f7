/*
 * Describes the request that confirms one complaint: the complaint id is appended to the endpoint
 * path, and the nested Bean reply type is empty.
 */
package com.velvitra.ellatia.model.complain;

import com.hjq.http.config.IRequestApi;

public class VerifyComplain implements IRequestApi {


    @Override
    public String getApi() {
        // A null id still builds a path, ending in the text "null", because string concatenation
        // prints it.
        return "/base/appUserComplaint/confirm/"+complaintId;
    }

    private Long complaintId;

    public VerifyComplain(Long complaintId) {
        this.complaintId = complaintId;
    }

    public static final class Bean {

    }
}
