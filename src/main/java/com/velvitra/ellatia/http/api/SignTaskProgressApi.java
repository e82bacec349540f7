/*
 * Describes a request that reports progress on one task, identified by an id and an int type, and
 * the nested shapes used to read the reply. Bean is the top of the reply and carries a message, a
 * numeric status, Boolean markers and three nested parts. Those parts are a SignGetMemberItem
 * describing the task row, a ReportRetainResult and a ReportSignResult, each with its own texts
 * and numbers. Only the constructor sets the request fields, and nothing here links a reply part
 * to the values sent.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class SignTaskProgressApi implements IRequestApi {
    /**
     * 任务id
     */
    private String id;
    /**
     * type is passed in unchecked alongside the task id, and the class defines no set of allowed
     * values for it.
     */
    private int type;

    @NonNull
    @Override
    public String getApi() {
        // The path is fixed, so the id and type fields are what vary between requests; they travel
        // as part of the request object.
        return "/user/signGetMember/reportTask";
    }

    /**
     * Both values are stored unchecked, so a null id stays null.
     */
    public SignTaskProgressApi(String id, int type) {
        this.id = id;
        this.type = type;
    }

    /**
     * Every field is a wrapper type, so any of them can be null when a reply omits it, and
     * unboxing, as in if (bean.getSign()), then throws NullPointerException.
     */
    public static class Bean {

        /**
         * The two result blocks sit beside the Boolean retain and sign fields, but this class does
         * not tie them together, so a true sign can come with a null signResult as far as this
         * code is concerned.
         */
        private ReportRetainResult retainResult;
        private ReportSignResult signResult;
        private Boolean report;
        private SignGetMemberItem item;
        private String message;
        private Boolean retain;
        /**
         * status is a Long rather than an int, so compare it with equals or a null-checked
         * longValue(), because == on two Long objects compares references.
         */
        private Long status;
        private Boolean sign;

        public SignGetMemberItem getItem() {
            return item;
        }

        public String getMessage() {
            return message;
        }

        public Boolean getReport() {
            return report;
        }

        public Boolean getRetain() {
            return retain;
        }

        public ReportRetainResult getRetainResult() {
            return retainResult;
        }

        public Boolean getSign() {
            return sign;
        }

        public ReportSignResult getSignResult() {
            return signResult;
        }

        public Long getStatus() {
            return status;
        }

        public void setItem(SignGetMemberItem item) {
            this.item = item;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setReport(Boolean report) {
            this.report = report;
        }

        public void setRetain(Boolean retain) {
            this.retain = retain;
        }

        public void setRetainResult(ReportRetainResult retainResult) {
            this.retainResult = retainResult;
        }

        public void setSign(Boolean sign) {
            this.sign = sign;
        }

        public void setSignResult(ReportSignResult signResult) {
            this.signResult = signResult;
        }

        public void setStatus(Long status) {
            this.status = status;
        }

    }

    /**
     * One task row as the reply describes it, with its own id, strategy and group fields, start
     * and end times for both the row and its task, and done and got state.
     */
    public static class SignGetMemberItem {

        private Long id;
        private Long strategyId;
        private String strategyName;
        /**
         * dayCount, day, count, doneCount, retainCount and reductionCount are independent Longs;
         * nothing here derives one from another, such as a remaining count from count minus
         * doneCount.
         */
        private Long dayCount;
        private Long day;
        private Long count;
        private Long groupId;
        private String groupName;
        /**
         * The Boolean accessors are named getIsToday, getDone and getGot rather than being
         * is-prefixed, and they return null when the value was never set.
         */
        private Boolean isToday;
        /**
         * Times are plain Strings with no parsing or ordering check, so a startTime later than
         * endTime is not caught here.
         */
        private String startTime;
        private String endTime;
        private String taskStartTime;
        private String taskEndTime;
        private Boolean done;
        private String doneTime;
        private Boolean got;
        private String gotTime;
        private Long reductionCount;
        private String signText;
        private Long retainCount;
        private Long adPositionId;
        private Long status;
        private Long memberDay;
        private Long doneCount;

        public Long getAdPositionId() {
            return adPositionId;
        }

        public Long getCount() {
            return count;
        }

        public Long getDay() {
            return day;
        }

        public Long getDayCount() {
            return dayCount;
        }

        public Boolean getDone() {
            return done;
        }

        public Long getDoneCount() {
            return doneCount;
        }

        public String getDoneTime() {
            return doneTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public Boolean getGot() {
            return got;
        }

        public String getGotTime() {
            return gotTime;
        }

        public Long getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public Boolean getIsToday() {
            return isToday;
        }

        public Long getMemberDay() {
            return memberDay;
        }

        public Long getReductionCount() {
            return reductionCount;
        }

        public Long getRetainCount() {
            return retainCount;
        }

        public String getSignText() {
            return signText;
        }

        public String getStartTime() {
            return startTime;
        }

        public Long getStatus() {
            return status;
        }

        public Long getStrategyId() {
            return strategyId;
        }

        public String getStrategyName() {
            return strategyName;
        }

        public String getTaskEndTime() {
            return taskEndTime;
        }

        public String getTaskStartTime() {
            return taskStartTime;
        }

        /**
         * The accessors for id are the lower-case getid and setid.
         */
        public Long getid() {
            return id;
        }

        public void setAdPositionId(Long adPositionId) {
            this.adPositionId = adPositionId;
        }

        public void setCount(Long count) {
            this.count = count;
        }

        public void setDay(Long day) {
            this.day = day;
        }

        public void setDayCount(Long dayCount) {
            this.dayCount = dayCount;
        }

        public void setDone(Boolean done) {
            this.done = done;
        }

        public void setDoneCount(Long doneCount) {
            this.doneCount = doneCount;
        }

        public void setDoneTime(String doneTime) {
            this.doneTime = doneTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setGot(Boolean got) {
            this.got = got;
        }

        public void setGotTime(String gotTime) {
            this.gotTime = gotTime;
        }

        public void setGroupId(Long groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setIsToday(Boolean isToday) {
            this.isToday = isToday;
        }

        public void setMemberDay(Long memberDay) {
            this.memberDay = memberDay;
        }

        public void setReductionCount(Long reductionCount) {
            this.reductionCount = reductionCount;
        }

        public void setRetainCount(Long retainCount) {
            this.retainCount = retainCount;
        }

        public void setSignText(String signText) {
            this.signText = signText;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(Long status) {
            this.status = status;
        }

        public void setStrategyId(Long strategyId) {
            this.strategyId = strategyId;
        }

        public void setStrategyName(String strategyName) {
            this.strategyName = strategyName;
        }

        public void setTaskEndTime(String taskEndTime) {
            this.taskEndTime = taskEndTime;
        }

        public void setTaskStartTime(String taskStartTime) {
            this.taskStartTime = taskStartTime;
        }

        public void setid(Long id) {
            this.id = id;
        }

    }

    /**
     * Three texts and two numbers are stored side by side; no number is ever formatted into a text
     * here, so callers combine tipText with tipNumber themselves.
     */
    public static class ReportRetainResult {

        private String text;
        private String buttonText;
        private String tipText;
        private Long buttonNumber;
        private Long tipNumber;

        public Long getButtonNumber() {
            return buttonNumber;
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getText() {
            return text;
        }

        public Long getTipNumber() {
            return tipNumber;
        }

        public String getTipText() {
            return tipText;
        }

        public void setButtonNumber(Long buttonNumber) {
            this.buttonNumber = buttonNumber;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTipNumber(Long tipNumber) {
            this.tipNumber = tipNumber;
        }

        public void setTipText(String tipText) {
            this.tipText = tipText;
        }


    }

    /**
     * Three texts and two numbers are kept apart, plus an end marker, and no method here puts
     * number1 or number2 into the texts.
     */
    public static class ReportSignResult {

        private String text1;
        private Long number1;
        private String text2;
        private Long number2;
        private String text3;
        /**
         * Unlike the Boolean fields in Bean, this is a primitive boolean, so it reads false rather
         * than null when never set.
         */
        private boolean isEnd;

        public Long getNumber1() {
            return number1;
        }

        public Long getNumber2() {
            return number2;
        }

        public String getText1() {
            return text1;
        }

        public String getText2() {
            return text2;
        }

        public String getText3() {
            return text3;
        }

        /**
         * Because the accessors are named isEnd() and setEnd(), bean-style property tools see a
         * property called end, while field-based readers see isEnd.
         */
        public boolean isEnd() {
            return isEnd;
        }

        public void setEnd(boolean end) {
            isEnd = end;
        }

        public void setNumber1(Long number1) {
            this.number1 = number1;
        }

        public void setNumber2(Long number2) {
            this.number2 = number2;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }

        public void setText2(String text2) {
            this.text2 = text2;
        }

        public void setText3(String text3) {
            this.text3 = text3;
        }
    }
}
