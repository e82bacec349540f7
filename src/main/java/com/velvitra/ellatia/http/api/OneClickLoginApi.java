/*
 * Request for one-click login; the reply DataBean gives the session token and the user under
 * loginUserInfo. Its LoginUser repeats LoginApi.LoginUser field for field but is its own class.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * One-click login: trades the number-auth SDK's token for the user's session. EasyHttp sends each
 * field under its own name.
 */
public class OneClickLoginApi implements IRequestApi {
    /**
     * The number-auth SDK's token that is sent, not the session token that comes back in DataBean.
     */
    private String token;

    public OneClickLoginApi(String token) {
        this.token = token;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/auth/one_click_login";
    }

    public static class DataBean {
        private String token;
        /**
         * Named loginUserInfo, unlike LoginApi's loginUser; the name has to match the reply's key
         * for the user to be filled.
         */
        private LoginUser loginUserInfo;

        public String getToken() {
            return token;
        }

        public LoginUser getLoginUserInfo() {
            return loginUserInfo;
        }
    }

    public static class LoginUser {
        private String userId;
        private String nickname;
        private String withdrawAccountId;

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getWithdrawAccountId() {
            return withdrawAccountId;
        }
    }
}
