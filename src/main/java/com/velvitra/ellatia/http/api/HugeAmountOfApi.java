/*
 * Maps the reply of an app link start request to Bean, which holds the entry page, the episode
 * number and the video id.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class HugeAmountOfApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/auth/app_link_start";
    }

    /**
     * entryPage and playEpisode are primitive ints, so a reply that leaves them out reads as 0
     * rather than null, while videoId reads as null.
     */
    public static final class Bean {
        private int entryPage;// 入口页
        private int playEpisode;// 集数
        private String videoId;// 视频id

        public int getEntryPage() {
            return entryPage;
        }

        public void setEntryPage(int entryPage) {
            this.entryPage = entryPage;
        }

        public int getPlayEpisode() {
            return playEpisode;
        }

        public void setPlayEpisode(int playEpisode) {
            this.playEpisode = playEpisode;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }
    }
}
