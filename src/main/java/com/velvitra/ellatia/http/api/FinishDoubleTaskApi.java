/*
 * Requests the doubled reward for a finished task, sending item id, task type and eCPM to the path
 * from getApi. The reply is read into Bean, whose status, message, reward amounts and doubling
 * flag are exposed through plain getters and setters.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 完成任务奖励金币
 */
public class FinishDoubleTaskApi implements IRequestApi {

    private String taskType;
    /**
     * Boxed from the int constructor argument, so it is never null here.
     */
    private Integer ecpm;
    private String itemId;

    /**
     * The argument order differs from the field order: itemId comes first, then taskType, then
     * ecpm.
     */
    public FinishDoubleTaskApi(String itemId, String taskType, int ecpm) {
        this.taskType = taskType;
        this.itemId = itemId;
        this.ecpm = ecpm;
    }

    @Override
    public @NonNull String getApi() {
        return "/user/user/withdraw/getRewardDouble";
    }


    public static class Bean {

        private String message;
        private boolean rewardDouble;
        private int reward;
        private int rewardDoubleGot;
        private int status;

        public String getMessage() {
            return message;
        }

        public boolean isRewardDouble() {
            return rewardDouble;
        }

        public int getReward() {
            return reward;
        }

        public int getRewardDoubleGot() {
            return rewardDoubleGot;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRewardDouble(boolean rewardDouble) {
            this.rewardDouble = rewardDouble;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public void setRewardDoubleGot(int rewardDoubleGot) {
            this.rewardDoubleGot = rewardDoubleGot;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * An int field named String, reached only through getString and setString.
         */
        private int String;

        public void setString(int getString) {
            this.String = getString;
        }

        public int getString() {
            return String;
        }

    }

}
