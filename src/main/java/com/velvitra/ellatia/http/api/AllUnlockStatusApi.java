/*
 * Describes a request to the "/user/allUnlockPosition" endpoint and the nested Bean that models
 * its response. The request object holds only the ad position and video id given to its
 * constructor. Bean carries the unlock state, retry settings, popup settings and reward-task
 * configuration, and derives values from them: retry flags and retry strings, the index and image
 * of the first unfinished task, and a local countdown end time. That end time is written to MMKV
 * under "unlock_all_end_time" by setAllUnlockCuntDownTime and read back by
 * getAllUnlockEndLocalTime, so the writer must run before the reader returns anything but 0.
 */
package com.velvitra.ellatia.http.api;


import android.util.Log;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.velvitra.ellatia.http.bean.ExposureRulesBean;
import com.velvitra.ellatia.http.bean.RemoteAdvertiseConfigBean;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.MmkvUtils;

import java.util.ArrayList;
import java.util.List;
import com.blankj.utilcode.util.TimeUtils;

/**
 * 全局解锁，一直播放解锁状态接口
 */
public class AllUnlockStatusApi implements IRequestApi {
    /**
     * Set only through the constructor and has no getter, so this object's fields are the only way
     * the value reaches the request.
     */
    private String videoId;

    private String adPosition;
    /**
     * The parameters are ordered adPosition then videoId, the reverse of how the fields are
     * declared. Both are Strings, so swapping them at a call site compiles and sends the wrong
     * values.
     */
    public AllUnlockStatusApi(String adPosition,String videoId){
        this.adPosition = adPosition;
        this.videoId = videoId;
    }


    @NonNull
    @Override
    public String getApi() {
        // A relative path; the host part comes from the HTTP library's configuration, not from
        // this class.
        return "/user/allUnlockPosition";
    }

    /**
     * Response model for the endpoint. Apart from plain accessors, it derives task progress from
     * againUnlockIncentiveVideo, retry decisions from allUnlockRetryPositionVO, and a device-clock
     * unlock deadline from allUnlockEndTime and serverNowDate.
     */
    public static class Bean {

        private String adName;
        private String adPosition;
        private String advertiseId;
        private String adPositionId;
        private String adCsjType;
        /**
         * Compared with 1 in noRetryFinal, hasRetryFinal and setAllUnlockCuntDownTime; with any
         * other value the two checks return false and the countdown is not written.
         */
        private int status;
        /**
         * A String kept apart from the boolean allUnlock below; none of the derived helpers read
         * it, they test allUnlock only.
         */
        private String allUnlockStatus;
        private int watchTimes;
        private boolean allUnlock;
        /**
         * Parsed together with serverNowDate by TimeUtils.string2Millis using its default pattern,
         * so both strings must share that format for the difference to mean anything.
         */
        private String allUnlockEndTime;
        private String strategyId;
        private String strategyName;
        private String groupName;
        private String groupId;
        private Object rewardedPositionId;
        private ContentJsonBean contentJson;
        private String adPositionName;

        /**
         * Returned as stored, so it can be null when the response carries no list; callers must
         * check before iterating.
         */
        private List<AllUnlockAfterPop> allUnlockAfterPopList;
        /**
         * Server clock at response time. It is used only as the base of a difference, so an error
         * in the device clock does not shift the remaining unlock time.
         */
        private String serverNowDate;

        public String getAdvertiseId() {
            return advertiseId;
        }

        public void setAdvertiseId(String advertiseId) {
            this.advertiseId = advertiseId;
        }

        /**
         * Walks againUnlockIncentiveVideo → configure rules → task list and returns the list size.
         * A null link anywhere in the chain throws, and the catch turns that into -1. So -1 means
         * the configuration is missing and 0 means it is present but has no tasks.
         */
        public int getAgainTaskSize() {
            try {
                int size = getAgainUnlockIncentiveVideo().getConfigureRulesVO().getAgainUnlockIncentiveVideo().size();
                return size;
            } catch (Exception e) {
                return -1;
            }
        }

