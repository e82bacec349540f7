/*
 * Describes one request to the endpoint /user/secondPlayer/getExtraGift for a given video,
 * together with the nested types the reply is read into. The outer object carries only the video
 * id, which EasyHttp sends as a parameter along with the path from getApi. Bean is the top of the
 * reply tree: it holds ad position and strategy strings and points to ActivityConfig,
 * RemoteConfigureRulesVO, RemoteAdContent (which lists RemoteAdvertiseSub entries),
 * ExposureRulesVO and ExtraUpdateGift. Apart from ExtraUpdateGift, whose watch counter can be
 * advanced and compared, the nested types only store and return values, and no method here checks
 * or converts them.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * EasyHttp pairs the path from getApi with the fields of this instance, so the single field
 * videoId is the whole request payload. The nested classes are static, so each can be created
 * without an outer instance.
 */
public class GetAddUpdateGiftApi implements IRequestApi {

    /**
     * Returns a fixed relative path, so this string alone decides which endpoint is called.
     */
    @NonNull
    @Override
    public String getApi() {
        return "/user/secondPlayer/getExtraGift";
    }

    /**
     * This field has no accessors and is set only in the constructor. The library reads it back by
     * reflection when it builds the request, so renaming it changes the parameter name sent to the
     * server.
     */
    private String videoId;

    /**
     * A null videoId is stored as is, because nothing here rejects it.
     */
    public GetAddUpdateGiftApi(String videoId){
        this.videoId = videoId;
    }

    /**
     * Display-limit record for an ad position. Every counter is a boxed Long, so a value that was
     * never set reads back as null, and unboxing it into a long throws NullPointerException.
     * Callers must check for null before doing arithmetic.
     */
    public static class ExposureRulesVO {
        private Long hasShowTotal;
        /**
         * hideDay, hideValue and interval are stored without any unit. No method here derives a
         * next show time from interval and lastShowTime, so nextShowTime is only whatever was set.
         */
        private Long hideDay;
        private Long hideValue;
        private Long interval;
        /**
         * lastShowTime and nextShowTime stay as raw strings with no parsing or time zone handling,
         * so any comparison must parse them first.
         */
        private String lastShowTime;
        private String nextShowTime;
        private Long positionId;

        public Long getHasShowTotal() {
            return hasShowTotal;
        }

        public void setHasShowTotal(Long hasShowTotal) {
            this.hasShowTotal = hasShowTotal;
        }

        public Long getHideDay() {
            return hideDay;
        }

        public void setHideDay(Long hideDay) {
            this.hideDay = hideDay;
        }

        public Long getHideValue() {
            return hideValue;
        }

        public void setHideValue(Long hideValue) {
            this.hideValue = hideValue;
        }

        public Long getInterval() {
            return interval;
        }

        public void setInterval(Long interval) {
            this.interval = interval;
        }

        public String getLastShowTime() {
            return lastShowTime;
        }

        public void setLastShowTime(String lastShowTime) {
            this.lastShowTime = lastShowTime;
        }

        public String getNextShowTime() {
            return nextShowTime;
        }

        public void setNextShowTime(String nextShowTime) {
            this.nextShowTime = nextShowTime;
        }

        public Long getPositionId() {
            return positionId;
        }

        public void setPositionId(Long positionId) {
            this.positionId = positionId;
        }

        /**
         * The accessors for showTotal and todayShowTotal come before their fields, which are
         * declared at the end of the class. Java allows this, and the order has no effect.
         */
        public Long getShowTotal() {
            return showTotal;
        }

        public void setShowTotal(Long showTotal) {
            this.showTotal = showTotal;
        }

        public Long getTodayShowTotal() {
            return todayShowTotal;
        }

        public void setTodayShowTotal(Long todayShowTotal) {
            this.todayShowTotal = todayShowTotal;
        }

        private Long showTotal;
        private Long todayShowTotal;
    }

