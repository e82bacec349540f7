/*
 * Public-field holder for a logged-in user's id, nickname, phone, app version and identity code.
 */
package com.velvitra.ellatia.http.bean;

public class UserLoginBean {
    public String appVer;
    public Integer identity;
    public String nickname;
    public String phone;
    public String userId;
}
