/*
 * Requests a hot play video list by path alone and maps each item of the reply to Bean. Bean only
 * stores fields, and its numbers come in three forms, primitive int, String and untyped Object;
 * nothing here converts between them.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class HotBApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/base/appBase/hotPlayVideoList";
    }

    /**
     * Fields left out of a reply take Java defaults: 0 for the int fields and null for the String
     * and Object fields, so a missing playNum and a real 0 look the same.
     */
    public static final class Bean {
        private int chaseActualQuantity;
        private int chaseInitQuantity;
        /**
         * A String next to the int chase counts above. The class does no arithmetic to relate
         * them, so whatever the reply sends is kept as it is.
         */
        private String chaseTotal;
        private String cover;
        private String id;
        /**
         * An int flag, not a boolean, and no range is enforced, so any int value can be stored.
         */
        private int isChase;
        /**
         * Typed as Object, so the stored value is whatever the deserializer produced; callers must
         * test its runtime type before treating it as a number or as text.
         */
        private Object likeActualQuantity;
        private Object likeInitQuantity;
        private Object likeTotal;
        private Object likeTotalV2;
        private String name;
        private int playNum;
        /**
         * Kept as a separate String alongside playNum, and neither is derived from the other here.
         */
        private String playNumDesc;
        private Object popularityValue;
        private String shotIntroduce;
        private String themeNames;
        private int totalEpisode;
        /**
         * A plain int with no range check; its meaning is left to callers.
         */
        private int updateStatus;
        /**
         * Has a getter but no setter, so once a Bean exists, code can read videoParam but cannot
         * change it through this class.
         */
        private String videoParam;


        public int getChaseActualQuantity() {
            return chaseActualQuantity;
        }

        public void setChaseActualQuantity(int chaseActualQuantity) {
            this.chaseActualQuantity = chaseActualQuantity;
        }

        public int getChaseInitQuantity() {
            return chaseInitQuantity;
        }

        public void setChaseInitQuantity(int chaseInitQuantity) {
            this.chaseInitQuantity = chaseInitQuantity;
        }

        public String getChaseTotal() {
            return chaseTotal;
        }

        public void setChaseTotal(String chaseTotal) {
            this.chaseTotal = chaseTotal;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsChase() {
            return isChase;
        }

        public void setIsChase(int isChase) {
            this.isChase = isChase;
        }

        public Object getLikeActualQuantity() {
            return likeActualQuantity;
        }

        public void setLikeActualQuantity(Object likeActualQuantity) {
            this.likeActualQuantity = likeActualQuantity;
        }

        public Object getLikeInitQuantity() {
            return likeInitQuantity;
        }

        public void setLikeInitQuantity(Object likeInitQuantity) {
            this.likeInitQuantity = likeInitQuantity;
        }

        public Object getLikeTotal() {
            return likeTotal;
        }

        public void setLikeTotal(Object likeTotal) {
            this.likeTotal = likeTotal;
        }

        public Object getLikeTotalV2() {
            return likeTotalV2;
        }

        public void setLikeTotalV2(Object likeTotalV2) {
            this.likeTotalV2 = likeTotalV2;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPlayNum() {
            return playNum;
        }

        public void setPlayNum(int playNum) {
            this.playNum = playNum;
        }

        public String getPlayNumDesc() {
            return playNumDesc;
        }

        public void setPlayNumDesc(String playNumDesc) {
            this.playNumDesc = playNumDesc;
        }

        public Object getPopularityValue() {
            return popularityValue;
        }

        public void setPopularityValue(Object popularityValue) {
            this.popularityValue = popularityValue;
        }

        public String getShotIntroduce() {
            return shotIntroduce;
        }

        public void setShotIntroduce(String shotIntroduce) {
            this.shotIntroduce = shotIntroduce;
        }

        public String getThemeNames() {
            return themeNames;
        }

        public void setThemeNames(String themeNames) {
            this.themeNames = themeNames;
        }

        public int getTotalEpisode() {
            return totalEpisode;
        }

        public void setTotalEpisode(int totalEpisode) {
            this.totalEpisode = totalEpisode;
        }

        public int getUpdateStatus() {
            return updateStatus;
        }

        public void setUpdateStatus(int updateStatus) {
            this.updateStatus = updateStatus;
        }

        /**
         * Returns the stored string unchanged, or null when the reply had none.
         */
        public String getVideoParam() {
            return videoParam;
        }
    }
}
