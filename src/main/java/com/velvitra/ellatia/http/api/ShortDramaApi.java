/*
 * Describes the request for titles linked to one actor, identified by an actor id given at
 * construction, and the shapes used to read the reply. Bean is one title with its scores, flags,
 * episode and charge fields, plus a list of ActorBean cast entries. Both Bean and ActorBean are
 * Serializable, so a Bean and its cast can be written out as one object graph. Most numeric fields
 * are boxed Long or Double, which lets a missing value stay null.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.io.Serializable;
import java.util.List;

/**
 * 演员短剧
 */
public class ShortDramaApi implements IRequestApi {


    @NonNull
    @Override
    public String getApi() {
        // Every instance uses this path, and the actorId field is what tells requests apart.
        return "/video/actor/queryVideoByActorId";
    }

    /**
     * No getter reads this field; it reaches the server as part of the request object, so its name
     * matters to the request.
     */
    private String actorId;

    /**
     * actorId is not checked, so null or empty text is stored as is.
     */
    public ShortDramaApi(String actorId) {
        this.actorId = actorId;
    }

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
     * removing a member changes it, and Beans serialized earlier then fail to read back with
     * InvalidClassException.
     */
    public final static class Bean implements Serializable {

        private String id;
        private String name;
        private String cover;
        /**
         * Because this is a boxed Long, an absent value is null, and unboxing it, as in long n =
         * bean.getTotalEpisode(), throws NullPointerException; the same holds for every Long and
         * Double field here.
         */
        private Long totalEpisode;
        private Long updateStatus;
        private String shotIntroduce;
        private String videoParam;
        /**
         * Counts and scores are Doubles here, so a whole count such as 1200 reads as 1200.0 and
         * needs a cast or rounding before it can be shown as an integer.
         */
        private Double chaseTotal;
        private Double popularityValue;
        private Double hotScore;
        /**
         * free, isVip and isExclusive are Longs rather than Booleans, so callers compare them with
         * numbers and must guard against null first.
         */
        private Long free;
        private Long isVip;
        private Long isExclusive;
        private Double chooseScore;
        private Long episodeGold;
        private Long os;
        private Long isAd;
        private String author;
        private String recordNumber;
        private Long isCheck;
        /**
         * SimulcastHistoryApi takes a boolean instead and stores 2 when it is true and 1 when it
         * is false, so this Long cannot be passed to it directly.
         */
        private Long videoChargeType;
        private Long deleted;
        private Long adTemplateId;
        /**
         * SimulcastHistoryApi takes payEpisode as an int, so passing this value on needs a null
         * check and intValue().
         */
        private Long payEpisode;
        private Long displayStatus;
        private Long cornerLabel;
        private Long chargeRule;
        private String protagonist;
        private String starring;
        private Long trailerId;
        /**
         * themeIds and themeNames are two separate Strings; nothing here keeps them in step or
         * splits them into lists.
         */
        private String themeIds;
        private Long recommendVideoKind;
        private Double freeScore;
        private Long beforeScore;
        /**
         * Times stay as Strings and are not parsed here, so their format is whatever the server
         * sent.
         */
        private String lastAddEpisodeTime;
        private String publishTime;
        private Double indexScore;
        private String themeNames;
        /**
         * Each entry must stay Serializable for the Bean to serialize; the list is held by
         * reference and is null until something sets it.
         */
        private List<ActorBean> actorList;

        private Long recommend;
        /**
         * Unlike its neighbours, this is a primitive int, so it reads 0 rather than null when
         * never set.
         */
        private int cornerInfoStatus;

        /**
         * This returns the stored list itself, so edits made through it change this Bean.
         */
        public List<ActorBean> getActorList() {
            return actorList;
        }

        public Long getAdTemplateId() {
            return adTemplateId;
        }

        public String getAuthor() {
            return author;
        }

        public Long getBeforeScore() {
            return beforeScore;
        }

        public Long getChargeRule() {
            return chargeRule;
        }

        public Double getChaseTotal() {
            return chaseTotal;
        }

        public Double getChooseScore() {
            return chooseScore;
        }

        public int getCornerInfoStatus() {
            return cornerInfoStatus;
        }

        public Long getCornerLabel() {
            return cornerLabel;
        }

        public String getCover() {
            return cover;
        }

        public Long getDeleted() {
            return deleted;
        }

        public Long getDisplayStatus() {
            return displayStatus;
        }

        public Long getEpisodeGold() {
            return episodeGold;
        }

        public Long getFree() {
            return free;
        }

        public Double getFreeScore() {
            return freeScore;
        }

        public Double getHotScore() {
            return hotScore;
        }

        public String getId() {
            return id;
        }

        public Double getIndexScore() {
            return indexScore;
        }

        public Long getIsAd() {
            return isAd;
        }

        public Long getIsCheck() {
            return isCheck;
        }

        public Long getIsExclusive() {
            return isExclusive;
        }

        public Long getIsVip() {
            return isVip;
        }

        public String getLastAddEpisodeTime() {
            return lastAddEpisodeTime;
        }

        public String getName() {
            return name;
        }

        /**
         * The accessors for os are named getos and setos in lower case, so callers written for
         * getOs or setOs will not compile against this class.
         */
        public Long getos() {
            return os;
        }

        public Long getPayEpisode() {
            return payEpisode;
        }

        public Double getPopularityValue() {
            return popularityValue;
        }

