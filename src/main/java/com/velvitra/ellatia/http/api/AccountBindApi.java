/*
 * Binds a withdrawal account. The constructor takes the platform and code, getApi names the bind
 * endpoint, and Bean carries back the bound nickname.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

//提现账号绑定
public class AccountBindApi implements IRequestApi {
    private String platform;
    private String code;
    public AccountBindApi(String platform,String code) {
        this.platform = platform;
        this.code = code;
    }
    @NonNull
    @Override
    public String getApi() {
        return "/user/user/withdraw/account/bind";
    }

    /**
     * nickname is public and can also be reached through the accessors.
     */
    public final static class Bean{
        public String nickname;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
