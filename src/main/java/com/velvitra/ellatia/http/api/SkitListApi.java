/*
 * Describes the ranking-list request for the client's HTTP library: getApi returns a fixed
 * endpoint path, the constructor fixes the limit, and the nested Bean holds one entry of the
 * reply. Bean is a plain holder of private fields with getter and setter pairs, except
 * popularityValueSort, which is public and has no accessors. Several Bean fields are typed Object,
 * so their runtime type depends on whatever fills them.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class SkitListApi implements IRequestApi {
    @Override
    @NonNull
    public String getApi() {
        // Relative path starting with a slash; moving the endpoint means changing only this
        // literal.
        return "/video/appVideo/videoRankingList";
    }
    /**
     * No setter or getter exists, so the value passed to the constructor is the only one an
     * instance ever holds.
     */
    private int  limit;
    public SkitListApi(int limit){
        this.limit = limit;
    }
    /**
     * One ranked entry; static, so it is created without an enclosing SkitListApi instance.
     */
    public static final class Bean{

        private String id;
        private String name;
        private String cover;
        private String themeNames;
        /**
         * The like and chase totals are strings, unlike the int like counts below, so summing or
         * comparing them means parsing first, and a non-numeric value would fail at that step.
         */
        private String likeTotal;
        /**
         * Typed Object, as are author, totalEpisode, videoChargeType, episodeGold and payEpisode;
         * check the runtime type before casting, since their setters accept any object.
         */
        private Object shotIntroduce;
        private int likeInitQuantity;
        private int likeActualQuantity;
        private Object author;
        /**
         * Plain int, so an instance never given a value reads 0, the same as likeInitQuantity and
         * likeActualQuantity.
         */
        private int updateStatus;
        private String chaseTotal;
        private Object totalEpisode;
        private Object videoChargeType;
        private Object episodeGold;
        /**
         * Primitive boolean: an unset value reads false, so unpaid and unreported look the same.
         */
        private boolean userWholePay;
        private Object payEpisode;
        /**
         * Public and without accessors, unlike every other Bean field, so code reads and writes it
         * directly.
         */
        public String popularityValueSort;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getThemeNames() {
            return themeNames;
        }

        public String getLikeTotal() {
            return likeTotal;
        }

        public Object getShotIntroduce() {
            return shotIntroduce;
        }

        public int getLikeInitQuantity() {
            return likeInitQuantity;
        }

        public int getLikeActualQuantity() {
            return likeActualQuantity;
        }

        public Object getAuthor() {
            return author;
        }

        public int getUpdateStatus() {
            return updateStatus;
        }

        public String getChaseTotal() {
            return chaseTotal;
        }

        public Object getTotalEpisode() {
            return totalEpisode;
        }

        public Object getVideoChargeType() {
            return videoChargeType;
        }

        public Object getEpisodeGold() {
            return episodeGold;
        }

        public boolean isUserWholePay() {
            return userWholePay;
        }

        public Object getPayEpisode() {
            return payEpisode;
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

        public void setThemeNames(String themeNames) {
            this.themeNames = themeNames;
        }

        public void setLikeTotal(String likeTotal) {
            this.likeTotal = likeTotal;
        }

        public void setShotIntroduce(Object shotIntroduce) {
            this.shotIntroduce = shotIntroduce;
        }

        public void setLikeInitQuantity(int likeInitQuantity) {
            this.likeInitQuantity = likeInitQuantity;
        }

        public void setLikeActualQuantity(int likeActualQuantity) {
            this.likeActualQuantity = likeActualQuantity;
        }

        public void setAuthor(Object author) {
            this.author = author;
        }

        public void setUpdateStatus(int updateStatus) {
            this.updateStatus = updateStatus;
        }

        public void setChaseTotal(String chaseTotal) {
            this.chaseTotal = chaseTotal;
        }

        public void setTotalEpisode(Object totalEpisode) {
            this.totalEpisode = totalEpisode;
        }

        public void setVideoChargeType(Object videoChargeType) {
            this.videoChargeType = videoChargeType;
        }

        public void setEpisodeGold(Object episodeGold) {
            this.episodeGold = episodeGold;
        }

        public void setUserWholePay(boolean userWholePay) {
            this.userWholePay = userWholePay;
        }

        public void setPayEpisode(Object payEpisode) {
            this.payEpisode = payEpisode;
        }
    }
}
