package com.velvitra.ellatia.http.bean;

/** The answer to a visitor (tourist) login: the session token and the visitor's account. */
public class TouristLoginBean {
    private String token;
    private LoginUser loginUser;

    public String getToken() {
        return token;
    }

    public LoginUser getLoginUser() {
        return loginUser;
    }

    public static class LoginUser {
        private String userId;
        private String nickname;

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
