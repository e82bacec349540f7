/*
 * Fetches the hot-search dramas with no request fields. Gson fills each Bean's private fields by
 * name, and only isChase has a setter, so it is the one field the client can change after loading.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * The hot-search dramas of the selection page at "/video/appVideo/hotSearchList" (a list of Bean).
 */
public class SearchHotApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/video/appVideo/hotSearchList";
    }

    public final static class Bean {

        private String id;
        private String name;
        private String cover;
        private String shotIntroduce;
        private String themeNames;
        /**
         * chaseTotal and isChase are Strings here, while VideoDetainmentBean holds chaseTotal as
         * an int; compare these as text.
         */
        private String chaseTotal;
        private String isChase;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getShotIntroduce() {
            return shotIntroduce;
        }

        public String getThemeNames() {
            return themeNames;
        }

        public String getChaseTotal() {
            return chaseTotal;
        }

        public String getIsChase() {
            return isChase;
        }

        public void setIsChase(String isChase) {
            this.isChase = isChase;
        }
    }
}
