/*
 * Describes the request for a ranked list of titles and the shapes used to read its reply. Each
 * request object carries one rank type, fixed at construction, and every instance uses the same
 * path. Bean is one ranked title with its cover, episode, chase and popularity fields. RankBean
 * groups a list of Beans under a style number, which also serves as its item type in a multi-type
 * list.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;
import com.chad.library.adapter.base.entity.MultiItemEntity;


public class SearchRecommendApi implements IRequestApi {

    /**
     * These are the values intended for the constructor's rankType, but the class never checks
     * that a passed value is one of these three.
     */
    public static final int RANK_TYPE_HOT = 1;
    public static final int RANK_TYPE_NEWDRAMA = 2;
    public static final int RANK_TYPE_HOTPLAY = 3;

    @NonNull
    @Override
    public String getApi() {
        // Every instance uses this fixed path, so requests differ only in rankType.
        return "/video/theater/rank/video";
    }

    /**
     * No getter reads this field, so it leaves the object only as part of the request built from
     * it, and renaming it changes what the server receives.
     */
    private int rankType;

    /**
     * Any int is accepted: for example, SearchRecommendApi(RANK_TYPE_NEWDRAMA) asks for rank type
     * 2.
     */
    public SearchRecommendApi(int rankType){
        this.rankType = rankType;
    }

    public final static class Bean {

        private String id;//剧id
        private String name;//剧名
        private String cover;//封面图
        private String videoParam;
        /**
         * The initial and actual chase counts are kept apart and never added together here, and
         * chaseTotal is a separate String field.
         */
        private int chaseInitQuantity;
        private int chaseActualQuantity;
        /**
         * This is an int flag rather than a boolean, so callers compare it with a number.
         */
        private int isChase;//是否收藏
        private String chaseTotal;
        private int totalEpisode;//总集数
        private int updateStatus;//更新状态
        /**
         * Declared as Object, the value keeps whatever type the JSON parser gave it, so callers
         * must check its type before using it as a number or as text.
         */
        private Object playNum;//播放量
        private Object likeTotalV2;
        private String shotIntroduce;//简介
        private String themeNames;
        private String popularityValue;
        private String popularityValueSort;
        private String playNumDesc;
        /**
         * Like playNum, these like counts are untyped Objects that need a type check before any
         * arithmetic.
         */
        private Object likeActualQuantity;
        private Object likeInitQuantity;

        private Object likeTotal;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        /**
         * videoParam, popularityValue and playNumDesc have getters but no setters, so outside code
         * can read them but cannot assign them.
         */
        public String getVideoParam() {
            return videoParam;
        }

        public int getChaseInitQuantity() {
            return chaseInitQuantity;
        }

        public int getChaseActualQuantity() {
            return chaseActualQuantity;
        }

        public int getIsChase() {
            return isChase;
        }

        public Object getLikeTotal() {
            return likeTotal;
        }

        public String getChaseTotal() {
            return chaseTotal;
        }

        public int getTotalEpisode() {
            return totalEpisode;
        }

        public int getUpdateStatus() {
            return updateStatus;
        }

        public Object getPlayNum() {
            return playNum;
        }

        public Object getLikeTotalV2() {
            return likeTotalV2;
        }

        public String getShotIntroduce() {
            return shotIntroduce;
        }

        public String getThemeNames() {
            return themeNames;
        }

        public String getPopularityValue() {
            return popularityValue;
        }

        public String getPopularityValueSort() {
            return popularityValueSort;
        }

        public String getPlayNumDesc() {
            return playNumDesc;
        }

        public Object getLikeActualQuantity() {
            return likeActualQuantity;
        }

        public Object getLikeInitQuantity() {
            return likeInitQuantity;
        }
        /**
         * Setters change this Bean in place, and since RankBean holds Beans by reference, a change
         * shows in every list that holds the same Bean.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setChaseInitQuantity(int chaseInitQuantity) {
            this.chaseInitQuantity = chaseInitQuantity;
        }

        public void setChaseActualQuantity(int chaseActualQuantity) {
            this.chaseActualQuantity = chaseActualQuantity;
        }

        public void setIsChase(int isChase) {
            this.isChase = isChase;
        }

        public void setLikeTotal(Object likeTotal) {
            this.likeTotal = likeTotal;
        }

        public void setChaseTotal(String chaseTotal) {
            this.chaseTotal = chaseTotal;
        }

        public void setTotalEpisode(int totalEpisode) {
            this.totalEpisode = totalEpisode;
        }

        public void setUpdateStatus(int updateStatus) {
            this.updateStatus = updateStatus;
        }

        public void setPlayNum(Object playNum) {
            this.playNum = playNum;
        }

        public void setLikeTotalV2(Object likeTotalV2) {
            this.likeTotalV2 = likeTotalV2;
        }

        public void setShotIntroduce(String shotIntroduce) {
            this.shotIntroduce = shotIntroduce;
        }

        public void setThemeNames(String themeNames) {
            this.themeNames = themeNames;
        }

        public void setPopularityValueSort(String popularityValueSort) {
            this.popularityValueSort = popularityValueSort;
        }

        public void setLikeActualQuantity(Object likeActualQuantity) {
            this.likeActualQuantity = likeActualQuantity;
        }

        public void setLikeInitQuantity(Object likeInitQuantity) {
            this.likeInitQuantity = likeInitQuantity;
        }
    }
    /**
     * A ranked section made of a style and its records. Because the style is also the item type,
     * changing it changes what MultiItemEntity users see.
     */
    public static class RankBean implements MultiItemEntity {

        private int style;

        private List<Bean> records;

        /**
         * The list reference is stored as given, without a copy, so later edits to the caller's
         * list are seen through getRecords, and a null list stays null.
         */
        public RankBean(int style,List<Bean> records) {
            this.style = style;
            this.records = records;
        }

        @Override
        public int getItemType() {
            return style;
        }

        public List<Bean> getRecords() {
            return records;
        }

        public int getStyle() {
            return style;
        }

        /**
         * This replaces the whole list reference, not the list's contents.
         */
        public void setRecords(List<Bean> records) {
            this.records = records;
        }

        public void setStyle(int style) {
            this.style = style;
        }
    }

}
