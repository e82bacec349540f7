/*
 * Describes the global configuration request and the shape of its reply for the com.hjq.http
 * request library. One value, configType, is supplied at construction and held privately with no
 * accessor. The reply Bean nests two holders: ConfigMapBean, a set of named string entries plus
 * one Boolean, and BasicConfigBean, basic settings such as wechatId and customerUrl along with two
 * Integer switches. Apart from getApi, every method here only gets or sets a field.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class GlobalServiceApi implements IRequestApi {

    /**
     * configType may be null; it is stored as given and is not checked anywhere in this class.
     */
    public GlobalServiceApi(String configType){
        this.configType = configType;
    }

    private String configType;

    @NonNull
    @Override
    public String getApi() {
        // The path is the same for every configType, so the type is the only thing that varies
        // between requests.
        return "/base/global_config";
    }

    /**
     * Reply root. The two switches are primitive boolean, so a reply that leaves them out reads as
     * false. The Boolean and Integer fields in the nested classes read as null instead.
     */
    public static final class Bean {
        private boolean withdrawSwitch; // 提现开关
        private boolean startBackToBookSwitch;// 启动返回追剧或我的开关
        /**
         * Either nested holder may be null if the reply lacks it; callers reach the inner values
         * through getConfigMap and getBasicConfigBO.
         */
        private ConfigMapBean configMap;
        private BasicConfigBean basicConfigBO;

        public BasicConfigBean getBasicConfigBO() {
            return basicConfigBO;
        }

        public void setBasicConfigBO(BasicConfigBean basicConfigBO) {
            this.basicConfigBO = basicConfigBO;
        }

        public boolean isWithdrawSwitch() {
            return withdrawSwitch;
        }

        public void setWithdrawSwitch(boolean withdrawSwitch) {
            this.withdrawSwitch = withdrawSwitch;
        }

        public boolean isStartBackToBookSwitch() {
            return startBackToBookSwitch;
        }

        public void setStartBackToBookSwitch(boolean startBackToBookSwitch) {
            this.startBackToBookSwitch = startBackToBookSwitch;
        }

        public ConfigMapBean getConfigMap() {
            return configMap;
        }

        public void setConfigMap(ConfigMapBean configMap) {
            this.configMap = configMap;
        }

        /**
         * Static nested, so it can be created on its own. Field names are upper case with
         * underscores and match the accessor names exactly; most values are kept as raw strings
         * and none is parsed here.
         */
        public static class ConfigMapBean {
            /**
             * Each string entry below is stored as received, and interpreting its content is left
             * to the caller.
             */
            private String WITHDRAW_CONFIG;
            private String MEMBER_CONTENT;
            private String MEMBER_BENEFIT;
            private String APP_COMMENT;
            private String GLOBAL_AD_CONFIG;
            private String MPOINT_MEMBER;
            private String SHARE_ACTIVITY; //分享激励
            private String MPOINT_SIGN; // 签到活动的分
            private String MPOINT_ACTIVITY; // 中心活动的分
            private String TEENAGER_CONFIG;

            /**
             * The only entry that is not a string: a Boolean with three states, true, false, or
             * null when not sent, so it needs a null check before it is used as a condition.
             */
            private Boolean OPEN_DISCOVERY_PAGE;

            private String GLOBAL_CONFIG;

            public String getWITHDRAW_CONFIG() {
                return WITHDRAW_CONFIG;
            }

            public void setWITHDRAW_CONFIG(String WITHDRAW_CONFIG) {
                this.WITHDRAW_CONFIG = WITHDRAW_CONFIG;
            }

            public String getTEENAGER_CONFIG() {
                return TEENAGER_CONFIG;
            }

            public void setTEENAGER_CONFIG(String TEENAGER_CONFIG) {
                this.TEENAGER_CONFIG = TEENAGER_CONFIG;
            }

            public Boolean getOPEN_DISCOVERY_PAGE() {
                return OPEN_DISCOVERY_PAGE;
            }

            public void setOPEN_DISCOVERY_PAGE(Boolean OPEN_DISCOVERY_PAGE) {
                this.OPEN_DISCOVERY_PAGE = OPEN_DISCOVERY_PAGE;
            }

            public String getMEMBER_CONTENT() {
                return MEMBER_CONTENT;
            }

            public void setMEMBER_CONTENT(String MEMBER_CONTENT) {
                this.MEMBER_CONTENT = MEMBER_CONTENT;
            }

            public String getMEMBER_BENEFIT() {
                return MEMBER_BENEFIT;
            }

            public void setMEMBER_BENEFIT(String MEMBER_BENEFIT) {
                this.MEMBER_BENEFIT = MEMBER_BENEFIT;
            }

            public String getAPP_COMMENT() {
                return APP_COMMENT;
            }

            public void setAPP_COMMENT(String APP_COMMENT) {
                this.APP_COMMENT = APP_COMMENT;
            }

            public String getGLOBAL_AD_CONFIG() {
                return GLOBAL_AD_CONFIG;
            }

            public void setGLOBAL_AD_CONFIG(String GLOBAL_AD_CONFIG) {
                this.GLOBAL_AD_CONFIG = GLOBAL_AD_CONFIG;
            }

            public String getMPOINT_MEMBER() {
                return MPOINT_MEMBER;
            }

            public void setMPOINT_MEMBER(String MPOINT_MEMBER) {
                this.MPOINT_MEMBER = MPOINT_MEMBER;
            }

            public String getSHARE_ACTIVITY() {
                return SHARE_ACTIVITY;
            }

            public void setSHARE_ACTIVITY(String SHARE_ACTIVITY) {
                this.SHARE_ACTIVITY = SHARE_ACTIVITY;
            }

            public String getMPOINT_SIGN() {
                return MPOINT_SIGN;
            }

            public void setMPOINT_SIGN(String MPOINT_SIGN) {
                this.MPOINT_SIGN = MPOINT_SIGN;
            }

            public String getMPOINT_ACTIVITY() {
                return MPOINT_ACTIVITY;
            }

            public void setMPOINT_ACTIVITY(String MPOINT_ACTIVITY) {
                this.MPOINT_ACTIVITY = MPOINT_ACTIVITY;
            }

            public String getGLOBAL_CONFIG() {
                return GLOBAL_CONFIG;
            }

            public void setGLOBAL_CONFIG(String GLOBAL_CONFIG) {
                this.GLOBAL_CONFIG = GLOBAL_CONFIG;
            }
        }


        /**
         * Not static, unlike ConfigMapBean: each instance is tied to an enclosing Bean. Code
         * outside Bean must create one with bean.new BasicConfigBean(), and the object keeps a
         * reference to that Bean.
         */
        public class BasicConfigBean {
            /**
             * Plain string fields; none is validated or given a default here.
             */
            private String backCaseNumber;

            private String wechatId;

            private String customerUrl;

            private String memberChargeTemplateSn;

            private String chaseDefaultRemark;// 追剧功能的描述

            /**
             * An Integer rather than a boolean, so the switch can be null when not sent. Unboxing
             * a null value throws NullPointerException, so check for null first.
             */
            private Integer androidMemberSwitch;// 安卓的会员状态

            private String androidMemberRemark;//安卓内购的描述

            private String activityCenterUrl;// 活动中心跳转地址
            /**
             * Also an Integer switch, and null when absent, just like androidMemberSwitch.
             */
            private Integer chargeTipsSwitch;



            /**
             * The getters and setters below only store and return values, and the setters accept
             * null.
             */
            public String getActivityCenterUrl() {
                return activityCenterUrl;
            }

            public void setActivityCenterUrl(String activityCenterUrl) {
                this.activityCenterUrl = activityCenterUrl;
            }

            public Integer getChargeTipsSwitch() {
                return chargeTipsSwitch;
            }

            public void setChargeTipsSwitch(Integer chargeTipsSwitch) {
                this.chargeTipsSwitch = chargeTipsSwitch;
            }

            public String getAndroidMemberRemark() {
                return androidMemberRemark;
            }

            public void setAndroidMemberRemark(String androidMemberRemark) {
                this.androidMemberRemark = androidMemberRemark;
            }


            public Integer getAndroidMemberSwitch() {
                return androidMemberSwitch;
            }

            public void setAndroidMemberSwitch(Integer androidMemberSwitch) {
                this.androidMemberSwitch = androidMemberSwitch;
            }

            public String getChaseDefaultRemark() {
                return chaseDefaultRemark;
            }

            public void setChaseDefaultRemark(String chaseDefaultRemark) {
                this.chaseDefaultRemark = chaseDefaultRemark;
            }

            public String getBackCaseNumber() {
                return backCaseNumber;
            }

            public void setBackCaseNumber(String backCaseNumber) {
                this.backCaseNumber = backCaseNumber;
            }

            public String getWechatId() {
                return wechatId;
            }

            public void setWechatId(String wechatId) {
                this.wechatId = wechatId;
            }

            public String getCustomerUrl() {
                return customerUrl;
            }

            public void setCustomerUrl(String customerUrl) {
                this.customerUrl = customerUrl;
            }

            public String getMemberChargeTemplateSn() {
                return memberChargeTemplateSn;
            }

            public void setMemberChargeTemplateSn(String memberChargeTemplateSn) {
                this.memberChargeTemplateSn = memberChargeTemplateSn;
            }
        }

    }
}