        /**
         * 获取当前未完成的任务
         */
        public int getAgainTaskIndex() {
            // Returns the position of the first task whose completion flag is false. Example:
            // flags [true, false, false] give 1. It returns -1 both when every task is complete
            // and when the chain is missing, so this method alone cannot tell those apart; use
            // getAgainTaskSize for that.
            try {
                // The chain is evaluated again on every pass and for the size check, so any
                // missing link throws on the first check and is caught below.
                for (int i = 0; i < getAgainUnlockIncentiveVideo().getConfigureRulesVO().getAgainUnlockIncentiveVideo().size(); i++) {
                    RemoteAdvertiseConfigBean.RemoteAgainUnlockIncentiveVideoVo taskVo = getAgainUnlockIncentiveVideo().getConfigureRulesVO().getAgainUnlockIncentiveVideo().get(i);
                    // Tasks are taken in list order, so the server's order decides which
                    // unfinished task counts as current.
                    if (!taskVo.getIsComplete()){
                        return i;
                    }
                }
            } catch (Exception e) {
                return -1;
            }
            return -1;
        }
        /**
         * 获取当前未完成的任务图片
         */
        public String getAgainTaskPendantImage() {
            // Uses the same first-unfinished scan as getAgainTaskIndex but returns that task's
            // pendant image. An exception from a missing chain is swallowed and the method falls
            // through to null.
            try {
                for (int i = 0; i < getAgainUnlockIncentiveVideo().getConfigureRulesVO().getAgainUnlockIncentiveVideo().size(); i++) {
                    RemoteAdvertiseConfigBean.RemoteAgainUnlockIncentiveVideoVo taskVo = getAgainUnlockIncentiveVideo().getConfigureRulesVO().getAgainUnlockIncentiveVideo().get(i);
                    if (!taskVo.getIsComplete()){
                        return taskVo.getPendantImage();
                    }
                }
            } catch (Exception e) {


            }
            // Also reached when every task is complete. A null image on the first unfinished task
            // gives the same result, so callers cannot tell these cases apart.
            return null;
        }


        /**
         * Source of the reward task list read by getAgainTaskSize, getAgainTaskIndex and
         * getAgainTaskPendantImage; all three tolerate it being null.
         */
        private RemoteAdvertiseConfigBean againUnlockIncentiveVideo;


        public RemoteAdvertiseConfigBean getAgainUnlockIncentiveVideo() {
            return againUnlockIncentiveVideo;
        }

        public void setAgainUnlockIncentiveVideo(RemoteAdvertiseConfigBean againUnlockIncentiveVideo) {
            this.againUnlockIncentiveVideo = againUnlockIncentiveVideo;
        }

        /**
         * Holds the retry settings and the retry ad id. Each helper that reads it first checks it
         * and its nested parts with EmptyChecker, so a null value gives false or null instead of
         * an exception.
         */
        private AllUnlockRetryPositionVO allUnlockRetryPositionVO;

        public AllUnlockRetryPositionVO getAllUnlockRetryPositionVO() {
            return allUnlockRetryPositionVO;
        }

        public boolean isAlreadyExposureRetain() {
            return isAlreadyExposureRetain;
        }

        /**
         * True only when status is 1, allUnlock is false, the retry VO and its rules are present,
         * and exitAgainLook is 0. Because exitAgainLook is an int that defaults to 0, rules that
         * are present but lack that value also pass this check.
         */
        public boolean noRetryFinal(){

            return status == 1 && !allUnlock &&  EmptyChecker.isNotEmpty(allUnlockRetryPositionVO) && EmptyChecker.isNotEmpty(allUnlockRetryPositionVO.getConfigureRules()) && allUnlockRetryPositionVO.getConfigureRules().getExitAgainLook() == 0;

        }

        /**
         * Same conditions as noRetryFinal except exitAgainLook must be 1. The two are not
         * complements: exitAgainLook 2, a missing retry VO, or status other than 1 make both
         * false.
         */
        public boolean hasRetryFinal(){
           return status == 1 && !allUnlock &&  EmptyChecker.isNotEmpty(allUnlockRetryPositionVO) && EmptyChecker.isNotEmpty(allUnlockRetryPositionVO.getConfigureRules()) && allUnlockRetryPositionVO.getConfigureRules().getExitAgainLook() == 1;


        }

