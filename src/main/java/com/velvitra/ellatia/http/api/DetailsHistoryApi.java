/*
 * Request for a single video's detail. getApi supplies the path, and the constructor stores the
 * video id as the request's only field, with no getter. The nested Bean is a plain holder for the
 * detail data: private fields with getters and setters, no validation, and no logic linking one
 * field to another.
 */
package com.velvitra.ellatia.http.api;

import com.hjq.http.config.IRequestApi;

public class DetailsHistoryApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/video/appVideo/detail";
    }

    /**
     * Takes a long id, while Bean.id is an int.
     */
    public DetailsHistoryApi(long videoId) {
       this.videoId = videoId;
    }

    private long videoId;

    /**
     * The per-user flags isLike, isChase and isWatched are ints, while userWholePay is a boolean.
     * Callers must therefore compare the int flags against numbers rather than test them as true
     * or false.
     */
    public static final class Bean {
        /**
         * 视频唯一标识
         */
        private int id;
        /**
         * 视频名称
         */
        private String name;
        /**
         * 当前视频的付费方式
         */
        private int videoChargeType;
        /**
         * 当前用户是否已经整剧付费
         */
        private boolean userWholePay;
        /**
         * Cover is kept as a plain string and is not parsed here.
         */
        private String cover;
        private int payEpisode;
        /**
         * 视频总集数
         */
        private int totalEpisode;
        /**
         * 剧情介绍
         */
        private String shotIntroduce;

        private String author;
        private int episodeGold;
        private int updateStatus;

        /**
         * Declared before its field at the bottom of this group, which Java allows for members.
         */
        public int getDisplayStatus() {
            return displayStatus;
        }

        public void setDisplayStatus(int displayStatus) {
            this.displayStatus = displayStatus;
        }

        private int displayStatus;

        /**
         * The two like counts are ints, while likeTotal is a separate String. Nothing here derives
         * likeTotal from the counts, so setting one does not update the others.
         */
        private int likeInitQuantity;
        private int likeActualQuantity;
        private String likeTotal;
        /**
         * Theme names are held in one String, not a list.
         */
        private String themeNames;
        /**
         * 当前用户是否点赞
         */
        private int isLike;
        /**
         * 当前用户是否追剧
         */
        private int isChase;
        /**
         * 当前用户是否看过该视频
         */
        private int isWatched;
        /**
         * 最近播放集数id
         */
        private String watchedEpisodeId;
        /**
         * 最近播放集数
         */
        private int watchedEpisodeNo;

        /**
         * Returns the int id, which differs in type from the long videoId the request is built
         * with.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getVideoChargeType() {
            return videoChargeType;
        }

        public void setVideoChargeType(int videoChargeType) {
            this.videoChargeType = videoChargeType;
        }

        /**
         * Uses the is prefix because the field is a boolean; the int flags below use getIs
         * instead.
         */
        public boolean isUserWholePay() {
            return userWholePay;
        }

        public void setUserWholePay(boolean userWholePay) {
            this.userWholePay = userWholePay;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getPayEpisode() {
            return payEpisode;
        }

        public void setPayEpisode(int payEpisode) {
            this.payEpisode = payEpisode;
        }

        public int getTotalEpisode() {
            return totalEpisode;
        }

        public void setTotalEpisode(int totalEpisode) {
            this.totalEpisode = totalEpisode;
        }

        public String getShotIntroduce() {
            return shotIntroduce;
        }

        public void setShotIntroduce(String shotIntroduce) {
            this.shotIntroduce = shotIntroduce;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public int getEpisodeGold() {
            return episodeGold;
        }

        public void setEpisodeGold(int episodeGold) {
            this.episodeGold = episodeGold;
        }

        public int getUpdateStatus() {
            return updateStatus;
        }

        public void setUpdateStatus(int updateStatus) {
            this.updateStatus = updateStatus;
        }

        public int getLikeInitQuantity() {
            return likeInitQuantity;
        }

        public void setLikeInitQuantity(int likeInitQuantity) {
            this.likeInitQuantity = likeInitQuantity;
        }

        public int getLikeActualQuantity() {
            return likeActualQuantity;
        }

        public void setLikeActualQuantity(int likeActualQuantity) {
            this.likeActualQuantity = likeActualQuantity;
        }

        public String getLikeTotal() {
            return likeTotal;
        }

        public void setLikeTotal(String likeTotal) {
            this.likeTotal = likeTotal;
        }

        public String getThemeNames() {
            return themeNames;
        }

        public void setThemeNames(String themeNames) {
            this.themeNames = themeNames;
        }

        /**
         * Returns the raw int flag, not a boolean.
         */
        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public int getIsChase() {
            return isChase;
        }

        public void setIsChase(int isChase) {
            this.isChase = isChase;
        }

        public int getIsWatched() {
            return isWatched;
        }

        public void setIsWatched(int isWatched) {
            this.isWatched = isWatched;
        }

        /**
         * The last-watched episode id is a String, while its episode number below is an int.
         */
        public String getWatchedEpisodeId() {
            return watchedEpisodeId;
        }

        public void setWatchedEpisodeId(String watchedEpisodeId) {
            this.watchedEpisodeId = watchedEpisodeId;
        }

        public int getWatchedEpisodeNo() {
            return watchedEpisodeNo;
        }

        /**
         * Stores the value as given, so zero or a negative number passes through unchanged.
         */
        public void setWatchedEpisodeNo(int watchedEpisodeNo) {
            this.watchedEpisodeNo = watchedEpisodeNo;
        }
    }
}
