/*
 * Describes the request for recently updated videos and the shape of each record it returns.
 * getApi supplies the endpoint path. The class has no fields, so nothing beyond the path is set
 * here. Bean is the per-record data holder that LatelyUpdateAdapter reads when it fills a row. Its
 * fields are filled by name from the response, and a field absent from the response keeps its Java
 * default: null, 0 or false.
 */
package com.velvitra.ellatia.model.adapter.discover.latelyupdate;

import com.hjq.http.config.IRequestApi;

public class LatelyUpdateApi implements IRequestApi {
    @Override
    public String getApi() {
        // Relative path, joined to whatever base URL the request library is set up with.
        return "/video/appVideo/lastUpdateVideos";
    }

    /**
     * One video record. LatelyUpdateAdapter reads only cover, name, totalEpisode and updateStatus;
     * the other fields are carried but not used by the code here.
     */
    public static final class Bean{

        private String id;
        private String name;
        /**
         * Typed as Object, so this field holds whatever the parser builds for the value, such as a
         * string, number, map or null. Callers must check the type before using it.
         */
        private Object videoChargeType;
        private boolean userWholePay;
        private String cover;
        private Object payEpisode;
        /**
         * Kept as a primitive, so a missing or null value reads as 0, and the adapter then shows a
         * zero-episode label.
         */
        private int totalEpisode;
        private Object shotIntroduce;
        private Object author;
        private Object episodeGold;
        /**
         * The adapter treats 1 as the only status that gets the 更新至 label. Every other value, 0
         * included, gets the 全 label.
         */
        private int updateStatus;
        private Object likeInitQuantity;
        private Object likeActualQuantity;
        private Object likeTotal;
        private Object themeNames;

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

        public Object getVideoChargeType() {
            return videoChargeType;
        }

        public void setVideoChargeType(Object videoChargeType) {
            this.videoChargeType = videoChargeType;
        }

        public boolean isUserWholePay() {
            return userWholePay;
        }

        public void setUserWholePay(boolean userWholePay) {
            this.userWholePay = userWholePay;
        }

        /**
         * Passed straight to Glide. A null value makes Glide show the fallback mipmap instead of
         * loading anything.
         */
        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public Object getPayEpisode() {
            return payEpisode;
        }

        public void setPayEpisode(Object payEpisode) {
            this.payEpisode = payEpisode;
        }

        public int getTotalEpisode() {
            return totalEpisode;
        }

        public void setTotalEpisode(int totalEpisode) {
            this.totalEpisode = totalEpisode;
        }

        public Object getShotIntroduce() {
            return shotIntroduce;
        }

        public void setShotIntroduce(Object shotIntroduce) {
            this.shotIntroduce = shotIntroduce;
        }

        public Object getAuthor() {
            return author;
        }

        public void setAuthor(Object author) {
            this.author = author;
        }

        public Object getEpisodeGold() {
            return episodeGold;
        }

        public void setEpisodeGold(Object episodeGold) {
            this.episodeGold = episodeGold;
        }

        public int getUpdateStatus() {
            return updateStatus;
        }

        public void setUpdateStatus(int updateStatus) {
            this.updateStatus = updateStatus;
        }

        public Object getLikeInitQuantity() {
            return likeInitQuantity;
        }

        public void setLikeInitQuantity(Object likeInitQuantity) {
            this.likeInitQuantity = likeInitQuantity;
        }

        public Object getLikeActualQuantity() {
            return likeActualQuantity;
        }

        public void setLikeActualQuantity(Object likeActualQuantity) {
            this.likeActualQuantity = likeActualQuantity;
        }

        public Object getLikeTotal() {
            return likeTotal;
        }

        public void setLikeTotal(Object likeTotal) {
            this.likeTotal = likeTotal;
        }

        public Object getThemeNames() {
            return themeNames;
        }

        public void setThemeNames(Object themeNames) {
            this.themeNames = themeNames;
        }
    }
}
