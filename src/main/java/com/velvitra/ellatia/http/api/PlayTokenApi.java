/*
 * Describes a request to the play-auth-token endpoint for one video id, vid, which is set once in
 * the constructor. The nested Bean holds the playAuthToken string read from the response.
 */
package com.velvitra.ellatia.http.api;

import com.hjq.http.config.IRequestApi;

public class PlayTokenApi implements IRequestApi {


    private String  vid;
    public PlayTokenApi(String vid) {
        this.vid = vid;
    }
    @Override
    public String getApi() {
        return "/video/volcengine/queryPlayAuthToken";
    }

    /**
     * {@link PlayTokenApi}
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
