/*
 * Describes the request for a video's continue-unlock information and models the reply in the
 * nested Bean. The reply holds four counters: a config count, a valid flag, the remaining count
 * and the used count.
 */
package com.velvitra.ellatia.ellatia;

import com.hjq.http.config.IRequestApi;

/**
 *  新人连续解锁 - 接口
 */
public class NewUsersContinuouslyUnlockTheSeriesApi implements IRequestApi {
    /**
     * Set only by the constructor and never exposed by a getter or setter, so it stays fixed for
     * the life of the request object.
     */
    private String videoId;

    public NewUsersContinuouslyUnlockTheSeriesApi(String videoId) {
        this.videoId = videoId;
    }


    /**
     * Plain data holder with no logic, so each field reads as zero or false until a setter fills
     * it.
     */
    public static final class Bean {
        private int configCount;

        /**
         * 是否有效
         */
        private boolean validFlag;
        /**
         * 还剩余的次数
         */
        private int leftCount;
        /**
         * 已经使用的次数
         */
        private int unlockNum;


        public int getConfigCount() {
            return configCount;
        }

        public void setConfigCount(int configCount) {
            this.configCount = configCount;
        }

        public boolean isValidFlag() {
            return validFlag;
        }

        public void setValidFlag(boolean validFlag) {
            this.validFlag = validFlag;
        }

        public int getLeftCount() {
            return leftCount;
        }

        public void setLeftCount(int leftCount) {
            this.leftCount = leftCount;
        }

        public int getUnlockNum() {
            return unlockNum;
        }

        public void setUnlockNum(int unlockNum) {
            this.unlockNum = unlockNum;
        }
    }

    @Override
    public String getApi() {
        // Only a relative path; the host comes from the HTTP client's server configuration.
        return "/video/member/queryContinueUnlockInfo";
    }
}
