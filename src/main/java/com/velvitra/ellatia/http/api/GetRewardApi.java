/*
 * Asks the endpoint /user/user/withdraw/getReward for the reward of one task item and reads the
 * outcome into Bean. EasyHttp pairs that path with the fields itemId and taskType, which only the
 * constructor sets.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class GetRewardApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/user/user/withdraw/getReward";
    }

    /**
     * Field names are sent as parameter keys, so renaming itemId or taskType changes the request.
     * Null values are stored without any check.
     */
    private String itemId;

    private String taskType;

    public GetRewardApi(String itemId,String taskType) {
        this.itemId = itemId;
        this.taskType = taskType;
    }


    /**
     * reward, rewardDouble and status are primitive ints, so a missing value reads as 0 rather
     * than null. rewardYuan and rewardDoubleText are kept as text.
     */
    public static class Bean {
        private String message;
        private int reward;
        private int rewardDouble;
        private String rewardDoubleText;
        private String rewardYuan;
        private int status;
        private boolean got; // true 领取成功

        public boolean isGot() {
            return got;
        }

        public void setGot(boolean got) {
            this.got = got;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getReward() {
            return reward;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public int getRewardDouble() {
            return rewardDouble;
        }

        public void setRewardDouble(int rewardDouble) {
            this.rewardDouble = rewardDouble;
        }

        public String getRewardDoubleText() {
            return rewardDoubleText;
        }

        public void setRewardDoubleText(String rewardDoubleText) {
            this.rewardDoubleText = rewardDoubleText;
        }

        public String getRewardYuan() {
            return rewardYuan;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

}
