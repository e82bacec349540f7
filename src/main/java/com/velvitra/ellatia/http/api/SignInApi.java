/*
 * An input-free request on a fixed path, whose empty Bean exposes no reply fields to callers.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class SignInApi implements IRequestApi {

    @Override
    public @NonNull String getApi() {
        return "/user/user_day_sign";
    }


    public final static class Bean {
    }

}
