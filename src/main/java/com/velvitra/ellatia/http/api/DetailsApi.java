/*
 * Loads the full detail of one drama and maps the reply into Bean, with its cast as ActorBean
 * entries and a NextVideo holding an id and name. A request carries the video id, and optionally a
 * keyword and a list of ids to exclude. It also carries the theater id read from TheatersFragment
 * when the object is built. Bean mixes int flags, String counters and a few Object-typed fields,
 * so callers must read each field by its own rule rather than treat them all alike.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.velvitra.ellatia.http.bean.PromoteVOBean;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.ui.fragment.TheatersFragment;

import java.io.Serializable;
import java.util.List;

import okhttp3.RequestBody;

public class DetailsApi implements IRequestApi {

    private List<Long> excludeIdList;
    /**
     * The field initializer runs during construction, so this copies whatever
     * TheatersFragment.currentTheaterId holds at that moment. A request built before the user
     * switches theater keeps the old id, and one built while the static is null carries null.
     */
    private String theaterId = TheatersFragment.currentTheaterId;
    private String videoId;
    private RequestBody requestBody;

    private String kocKeyword;


    /**
     * The single-argument form leaves kocKeyword and excludeIdList null.
     */
    public DetailsApi(String videoId) {
        this.videoId = videoId;
    }

    /**
     * Arguments run videoId, then kocKeyword, then excludeIdList. The list is stored by reference,
     * so changing it before the request goes out changes what is sent.
     */
    public DetailsApi(String videoId, String kocKeyword, List<Long> excludeIdList) {
        this.videoId = videoId;
        this.excludeIdList = excludeIdList;
        this.kocKeyword = kocKeyword;
    }

    @Override
    public @NonNull String getApi() {
        return "/video/appVideo/detail";
    }

    /**
     * Drama detail. Flags such as free, isChase, isLike and isSkip are ints that read 0 when
     * absent. likeTotal and likeTotalV2 are Strings that sit beside the ints likeActualQuantity
     * and likeInitQuantity, so the display totals and the numeric counts come from different
     * fields.
     */
    public final static class Bean implements Serializable {

        private String actorNameList;
        private List<ActorBean> actorList;
        /**
         * author, episodeGold and watchedEpisodeId are typed Object, so they hold the reply's
         * value without a fixed type, and callers must check the runtime type before casting.
         */
        private Object author;
        private int autoChaseNo;
        /**
         * Reuses the record type of WatchEpisodeBean, so code written for that bean's entries can
         * handle these cached episodes.
         */
        private List<WatchEpisodeBean.RecordsBean> cacheList;
        private int cornerInfoStatus;
        private String cover;
        private int displayStatus;
        private Object episodeGold;
        private String firstPlaySource;
        private String firstPlayTime;
        private int free;
        private String id;
        private int isChase;
        private int isLike;
        private int isSkip;
        private int likeActualQuantity;
        private int likeInitQuantity;
        private String likeTotal;
        private String likeTotalV2;
        private String name;
        private int payEpisode;
        private PromoteVOBean promoteVO;
        private int playSecond;
        private String recordNumber;
        private String shotIntroduce;
        private int strategyFree;
        private String themeNames;
        private int totalEpisode;
        private int updateStatus;
        private int videoChargeType;
        private Object watchedEpisodeId;
        private int watchedEpisodeNo;
        /**
         * A plain boolean, unlike the int flags around it; it is exposed through isUserWholePay
         * and reads false when absent.
         */
        private boolean userWholePay;

        public List<ActorBean> getActorList() {
            return actorList;
        }

        public String getActorNameList() {
            return actorNameList;
        }

        public Object getAuthor() {
            return author;
        }

        public int getAutoChaseNo() {
            return autoChaseNo;
        }

        public List<WatchEpisodeBean.RecordsBean> getCacheList() {
            return cacheList;
        }

        public int getCornerInfoStatus() {
            return cornerInfoStatus;
        }

        public String getCover() {
            return cover;
        }

        public int getDisplayStatus() {
            return displayStatus;
        }

        public Object getEpisodeGold() {
            return episodeGold;
        }

        public String getFirstPlaySource() {
            return firstPlaySource;
        }

        public String getFirstPlayTime() {
            return firstPlayTime;
        }

        public int getFree() {
            return free;
        }

        public String getId() {
            return id;
        }

        public int getIsChase() {
            return isChase;
        }

        public int getIsLike() {
            return isLike;
        }

        public int getLikeActualQuantity() {
            return likeActualQuantity;
        }

        public int getLikeInitQuantity() {
            return likeInitQuantity;
        }

        public String getLikeTotal() {
            return likeTotal;
        }

        public String getLikeTotalV2() {
            return likeTotalV2;
        }

        /**
         * Returns name as stored, with no null-to-empty mapping, so a missing name comes back
         * null.
         */
        public String getName() {
            return name;
        }

        public int getPayEpisode() {
            return payEpisode;
        }

        /**
         * promoteVO is a separate PromoteVOBean and may be null when the reply has no such object.
         */
        public PromoteVOBean getPromoteVO() {
            return promoteVO;
        }

        public int getPlaySecond() {
            return playSecond;
        }

        public String getRecordNumber() {
            return recordNumber;
        }

        public String getShotIntroduce() {
            return shotIntroduce;
        }

        /**
         * Turns the int into a boolean by comparing it with 1. An isSkip of 1 gives true, while 0,
         * 2 or any other value gives false. It pairs with setSkip, which takes the raw int.
         */
        public boolean isSkip() {
            return isSkip == 1;
        }

        public int getStrategyFree() {
            return strategyFree;
        }

        public String getThemeNames() {
            return themeNames;
        }

        /**
         * totalEpisode and watchedEpisodeNo are ints that read 0 when missing, so a real 0 cannot
         * be told apart from an absent value.
         */
        public int getTotalEpisode() {
            return totalEpisode;
        }

        public int getUpdateStatus() {
            return updateStatus;
        }

        public int getVideoChargeType() {
            return videoChargeType;
        }

        public Object getWatchedEpisodeId() {
            return watchedEpisodeId;
        }

        public int getWatchedEpisodeNo() {
            return watchedEpisodeNo;
        }

        public boolean isUserWholePay() {
            return userWholePay;
        }

        public void setActorList(List<ActorBean> actorList) {
            this.actorList = actorList;
        }

        public void setActorNameList(String actorNameList) {
            this.actorNameList = actorNameList;
        }

        public void setAuthor(Object author) {
            this.author = author;
        }

        public void setCacheList(List<WatchEpisodeBean.RecordsBean> cacheList) {
            this.cacheList = cacheList;
        }

        public void setCornerInfoStatus(int cornerInfoStatus) {
            this.cornerInfoStatus = cornerInfoStatus;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDisplayStatus(int displayStatus) {
            this.displayStatus = displayStatus;
        }

        public void setEpisodeGold(Object episodeGold) {
            this.episodeGold = episodeGold;
        }

        public void setFirstPlaySource(String firstPlaySource) {
            this.firstPlaySource = firstPlaySource;
        }

        public void setFirstPlayTime(String firstPlayTime) {
            this.firstPlayTime = firstPlayTime;
        }

        public void setFree(int free) {
            this.free = free;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsChase(int isChase) {
            this.isChase = isChase;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public void setLikeActualQuantity(int likeActualQuantity) {
            this.likeActualQuantity = likeActualQuantity;
        }

        public void setLikeInitQuantity(int likeInitQuantity) {
            this.likeInitQuantity = likeInitQuantity;
        }

        public void setLikeTotal(String likeTotal) {
            this.likeTotal = likeTotal;
        }

        public void setLikeTotalV2(String likeTotalV2) {
            this.likeTotalV2 = likeTotalV2;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPayEpisode(int payEpisode) {
            this.payEpisode = payEpisode;
        }

        public void setPlaySecond(int playSecond) {
            this.playSecond = playSecond;
        }

        public void setRecordNumber(String recordNumber) {
            this.recordNumber = recordNumber;
        }

        public void setShotIntroduce(String shotIntroduce) {
            this.shotIntroduce = shotIntroduce;
        }

        /**
         * Stores the raw int without checking it, so setSkip(2) makes isSkip() return false.
         */
        public void setSkip(int skip) {
            isSkip = skip;
        }

        public void setStrategyFree(int strategyFree) {
            this.strategyFree = strategyFree;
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

        public void setUserWholePay(boolean userWholePay) {
            this.userWholePay = userWholePay;
        }

        public void setVideoChargeType(int videoChargeType) {
            this.videoChargeType = videoChargeType;
        }

        public void setWatchedEpisodeId(Object watchedEpisodeId) {
            this.watchedEpisodeId = watchedEpisodeId;
        }

        public void setWatchedEpisodeNo(int watchedEpisodeNo) {
            this.watchedEpisodeNo = watchedEpisodeNo;
        }

        //上下集信息
        public  NextVideo nextVideo;

        /**
         * Returns the public nextVideo field, which callers can also read or replace directly, so
         * the getter and setter are not the only way it changes.
         */
        public NextVideo getNextVideo() {
            return nextVideo;
        }

        public void setNextVideo(NextVideo nextVideo) {
            this.nextVideo = nextVideo;
        }

    }

    /**
     * One cast entry with six String fields and no derived values; each getter returns its field
     * as stored, so any of them may be null.
     */
    public static final class ActorBean implements Serializable {

        private String actorId;
        private String actorName;
        private String bizId;
        private String id;
        private String play;
        private String role;

        public String getActorId() {
            return actorId;
        }

        public String getActorName() {
            return actorName;
        }

        public String getBizId() {
            return bizId;
        }

        public String getId() {
            return id;
        }

        public String getPlay() {
            return play;
        }

        public String getRole() {
            return role;
        }

        public void setActorId(String actorId) {
            this.actorId = actorId;
        }

        public void setActorName(String actorName) {
            this.actorName = actorName;
        }

        public void setBizId(String bizId) {
            this.bizId = bizId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPlay(String play) {
            this.play = play;
        }

        public void setRole(String role) {
            this.role = role;
        }
    }


    /**
     * A non-static inner class, so constructing one in Java code needs an enclosing DetailsApi
     * instance, as in api.new NextVideo(). Its id and name are public fields with no accessors.
     */
    public class NextVideo implements Serializable {
        public String id;
        public String name;
    }
}
