/*
 * Builds a request that sends one video id to an activity query endpoint, and defines the Bean its
 * reply is read into. getApi gives the path and the constructor stores the id. Bean mixes public
 * fields, read and written directly, with private fields reached only through getters and setters.
 * Some of its public fields have no accessors at all.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.velvitra.ellatia.http.bean.PaymentBean;

public class QueryActivityApi implements IRequestApi {

    private String videoId;

    @NonNull
    @Override
    public String getApi() {
        return "/video/appVideo/queryActivity";
    }

    /**
     * Stores videoId as given; a null id is kept unchanged.
     */
    public QueryActivityApi(String videoId) {
        this.videoId = videoId;
    }

    /**
     * Two access styles live side by side. activityId, activityType, contentJson and chargeJson
     * are public and also have accessors. activityWay, configId, entryImg, isAd, jumpUrl and
     * adTemplate can only be reached through their getters and setters.
     */
    public static final class Bean {

        public String activityId;
        public String activityType;
        private String activityWay;
        private String configId;
        /**
         * contentJson and chargeJson are plain Strings; nothing in this class parses them, so
         * callers must decode the text themselves.
         */
        public String contentJson;
        public String chargeJson;
        private String entryImg;
        /**
         * isAd is a primitive int, so it reads 0 when never set and can never be null.
         */
        private int isAd;
        private String jumpUrl;
        /**
         * Uses PaymentBean.AdTemplateBean as its type and stays null until a value is set.
         */
        private PaymentBean.AdTemplateBean adTemplate;
        public String positionType;
        public String configName;
        public String advertiseName;

        public String getActivityId() {
            return activityId;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getActivityWay() {
            return activityWay;
        }

        public String getConfigId() {
            return configId;
        }

        public String getContentJson() {
            return contentJson;
        }

        public String getChargeJson() {
            return chargeJson;
        }

        public String getEntryImg() {
            return entryImg;
        }

        public int getIsAd() {
            return isAd;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public PaymentBean.AdTemplateBean getAdTemplate() {
            return adTemplate;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public void setActivityWay(String activityWay) {
            this.activityWay = activityWay;
        }

        public void setConfigId(String configId) {
            this.configId = configId;
        }

        public void setContentJson(String contentJson) {
            this.contentJson = contentJson;
        }

        public void setChargeJson(String chargeJson) {
            this.chargeJson = chargeJson;
        }

        public void setEntryImg(String entryImg) {
            this.entryImg = entryImg;
        }

        public void setIsAd(int isAd) {
            this.isAd = isAd;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setAdTemplate(PaymentBean.AdTemplateBean adTemplate) {
            this.adTemplate = adTemplate;
        }

        /**
         * The public fields from here on have no getters or setters, so code reads and writes them
         * directly. status is a primitive int that defaults to 0; the String fields stay null
         * until set.
         */
        public String strategyName;

        public String strategyId;

        public int status;

        public String groupId;

        public String receptionActivityName;

        public String groupName;

        public String position;

        public String positionName;

    }
}
