/*
 * Names a server endpoint for the request library's IRequestApi interface, where getApi supplies
 * only the relative path. The nested Bean is a separate holder of three string fields with plain
 * getters and setters.
 */
package com.velvitra.ellatia.ellatia.popup.api;

import com.hjq.http.config.IRequestApi;

public class DiscountCouponApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/video/member/receiveChargeCouponTemplate";
    }

    /**
     * Static, so it can be created without an outer DiscountCouponApi instance. Its fields stay
     * null until their setters run.
     */
    public final static class Bean {

        private String rechargeTemplateId;
        private String androidMoneyChoose;
        private String iosMoneyChoose;

        public String getRechargeTemplateId() {
            return rechargeTemplateId;
        }

        public void setRechargeTemplateId(String rechargeTemplateId) {
            this.rechargeTemplateId = rechargeTemplateId;
        }

        public String getAndroidMoneyChoose() {
            return androidMoneyChoose;
        }

        public void setAndroidMoneyChoose(String androidMoneyChoose) {
            this.androidMoneyChoose = androidMoneyChoose;
        }

        public String getIosMoneyChoose() {
            return iosMoneyChoose;
        }

        public void setIosMoneyChoose(String iosMoneyChoose) {
            this.iosMoneyChoose = iosMoneyChoose;
        }
    }
}
