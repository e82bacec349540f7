/*
 * Request to /user/load_user_sign_list, plus the Bean it returns: counters and flags for today and
 * a list of SignDataListBean entries. Both classes only store and return values. Nothing here
 * computes a streak, checks list items against todayDate, or orders the list.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class CheckInListApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/user/load_user_sign_list";
    }

    public final static class Bean {

        private int keepSignCount;
        private String todayBtnName;
        /**
         * Dates are held as ints here and in SignDataListBean.signDate, and nothing parses them,
         * so comparing todayDate with an entry's signDate is a plain int comparison.
         */
        private int todayDate;
        private int todayGive;
        private boolean todaySign;
        /**
         * Null until set; getSignDataList returns this list object itself, and setSignDataList
         * stores the caller's list without copying.
         */
        private List<SignDataListBean> signDataList;

        public int getKeepSignCount() {
            return keepSignCount;
        }

        public String getTodayBtnName() {
            return todayBtnName;
        }

        public int getTodayDate() {
            return todayDate;
        }

        public int getTodayGive() {
            return todayGive;
        }

        public boolean isTodaySign() {
            return todaySign;
        }

        public List<SignDataListBean> getSignDataList() {
            return signDataList;
        }

        public void setKeepSignCount(int keepSignCount) {
            this.keepSignCount = keepSignCount;
        }

        public void setSignDataList(List<SignDataListBean> signDataList) {
            this.signDataList = signDataList;
        }

        public void setTodayBtnName(String todayBtnName) {
            this.todayBtnName = todayBtnName;
        }

        public void setTodayDate(int todayDate) {
            this.todayDate = todayDate;
        }

        public void setTodayGive(int todayGive) {
            this.todayGive = todayGive;
        }

        public void setTodaySign(boolean todaySign) {
            this.todaySign = todaySign;
        }

        /**
         * One entry of signDataList. Its boolean accessors do not match the field names directly:
         * isIsSign and setIsSign read and write isSign, while isFinishAd and setFinishAd read and
         * write isFinishAd.
         */
        public static class SignDataListBean {

            /**
             * The ints and booleans here are primitives, so an entry whose values were never set
             * reads givePoint 0, offset 0, signDate 0, isSign false and isFinishAd false rather
             * than null.
             */
            private int givePoint;
            private int offset;
            private int signDate;
            private boolean isSign;
            private String btnName;
            private boolean isFinishAd;

            public int getGivePoint() {
                return givePoint;
            }

            public int getOffset() {
                return offset;
            }

            public int getSignDate() {
                return signDate;
            }

            public boolean isIsSign() {
                return isSign;
            }

            public boolean isFinishAd() {
                return isFinishAd;
            }

            public void setFinishAd(boolean finishAd) {
                isFinishAd = finishAd;
            }

            public void setGivePoint(int givePoint) {
                this.givePoint = givePoint;
            }

            public void setIsSign(boolean sign) {
                isSign = sign;
            }

            public void setOffset(int offset) {
                this.offset = offset;
            }

            public void setSignDate(int signDate) {
                this.signDate = signDate;
            }
        }
    }
}