    /**
     * One ad entry inside RemoteAdContent.advertiseList. Android and iOS ids, and their first*
     * variants, are kept side by side, and nothing here chooses between them, so the reader picks
     * the id for its platform.
     */
    public static class RemoteAdvertiseSub {
        private String androidAdId;
        private String bottomBtnWord;
        /**
         * cacheSize, displayFrequency, forcePlayTime, mergeForcePlayTime, playTimes and sequence
         * have no unit or range check in this class. A missing value is null, not zero.
         */
        private Long cacheSize;
        private String csjAdType;
        private Long displayFrequency;
        private String firstAndroidAdId;
        private String firstIosAdId;
        private Long forcePlayTime;
        private String iosAdId;
        private Long mergeForcePlayTime;
        private Long playTimes;
        private String revealBtnWord;
        /**
         * sequence is only stored. The list holding these entries is not sorted by it here, so any
         * ordering by sequence must be done by the reader.
         */
        private Long sequence;

        public String getAndroidAdId() {
            return androidAdId;
        }

        public void setAndroidAdId(String androidAdId) {
            this.androidAdId = androidAdId;
        }

        public String getBottomBtnWord() {
            return bottomBtnWord;
        }

        public void setBottomBtnWord(String bottomBtnWord) {
            this.bottomBtnWord = bottomBtnWord;
        }

        public Long getCacheSize() {
            return cacheSize;
        }

        public void setCacheSize(Long cacheSize) {
            this.cacheSize = cacheSize;
        }

        public String getCsjAdType() {
            return csjAdType;
        }

        public void setCsjAdType(String csjAdType) {
            this.csjAdType = csjAdType;
        }

        public Long getDisplayFrequency() {
            return displayFrequency;
        }

        public void setDisplayFrequency(Long displayFrequency) {
            this.displayFrequency = displayFrequency;
        }

        public String getFirstAndroidAdId() {
            return firstAndroidAdId;
        }

        public void setFirstAndroidAdId(String firstAndroidAdId) {
            this.firstAndroidAdId = firstAndroidAdId;
        }

        public String getFirstIosAdId() {
            return firstIosAdId;
        }

        public void setFirstIosAdId(String firstIosAdId) {
            this.firstIosAdId = firstIosAdId;
        }

        public Long getForcePlayTime() {
            return forcePlayTime;
        }

        public void setForcePlayTime(Long forcePlayTime) {
            this.forcePlayTime = forcePlayTime;
        }

        public String getIosAdId() {
            return iosAdId;
        }

        public void setIosAdId(String iosAdId) {
            this.iosAdId = iosAdId;
        }

        public Long getMergeForcePlayTime() {
            return mergeForcePlayTime;
        }

        public void setMergeForcePlayTime(Long mergeForcePlayTime) {
            this.mergeForcePlayTime = mergeForcePlayTime;
        }

        public Long getPlayTimes() {
            return playTimes;
        }

        public void setPlayTimes(Long playTimes) {
            this.playTimes = playTimes;
        }

        public String getRevealBtnWord() {
            return revealBtnWord;
        }

        public void setRevealBtnWord(String revealBtnWord) {
            this.revealBtnWord = revealBtnWord;
        }

        public Long getSequence() {
            return sequence;
        }

        public void setSequence(Long sequence) {
            this.sequence = sequence;
        }
    }

    /**
     * Shared ad settings plus the list of entries. The setter stores the given list reference
     * itself, so later changes made through that reference show up through getAdvertiseList.
     */
    public static class RemoteAdContent {
        /**
         * This field is null until setAdvertiseList is called, so check it before iterating.
         */
        private List<RemoteAdvertiseSub> advertiseList;
        /**
         * bottomBtnWord, displayFrequency and forcePlayTime also exist on each RemoteAdvertiseSub.
         * The two copies are independent, and nothing here merges them or prefers one.
         */
        private String bottomBtnWord;
        private Long displayFrequency;
        /**
         * displayTiming and freeAdPosition are plain strings that are never checked against a
         * fixed set of values here.
         */
        private String displayTiming;
        private String endWord;
        private Long forcePlayTime;
        private String freeAdPosition;
        private Long freeAdTime;
        private Long showPlayTime;
        private Long timeoutConfig;

        public List<RemoteAdvertiseSub> getAdvertiseList() {
            return advertiseList;
        }

