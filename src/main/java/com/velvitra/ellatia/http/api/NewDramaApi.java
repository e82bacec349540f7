/*
 * Describes one HTTP call and the item shape its reply is read into: getApi gives the request path
 * for the HTTP library's request interface, and the nested Bean holds one entry's fields with
 * plain getters and setters. The request class declares no fields of its own, so the path is the
 * only value it supplies. Bean keeps no logic; each getter returns the stored value unchanged,
 * including null for reference fields never set.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class NewDramaApi implements IRequestApi {


    @NonNull
    @Override
    public String getApi() {
        // Fixed relative path with a leading slash; the method never varies it by state.
        return "/base/appBase/newVideoSearchList";
    }


    /**
     * Static and final, so it can be created without an outer NewDramaApi instance and cannot be
     * subclassed.
     */
    public static final class Bean {

        /**
         * The two chase counts are int, so an unset value stays 0, while chaseTotal is a String
         * and stays null.
         */
        private int chaseActualQuantity;
        private int chaseInitQuantity;
        private String chaseTotal;
        private String cover;
        private String id;
        /**
         * Plain int flag; with no value set it reads 0, the same as an explicit 0.
         */
        private int isChase;
        /**
         * These fields are typed Object, so callers get whatever value was set and must check its
         * type before use; unset ones return null.
         */
        private Object likeActualQuantity;
        private Object likeInitQuantity;
        private Object likeTotal;
        private Object likeTotalV2;
        private String name;
        private Object playNum;
        private Object playNumDesc;
        private Object popularityValue;
        private String shotIntroduce;
        private String themeNames;
        /**
         * Unlike the Object fields, totalEpisode and updateStatus are ints and default to 0 rather
         * than null.
         */
        private int totalEpisode;
        private int updateStatus;
        private String videoParam;

        public int getChaseActualQuantity() {
            return chaseActualQuantity;
        }

        public int getChaseInitQuantity() {
            return chaseInitQuantity;
        }

        public String getChaseTotal() {
            return chaseTotal;
        }

        public String getCover() {
            return cover;
        }

        public String getId() {
            return id;
        }

        public int getIsChase() {
            return isChase;
        }

        public Object getLikeActualQuantity() {
            return likeActualQuantity;
        }

        public Object getLikeInitQuantity() {
            return likeInitQuantity;
        }

        public Object getLikeTotal() {
            return likeTotal;
        }

        public Object getLikeTotalV2() {
            return likeTotalV2;
        }

        public String getName() {
            return name;
        }

        public Object getPlayNum() {
            return playNum;
        }

        public Object getPlayNumDesc() {
            return playNumDesc;
        }

        public Object getPopularityValue() {
            return popularityValue;
        }

        public String getShotIntroduce() {
            return shotIntroduce;
        }

        public String getThemeNames() {
            return themeNames;
        }

        public int getTotalEpisode() {
            return totalEpisode;
        }

        public int getUpdateStatus() {
            return updateStatus;
        }

        public String getVideoParam() {
            return videoParam;
        }

        /**
         * Setters store the argument as given with no checks, so null or negative values are kept.
         */
        public void setChaseActualQuantity(int chaseActualQuantity) {
            this.chaseActualQuantity = chaseActualQuantity;
        }

        public void setChaseInitQuantity(int chaseInitQuantity) {
            this.chaseInitQuantity = chaseInitQuantity;
        }

        public void setChaseTotal(String chaseTotal) {
            this.chaseTotal = chaseTotal;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsChase(int isChase) {
            this.isChase = isChase;
        }

        public void setLikeActualQuantity(Object likeActualQuantity) {
            this.likeActualQuantity = likeActualQuantity;
        }

        public void setLikeInitQuantity(Object likeInitQuantity) {
            this.likeInitQuantity = likeInitQuantity;
        }

        public void setLikeTotal(Object likeTotal) {
            this.likeTotal = likeTotal;
        }

        public void setLikeTotalV2(Object likeTotalV2) {
            this.likeTotalV2 = likeTotalV2;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlayNum(Object playNum) {
            this.playNum = playNum;
        }

        public void setPlayNumDesc(Object playNumDesc) {
            this.playNumDesc = playNumDesc;
        }

        public void setPopularityValue(Object popularityValue) {
            this.popularityValue = popularityValue;
        }

        public void setShotIntroduce(String shotIntroduce) {
            this.shotIntroduce = shotIntroduce;
        }

        public void setThemeNames(String themeNames) {
            this.themeNames = themeNames;
        }

        public void setTotalEpisode(int totalEpisode) {
            this.totalEpisode = totalEpisode;
        }

        public void setUpdateStatus(int updateStatus) {
            this.updateStatus = updateStatus;
        }

        public void setVideoParam(String videoParam) {
            this.videoParam = videoParam;
        }
    }
}
