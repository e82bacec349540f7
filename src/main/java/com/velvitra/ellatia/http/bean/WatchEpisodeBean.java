/*
 * Holds one page of episodes: the records, the total count and the drama's videoId, read by Gson
 * from the episode list reply. Each RecordsBean is one row for a multi-type list adapter and
 * carries server fields such as lock, chase and like state, play token and vid. Its setters let
 * the client change that state in place, fill a record itself or attach a cached draw ad.
 */
package com.velvitra.ellatia.http.bean;

import ad.cache.CachedAd;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/** One page of a drama's episodes, as the episode list API returns it. */
public class WatchEpisodeBean {
    private List<RecordsBean> records;
    /**
     * An int, 0 when absent, and records can be null, so guard both before using them for paging.
     */
    private int total;
    private String videoId;

    public int getTotal() {
        return total;
    }

    public String getVideoId() {
        return videoId;
    }

    /**
     * videoId has a setter, so the client can set it on a page; records and total are read-only.
     */
    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /** One episode. The draw ad and the two flags are set on the client, not sent by the server. */
    public static class RecordsBean implements MultiItemEntity {
        /**
         * Unlike drawCacheAd these are not transient, so Gson reads and writes them like any
         * server field.
         */
        public boolean hasInsertTag;
        public boolean hasRewardAd;
        /**
         * transient keeps Gson from reading or writing the ad object, so it never comes from the
         * reply and is dropped when a record is turned into JSON.
         */
        private transient CachedAd drawCacheAd;
        private String id;
        private String videoId;
        private String videoName;
        /**
         * An int; 0 means the key was absent or the client did not set it.
         */
        private int episodeNo;
        private String name;
        private String cover;
        private String temporaryCover;
        private long duration;
        private String recordDuration;
        private long playTime;
        /**
         * gold reads 0 and lockFlag reads false when absent; lockFlag has a setter, so one episode
         * can be unlocked in place.
         */
        private int gold;
        private boolean lockFlag;
        /**
         * isChase is a String while isLike is an int, so the two marks are set with different
         * types.
         */
        private String isChase;
        private int isLike;
        private String chaseTotal;
        private String shareTotal;
        private String likeTotalV2;
        private String publishStatus;
        /**
         * playAuthToken and vid come with the reply and both have setters, so a record can also be
         * filled from another source.
         */
        private String playAuthToken;
        private String vid;
        private int style;
        private int hasAddGift;
        private String freeAdTime;
        private String bottomBtnWord;
        private int processNode;
        /**
         * Null unless setEpisodeNoList is called or the reply has the key.
         */
        private ArrayList<Integer> episodeNoList;

        public String getId() {
            return id;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getVideoName() {
            return videoName;
        }

        public int getEpisodeNo() {
            return episodeNo;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setEpisodeNo(int episodeNo) {
            this.episodeNo = episodeNo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public String getTemporaryCover() {
            return temporaryCover;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public String getRecordDuration() {
            return recordDuration;
        }

        public long getPlayTime() {
            return playTime;
        }

        public int getGold() {
            return gold;
        }

        public boolean isLockFlag() {
            return lockFlag;
        }

        public void setLockFlag(boolean lockFlag) {
            this.lockFlag = lockFlag;
        }

        public String getIsChase() {
            return isChase;
        }

        public void setIsChase(String isChase) {
            this.isChase = isChase;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public String getChaseTotal() {
            return chaseTotal;
        }

        public String getShareTotal() {
            return shareTotal;
        }

        public String getLikeTotalV2() {
            return likeTotalV2;
        }

        public String getPublishStatus() {
            return publishStatus;
        }

        public String getPlayAuthToken() {
            return playAuthToken;
        }

        public String getVid() {
            return vid;
        }

        public int getStyle() {
            return style;
        }

        /** Row type in the lists: an inserted ad (style 1) keeps its style, every episode is 105. */
        @Override
        public int getItemType() {
            // For example, style 1 gives 1 while style 0 or 2 gives 105, so only 1 is a row type
            // of its own.
            return style == 1 ? style : 105;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public int getHasAddGift() {
            return hasAddGift;
        }

        public String getFreeAdTime() {
            return freeAdTime;
        }

        public String getBottomBtnWord() {
            return bottomBtnWord;
        }

        public void setProcessNode(int processNode) {
            this.processNode = processNode;
        }

        public void setEpisodeNoList(ArrayList<Integer> episodeNoList) {
            this.episodeNoList = episodeNoList;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setTemporaryCover(String temporaryCover) {
            this.temporaryCover = temporaryCover;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public void setPlayAuthToken(String playAuthToken) {
            this.playAuthToken = playAuthToken;
        }

        public void setFreeAdTime(String freeAdTime) {
            this.freeAdTime = freeAdTime;
        }

        public void setBottomBtnWord(String bottomBtnWord) {
            this.bottomBtnWord = bottomBtnWord;
        }

        /**
         * hasRewardAd has a setter, while hasInsertTag is only written through the public field.
         */
        public void setHasRewardAd(boolean hasRewardAd) {
            this.hasRewardAd = hasRewardAd;
        }

        public int getProcessNode() {
            return processNode;
        }

        public ArrayList<Integer> getEpisodeNoList() {
            return episodeNoList;
        }

        public CachedAd getDrawCacheAd() {
            return drawCacheAd;
        }

        /**
         * The only way drawCacheAd gets a value, since Gson skips it.
         */
        public void setDrawCacheAd(CachedAd drawCacheAd) {
            this.drawCacheAd = drawCacheAd;
        }
    }
}
