/*
 * Describes a request for a play auth token for one video id, vid, on the same endpoint path
 * PlayTokenApi uses. Bean carries the returned playAuthToken string.
 */
package com.velvitra.ellatia.http.api;

import com.hjq.http.config.IRequestApi;

public class WatchPlayTokenApi implements IRequestApi {


    private String  vid;
    public WatchPlayTokenApi(String vid) {
        this.vid = vid;
    }
    @Override
    public String getApi() {
        return "/video/volcengine/queryPlayAuthToken";
    }

    /**
     * {@link WatchPlayTokenApi}
     */
    public static final class Bean {

        private String playAuthToken;

        public String getPlayAuthToken() {
            return playAuthToken;
        }

        public void setPlayAuthToken(String playAuthToken) {
            this.playAuthToken = playAuthToken;
        }
    }
}
