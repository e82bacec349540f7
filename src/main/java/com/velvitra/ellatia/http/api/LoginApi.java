/*
 * Request for SMS login; the reply DataBean holds the session token and a LoginUser with user id,
 * nickname and withdraw account id. This LoginUser is a separate class from OneClickLoginApi's,
 * with the same fields, and here the user sits under loginUser rather than loginUserInfo.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Login with a phone number and the SMS code sent to it. EasyHttp sends each field under its own
 * name.
 */
public class LoginApi implements IRequestApi {
    private String mobileNo;
    private String smsCode;

    public LoginApi(String mobileNo, String smsCode) {
        this.mobileNo = mobileNo;
        this.smsCode = smsCode;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/auth/sms_login";
    }

    public static class DataBean {
        /**
         * The session token returned on success, held apart from the user's details.
         */
        private String token;
        private LoginUser loginUser;

        public String getToken() {
            return token;
        }

        public LoginUser getLoginUser() {
            return loginUser;
        }
    }

    /**
     * Nested here rather than shared, so code that handles both login replies has to read each
     * LoginUser type separately.
     */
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
