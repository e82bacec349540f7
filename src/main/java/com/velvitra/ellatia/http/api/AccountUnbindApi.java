/*
 * Unbinds the withdrawal account for the given platform. getApi names the unbind endpoint, and the
 * empty Bean means no reply fields are read.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

//提现账号解绑
public class AccountUnbindApi implements IRequestApi {
    private String platform;
    public AccountUnbindApi(String platform) {
        this.platform = platform;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/user/withdraw/account/unbind";
    }

    public final static class Bean {


    }
}