        public void setAdvertiseList(List<RemoteAdvertiseSub> advertiseList) {
            this.advertiseList = advertiseList;
        }

        public String getBottomBtnWord() {
            return bottomBtnWord;
        }

        public void setBottomBtnWord(String bottomBtnWord) {
            this.bottomBtnWord = bottomBtnWord;
        }

        public Long getDisplayFrequency() {
            return displayFrequency;
        }

        public void setDisplayFrequency(Long displayFrequency) {
            this.displayFrequency = displayFrequency;
        }

        public String getDisplayTiming() {
            return displayTiming;
        }

        public void setDisplayTiming(String displayTiming) {
            this.displayTiming = displayTiming;
        }

        public String getEndWord() {
            return endWord;
        }

        public void setEndWord(String endWord) {
            this.endWord = endWord;
        }

        public Long getForcePlayTime() {
            return forcePlayTime;
        }

        public void setForcePlayTime(Long forcePlayTime) {
            this.forcePlayTime = forcePlayTime;
        }

        public String getFreeAdPosition() {
            return freeAdPosition;
        }

        public void setFreeAdPosition(String freeAdPosition) {
            this.freeAdPosition = freeAdPosition;
        }

        public Long getFreeAdTime() {
            return freeAdTime;
        }

        public void setFreeAdTime(Long freeAdTime) {
            this.freeAdTime = freeAdTime;
        }

        public Long getShowPlayTime() {
            return showPlayTime;
        }

        public void setShowPlayTime(Long showPlayTime) {
            this.showPlayTime = showPlayTime;
        }

        public Long getTimeoutConfig() {
            return timeoutConfig;
        }

        public void setTimeoutConfig(Long timeoutConfig) {
            this.timeoutConfig = timeoutConfig;
        }
    }

    /**
     * Display rules for an incentive feature. Flags such as isAutoPlay and isPayEpisodePlayingPop
     * are Long rather than boolean, so the reader decides which numbers mean on, and null means
     * the value was never set.
     */
    public static class RemoteConfigureRulesVO {
        private String activityId;
        private Long countdown;
        private String countdownText;
        private Long exhibitionScope;
        private Long hasWatchNumber;
        private Long incentiveVideoDays;
        private String incentiveVideoIconTitle;
        private Long incentiveVideosNumber;
        private Long isAutoPlay;
        private Long isPayEpisodePlayingPop;
        private String mainTitle;
        private String pendantTitle;
        /**
         * This holds the same List reference that was passed to setScenario, not a copy, and it is
         * null until set.
         */
        private List<String> scenario;
        private String subTitle;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public Long getCountdown() {
            return countdown;
        }

        public void setCountdown(Long countdown) {
            this.countdown = countdown;
        }

        public String getCountdownText() {
            return countdownText;
        }

        public void setCountdownText(String countdownText) {
            this.countdownText = countdownText;
        }

        public Long getExhibitionScope() {
            return exhibitionScope;
        }

        public void setExhibitionScope(Long exhibitionScope) {
            this.exhibitionScope = exhibitionScope;
        }

        public Long getHasWatchNumber() {
            return hasWatchNumber;
        }

        public void setHasWatchNumber(Long hasWatchNumber) {
            this.hasWatchNumber = hasWatchNumber;
        }

        public Long getIncentiveVideoDays() {
            return incentiveVideoDays;
        }

        public void setIncentiveVideoDays(Long incentiveVideoDays) {
            this.incentiveVideoDays = incentiveVideoDays;
        }

        public String getIncentiveVideoIconTitle() {
            return incentiveVideoIconTitle;
        }

        public void setIncentiveVideoIconTitle(String incentiveVideoIconTitle) {
            this.incentiveVideoIconTitle = incentiveVideoIconTitle;
        }

        public Long getIncentiveVideosNumber() {
            return incentiveVideosNumber;
        }

        public void setIncentiveVideosNumber(Long incentiveVideosNumber) {
            this.incentiveVideosNumber = incentiveVideosNumber;
        }

        public Long getIsAutoPlay() {
            return isAutoPlay;
        }

