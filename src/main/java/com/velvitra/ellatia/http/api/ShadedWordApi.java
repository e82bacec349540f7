/*
 * Defines a request with no inputs and the Bean shape used to read its entries. Each Bean holds an
 * id, a name, a cover, a separate video id, an episode count, an update status and a short
 * introduction, all private and reached through getters and setters. The request carries no
 * fields, so every call is identical.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class ShadedWordApi implements IRequestApi {

    @Override
    public @NonNull String getApi() {
        return "/base/appBase/shadedWordList";
    }
    public final static class Bean {

        private String id;
        private String name;
        private String cover;
        /**
         * This String is kept apart from the entry's own id field, and nothing in this class links
         * the two.
         */
        private String videoId;
        private int totalEpisode;
        private int updateStatus;
        private String shotIntroduce;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getVideoId() {
            return videoId;
        }

        public int getTotalEpisode() {
            return totalEpisode;
        }

        public int getUpdateStatus() {
            return updateStatus;
        }

        public String getShotIntroduce() {
            return shotIntroduce;
        }
        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public void setTotalEpisode(int totalEpisode) {
            this.totalEpisode = totalEpisode;
        }

        public void setUpdateStatus(int updateStatus) {
            this.updateStatus = updateStatus;
        }

        public void setShotIntroduce(String shotIntroduce) {
            this.shotIntroduce = shotIntroduce;
        }
    }

}
