/*
 * Describes a request to a fixed sign-in task path and the shape of its reply, using the
 * IRequestApi contract from the com.hjq.http library. The request object has no fields, so getApi
 * is its whole input. The reply is a Bean that holds a list of SignConfig entries, one AdvConfig
 * and some retention data. All the logic here sits in SignConfig: a fallback for its text,
 * addDoneCount, and isWatchFinish, which reads the doneCount that addDoneCount raises.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.velvitra.ellatia.utils.EmptyChecker;

import java.util.List;

public class GetSignInTaskApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        // A path, not a full address; no host appears in this class.
        return "/user/signGetMember/getTask";
    }

    /**
     * Top-level reply. Every field is a reference type (List, Boolean, Long or an object), so an
     * absent field is null rather than false or 0, and callers must check for null before
     * unboxing.
     */
    public static class Bean {
        /**
         * May be null or empty; no default list is created here.
         */
        private List<SignConfig> signConfigList;
        private AdvConfig advConfig;
        private Boolean retain;
        private Long keepCount;
        /**
         * Reuses the result type declared in SignTaskProgressApi, so both replies share one shape
         * for this value.
         */
        private SignTaskProgressApi.ReportRetainResult retainResult;
        public Boolean getRetain() {
            return retain;
        }

        public void setRetain(Boolean retain) {
            this.retain = retain;
        }

        public Long getKeepCount() {
            return keepCount;
        }

        public void setKeepCount(Long keepCount) {
            this.keepCount = keepCount;
        }

        public SignTaskProgressApi.ReportRetainResult getRetainResult() {
            return retainResult;
        }

        public void setRetainResult(SignTaskProgressApi.ReportRetainResult retainResult) {
            this.retainResult = retainResult;
        }

        public List<SignConfig> getSignConfigList() {
            return signConfigList;
        }

        public void setSignConfigList(List<SignConfig> signConfigList) {
            this.signConfigList = signConfigList;
        }

        public AdvConfig getAdvConfig() {
            return advConfig;
        }

        public void setAdvConfig(AdvConfig advConfig) {
            this.advConfig = advConfig;
        }
    }

    /**
     * One entry of signConfigList. Time values are kept as raw strings and are never parsed here.
     * Every number is a boxed Long, so a field the reply leaves out stays null.
     */
    public static class SignConfig {
        private String id;
        private String startTime;
        private String endTime;
        private Long day;
        private Long count;
        private Long memberDay;
        private String signText;
        private String adPositionId;
        private Long retainCount;
        private Long reductionCount;
        private String taskStartTime;
        private String taskEndTime;
        private Boolean isToday;

        private Long status;
        private Boolean got;
        private Boolean done;
        private String gotTime;
        private String doneTime;
        private Long dayCount;
        private Long doneCount;

        /**
         * Raises doneCount by one in place. doneCount must be non-null, because unboxing a null
         * Long throws NullPointerException. It feeds isWatchFinish, so each call moves that check
         * one step: with count 3, doneCount going from 1 to 2 turns isWatchFinish from false to
         * true.
         */
        public void addDoneCount() {
            this.doneCount+=1;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public Long getDay() {
            return day;
        }

        public void setDay(Long day) {
            this.day = day;
        }

        public Long getCount() {
            return count;
        }

        public void setCount(Long count) {
            this.count = count;
        }

        public Long getMemberDay() {
            return memberDay;
        }

        public void setMemberDay(Long memberDay) {
            this.memberDay = memberDay;
        }

        public String getSignText() {
            // Falls back to a fixed built-in label whenever EmptyChecker.isEmpty2 reports the
            // stored text as empty, so the stored value is returned only when that check fails;
            // the setter still stores whatever it is given.
            if (EmptyChecker.isEmpty2(signText)) {
                return "看小视频签到";
            }
            return signText;
        }

        public void setSignText(String signText) {
            this.signText = signText;
        }

        public String getAdPositionId() {
            return adPositionId;
        }

        public void setAdPositionId(String adPositionId) {
            this.adPositionId = adPositionId;
        }

        public Long getRetainCount() {
            return retainCount;
        }

        public void setRetainCount(Long retainCount) {
            this.retainCount = retainCount;
        }

        public Long getReductionCount() {
            return reductionCount;
        }

        public void setReductionCount(Long reductionCount) {
            this.reductionCount = reductionCount;
        }

        public String getTaskStartTime() {
            return taskStartTime;
        }

        public void setTaskStartTime(String taskStartTime) {
            this.taskStartTime = taskStartTime;
        }

        public String getTaskEndTime() {
            return taskEndTime;
        }

        public void setTaskEndTime(String taskEndTime) {
            this.taskEndTime = taskEndTime;
        }

        /**
         * The accessors for isToday drop the is prefix: getToday and setToday read and write the
         * isToday field.
         */
        public Boolean getToday() {
            return isToday;
        }

        public void setToday(Boolean today) {
            isToday = today;
        }

        public Long getStatus() {
            return status;
        }

        public void setStatus(Long status) {
            this.status = status;
        }

        public Boolean getGot() {
            return got;
        }

        public void setGot(Boolean got) {
            this.got = got;
        }

        public Boolean getDone() {
            return done;
        }

        public void setDone(Boolean done) {
            this.done = done;
        }

        public String getGotTime() {
            return gotTime;
        }

        public void setGotTime(String gotTime) {
            this.gotTime = gotTime;
        }

        public String getDoneTime() {
            return doneTime;
        }

        public void setDoneTime(String doneTime) {
            this.doneTime = doneTime;
        }

        public Long getDayCount() {
            return dayCount;
        }

        public void setDayCount(Long dayCount) {
            this.dayCount = dayCount;
        }

        public Long getDoneCount() {
            return doneCount;
        }

        public void setDoneCount(Long doneCount) {
            this.doneCount = doneCount;
        }

        /**
         * True when count is 0, or when exactly one unit remains (count minus doneCount equal to
         * 1). For example, count 5 with doneCount 4 gives 1, so true; doneCount 3 gives 2, so
         * false; doneCount 5 gives 0, also false, because the test is equality and not "at most
         * one". Both values are unboxed, so count must be set, and doneCount must be set too
         * whenever count is non-zero.
         */
        public boolean isWatchFinish() {
            return count == 0 || (count - doneCount == 1);
        }
    }

    /**
     * Ad setup attached to the reply: separate Android and iOS ad ids plus the firstAndroidAdId
     * and firstIosAdId pair, the ad position, and advertiser, strategy and group ids with their
     * names. All of them are plain strings with no checks.
     */
    public static class AdvConfig {
        private String androidAdId;
        private String iosAdId;
        /**
         * SignConfig carries its own adPositionId as well; the two are separate fields and nothing
         * here keeps them in step.
         */
        private String adPositionId;
        private String adPosition;

        private String advertiseId;
        private String advertiseName;

        private String strategyId;
        private String strategyName;

        private String groupId;
        private String groupName;

        private String firstIosAdId;
        private String firstAndroidAdId;

        private String adPositionName;

        public String getAndroidAdId() {
            return androidAdId;
        }

        public void setAndroidAdId(String androidAdId) {
            this.androidAdId = androidAdId;
        }

        public String getIosAdId() {
            return iosAdId;
        }

        public void setIosAdId(String iosAdId) {
            this.iosAdId = iosAdId;
        }

        public String getAdPositionId() {
            return adPositionId;
        }

        public void setAdPositionId(String adPositionId) {
            this.adPositionId = adPositionId;
        }

        public String getAdPosition() {
            return adPosition;
        }

        public void setAdPosition(String adPosition) {
            this.adPosition = adPosition;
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

        public String getAdPositionName() {
            return adPositionName;
        }

        public void setAdPositionName(String adPositionName) {
            this.adPositionName = adPositionName;
        }

        public String getFirstIosAdId() {
            return firstIosAdId;
        }

        public void setFirstIosAdId(String firstIosAdId) {
            this.firstIosAdId = firstIosAdId;
        }

        public String getFirstAndroidAdId() {
            return firstAndroidAdId;
        }

        public void setFirstAndroidAdId(String firstAndroidAdId) {
            this.firstAndroidAdId = firstAndroidAdId;
        }
    }
}