        public String getProtagonist() {
            return protagonist;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public Long getRecommend() {
            return recommend;
        }

        public Long getRecommendVideoKind() {
            return recommendVideoKind;
        }

        public String getRecordNumber() {
            return recordNumber;
        }

        public String getShotIntroduce() {
            return shotIntroduce;
        }

        public String getStarring() {
            return starring;
        }

        public String getThemeIds() {
            return themeIds;
        }

        public String getThemeNames() {
            return themeNames;
        }

        public Long getTotalEpisode() {
            return totalEpisode;
        }

        public Long getTrailerId() {
            return trailerId;
        }

        public Long getUpdateStatus() {
            return updateStatus;
        }

        public Long getVideoChargeType() {
            return videoChargeType;
        }

        public String getVideoParam() {
            return videoParam;
        }
        /**
         * Setters store values without checks, and null is accepted for any boxed field.
         */
        public void setActorList(List<ActorBean> actorList) {
            this.actorList = actorList;
        }

        public void setAdTemplateId(Long adTemplateId) {
            this.adTemplateId = adTemplateId;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setBeforeScore(Long beforeScore) {
            this.beforeScore = beforeScore;
        }

        public void setChargeRule(Long chargeRule) {
            this.chargeRule = chargeRule;
        }

        public void setChaseTotal(Double chaseTotal) {
            this.chaseTotal = chaseTotal;
        }

        public void setChooseScore(Double chooseScore) {
            this.chooseScore = chooseScore;
        }

        public void setCornerInfoStatus(int cornerInfoStatus) {
            this.cornerInfoStatus = cornerInfoStatus;
        }

        public void setCornerLabel(Long cornerLabel) {
            this.cornerLabel = cornerLabel;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDeleted(Long deleted) {
            this.deleted = deleted;
        }

        public void setDisplayStatus(Long displayStatus) {
            this.displayStatus = displayStatus;
        }

        public void setEpisodeGold(Long episodeGold) {
            this.episodeGold = episodeGold;
        }

        public void setFree(Long free) {
            this.free = free;
        }

        public void setFreeScore(Double freeScore) {
            this.freeScore = freeScore;
        }

        public void setHotScore(Double hotScore) {
            this.hotScore = hotScore;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndexScore(Double indexScore) {
            this.indexScore = indexScore;
        }

        public void setIsAd(Long isAd) {
            this.isAd = isAd;
        }

        public void setIsCheck(Long isCheck) {
            this.isCheck = isCheck;
        }

        public void setIsExclusive(Long isExclusive) {
            this.isExclusive = isExclusive;
        }

        public void setIsVip(Long isVip) {
            this.isVip = isVip;
        }

        public void setLastAddEpisodeTime(String lastAddEpisodeTime) {
            this.lastAddEpisodeTime = lastAddEpisodeTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setos(Long os) {
            this.os = os;
        }

        public void setPayEpisode(Long payEpisode) {
            this.payEpisode = payEpisode;
        }

        public void setPopularityValue(Double popularityValue) {
            this.popularityValue = popularityValue;
        }

        public void setProtagonist(String protagonist) {
            this.protagonist = protagonist;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public void setRecommend(Long recommend) {
            this.recommend = recommend;
        }

        public void setRecommendVideoKind(Long recommendVideoKind) {
            this.recommendVideoKind = recommendVideoKind;
        }

        public void setRecordNumber(String recordNumber) {
            this.recordNumber = recordNumber;
        }

        public void setShotIntroduce(String shotIntroduce) {
            this.shotIntroduce = shotIntroduce;
        }

        public void setStarring(String starring) {
            this.starring = starring;
        }

        public void setThemeIds(String themeIds) {
            this.themeIds = themeIds;
        }

        public void setThemeNames(String themeNames) {
            this.themeNames = themeNames;
        }

        public void setTotalEpisode(Long totalEpisode) {
            this.totalEpisode = totalEpisode;
        }

        public void setTrailerId(Long trailerId) {
            this.trailerId = trailerId;
        }

        public void setUpdateStatus(Long updateStatus) {
            this.updateStatus = updateStatus;
        }

        public void setVideoChargeType(Long videoChargeType) {
            this.videoChargeType = videoChargeType;
        }

        public void setVideoParam(String videoParam) {
            this.videoParam = videoParam;
        }
    }
    /**
     * One cast entry in Bean.actorList; it must stay Serializable because Bean serializes its
     * actor list along with itself.
     */
    public static final class ActorBean implements Serializable {

        /**
         * This is the entry's own id, separate from actorId, and its accessors are the lower-case
         * getid and setid.
         */
        private Long id;
        private Long bizId;
        private Long actorId;
        /**
         * play, role and roleName are three independent Strings, and none is derived from another
         * here.
         */
        private String play;
        private String role;
        private String roleName;
        private String actorName;

        public Long getActorId() {
            return actorId;
        }

        public String getActorName() {
            return actorName;
        }

        public Long getBizId() {
            return bizId;
        }

        public String getPlay() {
            return play;
        }

        public String getRole() {
            return role;
        }

        public String getRoleName() {
            return roleName;
        }

        public Long getid() {
            return id;
        }

        public void setActorId(Long actorId) {
            this.actorId = actorId;
        }

        public void setActorName(String actorName) {
            this.actorName = actorName;
        }

        public void setBizId(Long bizId) {
            this.bizId = bizId;
        }

        public void setPlay(String play) {
            this.play = play;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setid(Long id) {
            this.id = id;
        }
    }


}
