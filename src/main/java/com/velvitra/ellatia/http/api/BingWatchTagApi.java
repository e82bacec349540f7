package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * The drama library's categories at "/video/appVideo/videoTagList" (a list of Bean); a category id pages MaiMengLibraryApi.
 */
public class BingWatchTagApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/video/appVideo/videoTagList";
    }

    public final static class Bean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