        /**
         * Returns waitTime as text, or null when the retry VO or its rules are absent. A
         * configured 0 comes back as "0", not null, so null means only that the settings are
         * missing.
         */
        public String getRetryWaitTime(){
            if (EmptyChecker.isNotEmpty(allUnlockRetryPositionVO) && EmptyChecker.isNotEmpty(allUnlockRetryPositionVO.getConfigureRules())){
                return String.valueOf(allUnlockRetryPositionVO.getConfigureRules().getWaitTime());
            }
            return null;
        }
        /**
         * Same null rule as getRetryWaitTime, applied to retryTimes; for example retryTimes 3
         * gives "3".
         */
        public String getRetryCount(){
            if (EmptyChecker.isNotEmpty(allUnlockRetryPositionVO) && EmptyChecker.isNotEmpty(allUnlockRetryPositionVO.getConfigureRules())){
                return String.valueOf(allUnlockRetryPositionVO.getConfigureRules().getRetryTimes());
            }
            return null;
        }
        /**
         * Checks the advertise-config part, not the rules, so an ad id can come back even when
         * getRetryWaitTime and getRetryCount return null, and the other way round.
         */
        public String getRetryAndroidId(){
            if (EmptyChecker.isNotEmpty(allUnlockRetryPositionVO) && EmptyChecker.isNotEmpty(allUnlockRetryPositionVO.getRemoteAdvertiseConfigVO())){
                return allUnlockRetryPositionVO.getRemoteAdvertiseConfigVO().getAndroidAdId();
            }
            return null;
        }

        private BackPop backPop;

        private BackPopSecond backPopSecond;

        /**
         * Never handed out as null: getConfigureRules substitutes an empty bean when this field is
         * unset.
         */
        private ConfigureRulesBean configureRules;

        //是否第一次预曝光挽留弹窗
        private boolean isAlreadyExposureRetain;

        /**
         * Returned as is by its getter, unlike configureRules and contentJson, so callers must
         * handle null.
         */
        private RetainActivityVO retainActivityVO;

        public RetainActivityVO getRetainActivityVO() {
            return retainActivityVO;
        }

        public int getWatchTimes() {
            return watchTimes;
        }

        public void setWatchTimes(int watchTimes) {
            this.watchTimes = watchTimes;
        }


        public String getAllUnlockEndTime() {
            return allUnlockEndTime;
        }


        /**
         * Reads the device-clock end time that setAllUnlockCuntDownTime stored. It returns 0 if
         * nothing was stored. The key is fixed and does not depend on this instance, so every Bean
         * reads the same value and it persists until it is overwritten.
         */
        public long getAllUnlockEndLocalTime(){
            return MmkvUtils.getLong("unlock_all_end_time",0);
        }

        /**
         * Turns the server's remaining unlock time into an end time on the device clock. Example:
         * end 12:30:00 and server now 12:00:00 give diffTime 1,800,000 ms; with the device clock
         * at 5,000,000 ms, 6,800,000 is stored.
         */
        public void setAllUnlockCuntDownTime(){
            try {
                // Runs only for status 1 with allUnlock true. Otherwise nothing is written, and an
                // end time stored earlier stays readable through getAllUnlockEndLocalTime.
                if (getStatus() == 1 && isAllUnlock()) {
                    long allUnlockEndTime = TimeUtils.string2Millis(getAllUnlockEndTime());
                    long serverNowDate = TimeUtils.string2Millis(getServerNowDate());
                    // Negative when the end time is already past at the server; the stored end
                    // then lies before the device's current time.
                    long diffTime = allUnlockEndTime - serverNowDate;
                    // Adding the difference to the device's current time keeps later comparisons
                    // on the device clock, so they do not depend on how far it drifts from the
                    // server.
                    MmkvUtils.putLong("unlock_all_end_time", System.currentTimeMillis()+diffTime);

                }
            }catch (Exception e){
                // A failure is only logged, and the stored value is left as it was before the
                // call.
                Log.e("全局解锁倒计时设置","设置失败");
            }
        }



        public String getServerNowDate() {
            return serverNowDate;
        }

        public List<AllUnlockAfterPop> getAllUnlockAfterPopList() {
            return allUnlockAfterPopList;
        }

        public void setAllUnlockAfterPopList(List<AllUnlockAfterPop> allUnlockAfterPopList) {
            this.allUnlockAfterPopList = allUnlockAfterPopList;
        }


        public String getAdvertiseName() {
            return advertiseName;
        }

        public void setAdvertiseName(String advertiseName) {
            this.advertiseName = advertiseName;
        }

        /**
         * Declared after its accessors; it is an instance field like the ones above.
         */
        private String advertiseName;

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