        public void setIsAutoPlay(Long isAutoPlay) {
            this.isAutoPlay = isAutoPlay;
        }

        public Long getIsPayEpisodePlayingPop() {
            return isPayEpisodePlayingPop;
        }

        public void setIsPayEpisodePlayingPop(Long isPayEpisodePlayingPop) {
            this.isPayEpisodePlayingPop = isPayEpisodePlayingPop;
        }

        public String getMainTitle() {
            return mainTitle;
        }

        public void setMainTitle(String mainTitle) {
            this.mainTitle = mainTitle;
        }

        public String getPendantTitle() {
            return pendantTitle;
        }

        public void setPendantTitle(String pendantTitle) {
            this.pendantTitle = pendantTitle;
        }

        public List<String> getScenario() {
            return scenario;
        }

        public void setScenario(List<String> scenario) {
            this.scenario = scenario;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

    }

    /**
     * Progress state for unlocking episodes by watching rewarded content. Unlike the other nested
     * types it uses primitive int counters, so an unset counter reads as 0 rather than null. It is
     * also the only type here with a method that changes its own state other than a plain setter.
     */
    public static class ExtraUpdateGift {

        private int episodesPerUnlock;
        private int everyDayUpdateNum;
        private int extraUpdateGiftNum;
        private String guideText;
        /**
         * hasWatchLockRewardNum counts the watches done so far and lockRewardNum is the target.
         * addHasWatchNumber and isWatchFinish are the two methods that tie these fields together.
         */
        private int hasWatchLockRewardNum;
        private int lockRewardNum;
        private String manyBtnText;
        private String onceBtnText;
        private String ruleDescription;
        private String secondGuideText;
        private String updateTime;

        /**
         * There is no upper bound, so the counter keeps rising after it reaches lockRewardNum.
         * Only setHasWatchLockRewardNum moves it back down.
         */
        public void addHasWatchNumber(){
            hasWatchLockRewardNum++;
        }

        /**
         * Uses exact equality rather than >=. Example: with lockRewardNum 3 and a count of 0,
         * three calls to addHasWatchNumber give 3 and this returns true, while a fourth call gives
         * 4 and it returns false again. When both fields are still at their default of 0, it
         * returns true before any watch.
         */
        public boolean isWatchFinish(){
            return lockRewardNum == hasWatchLockRewardNum;
        }

        /**
         * episodesPerUnlock, everyDayUpdateNum and extraUpdateGiftNum are only stored. No method
         * here multiplies or compares them, so any unlock arithmetic must be done by the reader.
         */
        public int getEpisodesPerUnlock() {
            return episodesPerUnlock;
        }

        public void setEpisodesPerUnlock(int episodesPerUnlock) {
            this.episodesPerUnlock = episodesPerUnlock;
        }

        public int getEveryDayUpdateNum() {
            return everyDayUpdateNum;
        }

        public void setEveryDayUpdateNum(int everyDayUpdateNum) {
            this.everyDayUpdateNum = everyDayUpdateNum;
        }

        public int getExtraUpdateGiftNum() {
            return extraUpdateGiftNum;
        }

        public void setExtraUpdateGiftNum(int extraUpdateGiftNum) {
            this.extraUpdateGiftNum = extraUpdateGiftNum;
        }

        public String getGuideText() {
            return guideText;
        }

        public void setGuideText(String guideText) {
            this.guideText = guideText;
        }

        public int getHasWatchLockRewardNum() {
            return hasWatchLockRewardNum;
        }

        /**
         * Replaces the counter outright without checking it against lockRewardNum. Any value other
         * than lockRewardNum makes isWatchFinish return false.
         */
        public void setHasWatchLockRewardNum(int hasWatchLockRewardNum) {
            this.hasWatchLockRewardNum = hasWatchLockRewardNum;
        }

        public int getLockRewardNum() {
            return lockRewardNum;
        }

        public void setLockRewardNum(int lockRewardNum) {
            this.lockRewardNum = lockRewardNum;
        }

        public String getManyBtnText() {
            return manyBtnText;
        }

