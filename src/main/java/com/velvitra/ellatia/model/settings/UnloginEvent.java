package com.velvitra.ellatia.model.settings;

/**
 * Posted after the user logged in ("登录成功") or out ("退出登录"), so pages reload their data.
 */
public class UnloginEvent {

    private String isLogin;

    public UnloginEvent(String isLogin) {
        this.isLogin = isLogin;
    }

    public String getIsLogin() {
        return isLogin;
    }
}
