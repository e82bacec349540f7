/*
 * Mutable data holder for one ad placement configuration. Nested static classes hold activity
 * settings, a flat rewarded-ad configuration, incentive-video rules, per-task re-unlock entries
 * and task-card state images. Almost every member is a plain getter or setter. The only logic is
 * the watch counting in RemoteConfigureRulesVO and RemoteAgainUnlockIncentiveVideoVo, where
 * addHasWatchNumber advances a count and isWatchFinish compares it with a target. Callers reach
 * the rules through configureRulesVO, then reach the re-unlock entries and card images through the
 * rules' list and image fields, and update progress along that chain.
 */
package com.velvitra.ellatia.http.bean;

import java.util.List;

/**
 * Holds values exactly as given: times, ids and rule text are kept as strings, and nothing here
 * parses, validates or cross-checks them.
 */
public class RemoteAdvertiseConfigBean {

    /**
     * Typed as the nested ActivityConfig, whereas the rewarded configuration keeps its field of
     * the same name as a plain Object.
     */
    private ActivityConfig activityConfig;
    private String adCsjType;
    private String adCsjTypeKey;
    private String adPosition;
    private String adPositionId;
    private String adPositionName;
    private String advertiseId;
    private String advertiseName;
    private String androidAdId;
    private String beginTime;
    /**
     * Raw rule text kept beside the typed configureRulesVO; setting one never updates the other,
     * so code that changes rules must decide which copy it reads.
     */
    private String configureRules;
    /**
     * Entry point to the incentive-video rules and their watch counters; it is null until set, so
     * callers must check it before calling addHasWatchNumber or isWatchFinish through it.
     */
    private RemoteConfigureRulesVO configureRulesVO;
    private String contentJson;
    private String endTime;
    private ExposureRulesBean exposureRulesVO;
    /**
     * Stored separately from androidAdId, as firstIosAdId is from iosAdId; this class never
     * chooses between the two, so that choice rests with whoever reads them.
     */
    private String firstAndroidAdId;
    private String firstIosAdId;
    private String groupId;
    private String groupName;
    private String iosAdId;
    /**
     * Nested copy of most placement fields, without the typed rule, exposure or rewarded objects;
     * its groupId is an Integer and its status a primitive int, unlike the String and Long used
     * here.
     */
    private RewardedAdvertiseConfigVO rewardedAdvertiseConfigVO;


    /**
     * Boxed Long, as is status below, so either may be null when no value was supplied; unboxing
     * one without a null check throws NullPointerException.
     */
    private Long rewardedPositionId;
    private Long status;
    private String strategyId;
    private String strategyName;

    /**
     * Returns the nested object itself, so changes made through the returned reference are seen by
     * every later reader of this bean.
     */
    public ActivityConfig getActivityConfig() {
        return activityConfig;
    }

    public String getAdCsjType() {
        return adCsjType;
    }

