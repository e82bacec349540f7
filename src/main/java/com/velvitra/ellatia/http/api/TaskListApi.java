/*
 * Describes the task-list request under the user withdraw path and the shape of its reply data.
 * TaskListApi carries no parameters and supplies only the relative path. Its nested Bean holds one
 * group with a title, picture, marketing activity settings and a list of TaskListBean rows. A row
 * may nest sub-items with recommended videos, share video pairs and two ad setting objects. Rows
 * choose a list layout through getItemType. getItemList swaps in a new list when EmptyChecker
 * reports the stored one empty, getTaskType turns a null type into an empty string, and most other
 * members just store or return values.
 */
package com.velvitra.ellatia.http.api;

import app.task2.TaskType;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.velvitra.ellatia.utils.EmptyChecker;


import java.util.ArrayList;
import java.util.List;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Has no fields, so every instance asks for the same list, and the request library needs only
 * getApi from it.
 */
public class TaskListApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        // The path starts with a slash and names no host, so it is resolved against the server
        // address configured for the request library rather than naming a server itself.
        return "/user/user/withdraw/getTaskList";
    }

    /**
     * One task group from the reply. Only group and taskList have setters. Pic, title and
     * marketActivityConfigVo can be read but not changed through this class's methods, and all
     * five fields stay null until something fills them.
     */
    public static class Bean {
        public String getGroup() {
            return group;
        }

        /**
         * Null when the group has no activity settings filled, so callers reading its fields must
         * check first.
         */
        public MarketActivityConfigVo getMarketActivityConfigVo() {
            return marketActivityConfigVo;
        }

        public String getPic() {
            return pic;
        }

        /**
         * Returns the stored list reference itself, which is null when nothing filled it. Unlike
         * TaskListBean.getItemList, it does not substitute an empty list, so callers iterating it
         * must check for null.
         */
        public List<TaskListBean> getTaskList() {
            return taskList;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Overwrites the group value in place. Nothing else in this class reads it, so the change
         * is seen only by callers of getGroup.
         */
        public void setGroup(String group) {
            this.group = group;
        }

        private String group;
        private String pic;
        private MarketActivityConfigVo marketActivityConfigVo;
        private List<TaskListBean> taskList;
        private String title;

        /**
         * Settings for a marketing activity attached to the group. Every one of its 30 fields has
         * both a getter and a setter, so the object can be read or built entirely in code. The
         * ruleJson, contentJson and chargeJson fields are held as plain strings rather than parsed
         * objects, so any structure inside them must be parsed by whoever reads them.
         */
        public static class MarketActivityConfigVo {
            private String configId;
            private String configName;
            private String activityEntryImg;
            private String activityId;
            /**
             * isAd and status are ints, so both read 0 when the reply leaves them out, which
             * cannot be told apart from a real 0.
             */
            private int isAd;
            private String ruleJson;
            private String adTemplate;
            private String position;
            private String question;
            private String jumpUrl;
            private int status;
            private String remark;
            private String createBy;
            private String strategyId;
            private String strategyName;
            /**
             * activityType, activityChannel, activityWay and operationType are strings, not enums,
             * so matching them against known values is the caller's job. operationTypeName and
             * positionName sit beside them as separate strings that nothing here keeps in line
             * with their codes.
             */
            private String activityType;
            private String activityChannel;
            private String activityWay;
            private String operationType;
            private String contentJson;
            private String backendActivityName;
            private String receptionActivityName;
            private String positionType;
            private String advertiseName;
            private String entryImg;
            private String chargeJson;
            /**
             * Here groupId and groupName are strings, while the ad setting classes below type the
             * same names as Object, so values cannot be passed between them without conversion.
             */
            private String groupId;
            private String groupName;
            private String positionName;
            private String operationTypeName;

            public String getActivityChannel() {
                return activityChannel;
            }

            public String getActivityEntryImg() {
                return activityEntryImg;
            }

            public String getActivityId() {
                return activityId;
            }

            public String getActivityType() {
                return activityType;
            }

            public String getActivityWay() {
                return activityWay;
            }

            public String getAdTemplate() {
                return adTemplate;
            }

            public String getAdvertiseName() {
                return advertiseName;
            }

            public String getBackendActivityName() {
                return backendActivityName;
            }

            public String getChargeJson() {
                return chargeJson;
            }

            public String getConfigId() {
                return configId;
            }

            public String getConfigName() {
                return configName;
            }

            public String getContentJson() {
                return contentJson;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getEntryImg() {
                return entryImg;
            }

            public String getGroupId() {
                return groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            /**
             * Returns the raw int without turning any value into a boolean, so callers decide
             * which numbers count as an ad.
             */
            public int getIsAd() {
                return isAd;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getOperationType() {
                return operationType;
            }

            public String getOperationTypeName() {
                return operationTypeName;
            }

            public String getPosition() {
                return position;
            }

            public String getPositionName() {
                return positionName;
            }

            public String getPositionType() {
                return positionType;
            }

            public String getQuestion() {
                return question;
            }

            public String getReceptionActivityName() {
                return receptionActivityName;
            }

            public String getRemark() {
                return remark;
            }

            public String getRuleJson() {
                return ruleJson;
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

            /**
             * Each setter replaces just one field; none checks its argument or touches any other
             * field.
             */
            public void setActivityChannel(String activityChannel) {
                this.activityChannel = activityChannel;
            }

            public void setActivityEntryImg(String activityEntryImg) {
                this.activityEntryImg = activityEntryImg;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public void setActivityType(String activityType) {
                this.activityType = activityType;
            }

            public void setActivityWay(String activityWay) {
                this.activityWay = activityWay;
            }

            public void setAdTemplate(String adTemplate) {
                this.adTemplate = adTemplate;
            }

            public void setAdvertiseName(String advertiseName) {
                this.advertiseName = advertiseName;
            }

            public void setBackendActivityName(String backendActivityName) {
                this.backendActivityName = backendActivityName;
            }

            public void setChargeJson(String chargeJson) {
                this.chargeJson = chargeJson;
            }

            public void setConfigId(String configId) {
                this.configId = configId;
            }

            public void setConfigName(String configName) {
                this.configName = configName;
            }

            public void setContentJson(String contentJson) {
                this.contentJson = contentJson;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setEntryImg(String entryImg) {
                this.entryImg = entryImg;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public void setIsAd(int isAd) {
                this.isAd = isAd;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public void setOperationType(String operationType) {
                this.operationType = operationType;
            }

            public void setOperationTypeName(String operationTypeName) {
                this.operationTypeName = operationTypeName;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }

            public void setPositionType(String positionType) {
                this.positionType = positionType;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public void setReceptionActivityName(String receptionActivityName) {
                this.receptionActivityName = receptionActivityName;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setRuleJson(String ruleJson) {
                this.ruleJson = ruleJson;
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
         * Stores the caller's list reference rather than a copy, so later edits to that list show
         * through getTaskList, and passing null makes getTaskList return null.
         */
        public void setTaskList(List<TaskListBean> taskList) {
            this.taskList = taskList;
        }

        /**
         * One task row. It implements MultiItemEntity so a list can choose a row layout from
         * getItemType. The int counters (times, doneTimes, gotTimes, watchTime, reward, taskSort,
         * doneStatus) read 0 when absent, which cannot be told apart from a real zero.
         */
        public static class TaskListBean implements MultiItemEntity {
            private String btnJump;
            private String btnName;
            private String rewardName;
            private String rewardValue;
            private String rewardType;
            private String taskVersion;
            /**
             * taskType is the key that getItemType passes to TaskType.fromKey, so its text decides
             * the row layout.
             */
            private String taskType;
            private String taskNameC;
            private String taskNameSub;
            /**
             * taskSort is an int with a setter, and nothing in this class orders rows by it.
             */
            private int taskSort;
            private int reward;
            /**
             * times, doneTimes, reward, watchTime and gotTimes have getters but no setters, so
             * progress on an existing row cannot be updated through its methods.
             */
            private int times;
            private int doneTimes;
            private String taskId;
            private String btnDoneName;
            private String taskGroup;
            /**
             * rewardDouble is paired with rewardDoubleBtnText. The text has a getter but no
             * setter, while rewardDouble has both.
             */
            private int rewardDouble;
            private String rewardDoubleBtnText;
            /**
             * doneStatus is read by getDoneStatus and written by setDoneStatus. No method here
             * derives it from doneTimes and times, or the reverse.
             */
            private int doneStatus;
            /**
             * taskConfig and orgItemList are typed Object, so their runtime type depends on
             * whatever filled them. getTaskConfig and getOrgItemList hand them back uncast and
             * unchecked, leaving any casting to the caller.
             */
            private Object taskConfig;
            private Object orgItemList;
            /**
             * rewardValue and rewardValueYuan are strings, so any arithmetic on reward amounts has
             * to parse them first.
             */
            private String rewardValueYuan;
            /**
             * Two ad setting objects of different classes with near-identical fields; only
             * AdvertiseConfigVO has advertiseName. Both are reference fields that stay null until
             * filled, and neither has a setter on this row.
             */
            private AdvertiseConfigVO advertiseConfigVO;
            private RewardAdvertiseConfigVO rewardAdvertiseConfigVO;
            private String androidAdId;

            private int watchTime;
            private int gotTimes;

            /**
             * Public with no getter or setter, so code reads and writes this field directly. It
             * defaults to 0.
             */
            public int secondaryPlayerTimerSwitch;

            /**
             * getShareVideoConfig returns this reference as is, so a row without share videos
             * yields null rather than an empty list.
             */
            private List<ShareVideoConfig> shareVideoConfig;

            /**
             * Read through getItemList, which swaps a list that EmptyChecker reports empty for a
             * new empty list. setItemList stores whatever reference it is given.
             */
            private List<ItemListBean> itemList;

            //签到字段
            private String currentDaySignText;
            /**
             * The sign-in texts are plain strings, each with a getter and a setter.
             * nextDaySignReward is a string too, so it is shown or parsed as text.
             */
            private String nextDaySignText;
            private String nextDaySignReward;
            private String keepSignText;

            /**
             * One nested entry of a task row, with its own task identity fields, time strings,
             * reward and circle counters, two boolean flags and an optional list of recommended
             * videos. About half its fields have setters. gotReward, gotTimes, rewardDoubleCount,
             * finishRewardDoubleCount, rewardYuan, hasTime, pic, range, doneTime, time, the cycle
             * and circle values and recommendVideoList have getters only.
             */
            public static class ItemListBean {
                private String id;
                private int status;
                /**
                 * startTime, endTime and doneTime are kept as strings, so any conversion to a time
                 * value is left to the reader.
                 */
                private String endTime;
                private String startTime;
                private int second;
                private int reward;
                private String rewardType;
                private String title;
                private String pic;
                private String taskNameC;
                private String range;
                private String doneTime;
                private int hasTime;

                /**
                 * Each sub-item carries its own settable taskId, taskType, taskGroup and
                 * taskVersion. Being a static nested class, it has no link to its enclosing row,
                 * so nothing copies these from the row's values.
                 */
                private String taskId;
                private String taskType;
                private String taskGroup;
                private String taskVersion;

                private int gotReward;
                private int gotTimes;
                /**
                 * got is stored apart from status. isGot returns this flag while isGet is computed
                 * from status, and nothing here keeps the two in step, so they can disagree.
                 */
                private boolean got;
                private boolean more;
                private int times;
                private int rewardDoubleCount;
                private int finishRewardDoubleCount;
                private String rewardYuan;

                /**
                 * sumCount, cycleReward and the circle fields are plain ints that read 0 when
                 * absent; only sumCount has a setter.
                 */
                private int sumCount;
                private int cycleReward;
                private int circleCount;
                private int circle1Reward;
                private int circleTotalCount;
                private int circleSecond;

                /**
                 * time and second are separate ints with their own getters, and neither is derived
                 * from the other.
                 */
                private int time;
                private List<RecommendVideoBean> recommendVideoList;

                public int getCircle1Reward() {
                    return circle1Reward;
                }

                public int getCircleCount() {
                    return circleCount;
                }

                public int getCircleSecond() {
                    return circleSecond;
                }

                public int getCircleTotalCount() {
                    return circleTotalCount;
                }

                public int getCycleReward() {
                    return cycleReward;
                }

                public String getDoneTime() {
                    return doneTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public int getFinishRewardDoubleCount() {
                    return finishRewardDoubleCount;
                }

                public int getGotReward() {
                    return gotReward;
                }

                public int getGotTimes() {
                    return gotTimes;
                }

                public int getHasTime() {
                    return hasTime;
                }

                public String getId() {
                    return id;
                }

                public String getPic() {
                    return pic;
                }

                public String getRange() {
                    return range;
                }

                /**
                 * Returns the recommendVideoList reference as stored, with no empty-list
                 * substitution, so a missing list arrives as null.
                 */
                public List<RecommendVideoBean> getRecommendVedioList() {
                    return recommendVideoList;
                }

                public int getReward() {
                    return reward;
                }

                public int getRewardDoubleCount() {
                    return rewardDoubleCount;
                }

                public String getRewardType() {
                    return rewardType;
                }

                public String getRewardYuan() {
                    return rewardYuan;
                }

                public int getSecond() {
                    return second;
                }

                public String getStartTime() {
                    return startTime;
                }

                public int getStatus() {
                    return status;
                }

                public int getSumCount() {
                    return sumCount;
                }

                public String getTaskGroup() {
                    return taskGroup;
                }

                public String getTaskId() {
                    return taskId;
                }

                public String getTaskNameC() {
                    return taskNameC;
                }

                public String getTaskType() {
                    return taskType;
                }

                public String getTaskVersion() {
                    return taskVersion;
                }

                public int getTime() {
                    return time;
                }

                public int getTimes() {
                    return times;
                }

                public String getTitle() {
                    return title;
                }

                /**
                 * Computed on each call from status. It returns true for 2 or 3 and false for
                 * anything else, including the 0 an absent status leaves; for example, status 3
                 * gives true and status 1 gives false. The return type is the boxed Boolean, but
                 * both branches return a literal, so it is never null.
                 */
                public Boolean isGet() {
                    if (getStatus() == 3 || getStatus() == 2) {
                        return true;
                    } else {
                        return false;
                    }
                }

                public boolean isGot() {
                    return got;
                }

                public boolean isMore() {
                    return more;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                /**
                 * Sets the flag that isGot returns. It does not change status, so isGet can still
                 * report otherwise.
                 */
                public void setGot(boolean got) {
                    this.got = got;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setMore(boolean more) {
                    this.more = more;
                }

                public void setReward(int reward) {
                    this.reward = reward;
                }

                public void setRewardType(String rewardType) {
                    this.rewardType = rewardType;
                }

                public void setSecond(int second) {
                    this.second = second;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                /**
                 * Because isGet reads status on every call, changing it here also changes what
                 * isGet reports, without touching got.
                 */
                public void setStatus(int status) {
                    this.status = status;
                }

                public void setSumCount(int sumCount) {
                    this.sumCount = sumCount;
                }

                public void setTaskGroup(String taskGroup) {
                    this.taskGroup = taskGroup;
                }

                public void setTaskId(String taskId) {
                    this.taskId = taskId;
                }

                public void setTaskNameC(String taskNameC) {
                    this.taskNameC = taskNameC;
                }

                public void setTaskType(String taskType) {
                    this.taskType = taskType;
                }

                public void setTaskVersion(String taskVersion) {
                    this.taskVersion = taskVersion;
                }

                /**
                 * Writes times only; gotTimes and sumCount are separate fields that stay
                 * unchanged.
                 */
                public void setTimes(int times) {
                    this.times = times;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * A recommended video attached to a sub-item. It has getters only, so its values
                 * cannot be changed through its methods once filled, and its int fields read 0
                 * when absent.
                 */
                public static class RecommendVideoBean {
                    private int cornerLabel; //角标类型
                    private int free; //剧集是否收费
                    private int isChase; //是否追剧
                    private int updateStatus; //更新状态
                    private String videoCover; //视频/剧集封面
                    private String videoId; //视频/剧集id
                    private String videoName; //视频/剧集名称

                    public int getCornerLabel() {
                        return cornerLabel;
                    }

                    public int getFree() {
                        return free;
                    }

                    public int getIsChase() {
                        return isChase;
                    }

                    public int getUpdateStatus() {
                        return updateStatus;
                    }

                    public String getVideoCover() {
                        return videoCover;
                    }

                    public String getVideoId() {
                        return videoId;
                    }

                    public String getVideoName() {
                        return videoName;
                    }
                }
            }

            /**
             * Ad settings carried by a task row. All 17 fields have getters, and all but
             * advertiseName have setters. contentJson, groupName, strategyName, strategyId,
             * groupId and rewardedPositionId are typed Object, so the getters return whatever
             * runtime type filled them and callers must check before casting.
             */
            public static class AdvertiseConfigVO {
                private Object contentJson;
                private Object groupName;
                private String advertiseId;
                private Object strategyName;
                private String androidAdId;
                private String iosAdId;
                private String beginTime;
                /**
                 * status is an int that reads 0 when absent, and no method here interprets its
                 * value.
                 */
                private int status;
                private String adPosition;
                private Object strategyId;
                private String endTime;
                private String adPositionName;
                private String adPositionId;
                private String adCsjType;
                private Object groupId;
                private String advertiseName;
                private Object rewardedPositionId;

                public String getAdCsjType() {
                    return adCsjType;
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

                /**
                 * There is no setAdvertiseName, so this value cannot be changed through the
                 * class's methods.
                 */
                public String getAdvertiseName() {
                    return advertiseName;
                }

                public String getAndroidAdId() {
                    return androidAdId;
                }

                public String getBeginTime() {
                    return beginTime;
                }

                public Object getContentJson() {
                    return contentJson;
                }

                public String getEndTime() {
                    return endTime;
                }

                public Object getGroupId() {
                    return groupId;
                }

                public Object getGroupName() {
                    return groupName;
                }

                public String getIosAdId() {
                    return iosAdId;
                }

                public Object getRewardedPositionId() {
                    return rewardedPositionId;
                }

                public int getStatus() {
                    return status;
                }

                public Object getStrategyId() {
                    return strategyId;
                }

                public Object getStrategyName() {
                    return strategyName;
                }

                public void setAdCsjType(String adCsjType) {
                    this.adCsjType = adCsjType;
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

                public void setAndroidAdId(String androidAdId) {
                    this.androidAdId = androidAdId;
                }

                public void setBeginTime(String beginTime) {
                    this.beginTime = beginTime;
                }

                /**
                 * Takes any object, so nothing stops one instance holding a string here and
                 * another holding a map.
                 */
                public void setContentJson(Object contentJson) {
                    this.contentJson = contentJson;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public void setGroupId(Object groupId) {
                    this.groupId = groupId;
                }

                public void setGroupName(Object groupName) {
                    this.groupName = groupName;
                }

                public void setIosAdId(String iosAdId) {
                    this.iosAdId = iosAdId;
                }

                public void setRewardedPositionId(Object rewardedPositionId) {
                    this.rewardedPositionId = rewardedPositionId;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setStrategyId(Object strategyId) {
                    this.strategyId = strategyId;
                }

                public void setStrategyName(Object strategyName) {
                    this.strategyName = strategyName;
                }
            }

            /**
             * A second ad setting for the task row with the same fields as AdvertiseConfigVO
             * except advertiseName; here every field has both a getter and a setter. The two
             * classes share no common type, so code that handles both needs separate paths or
             * copying between them.
             */
            public static class RewardAdvertiseConfigVO {
                private Object contentJson;
                private Object groupName;
                private String advertiseId;
                private Object strategyName;
                private String androidAdId;
                private String iosAdId;
                private String beginTime;
                private int status;
                private String adPosition;
                private Object strategyId;
                private String endTime;
                private String adPositionName;
                private String adPositionId;
                private String adCsjType;
                private Object groupId;
                private Object rewardedPositionId;

                public String getAdCsjType() {
                    return adCsjType;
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

                public String getAndroidAdId() {
                    return androidAdId;
                }

                public String getBeginTime() {
                    return beginTime;
                }

                public Object getContentJson() {
                    return contentJson;
                }

                public String getEndTime() {
                    return endTime;
                }

                public Object getGroupId() {
                    return groupId;
                }

                public Object getGroupName() {
                    return groupName;
                }

                public String getIosAdId() {
                    return iosAdId;
                }

                public Object getRewardedPositionId() {
                    return rewardedPositionId;
                }

                public int getStatus() {
                    return status;
                }

                public Object getStrategyId() {
                    return strategyId;
                }

                public Object getStrategyName() {
                    return strategyName;
                }

                public void setAdCsjType(String adCsjType) {
                    this.adCsjType = adCsjType;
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

                public void setAndroidAdId(String androidAdId) {
                    this.androidAdId = androidAdId;
                }

                public void setBeginTime(String beginTime) {
                    this.beginTime = beginTime;
                }

                public void setContentJson(Object contentJson) {
                    this.contentJson = contentJson;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public void setGroupId(Object groupId) {
                    this.groupId = groupId;
                }

                public void setGroupName(Object groupName) {
                    this.groupName = groupName;
                }

                public void setIosAdId(String iosAdId) {
                    this.iosAdId = iosAdId;
                }

                public void setRewardedPositionId(Object rewardedPositionId) {
                    this.rewardedPositionId = rewardedPositionId;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setStrategyId(Object strategyId) {
                    this.strategyId = strategyId;
                }

                public void setStrategyName(Object strategyName) {
                    this.strategyName = strategyName;
                }
            }

            /**
             * Pairs a video id string with an int episode id, so an absent episode id reads 0.
             * Both fields have a getter and a setter.
             */
            public static class ShareVideoConfig {
                private int videoEpisodeId;
                private String videoId;

                public int getVideoEpisodeId() {
                    return videoEpisodeId;
                }

                public String getVideoId() {
                    return videoId;
                }

                public void setVideoEpisodeId(int videoEpisodeId) {
                    this.videoEpisodeId = videoEpisodeId;
                }

                public void setVideoId(String videoId) {
                    this.videoId = videoId;
                }
            }

            /**
             * Returns the reference as stored, which is null when the row has no ad settings.
             */
            public AdvertiseConfigVO getAdvertiseConfigVO() {
                return advertiseConfigVO;
            }

            public String getBtnDoneName() {
                return btnDoneName;
            }

            public String getBtnJump() {
                return btnJump;
            }

            public String getBtnName() {
                return btnName;
            }

            public String getCurrentDaySignText() {
                return currentDaySignText;
            }

            public int getDoneStatus() {
                return doneStatus;
            }

            /**
             * doneTimes and times are read separately and no method combines them, so progress
             * such as 2 of 5 must be worked out by callers from both.
             */
            public int getDoneTimes() {
                return doneTimes;
            }

            public int getGotTimes() {
                return gotTimes;
            }

            /**
             * Returns the stored list unless EmptyChecker reports it empty, in which case it
             * returns a new empty ArrayList on every call.
             */
            public List<ItemListBean> getItemList() {
                if (EmptyChecker.isEmpty(itemList)) {
                    // The new list is never assigned to itemList, so items a caller adds to it are
                    // lost. A non-empty list, by contrast, is returned by reference, and edits to
                    // it change this row.
                    return new ArrayList<>();
                }

                return itemList;
            }

            /**
             * The list adapter working with MultiItemEntity calls this to choose a row layout. It
             * returns 2 for DAY_VIEW_RECOMMEND, NEW_VIDEO, DAY_VIDEO and DAY_RICE_SUBSIDY; 3 for
             * DAY_SHARE_FRIEND, DAY_BROWSE_MALL and DAY_AD_VIEW; 4 for DAY_SLEEP_SIGN; 5 for
             * DAY_TREASURECHEST; and 1 for any other constant.
             */
            @Override
            public int getItemType() {
                // Maps the task type to the list item layout type
                switch ((TaskType.fromKey(taskType))) {
                    // The switch reads the taskType field directly, not getTaskType, so fromKey
                    // receives null rather than the empty string when no type was set. Cases fall
                    // through in groups; for example, a key that fromKey maps to DAY_VIDEO falls
                    // past DAY_RICE_SUBSIDY to return 2, and DAY_SHARE_FRIEND falls through to
                    // return 3.
                    case DAY_VIEW_RECOMMEND:
                    case NEW_VIDEO:
                    case DAY_VIDEO:
                    case DAY_RICE_SUBSIDY:
                        return 2;
                    case DAY_SHARE_FRIEND:
                    case DAY_BROWSE_MALL:
                    case DAY_AD_VIEW:
                        return 3;
                    case DAY_SLEEP_SIGN:
                        return 4;
                    case DAY_TREASURECHEST:
                        return 5;
                    // Any TaskType constant not listed above, including one added later, lands
                    // here and gets layout 1 with no error.
                    default:
                        return 1;
                }
            }

            public String getKeepSignText() {
                return keepSignText;
            }

            public String getNextDaySignReward() {
                return nextDaySignReward;
            }

            public String getNextDaySignText() {
                return nextDaySignText;
            }

            /**
             * Returned uncast, and without the empty-list handling that getItemList applies.
             */
            public Object getOrgItemList() {
                return orgItemList;
            }

            public int getReward() {
                return reward;
            }

            public RewardAdvertiseConfigVO getRewardAdvertiseConfigVO() {
                return rewardAdvertiseConfigVO;
            }

            public int getRewardDouble() {
                return rewardDouble;
            }

            public String getRewardDoubleBtnText() {
                return rewardDoubleBtnText;
            }

            public String getRewardName() {
                return rewardName;
            }

            public String getRewardType() {
                return rewardType;
            }

            public String getRewardValue() {
                return rewardValue;
            }

            public String getRewardValueYuan() {
                return rewardValueYuan;
            }

            public List<ShareVideoConfig> getShareVideoConfig() {
                return shareVideoConfig;
            }

            public Object getTaskConfig() {
                return taskConfig;
            }

            public String getTaskGroup() {
                return taskGroup;
            }

            public String getTaskId() {
                return taskId;
            }

            public String getTaskNameC() {
                return taskNameC;
            }

            public String getTaskNameSub() {
                return taskNameSub;
            }

            public int getTaskSort() {
                return taskSort;
            }

            /**
             * Replaces a null type with the empty string, so callers can compare it or call string
             * methods without a null check. getItemType does not go through this getter.
             */
            public String getTaskType() {
                return taskType == null ? "" : taskType;
            }

            public String getTaskVersion() {
                return taskVersion;
            }

            public int getTimes() {
                return times;
            }

            public int getWatchTime() {
                return watchTime;
            }

            /**
             * btnName and btnDoneName are separate labels, and neither setter decides which one is
             * shown.
             */
            public void setBtnDoneName(String btnDoneName) {
                this.btnDoneName = btnDoneName;
            }

            public void setBtnJump(String btnJump) {
                this.btnJump = btnJump;
            }

            public void setBtnName(String btnName) {
                this.btnName = btnName;
            }

            public void setCurrentDaySignText(String currentDaySignText) {
                this.currentDaySignText = currentDaySignText;
            }

            /**
             * Writes doneStatus only; doneTimes and gotTimes stay as they were.
             */
            public void setDoneStatus(int doneStatus) {
                this.doneStatus = doneStatus;
            }

            /**
             * Stores the reference as given. If EmptyChecker then reports it empty, getItemList
             * hands out fresh empty lists instead of this one.
             */
            public void setItemList(List<ItemListBean> itemList) {
                this.itemList = itemList;
            }

            public void setKeepSignText(String keepSignText) {
                this.keepSignText = keepSignText;
            }

            public void setNextDaySignReward(String nextDaySignReward) {
                this.nextDaySignReward = nextDaySignReward;
            }

            public void setNextDaySignText(String nextDaySignText) {
                this.nextDaySignText = nextDaySignText;
            }

            public void setOrgItemList(Object orgItemList) {
                this.orgItemList = orgItemList;
            }

            public void setRewardDouble(int rewardDouble) {
                this.rewardDouble = rewardDouble;
            }

            public void setRewardName(String rewardName) {
                this.rewardName = rewardName;
            }

            public void setRewardType(String rewardType) {
                this.rewardType = rewardType;
            }

            public void setRewardValue(String rewardValue) {
                this.rewardValue = rewardValue;
            }

            /**
             * Accepts any object, matching the Object-typed field, and nothing checks what kind is
             * stored.
             */
            public void setTaskConfig(Object taskConfig) {
                this.taskConfig = taskConfig;
            }

            public void setTaskGroup(String taskGroup) {
                this.taskGroup = taskGroup;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }

            public void setTaskNameC(String taskNameC) {
                this.taskNameC = taskNameC;
            }

            public void setTaskNameSub(String taskNameSub) {
                this.taskNameSub = taskNameSub;
            }

            public void setTaskSort(int taskSort) {
                this.taskSort = taskSort;
            }

            /**
             * Changes both what getTaskType returns and which layout getItemType picks, since both
             * read this field on each call.
             */
            public void setTaskType(String taskType) {
                this.taskType = taskType;
            }

            public void setTaskVersion(String taskVersion) {
                this.taskVersion = taskVersion;
            }
        }
    }

}
