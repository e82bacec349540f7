package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * Asks whether the home feed shows the sign-in float window today. No request fields.
 */
public class ShowSignTaskApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/user/signGetMember/show";
    }

    public static class Bean {
        private Boolean show;

        public Boolean getShow() {
            return show;
        }

        public void setShow(Boolean show) {
            this.show = show;
        }
    }
}