        public void setManyBtnText(String manyBtnText) {
            this.manyBtnText = manyBtnText;
        }

        public String getOnceBtnText() {
            return onceBtnText;
        }

        public void setOnceBtnText(String onceBtnText) {
            this.onceBtnText = onceBtnText;
        }

        public String getRuleDescription() {
            return ruleDescription;
        }

        public void setRuleDescription(String ruleDescription) {
            this.ruleDescription = ruleDescription;
        }

        public String getSecondGuideText() {
            return secondGuideText;
        }

        public void setSecondGuideText(String secondGuideText) {
            this.secondGuideText = secondGuideText;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Top-level reply record that ties the other nested types together. Each nested object is null
     * until its setter runs, so a chain such as getContent().getAdvertiseList() must check every
     * step.
     */
    public static class Bean {
        private ActivityConfig activityConfig;
        private String adCsjType;
        private String adCsjTypeKey;
        private String adName;
        private String adPosition;
        private String adPositionId;
        private String adPositionName;
        private String advertiseId;
        private String advertiseName;
        private String androidAdId;
        private String beginTime;
        /**
         * configureRules and contentJson are raw strings kept next to the typed configureRulesVO
         * and content. Nothing here parses one into the other, so the two can disagree.
         */
        private String configureRules;
        private RemoteConfigureRulesVO configureRulesVO;
        private RemoteAdContent content;
        private String contentJson;
        private String endTime;
        private ExposureRulesVO exposureRulesVO;
        /**
         * The field is named extraUpdateGiftCRVO while its accessors are getExtraUpdateGift and
         * setExtraUpdateGift. A parser that maps by field name expects the key
         * extraUpdateGiftCRVO, and one that maps by accessor expects extraUpdateGift.
         */
        private ExtraUpdateGift extraUpdateGiftCRVO;
        private String firstAndroidAdId;
        private String firstIosAdId;
        private String groupId;
        private String groupName;
        /**
         * This is a Long count kept apart from the int counter in ExtraUpdateGift.
         * addHasWatchNumber does not touch it, so if both are used the reader must keep them in
         * step.
         */
        private Long hasWatchLockRewardNum;
        private String iosAdId;
        /**
         * rewardedPositionId and status are Long while adPositionId is a String, so convert them
         * to one type before comparing.
         */
        private Long rewardedPositionId;
        private Long status;
        private String strategyId;
        private String strategyName;

        public ActivityConfig getActivityConfig() {
            return activityConfig;
        }

        public void setActivityConfig(ActivityConfig activityConfig) {
            this.activityConfig = activityConfig;
        }

        public String getAdCsjType() {
            return adCsjType;
        }

        public void setAdCsjType(String adCsjType) {
            this.adCsjType = adCsjType;
        }

        public String getAdCsjTypeKey() {
            return adCsjTypeKey;
        }

        public void setAdCsjTypeKey(String adCsjTypeKey) {
            this.adCsjTypeKey = adCsjTypeKey;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getAdPosition() {
            return adPosition;
        }

        public void setAdPosition(String adPosition) {
            this.adPosition = adPosition;
        }

        public String getAdPositionId() {
            return adPositionId;
        }

        public void setAdPositionId(String adPositionId) {
            this.adPositionId = adPositionId;
        }

        public String getAdPositionName() {
            return adPositionName;
        }

        public void setAdPositionName(String adPositionName) {
            this.adPositionName = adPositionName;
        }

        public String getAdvertiseId() {
            return advertiseId;
        }

        public void setAdvertiseId(String advertiseId) {
            this.advertiseId = advertiseId;
        }

        public String getAdvertiseName() {
            return advertiseName;
        }

        public void setAdvertiseName(String advertiseName) {
            this.advertiseName = advertiseName;
        }

        public String getAndroidAdId() {
            return androidAdId;
        }

        public void setAndroidAdId(String androidAdId) {
            this.androidAdId = androidAdId;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getConfigureRules() {
            return configureRules;
        }

        public void setConfigureRules(String configureRules) {
            this.configureRules = configureRules;
        }

        public RemoteConfigureRulesVO getConfigureRulesVO() {
            return configureRulesVO;
        }

        public void setConfigureRulesVO(RemoteConfigureRulesVO configureRulesVO) {
            this.configureRulesVO = configureRulesVO;
        }

        public RemoteAdContent getContent() {
            return content;
        }

        public void setContent(RemoteAdContent content) {
            this.content = content;
        }

        public String getContentJson() {
            return contentJson;
        }

        public void setContentJson(String contentJson) {
            this.contentJson = contentJson;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public ExposureRulesVO getExposureRulesVO() {
            return exposureRulesVO;
        }

        public void setExposureRulesVO(ExposureRulesVO exposureRulesVO) {
            this.exposureRulesVO = exposureRulesVO;
        }

        /**
         * Returns the stored instance itself, so progress recorded through addHasWatchNumber on
         * the result stays on this Bean.
         */
        public ExtraUpdateGift getExtraUpdateGift() {
            return extraUpdateGiftCRVO;
        }

        public void setExtraUpdateGift(ExtraUpdateGift extraUpdateGiftCRVO) {
            this.extraUpdateGiftCRVO = extraUpdateGiftCRVO;
        }

        public String getFirstAndroidAdId() {
            return firstAndroidAdId;
        }

        public void setFirstAndroidAdId(String firstAndroidAdId) {
            this.firstAndroidAdId = firstAndroidAdId;
        }

        public String getFirstIosAdId() {
            return firstIosAdId;
        }

        public void setFirstIosAdId(String firstIosAdId) {
            this.firstIosAdId = firstIosAdId;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public Long getHasWatchLockRewardNum() {
            return hasWatchLockRewardNum;
        }

        public void setHasWatchLockRewardNum(Long hasWatchLockRewardNum) {
            this.hasWatchLockRewardNum = hasWatchLockRewardNum;
        }

        public String getIosAdId() {
            return iosAdId;
        }

        public void setIosAdId(String iosAdId) {
            this.iosAdId = iosAdId;
        }

        public Long getRewardedPositionId() {
            return rewardedPositionId;
        }

        public void setRewardedPositionId(Long rewardedPositionId) {
            this.rewardedPositionId = rewardedPositionId;
        }

        public Long getStatus() {
            return status;
        }

        public void setStatus(Long status) {
            this.status = status;
        }

        public String getStrategyId() {
            return strategyId;
        }

        public void setStrategyId(String strategyId) {
            this.strategyId = strategyId;
        }

        public String getStrategyName() {
            return strategyName;
        }

        public void setStrategyName(String strategyName) {
            this.strategyName = strategyName;
        }
    }

    /**
     * Activity settings attached to a Bean. activityId here is a Long, whereas
     * RemoteConfigureRulesVO keeps activityId as a String, so matching the two needs a conversion.
     */
    public static class ActivityConfig {
        private Long activityId;
        private String activityPosition;
        private Long activityPositionId;
        private String activityType;
        private String activityWay;
        /**
         * chargeJson and jumpUrl stay as unparsed strings, and this class neither decodes them nor
         * checks them as URLs.
         */
        private String chargeJson;
        private String jumpUrl;
        private String receptionActivityName;

        public Long getActivityId() {
            return activityId;
        }

        public void setActivityId(Long activityId) {
            this.activityId = activityId;
        }

        public String getActivityPosition() {
            return activityPosition;
        }

        public void setActivityPosition(String activityPosition) {
            this.activityPosition = activityPosition;
        }

        public Long getActivityPositionId() {
            return activityPositionId;
        }

        public void setActivityPositionId(Long activityPositionId) {
            this.activityPositionId = activityPositionId;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getActivityWay() {
            return activityWay;
        }

        public void setActivityWay(String activityWay) {
            this.activityWay = activityWay;
        }

        public String getChargeJson() {
            return chargeJson;
        }

        public void setChargeJson(String chargeJson) {
            this.chargeJson = chargeJson;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public String getReceptionActivityName() {
            return receptionActivityName;
        }

        public void setReceptionActivityName(String receptionActivityName) {
            this.receptionActivityName = receptionActivityName;
        }
    }

}