    public String getAdCsjTypeKey() {
        return adCsjTypeKey;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public String getAdPositionName() {
        return adPositionName;
    }

    public String getAdvertiseId() {
        return advertiseId;
    }

    public String getAdvertiseName() {
        return advertiseName;
    }

    public String getAndroidAdId() {
        return androidAdId;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getConfigureRules() {
        return configureRules;
    }

    public RemoteConfigureRulesVO getConfigureRulesVO() {
        return configureRulesVO;
    }

    public String getContentJson() {
        return contentJson;
    }

    public String getEndTime() {
        return endTime;
    }

    public ExposureRulesBean getExposureRulesVO() {
        return exposureRulesVO;
    }

    public String getFirstAndroidAdId() {
        return firstAndroidAdId;
    }

    public String getFirstIosAdId() {
        return firstIosAdId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getIosAdId() {
        return iosAdId;
    }

    public RewardedAdvertiseConfigVO getRewardedAdvertiseConfigVO() {
        return rewardedAdvertiseConfigVO;
    }

    public Long getRewardedPositionId() {
        return rewardedPositionId;
    }

    public Long getStatus() {
        return status;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public void setActivityConfig(ActivityConfig activityConfig) {
        this.activityConfig = activityConfig;
    }

    public void setAdCsjType(String adCsjType) {
        this.adCsjType = adCsjType;
    }

    public void setAdCsjTypeKey(String adCsjTypeKey) {
        this.adCsjTypeKey = adCsjTypeKey;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public void setAdPositionName(String adPositionName) {
        this.adPositionName = adPositionName;
    }

    public void setAdvertiseId(String advertiseId) {
        this.advertiseId = advertiseId;
    }

    public void setAdvertiseName(String advertiseName) {
        this.advertiseName = advertiseName;
    }

    public void setAndroidAdId(String androidAdId) {
        this.androidAdId = androidAdId;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setConfigureRules(String configureRules) {
        this.configureRules = configureRules;
    }

    public void setConfigureRulesVO(RemoteConfigureRulesVO configureRulesVO) {
        this.configureRulesVO = configureRulesVO;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExposureRulesVO(ExposureRulesBean exposureRulesVO) {
        this.exposureRulesVO = exposureRulesVO;
    }

    public void setFirstAndroidAdId(String firstAndroidAdId) {
        this.firstAndroidAdId = firstAndroidAdId;
    }

    public void setFirstIosAdId(String firstIosAdId) {
        this.firstIosAdId = firstIosAdId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIosAdId(String iosAdId) {
        this.iosAdId = iosAdId;
    }

    public void setRewardedAdvertiseConfigVO(RewardedAdvertiseConfigVO rewardedAdvertiseConfigVO) {
        this.rewardedAdvertiseConfigVO = rewardedAdvertiseConfigVO;
    }

    public void setRewardedPositionId(Long rewardedPositionId) {
        this.rewardedPositionId = rewardedPositionId;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }


    /**
     * 活动配置VO
     */
    public static class ActivityConfig {
        private String activityId;           // 活动ID
        private String activityPosition;      // 活动位置
        private String activityPositionId;    // 活动位置ID
        private String activityWay;          // 活动方式
        /**
         * Kept as unparsed JSON text; this class offers no typed view of its contents.
         */
        private String chargeJson;            // 活动充赠json
        private String jumpUrl;               // 跳转路径
        private String receptionActivityName; //配置的活动名称

        /**
         * Every member of this class is a plain accessor over a string field that starts as null.
         */
        public String getActivityId() {
            return activityId;
        }

        public String getActivityPosition() {
            return activityPosition;
        }

        public String getActivityPositionId() {
            return activityPositionId;
        }

        public String getActivityWay() {
            return activityWay;
        }

        public String getChargeJson() {
            return chargeJson;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getReceptionActivityName() {
            return receptionActivityName;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setActivityPosition(String activityPosition) {
            this.activityPosition = activityPosition;
        }

        public void setActivityPositionId(String activityPositionId) {
            this.activityPositionId = activityPositionId;
        }

        public void setActivityWay(String activityWay) {
            this.activityWay = activityWay;
        }

        public void setChargeJson(String chargeJson) {
            this.chargeJson = chargeJson;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setReceptionActivityName(String receptionActivityName) {
            this.receptionActivityName = receptionActivityName;
        }
    }

    /**
     * Flat rewarded-ad configuration that mirrors the outer placement fields but has no nested
     * rule, exposure or rewarded objects of its own.
     */
    public static class RewardedAdvertiseConfigVO {
        /**
         * Untyped, so it keeps whatever object is assigned; readers must check its runtime type
         * before casting it.
         */
        private Object activityConfig;
        private String adCsjType;

        private String adCsjTypeKey;
        private String adPosition;
        private String adPositionId;
        private String adPositionName;
        private String advertiseId;
        private String advertiseName;
        private String androidAdId;
        private String beginTime;

        private String configureRules;
        private String endTime;
        private String firstAndroidAdId;

        private String firstIosAdId;
        /**
         * Integer here against String in the outer class, so the two groupId values cannot be
         * compared without converting one of them.
         */
        private Integer groupId;
        private String groupName;
        private String iosAdId;
        /**
         * Primitive int, so a value that was never set reads as 0, never null, unlike the outer
         * class's Long status.
         */
        private int status;
        private String strategyId;
        private String strategyName;

        public Object getActivityConfig() {
            return activityConfig;
        }

        public String getAdCsjType() {
            return adCsjType;
        }

        public String getAdCsjTypeKey() {
            return adCsjTypeKey;
        }

        public String getAdPosition() {
            return adPosition;
        }

        public String getAdPositionId() {
            return adPositionId;
        }

        public String getAdPositionName() {
            return adPositionName;
        }

        public String getAdvertiseId() {
            return advertiseId;
        }

        public String getAdvertiseName() {
            return advertiseName;
        }

        public String getAndroidAdId() {
            return androidAdId;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getConfigureRules() {
            return configureRules;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getFirstAndroidAdId() {
            return firstAndroidAdId;
        }

        public String getFirstIosAdId() {
            return firstIosAdId;
        }

        public Integer getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getIosAdId() {
            return iosAdId;
        }

        public int getStatus() {
            return status;
        }

        public String getStrategyId() {
            return strategyId;
        }

        public String getStrategyName() {
            return strategyName;
        }

        public void setActivityConfig(Object activityConfig) {
            this.activityConfig = activityConfig;
        }

        public void setAdCsjType(String adCsjType) {
            this.adCsjType = adCsjType;
        }

        public void setAdCsjTypeKey(String adCsjTypeKey) {
            this.adCsjTypeKey = adCsjTypeKey;
        }

        public void setAdPosition(String adPosition) {
            this.adPosition = adPosition;
        }

        public void setAdPositionId(String adPositionId) {
            this.adPositionId = adPositionId;
        }

        public void setAdPositionName(String adPositionName) {
            this.adPositionName = adPositionName;
        }

        public void setAdvertiseId(String advertiseId) {
            this.advertiseId = advertiseId;
        }

        public void setAdvertiseName(String advertiseName) {
            this.advertiseName = advertiseName;
        }

        public void setAndroidAdId(String androidAdId) {
            this.androidAdId = androidAdId;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setConfigureRules(String configureRules) {
            this.configureRules = configureRules;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFirstAndroidAdId(String firstAndroidAdId) {
            this.firstAndroidAdId = firstAndroidAdId;
        }

        public void setFirstIosAdId(String firstIosAdId) {
            this.firstIosAdId = firstIosAdId;
        }

        public void setGroupId(Integer groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setIosAdId(String iosAdId) {
            this.iosAdId = iosAdId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStrategyId(String strategyId) {
            this.strategyId = strategyId;
        }

        public void setStrategyName(String strategyName) {
            this.strategyName = strategyName;
        }
    }

    /**
     * Incentive-video rule set: display texts and flags, a watched count (hasWatchNumber) measured
     * against a target (incentiveVideosNumber), and a list of follow-up unlock tasks.
     */
    public static class RemoteConfigureRulesVO {
        // 活动ID
        private String activityId;
        //再次解锁配置
        private List<RemoteAgainUnlockIncentiveVideoVo> againUnlockIncentiveVideo;
        /**
         * Defaults to 0 when never assigned; it is an int here, while the re-unlock entries use a
         * Long for the field of the same name.
         */
        private int countdown;
        private String countdownText;
        //展示范围
        private int exhibitionScope;
        /**
         * Watched count, boxed and null until setHasWatchNumber supplies it; addHasWatchNumber and
         * isWatchFinish both unbox it and throw NullPointerException while it is null.
         */
        private Long hasWatchNumber;
        //激励所需视频天数
        private String incentiveVideoDays;
        //		激励视频标题一
        private String incentiveVideoIconTitle;
        /**
         * Target count for the rule set; it must be non-null for isWatchFinish, which subtracts
         * hasWatchNumber from it.
         */
        private Long incentiveVideosNumber;
        //        是否自动播放
        private int isAutoPlay;
        //		主标题
        private String mainTitle;
        //		挂件标题
        private String pendantTitle;
        //		弹窗标题
        private String popTitle;
        //		副标题
        private String subTitle;
        private RemoteTaskCardStatusImageVo taskCardStatusImage;

        /**
         * Adds one by unboxing and reboxing, for example 2 becomes 3; the count is not capped at
         * incentiveVideosNumber.
         */
        public void addHasWatchNumber() {
            hasWatchNumber = hasWatchNumber + 1;
        }

        public String getActivityId() {
            return activityId;
        }

        /**
         * Returns the list itself, not a copy, so calling addHasWatchNumber on its entries changes
         * the state held by this object.
         */
        public List<RemoteAgainUnlockIncentiveVideoVo> getAgainUnlockIncentiveVideo() {
            return againUnlockIncentiveVideo;
        }

        public int getCountdown() {
            return countdown;
        }

        public String getCountdownText() {
            return countdownText;
        }

        public int getExhibitionScope() {
            return exhibitionScope;
        }

        public Long getHasWatchNumber() {
            return hasWatchNumber;
        }

        public String getIncentiveVideoDays() {
            return incentiveVideoDays;
        }

        public String getIncentiveVideoIconTitle() {
            return incentiveVideoIconTitle;
        }

        public Long getIncentiveVideosNumber() {
            return incentiveVideosNumber;
        }

        public int getIsAutoPlay() {
            return isAutoPlay;
        }

        public String getMainTitle() {
            return mainTitle;
        }

        public String getPendantTitle() {
            return pendantTitle;
        }

        public String getPopTitle() {
            return popTitle;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public RemoteTaskCardStatusImageVo getTaskCardStatusImage() {
            return taskCardStatusImage;
        }

        /**
         * True only when the target exceeds the watched count by exactly one, that is, when one
         * more addHasWatchNumber would reach the target: a target of 5 with 4 watched gives true,
         * while 5 or 3 watched gives false.
         */
        public boolean isWatchFinish() {
            return incentiveVideosNumber - hasWatchNumber == 1;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setAgainUnlockIncentiveVideo(
            List<RemoteAgainUnlockIncentiveVideoVo> againUnlockIncentiveVideo) {
            this.againUnlockIncentiveVideo = againUnlockIncentiveVideo;
        }

        public void setExhibitionScope(int exhibitionScope) {
            this.exhibitionScope = exhibitionScope;
        }

        /**
         * Must supply a non-null value before any counting; addHasWatchNumber adds one to whatever
         * value is set here.
         */
        public void setHasWatchNumber(Long hasWatchNumber) {
            this.hasWatchNumber = hasWatchNumber;
        }

        public void setIncentiveVideoDays(String incentiveVideoDays) {
            this.incentiveVideoDays = incentiveVideoDays;
        }

        public void setIncentiveVideoIconTitle(String incentiveVideoIconTitle) {
            this.incentiveVideoIconTitle = incentiveVideoIconTitle;
        }

        public void setIncentiveVideosNumber(Long incentiveVideosNumber) {
            this.incentiveVideosNumber = incentiveVideosNumber;
        }

        public void setIsAutoPlay(int isAutoPlay) {
            this.isAutoPlay = isAutoPlay;
        }

        public void setMainTitle(String mainTitle) {
            this.mainTitle = mainTitle;
        }

        public void setPendantTitle(String pendantTitle) {
            this.pendantTitle = pendantTitle;
        }

        public void setPopTitle(String popTitle) {
            this.popTitle = popTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTaskCardStatusImage(RemoteTaskCardStatusImageVo taskCardStatusImage) {
            this.taskCardStatusImage = taskCardStatusImage;
        }
    }

    /**
     * 再次解锁激励视频VO
     */
    public static class RemoteAgainUnlockIncentiveVideoVo {
        //		卡片主标题
        private String cardMainTitle;
        //		卡片副标题
        private String cardSubTitle;
        /**
         * A Long here against an int countdown on the rules class; it is null until set.
         */
        private Long countdown;
        private String countdownText;
        //激励所需视频天数
        private Long incentiveVideoDays;
        //		激励视频标题一
        private String incentiveVideoIconTitle;
        /**
         * Per-task target compared with thisTaskWatchTimes. It is a primitive defaulting to 0, so
         * an entry never given a target already counts as finished with zero views.
         */
        private int incentiveVideosNumber;
        //        是否自动播放
        private int isAutoPlay;
        //是否完成
        private Boolean isComplete;
        //		任务描述-主标题
        private String mainTitle;
        private String pendantImage;
        //		挂件标题
        private String pendantTitle;
        //		激励弹窗副文案图片
        private String popSubTitleImage;
        //排序
        private int sort;
        //		任务描述-副标题
        private String subTitle;
        //当前任务观看视频数量
        private int thisTaskWatchTimes;
        /**
         * Boxed and null until setOngoing runs; isOngoing() unboxes it and throws
         * NullPointerException in that state, while getIsComplete() returns its Boolean as is,
         * null included.
         */
        private Boolean isOngoing;

        /**
         * Increments this entry's thisTaskWatchTimes, not the rules object's hasWatchNumber, so
         * progress on one task and progress on the rule set are counted separately.
         */
        public void addHasWatchNumber() {
            thisTaskWatchTimes = thisTaskWatchTimes + 1;
        }

        public String getCardMainTitle() {
            return cardMainTitle;
        }

        public String getCardSubTitle() {
            return cardSubTitle;
        }

        public Long getCountdown() {
            return countdown;
        }

        public String getCountdownText() {
            return countdownText;
        }

        public Long getIncentiveVideoDays() {
            return incentiveVideoDays;
        }

        public String getIncentiveVideoIconTitle() {
            return incentiveVideoIconTitle;
        }

        public int getIncentiveVideosNumber() {
            return incentiveVideosNumber;
        }

        public int getIsAutoPlay() {
            return isAutoPlay;
        }

        public Boolean getIsComplete() {
            return isComplete;
        }

        public String getMainTitle() {
            return mainTitle;
        }

        public String getPendantImage() {
            return pendantImage;
        }

        public String getPendantTitle() {
            return pendantTitle;
        }

        public String getPopSubTitleImage() {
            return popSubTitleImage;
        }

        public int getSort() {
            return sort;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public int getThisTaskWatchTimes() {
            return thisTaskWatchTimes;
        }

        public boolean isOngoing() {
            return isOngoing;
        }

        //是否完成观看
        public boolean isWatchFinish() {
            // Exact equality with no clamp: a target of 3 finishes at 3 views, but if a fourth
            // addHasWatchNumber runs, the result turns false again.
            return incentiveVideosNumber == thisTaskWatchTimes;
        }

        public void setCardMainTitle(String cardMainTitle) {
            this.cardMainTitle = cardMainTitle;
        }

        public void setCardSubTitle(String cardSubTitle) {
            this.cardSubTitle = cardSubTitle;
        }

        public void setCountdown(Long countdown) {
            this.countdown = countdown;
        }

        public void setCountdownText(String countdownText) {
            this.countdownText = countdownText;
        }

        public void setIncentiveVideoDays(Long incentiveVideoDays) {
            this.incentiveVideoDays = incentiveVideoDays;
        }

        public void setIncentiveVideoIconTitle(String incentiveVideoIconTitle) {
            this.incentiveVideoIconTitle = incentiveVideoIconTitle;
        }

        public void setIncentiveVideosNumber(int incentiveVideosNumber) {
            this.incentiveVideosNumber = incentiveVideosNumber;
        }

        public void setIsAutoPlay(int isAutoPlay) {
            this.isAutoPlay = isAutoPlay;
        }

        public void setIsComplete(Boolean isComplete) {
            this.isComplete = isComplete;
        }

        public void setMainTitle(String mainTitle) {
            this.mainTitle = mainTitle;
        }

        /**
         * Takes a primitive, so after any call isOngoing() no longer meets a null; the setter name
         * drops the "is" prefix that the field carries.
         */
        public void setOngoing(boolean ongoing) {
            isOngoing = ongoing;
        }

        public void setPendantImage(String pendantImage) {
            this.pendantImage = pendantImage;
        }

        public void setPendantTitle(String pendantTitle) {
            this.pendantTitle = pendantTitle;
        }

        public void setPopSubTitleImage(String popSubTitleImage) {
            this.popSubTitleImage = popSubTitleImage;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        /**
         * Replaces the counter outright; later addHasWatchNumber calls count up from the value
         * given here.
         */
        public void setThisTaskWatchTimes(int thisTaskWatchTimes) {
            this.thisTaskWatchTimes = thisTaskWatchTimes;
        }
    }

    /**
     * 任务卡片状态图片VO
     */
    public static class RemoteTaskCardStatusImageVo {
        //办结图片
        private String completed;
        //进行中图片
        private String ongoing;
        //待开启图片
        private String withOpening;

        /**
         * The three fields hold one image reference per card state; nothing in this class picks
         * among them, so a reader must choose one by the task's state.
         */
        public String getCompleted() {
            return completed;
        }

        public String getOngoing() {
            return ongoing;
        }

        public String getWithOpening() {
            return withOpening;
        }

        public void setCompleted(String completed) {
            this.completed = completed;
        }

        public void setOngoing(String ongoing) {
            this.ongoing = ongoing;
        }

        public void setWithOpening(String withOpening) {
            this.withOpening = withOpening;
        }
    }
}
