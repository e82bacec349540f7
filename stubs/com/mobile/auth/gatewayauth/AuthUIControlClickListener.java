// Stand-in for the Aliyun one-click number login SDK (gatewayauth), which no registry serves: it
// reports that this environment can't do one-click login, so the app falls back to its own login.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
