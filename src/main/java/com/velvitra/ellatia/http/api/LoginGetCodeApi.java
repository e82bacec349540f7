package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/** Asks the server to send an SMS login code to a phone number. */
public class LoginGetCodeApi implements IRequestApi {
    private String mobileNo;

    public LoginGetCodeApi(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/auth/sms_code";
    }

    public static class Bean {
    }
}
