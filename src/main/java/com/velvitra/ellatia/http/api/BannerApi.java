/*
 * Request to /base/load_banner, plus the Bean for one banner: a title, a url, a video id, a jump
 * page int and an episode number typed Object. Getters return the stored values without any
 * fallback.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class BannerApi implements IRequestApi {
    @NonNull
    @Override
    public String getApi() {
        return "/base/load_banner";
    }

    public final static class Bean {

        /**
         * Typed Object, so a number or a string arrives as whatever type was stored, and callers
         * check the type before casting.
         */
        private Object episodeNo;
        /**
         * A primitive int, so an unset value reads 0; nothing here maps it to a page.
         */
        private int jumpPage;
        private String title;
        private String url;
        private String videoId;

        public Object getEpisodeNo() {
            return episodeNo;
        }

        public int getJumpPage() {
            return jumpPage;

        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setEpisodeNo(Object episodeNo) {
            this.episodeNo = episodeNo;
        }

        public void setJumpPage(int jumpPage) {
            this.jumpPage = jumpPage;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }
    }
}
