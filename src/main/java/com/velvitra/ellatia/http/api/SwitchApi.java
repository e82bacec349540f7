/*
 * Requests app configuration from a fixed path; Bean holds the reply's single underCheckFlag.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class SwitchApi implements IRequestApi {
    @Override
    @NonNull
    public String getApi() {
        return "/base/appConfig/info";
    }
    public static final class Bean{
        /**
         * Primitive, so it reads false until it is set.
         */
        private boolean underCheckFlag;

        public boolean isUnderCheckFlag() {
            return underCheckFlag;
        }

        public void setUnderCheckFlag(boolean underCheckFlag) {
            this.underCheckFlag = underCheckFlag;
        }
    }
}
