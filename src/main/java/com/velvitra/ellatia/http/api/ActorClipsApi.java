/*
 * Loads the clips shown for one actor. The constructor stores the actor id, getApi names the
 * actor-clip endpoint, and each Bean describes one clip. Bean also implements MultiItemEntity from
 * the adapter library, so a multi-type list can pick each row's layout from getItemType, which
 * reads style.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.io.Serializable;
import com.chad.library.adapter.base.entity.MultiItemEntity;


/**
 * 点击演员，出现的剪辑
 */
public class ActorClipsApi implements IRequestApi {
    private String actorId;//演员的id
    public ActorClipsApi(String actorId) {
        this.actorId = actorId;//演员的id
    }
    @NonNull
    @Override
    public String getApi() {
        return "/video/actor/queryEllatiaByActorId";
    }

    /**
     * Serializable, so instances can be written out with Java serialization; every field type here
     * supports that. As an MultiItemEntity it reports style as its item type.
     */
    public final static class Bean implements Serializable , MultiItemEntity {
        /**
         * actorId is only set if the reply includes it. The Bean never copies it from the request.
         */
        private String actorId;//演员id
        private String cover;//封面
        private String id;//id
        /**
         * The like and play counts each come in three forms: plain, total and vir-prefixed. The
         * class stores them side by side and never computes one from another.
         */
        private Long likeNum;//喜欢数量
        private Long playNum;//播放量
        /**
         * Stored as a Long. getResourceTimes returns it as a primitive long, while
         * setResourceTimes takes a Long.
         */
        private Long resourceTimes;
        /**
         * A new Bean starts with item type 102, so every clip uses the same row layout unless
         * setStyle or the reply supplies another value.
         */
        private int style = 102;//类型
        private String title;//标题
        private Long totalLikeNum;//总的喜欢数量
        private Long totalPlayNum;//总的播放量
        /**
         * type is a Long kept separate from style. getItemType reads style, not type.
         */
        private Long type;
        /**
         * videoPlayToken and videoVid are kept as plain Strings, and nothing in this class reads
         * or checks them.
         */
        private String videoPlayToken;
        private String videoVid;
        private Long virLikeNum;//虚拟的喜欢数量
        private Long virPlayNum;//虚拟的播放量

        public String getActorId() {
            return actorId;
        }

        public String getCover() {
            return cover;
        }

        public String getId() {
            return id;
        }

        @Override
        public int getItemType() {
            return style;
        }

        public Long getLikeNum() {
            return likeNum;
        }

        public Long getPlayNum() {
            return playNum;
        }

        public long getResourceTimes() {
            return resourceTimes;
        }

        /**
         * Returns the same value as getItemType.
         */
        public int getStyle() {
            return style;
        }

        public String getTitle() {
            return title;
        }

        public Long getTotalLikeNum() {
            return totalLikeNum;
        }

        public Long getTotalPlayNum() {
            return totalPlayNum;
        }

        public Long getType() {
            return type;
        }

        public String getVideoPlayToken() {
            return videoPlayToken;
        }

        public String getVideoVid() {
            return videoVid;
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

        /**
         * Changing style also changes what getItemType returns.
         */
        public void setStyle(int style) {
            this.style = style;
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

        public void setVideoPlayToken(String videoPlayToken) {
            this.videoPlayToken = videoPlayToken;
        }

        public void setVideoVid(String videoVid) {
            this.videoVid = videoVid;
        }

        public void setVirLikeNum(Long virLikeNum) {
            this.virLikeNum = virLikeNum;
        }

        public void setVirPlayNum(Long virPlayNum) {
            this.virPlayNum = virPlayNum;
        }
    }
}
