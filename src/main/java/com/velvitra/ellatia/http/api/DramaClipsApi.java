/*
 * Fetches the clips linked to one drama and maps each to Bean. Its counters are boxed Long values
 * and its item type is fixed, so the clips can sit in a multi-type list beside other entries.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.io.Serializable;
import com.chad.library.adapter.base.entity.MultiItemEntity;


/**
 * Clips for one drama at "/video/actor/queryEllatiaByVideoId", looked up by videoId alone.
 */
public class DramaClipsApi implements IRequestApi {

    private String videoId;

    public DramaClipsApi(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public @NonNull String getApi() {
        return "/video/actor/queryEllatiaByVideoId";
    }

    /**
     * Counts such as likeNum, playNum, totalPlayNum and the vir variants are Long, so a missing
     * value stays null. Auto-unboxing such a null, as in a long comparison or arithmetic, throws
     * NullPointerException. type is also a Long here, unlike the int type of ClipsDetailsApi.Bean.
     */
    public final static class Bean implements Serializable,MultiItemEntity {

        private String actorId;
        private String cover;
        private String id;
        private Long likeNum;
        private Long playNum;
        private Long resourceTimes;
        private String title;
        private Long totalLikeNum;

        public String getActorId() {
            return actorId;
        }

        public String getCover() {
            return cover;
        }

        public String getId() {
            return id;
        }

        public Long getLikeNum() {
            return likeNum;
        }

        public Long getPlayNum() {
            return playNum;
        }

        public Long getResourceTimes() {
            return resourceTimes;
        }

        /**
         * Returns the stored title as is, so null stays null here.
         */
        public String getTitle() {
            return title;
        }

        public Long getTotalLikeNum() {
            return totalLikeNum;
        }

        /**
         * totalPlayNum, type, virLikeNum and virPlayNum are declared after the accessors; Java
         * field order makes no difference to these getters.
         */
        public Long getTotalPlayNum() {
            return totalPlayNum;
        }

        public Long getType() {
            return type;
        }

        public Long getVirLikeNum() {
            return virLikeNum;
        }

        public Long getVirPlayNum() {
            return virPlayNum;
        }

        public void setActorId(String actorId) {
            this.actorId = actorId;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLikeNum(Long likeNum) {
            this.likeNum = likeNum;
        }

        public void setPlayNum(Long playNum) {
            this.playNum = playNum;
        }

        public void setResourceTimes(Long resourceTimes) {
            this.resourceTimes = resourceTimes;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotalLikeNum(Long totalLikeNum) {
            this.totalLikeNum = totalLikeNum;
        }

        public void setTotalPlayNum(Long totalPlayNum) {
            this.totalPlayNum = totalPlayNum;
        }

        public void setType(Long type) {
            this.type = type;
        }

        public void setVirLikeNum(Long virLikeNum) {
            this.virLikeNum = virLikeNum;
        }

        public void setVirPlayNum(Long virPlayNum) {
            this.virPlayNum = virPlayNum;
        }

        private Long totalPlayNum;
        private Long type;
        private Long virLikeNum;
        private Long virPlayNum;

        /**
         * Always 106 for every clip, which differs from the 0 returned by ClipsDetailsApi.Bean, so
         * an adapter that registers layouts per item type can tell the two clip kinds apart.
         */
        @Override
        public int getItemType() {
            return 106;
        }
    }
}
