/*
 * Loads one actor's profile. The constructor stores the actor id, getApi names the actor query
 * endpoint, and the Serializable Bean holds the reply: name, picture, role, follow state and
 * several counters. Most counters come in plain, total and vir-prefixed forms kept side by side.
 * The Bean computes none of them.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.io.Serializable;

/**
 * 点击演员
 */
public class ActorInfoApi implements IRequestApi {
    /**
     * Stored as a String, while the Bean's id is a Long.
     */
    private String actorId;//演员的id
    public ActorInfoApi(String actorId) {
        this.actorId = actorId;//演员的id
    }
    @NonNull
    @Override
    public String getApi() {
        return "/video/actor/queryActorByActorId";
    }

    /**
     * Can be written out with Java serialization because all its field types are serializable:
     * int, boolean, String and Long.
     */
    public final static class Bean  implements Serializable {
        /**
         * actorType is an int that defaults to 0. This class gives no meaning to its values.
         */
        private int actorType;
        /**
         * care is a plain boolean, so it reads false until set.
         */
        private boolean care;
        /**
         * Every counter is a boxed Long, so a counter the reply leaves out stays null rather than
         * 0. Unboxing such a null into a long throws NullPointerException.
         */
        private Long careNum;
        private Long funsNum;
        private String headPic;
        /**
         * id is a Long, and its accessors are getid and setid, with a lowercase i.
         */
        private Long id;
        private Long likeNum;
        private String name;
        private String play;
        private Long ellatiaNum;
        private String profile;
        private String role;
        private Long totalCareNum;
        private Long totalFunsNum;
        private Long totalLikeNum;
        /**
         * userId is kept separate from id. Both are Longs, and the Bean never relates them.
         */
        private Long userId;
        private Long videoNum;
        private Long virCareNum;
        private Long virFunsNum;
        private Long virLikeNum;

        public int getActorType() {
            return actorType;
        }

        public Long getCareNum() {
            return careNum;
        }

        public Long getFunsNum() {
            return funsNum;
        }

        public String getHeadPic() {
            return headPic;
        }

        public Long getLikeNum() {
            return likeNum;
        }

        public String getName() {
            return name;
        }

        public String getPlay() {
            return play;
        }

        public Long getEllatiaNum() {
            return ellatiaNum;
        }

        public String getProfile() {
            return profile;
        }

        public String getRole() {
            return role;
        }

        public Long getTotalCareNum() {
            return totalCareNum;
        }

        public Long getTotalFunsNum() {
            return totalFunsNum;
        }

        public Long getTotalLikeNum() {
            return totalLikeNum;
        }

        public Long getUserId() {
            return userId;
        }

        public Long getVideoNum() {
            return videoNum;
        }

        public Long getVirCareNum() {
            return virCareNum;
        }

        public Long getVirFunsNum() {
            return virFunsNum;
        }

        public Long getVirLikeNum() {
            return virLikeNum;
        }

        public Long getid() {
            return id;
        }

        //是否关注
        public int isCare() {
            // Converts the stored boolean into an int, so true gives 1 and false gives 0. Callers
            // that expect a numeric flag get one even though care is stored as a boolean.
            return care ? 1 : 0;
        }

        public void setActorType(int actorType) {
            this.actorType = actorType;
        }

        /**
         * setCare takes a boolean while isCare returns an int. After setCare(true), isCare returns
         * 1.
         */
        public void setCare(boolean care) {
            this.care = care;
        }

        public void setCareNum(Long careNum) {
            this.careNum = careNum;
        }

        public void setFunsNum(Long funsNum) {
            this.funsNum = funsNum;
        }


        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public void setLikeNum(Long likeNum) {
            this.likeNum = likeNum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlay(String play) {
            this.play = play;
        }

        public void setEllatiaNum(Long ellatiaNum) {
            this.ellatiaNum = ellatiaNum;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setTotalCareNum(Long totalCareNum) {
            this.totalCareNum = totalCareNum;
        }

        public void setTotalFunsNum(Long totalFunsNum) {
            this.totalFunsNum = totalFunsNum;
        }

        public void setTotalLikeNum(Long totalLikeNum) {
            this.totalLikeNum = totalLikeNum;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        public void setVideoNum(Long videoNum) {
            this.videoNum = videoNum;
        }

        public void setVirCareNum(Long virCareNum) {
            this.virCareNum = virCareNum;
        }

        public void setVirFunsNum(Long virFunsNum) {
            this.virFunsNum = virFunsNum;
        }

        public void setVirLikeNum(Long virLikeNum) {
            this.virLikeNum = virLikeNum;
        }

        public void setid(Long id) {
            this.id = id;
        }
    }

}
