/*
 * Names the order-token endpoint; having no fields, the request carries only this path.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class SubmitTheOrderTokenApi implements IRequestApi {

    @Override
    @NonNull
    public String getApi() {
        return "/order/confirm_token";
    }

}
