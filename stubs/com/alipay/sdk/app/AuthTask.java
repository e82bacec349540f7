// Stand-in for the Alipay SDK's account authorization (AuthTask), a sign-in service this device can't
// reach: it grants every authorization request (resultStatus 9000) with an auth code made for that
// request. It takes the place of the served SDK's AuthTask (stubs/ compiles over the AAR's classes);
// the rest of the SDK, PayTask included, stays the served one, so payments stay unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {
    public Activity a;

    public AuthTask(Activity activity) {
        this.a = activity;
    }

    /** The authorization of the request's info string: result as Alipay's URL-encoded pairs. */
    public synchronized Map<String, String> authV2(String infoStr, boolean showLoading) {
        String code = UUID.nameUUIDFromBytes(String.valueOf(infoStr).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code=" + code);
        result.put("memo", "");
        return result;
    }
}
