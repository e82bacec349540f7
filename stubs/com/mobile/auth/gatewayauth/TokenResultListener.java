// Stand-in for the Aliyun one-click number login SDK (gatewayauth), which no registry serves: it
// reports that this environment can't do one-click login, so the app falls back to its own login.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
