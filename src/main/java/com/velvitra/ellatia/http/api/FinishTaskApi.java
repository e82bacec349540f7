/*
 * Reports a task as done and reads back the result. The constructor fixes itemId and taskType,
 * which are sent to the path from getApi. The reply fills Bean, whose top-level status, done flag
 * and message sit beside an ItemBean snapshot of the task record with its counts, coin amounts,
 * times and doubling state. Both classes are plain holders with getters and setters and no logic.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 完成任务奖励金币
 */
public class FinishTaskApi implements IRequestApi {

    /**
     * Request fields, fixed once built because no setters exist.
     */
    private String taskType;
    private String itemId;

    /**
     * Takes itemId before taskType, the reverse of the field order, so check argument order at
     * call sites.
     */
    public FinishTaskApi(String itemId, String taskType) {
        this.taskType = taskType;
        this.itemId = itemId;
    }

    @Override
    public @NonNull String getApi() {
        return "/user/user/withdraw/doTask";
    }


    /**
     * Primitive fields default to 0 or false when the reply omits them, so status 0 and done false
     * can also mean the value was absent.
     */
    public static class Bean {

        private ItemBean item;
        private int status;
        /**
         * A flag for the whole reply, separate from the done flag inside item.
         */
        private boolean done;
        private String message;
        /**
         * Has a getter but no setter, unlike the other Bean fields.
         */
        private String rewardDoubleText;

        /**
         * Returns null when the reply has no item, so guard before reading its fields.
         */
        public ItemBean getItem() {
            return item;
        }

        public int getStatus() {
            return status;
        }

        public boolean isDone() {
            return done;
        }

        public void setDone(boolean done) {
            this.done = done;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getRewardDoubleText() {
            return rewardDoubleText;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Mirrors one task record as the reply sends it; nothing here checks or derives values, so
         * the fields are only as consistent as the reply.
         */
        public static class ItemBean {

            private int id;
            private String taskGroup;
            private String taskId;
            private String taskNameC;
            private String taskType;
            private int reward;
            private String startTime;
            private String endTime;
            /**
             * Typed Object, as are gotRewardTime and rewardDoubleTime, so the value keeps whatever
             * runtime type the parser gives it; check with instanceof before casting.
             */
            private Object range;
            /**
             * times and sumCount are independent ints; nothing here relates one to the other.
             */
            private int times;
            private int sumCount;
            /**
             * Stored separately from reward; the two are never combined here.
             */
            private int goldCoins;
            private boolean got;
            private boolean done;
            private int status;
            private Object gotRewardTime;
            /**
             * Time fields are kept as raw Strings with no parsing or format check.
             */
            private String doneTime;
            private Object rewardDoubleTime;
            /**
             * An int here, while FinishDoubleTaskApi.Bean reads rewardDouble as a boolean.
             */
            private int rewardDouble;
            /**
             * A String here, while FinishDoubleTaskApi.Bean reads rewardDoubleGot as an int;
             * convert before comparing the two.
             */
            private String rewardDoubleGot;
            private String rewardType;
            private String taskEndTime;
            private String taskStartTime;
            private String taskVersion;

            public int getId() {
                return id;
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

            public int getReward() {
                return reward;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public Object getRange() {
                return range;
            }

            public int getTimes() {
                return times;
            }

            public int getSumCount() {
                return sumCount;
            }

            public int getGoldCoins() {
                return goldCoins;
            }

            public boolean isGot() {
                return got;
            }

            public boolean isDone() {
                return done;
            }

            public int getStatus() {
                return status;
            }

            public Object getGotRewardTime() {
                return gotRewardTime;
            }

            public String getDoneTime() {
                return doneTime;
            }

            public Object getRewardDoubleTime() {
                return rewardDoubleTime;
            }

            public int getRewardDouble() {
                return rewardDouble;
            }

            public String getRewardDoubleGot() {
                return rewardDoubleGot;
            }

            public String getRewardType() {
                return rewardType;
            }

            public String getTaskEndTime() {
                return taskEndTime;
            }

            public String getTaskStartTime() {
                return taskStartTime;
            }

            public String getTaskVersion() {
                return taskVersion;
            }

            /**
             * Setters assign without validation, so any value, including negatives or null, is
             * stored as given.
             */
            public void setId(int id) {
                this.id = id;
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

            public void setReward(int reward) {
                this.reward = reward;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setRange(Object range) {
                this.range = range;
            }

            public void setTimes(int times) {
                this.times = times;
            }

            public void setSumCount(int sumCount) {
                this.sumCount = sumCount;
            }

            public void setGoldCoins(int goldCoins) {
                this.goldCoins = goldCoins;
            }

            public void setGot(boolean got) {
                this.got = got;
            }

            public void setDone(boolean done) {
                this.done = done;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setGotRewardTime(Object gotRewardTime) {
                this.gotRewardTime = gotRewardTime;
            }

            public void setDoneTime(String doneTime) {
                this.doneTime = doneTime;
            }

            public void setRewardDoubleTime(Object rewardDoubleTime) {
                this.rewardDoubleTime = rewardDoubleTime;
            }

            public void setRewardDouble(int rewardDouble) {
                this.rewardDouble = rewardDouble;
            }

            public void setRewardDoubleGot(String rewardDoubleGot) {
                this.rewardDoubleGot = rewardDoubleGot;
            }

            public void setRewardType(String rewardType) {
                this.rewardType = rewardType;
            }

            public void setTaskEndTime(String taskEndTime) {
                this.taskEndTime = taskEndTime;
            }

            public void setTaskStartTime(String taskStartTime) {
                this.taskStartTime = taskStartTime;
            }

            public void setTaskVersion(String taskVersion) {
                this.taskVersion = taskVersion;
            }
        }
    }

}
