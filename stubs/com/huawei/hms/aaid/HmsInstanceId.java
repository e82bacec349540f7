// Stand-in for Huawei HMS push, which no registry serves: registration succeeds without a token; nothing is delivered.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /** As HMS does when the token is to come later through the push service: an empty token. */
    public String getToken(String appId, String scope) {
        return "";
    }
}