        public boolean isAllUnlock() {
            return allUnlock;
        }

        public void setAllUnlock(boolean allUnlock) {
            this.allUnlock = allUnlock;
        }

        public BackPop getBackPop() {
            return backPop;
        }

        public BackPopSecond getBackPopSecond() {
            return backPopSecond;
        }

        public ConfigureRulesBean getConfigureRules() {
            // Builds a new empty bean on each call when the field is null, so values set on the
            // returned object are lost and each call may return a different instance.
            return configureRules == null ? new ConfigureRulesBean() : configureRules;
        }

        public String getAdName() {
            return adName;
        }

        public String getAdPosition() {
            return adPosition;
        }

        public void setAdPosition(String adPosition) {
            this.adPosition = adPosition;
        }

        public String getAdCsjType() {
            return adCsjType;
        }

        public void setAdCsjType(String adCsjType) {
            this.adCsjType = adCsjType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAllUnlockStatus() {
            return allUnlockStatus;
        }

        public void setAllUnlockStatus(String allUnlockStatus) {
            this.allUnlockStatus = allUnlockStatus;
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

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public Object getRewardedPositionId() {
            return rewardedPositionId;
        }

        public void setRewardedPositionId(Object rewardedPositionId) {
            this.rewardedPositionId = rewardedPositionId;
        }

        public ContentJsonBean getContentJson() {
            // Same fallback as getConfigureRules: a fresh empty ContentJsonBean per call when
            // unset, so its getters return null instead of the caller hitting a null bean.
            return contentJson==null?new ContentJsonBean():contentJson;
        }



        public void setBackPop(BackPop backPop) {
            this.backPop = backPop;
        }

        public void setBackPopSecond(BackPopSecond backPopSecond) {
            this.backPopSecond = backPopSecond;
        }

        public void setConfigureRules(ConfigureRulesBean configureRules) {
            this.configureRules = configureRules;
        }

        public void setContentJson(ContentJsonBean contentJson) {
            this.contentJson = contentJson;
        }


        /**
         * Popup configuration with private fields and full accessors. Several fields are typed
         * Object, so their getters return whatever value the bean was filled with, and callers
         * must check its type before using it.
         */
        public static class BackPop {
            private int groupId;
            private String groupName;
            private String strategyId;
            private int startEpisode;
            private String strategyName;
            private Object ruleJson;
            private String configId;
            private String configName;
            private Object configurationDetails;
            private Object executeSort;
            private String activityType;
            private int status;
            private String activityChannel;
            private String receptionActivityName;
            private String activityEntryImg;
            private Object exposureRules;
            private String backendActivityName;
            private String jumpUrl;
            private String chargeJson;
            private String contentJson;
            private String position;
            private Object configureRules;
            private String positionType;
            private String positionName;
            private String activityWay;
            private String activityId;

            public int getConfigStatus() {
                return configStatus;
            }

            public void setConfigStatus(int configStatus) {
                this.configStatus = configStatus;
            }

            /**
             * Declared below its accessors; int, so it reads 0 when never set.
             */
            private int configStatus;


            public void setExposureRules(Object exposureRules) {
                this.exposureRules = exposureRules;
            }

            /**
             * Has no accessor in this class.
             */
            private ArrayList<VideoDetainmentBean> videoList;

            public Object getExposureRules() {
                return exposureRules;
            }

            public int getGroupId() {
                return groupId;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public String getStrategyId() {
                return strategyId;
            }

            public void setStrategyId(String strategyId) {
                this.strategyId = strategyId;
            }

            public int getStartEpisode() {
                return startEpisode;
            }

            public void setStartEpisode(int startEpisode) {
                this.startEpisode = startEpisode;
            }

            public String getStrategyName() {
                return strategyName;
            }

            public void setStrategyName(String strategyName) {
                this.strategyName = strategyName;
            }

            public Object getRuleJson() {
                return ruleJson;
            }

            public void setRuleJson(Object ruleJson) {
                this.ruleJson = ruleJson;
            }

            public String getConfigId() {
                return configId;
            }

            public void setConfigId(String configId) {
                this.configId = configId;
            }

            public String getConfigName() {
                return configName;
            }

            public void setConfigName(String configName) {
                this.configName = configName;
            }

            public Object getConfigurationDetails() {
                return configurationDetails;
            }

            public void setConfigurationDetails(Object configurationDetails) {
                this.configurationDetails = configurationDetails;
            }

            public Object getExecuteSort() {
                return executeSort;
            }

            public void setExecuteSort(Object executeSort) {
                this.executeSort = executeSort;
            }

            public String getActivityType() {
                return activityType;
            }

            public void setActivityType(String activityType) {
                this.activityType = activityType;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getActivityChannel() {
                return activityChannel;
            }

            public void setActivityChannel(String activityChannel) {
                this.activityChannel = activityChannel;
            }

            public String getReceptionActivityName() {
                return receptionActivityName;
            }

            public void setReceptionActivityName(String receptionActivityName) {
                this.receptionActivityName = receptionActivityName;
            }


            public String getActivityEntryImg() {
                return activityEntryImg;
            }

            public void setActivityEntryImg(String activityEntryImg) {
                this.activityEntryImg = activityEntryImg;
            }

            public String getBackendActivityName() {
                return backendActivityName;
            }

            public void setBackendActivityName(String backendActivityName) {
                this.backendActivityName = backendActivityName;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public String getChargeJson() {
                return chargeJson;
            }

            public void setChargeJson(String chargeJson) {
                this.chargeJson = chargeJson;
            }

            public String getContentJson() {
                return contentJson;
            }

            public void setContentJson(String contentJson) {
                this.contentJson = contentJson;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public Object getConfigureRules() {
                return configureRules;
            }

            public void setConfigureRules(Object configureRules) {
                this.configureRules = configureRules;
            }

            public String getPositionType() {
                return positionType;
            }

            public void setPositionType(String positionType) {
                this.positionType = positionType;
            }

            public String getPositionName() {
                return positionName;
            }

            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }

            public String getActivityWay() {
                return activityWay;
            }

            public void setActivityWay(String activityWay) {
                this.activityWay = activityWay;
            }

            public String getActivityId() {
                return activityId;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }



        }

        /**
         * Holds much the same keys as BackPop but as public fields with no accessors. Here the
         * Object-typed fields of BackPop are Strings, groupId is a String rather than an int, and
         * videoList is a List, so the two classes cannot be swapped without conversion.
         */
        public static class BackPopSecond {
            public String activityId;
            public String position;
            public String positionType;

            public String contentJson;
            public String ruleJson;
            public int status;
            public String strategyName;
            public String backendActivityName;

            public String configName;
            public String configureRules;
            public String receptionActivityName;
            public List<VideoDetainmentBean> videoList;

            public String groupName;
            public String configId;
            public String jumpUrl;
            public String activityWay;
            public int configStatus;
            public String configurationDetails;
            public String activityEntryImg;
            public String activityType;
            public String chargeJson;
            public String positionName;
            public String exposureRules;
            public String groupId;
            public int startEpisode;
            public String strategyId;
            public String executeSort;
            public String activityChannel;
        }


        /**
         * Read-only retry settings: only getters are defined, so values come from how the object
         * is populated. Bean's retry helpers read its two parts separately.
         */
        public static class AllUnlockRetryPositionVO {
            private ConfigureRules configureRules;

            public ConfigureRules getConfigureRules() {
                return configureRules;
            }

            public int getId() {
                return id;
            }

            private int id;
            private RemoteAdvertiseConfigVO remoteAdvertiseConfigVO;

            public RemoteAdvertiseConfigVO getRemoteAdvertiseConfigVO() {
                return remoteAdvertiseConfigVO;
            }

            /**
             * Of its values, only androidAdId is read in this file, by getRetryAndroidId.
             */
            public static class RemoteAdvertiseConfigVO {
                private String adPositionId;
                private String androidAdId;
                private String firstAndroidAdId;
                private int status;

                public String getAdPositionId() {
                    return adPositionId;
                }

                public String getAndroidAdId() {
                    return androidAdId;
                }

                public String getFirstAndroidAdId() {
                    return firstAndroidAdId;
                }

                public int getStatus() {
                    return status;
                }
            }


            /**
             * exitAgainLook selects between noRetryFinal (0) and hasRetryFinal (1); waitTime and
             * retryTimes are turned into text by getRetryWaitTime and getRetryCount. All ints
             * default to 0 when unset.
             */
            public static class ConfigureRules {
                private String secondText;
                private int exitAgainLook;
                private String firstText;
                private int waitTime;
                private int retryTimes;

                public int getExitAgainLook() {
                    return exitAgainLook;
                }

                public String getFirstText() {
                    return firstText;
                }

                public int getRetryTimes() {
                    return retryTimes;
                }

                public String getSecondText() {
                    return secondText;
                }

                public int getWaitTime() {
                    return waitTime;
                }


            }
        }


        /**
         * Display settings for the unlock popup. Some fields have setters; others, such as
         * pendantImage, retainPopMainText, countdownText, countdown, isAutoPlay and
         * beforeRetainHasUnlockNum, only have getters. Any unset int reads as 0.
         */
        public static class ConfigureRulesBean {
            private String pendantImage;
            private String popMainTitle;
            private String popSubTitle;
            private String popSubTitleImage;
            private String toBeUnlockedBtnTitle;

            private String partUnlockTitle;
            private String allUnlockTitle;
            private String allUnlockSuccessTitle;

            private String retainPopMainText;

            private String countdownText;
            /**
             * Plain ints with no unit conversion in this class; callers interpret them.
             */
            private int countdown;
            private int isAutoPlay;
            private int beforeRetainHasUnlockNum;

            public String getRetainPopMainText() {
                return retainPopMainText;
            }

            public String getCountdownText() {
                return countdownText;
            }

            public int getCountdown() {
                return countdown;
            }

            public int getIsAutoPlay() {
                return isAutoPlay;
            }

            public String getAllUnlockSuccessTitle() {
                return allUnlockSuccessTitle;
            }

            public String getAllUnlockTitle() {
                return allUnlockTitle;
            }

            public String getPartUnlockTitle() {
                return partUnlockTitle;
            }

            public String getPendantImage() {
                return pendantImage;
            }

            public String getPopMainTitle() {
                return popMainTitle;
            }

            public String getPopSubTitle() {
                return popSubTitle;
            }

            public String getPopSubTitleImage() {
                return popSubTitleImage;
            }

            public String getToBeUnlockedBtnTitle() {
                return toBeUnlockedBtnTitle;
            }

            public int getUnlockDuration() {
                return unlockDuration;
            }

            public int getUnlockEpisodes() {
                return unlockEpisodes;
            }

            private int unlockDuration;
            private int unlockEpisodes;
            /**
             * Has both a getter and a setter like unlockDuration and unlockEpisodes above, which
             * are declared after their accessors.
             */
            private int watchAdvertisementsNum;

            public int getBeforeRetainHasUnlockNum() {
                return beforeRetainHasUnlockNum;
            }

            public int getWatchAdvertisementsNum() {
                return watchAdvertisementsNum;
            }

            public void setAllUnlockSuccessTitle(String allUnlockSuccessTitle) {
                this.allUnlockSuccessTitle = allUnlockSuccessTitle;
            }

            public void setAllUnlockTitle(String allUnlockTitle) {
                this.allUnlockTitle = allUnlockTitle;
            }

            public void setPartUnlockTitle(String partUnlockTitle) {
                this.partUnlockTitle = partUnlockTitle;
            }

            public void setPopMainTitle(String popMainTitle) {
                this.popMainTitle = popMainTitle;
            }

            public void setPopSubTitle(String popSubTitle) {
                this.popSubTitle = popSubTitle;
            }

            public void setPopSubTitleImage(String popSubTitleImage) {
                this.popSubTitleImage = popSubTitleImage;
            }

            public void setToBeUnlockedBtnTitle(String toBeUnlockedBtnTitle) {
                this.toBeUnlockedBtnTitle = toBeUnlockedBtnTitle;
            }

            public void setUnlockDuration(int unlockDuration) {
                this.unlockDuration = unlockDuration;
            }

            public void setUnlockEpisodes(int unlockEpisodes) {
                this.unlockEpisodes = unlockEpisodes;
            }

            public void setWatchAdvertisementsNum(int watchAdvertisementsNum) {
                this.watchAdvertisementsNum = watchAdvertisementsNum;
            }
        }

        /**
         * Holds ad ids for the unlock paths. The two "first" ids are typed Object and the other
         * two String, so the first pair need a type check before being used as text.
         */
        public static class ContentJsonBean {
            private Object firstUnlockAllAndroidAdId;
            private Object firstUnlockPartAndroidAdId;
            private String unlockAllAndroidAdId;
            private String unlockPartAndroidAdId;

            public Object getFirstUnlockAllAndroidAdId() {
                return firstUnlockAllAndroidAdId;
            }

            public Object getFirstUnlockPartAndroidAdId() {
                return firstUnlockPartAndroidAdId;
            }

            public String getUnlockAllAndroidAdId() {
                return unlockAllAndroidAdId;
            }

            public String getUnlockPartAndroidAdId() {
                return unlockPartAndroidAdId;
            }

            public void setFirstUnlockAllAndroidAdId(Object firstUnlockAllAndroidAdId) {
                this.firstUnlockAllAndroidAdId = firstUnlockAllAndroidAdId;
            }

            public void setFirstUnlockPartAndroidAdId(Object firstUnlockPartAndroidAdId) {
                this.firstUnlockPartAndroidAdId = firstUnlockPartAndroidAdId;
            }

            public void setUnlockAllAndroidAdId(String unlockAllAndroidAdId) {
                this.unlockAllAndroidAdId = unlockAllAndroidAdId;
            }

            public void setUnlockPartAndroidAdId(String unlockPartAndroidAdId) {
                this.unlockPartAndroidAdId = unlockPartAndroidAdId;
            }
        }


        /**
         * Keeps both raw String forms (configurationDetails, exposureRules) and typed forms
         * (configurationDetailsVO, exposureRulesVO) of the same settings. Each pair is stored
         * independently: setting one form does not fill in or update the other.
         */
        public static class AllUnlockAfterPop {

            private String position;
            private String positionType;
            private String strategyId;
            private String strategyName;
            private String activityType;
            private String configId;
            private String configName;
            private String ruleJson;
            private String groupId;
            private String groupName;
            private String activityChannel;
            private String receptionActivityName;
            private String backendActivityName;
            private String chargeJson;
            private String configureRules;
            private String exposureRules;
            private String contentJson;
            private String activityWay;
            private String activityId;
            private String jumpUrl;
            private String positionName;
            private String configurationDetails;

            public ConfigurationDetails getConfigurationDetailsVO() {
                return configurationDetailsVO;
            }

            public void setConfigurationDetailsVO(ConfigurationDetails configurationDetailsVO) {
                this.configurationDetailsVO = configurationDetailsVO;
            }

            private ConfigurationDetails configurationDetailsVO;
            /**
             * Boxed Longs, so they can be null; unboxing a null into a long throws
             * NullPointerException.
             */
            private Long executeSort;
            private Long configStatus;
            private Long status;

            private ExposureRulesBean exposureRulesVO;

            public String getPosition() {
                return position;
            }

            public String getPositionType() {
                return positionType;
            }

            public String getStrategyId() {
                return strategyId;
            }

            public String getStrategyName() {

                return strategyName;
            }

            public String getActivityType() {
                return activityType;
            }

            public String getConfigId() {
                // The only getter in this class that rewrites its value: anything
                // EmptyChecker.isEmpty2 reports as empty comes back as "". Every other getter
                // returns the stored value unchanged.
                return EmptyChecker.isEmpty2(configId) ? "" : configId;
            }

            public String getConfigName() {
                return configName;
            }

            public String getRuleJson() {
                return ruleJson;
            }

            public String getGroupId() {
                return groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public String getActivityChannel() {
                return activityChannel;
            }

            public String getReceptionActivityName() {
                return receptionActivityName;
            }

            public String getBackendActivityName() {
                return backendActivityName;
            }

            public String getChargeJson() {
                return chargeJson;
            }

            public String getConfigureRules() {
                return configureRules;
            }

            public String getExposureRules() {
                return exposureRules;
            }

            public String getContentJson() {
                return contentJson;
            }

            public String getActivityWay() {
                return activityWay;
            }

            public String getActivityId() {
                return activityId;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getPositionName() {
                return positionName;
            }

            public String getConfigurationDetails() {
                return configurationDetails;
            }

            public Long getExecuteSort() {
                return executeSort;
            }

            public Long getConfigStatus() {
                return configStatus;
            }

            public Long getStatus() {
                return status;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public void setPositionType(String positionType) {
                this.positionType = positionType;
            }

            public void setStrategyId(String strategyId) {
                this.strategyId = strategyId;
            }

            public void setStrategyName(String strategyName) {
                this.strategyName = strategyName;
            }

            public void setActivityType(String activityType) {
                this.activityType = activityType;
            }

            public void setConfigId(String configId) {
                this.configId = configId;
            }

            public void setConfigName(String configName) {
                this.configName = configName;
            }

            public void setRuleJson(String ruleJson) {
                this.ruleJson = ruleJson;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public void setActivityChannel(String activityChannel) {
                this.activityChannel = activityChannel;
            }

            public void setReceptionActivityName(String receptionActivityName) {
                this.receptionActivityName = receptionActivityName;
            }

            public void setBackendActivityName(String backendActivityName) {
                this.backendActivityName = backendActivityName;
            }

            public void setChargeJson(String chargeJson) {
                this.chargeJson = chargeJson;
            }

            public void setConfigureRules(String configureRules) {
                this.configureRules = configureRules;
            }

            public void setExposureRules(String exposureRules) {
                this.exposureRules = exposureRules;
            }

            public void setContentJson(String contentJson) {
                this.contentJson = contentJson;
            }

            public void setActivityWay(String activityWay) {
                this.activityWay = activityWay;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }

            public void setConfigurationDetails(String configurationDetails) {
                this.configurationDetails = configurationDetails;
            }

            public void setExecuteSort(Long executeSort) {
                this.executeSort = executeSort;
            }

            public void setConfigStatus(Long configStatus) {
                this.configStatus = configStatus;
            }

            public void setStatus(Long status) {
                this.status = status;
            }

            public ExposureRulesBean getExposureRulesVO() {
                return exposureRulesVO;
            }

            public void setExposureRulesVO(ExposureRulesBean exposureRulesVO) {
                this.exposureRulesVO = exposureRulesVO;
            }
        }

        /**
         * Texts and counters for the retain popup. alreadyWatchTimes, needWatchTotalTimes and
         * unlockDuration have getters only, so they come from how the bean is populated and read 0
         * when unset.
         */
        public static class RetainActivityVO {

            private String partUnlockTitle;
            private String retainPopMainText;
            private String retainPopMainTitle;
            private String retainPopSubTitle;
            private String retainPopAllUnlockTitle;
            private int unlockEpisodes;

            public int getAlreadyWatchTimes() {
                return alreadyWatchTimes;
            }

            private int alreadyWatchTimes;

            public String getRetainPopAllUnlockTitle() {
                return retainPopAllUnlockTitle;
            }

            public String getRetainPopMainText() {
                return retainPopMainText;
            }

            public String getRetainPopMainTitle() {
                return retainPopMainTitle;
            }

            public String getRetainPopSubTitle() {
                return retainPopSubTitle;
            }

            public String getPartUnlockTitle() {
                return partUnlockTitle;
            }

            public int getUnlockEpisodes() {
                return unlockEpisodes;
            }

            public void setPartUnlockTitle(String partUnlockTitle) {
                this.partUnlockTitle = partUnlockTitle;
            }

            public void setUnlockEpisodes(int unlockEpisodes) {
                this.unlockEpisodes = unlockEpisodes;
            }

            public int getUnlockDuration() {
                return unlockDuration;
            }

            private int unlockDuration;

            public int getNeedWatchTotalTimes() {
                return needWatchTotalTimes;
            }

            private int needWatchTotalTimes;
        }

        /**
         * Typed form of a popup's configuration details, stored in
         * AllUnlockAfterPop.configurationDetailsVO apart from the raw string there.
         * exhibitionScope is an int and reads 0 when unset.
         */
        public static class ConfigurationDetails {

            private String btnTitle;
            private String positionMainTitle;
            private String positionSubTitle;
            private int exhibitionScope;

            public String getBtnTitle() {
                return btnTitle;
            }

            public String getPositionMainTitle() {
                return positionMainTitle;
            }

            public String getPositionSubTitle() {
                return positionSubTitle;
            }

            public int getExhibitionScope() {
                return exhibitionScope;
            }

            public void setBtnTitle(String btnTitle) {
                this.btnTitle = btnTitle;
            }

            public void setExhibitionScope(int exhibitionScope) {
                this.exhibitionScope = exhibitionScope;
            }

            public void setPositionMainTitle(String positionMainTitle) {
                this.positionMainTitle = positionMainTitle;
            }

            public void setPositionSubTitle(String positionSubTitle) {
                this.positionSubTitle = positionSubTitle;
            }
        }
    }
}
