package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * The themes the chase list can be filtered by at "/user/appChaseVideo/themeList" (a list of Bean).
 */
public class BingWatchThemeApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/user/appChaseVideo/themeList";
    }

    public final static class Bean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
