/*
 * Describes the request for charge templates at "/video/member/queryChargeTemplate" and the Bean
 * shape that one template is read into. The request object carries an optional pay type, and the
 * no-argument constructor leaves it at the int default of 0.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 *    @desc   : 会员中心
 */
public class MemberCenterApi implements IRequestApi {
    @NonNull
    @Override
    public String getApi() {
        return "/video/member/queryChargeTemplate";
    }

    public MemberCenterApi(int payType) {
        this.payType = payType;
    }

    public MemberCenterApi() {
    }

   /**
    * No getter reads this field; only the one-argument constructor sets it, so it stays 0 when the
    * empty constructor is used.
    */
   private int payType;


    /**
     * Holds one charge template. isAutoCheck and timestamp are boxed, so an absent value stays
     * null, while payType is a primitive and reads 0 when absent.
     */
    public static final class Bean {
        private String rechargeTemplateId;
        private Integer isAutoCheck;
        /**
         * The template carries one money-choice string per platform, and both are kept as raw
         * strings with no parsing here.
         */
        private String iosMoneyChoose;
        private String androidMoneyChoose;
        private Long timestamp;
        private int payType;

        public String getAndroidMoneyChoose() {
            return androidMoneyChoose;
        }

        public String getIosMoneyChoose() {
            return iosMoneyChoose;
        }

        public Integer getIsAutoCheck() {
            return isAutoCheck;
        }

        public int getPayType() {
            return payType;
        }

        public String getRechargeTemplateId() {
            return rechargeTemplateId;
        }

        public Long getTimestamp() {
            return timestamp;
        }

        public void setAndroidMoneyChoose(String androidMoneyChoose) {
            this.androidMoneyChoose = androidMoneyChoose;
        }

        public void setIosMoneyChoose(String iosMoneyChoose) {
            this.iosMoneyChoose = iosMoneyChoose;
        }

        public void setIsAutoCheck(Integer isAutoCheck) {
            this.isAutoCheck = isAutoCheck;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setRechargeTemplateId(String rechargeTemplateId) {
            this.rechargeTemplateId = rechargeTemplateId;
        }

        public void setTimestamp(Long timestamp) {
            this.timestamp = timestamp;
        }
    }

}
