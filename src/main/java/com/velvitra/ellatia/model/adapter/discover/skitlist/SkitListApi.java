/*
 * Describes the request for the video ranking list and the shape of each entry. The constructor
 * takes a limit, which is held as a field of the request object. getApi gives the endpoint path.
 * Bean is the per-entry data holder that SkitListAdapter reads. Unlike LatelyUpdateApi.Bean, it
 * has a chase total, types totalEpisode as Object, and keeps likeTotal and themeNames as Strings.
 */
package com.velvitra.ellatia.model.adapter.discover.skitlist;

import com.hjq.http.config.IRequestApi;

public class SkitListApi implements IRequestApi {

    /**
     * Set only by the constructor and not changed after. No range check is made, so zero or a
     * negative value is passed on as given.
     */
    private int limit;

    public SkitListApi(int limit ) {
        this.limit = limit;
    }


    @Override
    public String getApi() {
        // Relative path, joined to the base URL the request library is configured with.
        return "/video/appVideo/videoRankingList";
    }

    /**
     * One ranking entry. SkitListAdapter reads name, likeTotal, cover and themeNames. Fields
     * missing from the response keep their Java defaults: null for the objects and Strings, 0 for
     * the ints, false for the boolean.
     */
    public static final class Bean{

        private String chaseTotal;
        private String id;
        private String name;
        private Object videoChargeType;
        private boolean userWholePay;
        private String cover;
        private Object payEpisode;
        /**
         * Object here rather than int, so the value is whatever the parser builds, or null. Code
         * that needs a count must check the type first.
         */
        private Object totalEpisode;
        private Object shotIntroduce;
        private Object author;
        private Object episodeGold;
        private int updateStatus;
        /**
         * Primitive ints, so a missing or null value reads as 0, never null.
         */
        private int likeInitQuantity;
        private int likeActualQuantity;
        /**
         * Kept as text, so the adapter can show it directly without converting a number.
         */
        private String likeTotal;
        /**
         * Expected as a comma-separated list. The adapter splits this value on commas without a
         * null check, so it relies on the field being present.
         */
        private String themeNames;

        public String getChaseTotal() {
            return chaseTotal;
        }

        public void setChaseTotal(String chaseTotal) {
            this.chaseTotal = chaseTotal;
        }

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

        public Object getTotalEpisode() {
            return totalEpisode;
        }

        public void setTotalEpisode(Object totalEpisode) {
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
    }
}
