/*
 * Builds an ad report request that sends slot, code and network ids, eCPM values, ad type, page, a
 * flag, position, result and show time to the path from getApi. Instances come from a public
 * nine-argument constructor, from three shorter constructors that each fill a Builder and delegate
 * to the private one, or from Builder.build. Every route sets result to success unless a Builder
 * is given another value. Fields a route does not set stay null, 0 or false.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 广告上报
 */
public class GDTAdvertisingApi implements IRequestApi {

    /**
     * Request fields; none has a setter, so a built report cannot be changed afterwards.
     */
    private String slotId;
    private String ecpm;
    private String adnName;
    private String codeId;
    private String requestId;
    private String bundleEcpm;
    private int adType;
    private String page;
    private boolean signFlag;
    private String adPosition;
    private String result;
    private String showTime;

    @Override
    public @NonNull String getApi() {
        return "/auth/app_ad_report";
    }

    // 私有构造函数，只能通过Builder创建实例
    private GDTAdvertisingApi(Builder builder) {
        this.slotId = builder.slotId;
        this.ecpm = builder.ecpm;
        this.adnName = builder.adnName;
        this.codeId = builder.codeId;
        this.requestId = builder.requestId;
        this.bundleEcpm = builder.bundleEcpm;
        this.adType = builder.adType;
        this.page = builder.page;
        this.signFlag = builder.signFlag;
        this.adPosition = builder.adPosition;
        this.result = builder.result;
        this.showTime = builder.showTime;
    }

    /**
     * Leaves adPosition and showTime null and always sets result to success, so failures must go
     * through the Builder or the one-argument constructor.
     */
    public GDTAdvertisingApi(String slotId, String ecpm, String adnName, String codeId, String requestId,
                             String bundleEcpm, int adType, String page, boolean signFlag) {
        this.slotId = slotId;
        this.ecpm = ecpm;
        this.adnName = adnName;
        this.codeId = codeId;
        this.requestId = requestId;
        this.bundleEcpm = bundleEcpm;
        this.adType = adType;
        this.page = page;
        this.signFlag = signFlag;
        this.result = "success";
    }

    /**
     * The older ad code's failure report: result carries the error, e.g. "4001=广告加载出错", as
     * Builder(result) does.
     */
    public GDTAdvertisingApi(String result) {
        this(new Builder(result));
    }

    /**
     * The older ad code's reward report: the ad's code id and eCPM, the reward type, the page it
     * was shown from and the loading flag; result stays success.
     */
    public GDTAdvertisingApi(String codeId, String ecpm, int adType, String page, boolean signFlag) {
        this(new Builder().setCodeId(codeId).setEcpm(ecpm).setAdType(adType).setPage(page).setSignFlag(signFlag));
    }

    /**
     * The older welfare page's reward report: the ad's slot id and code id, the reward type and
     * the page it was shown from; result stays success.
     */
    public GDTAdvertisingApi(String slotId, String codeId, int adType, String page) {
        this(new Builder().setSlotId(slotId).setCodeId(codeId).setAdType(adType).setPage(page));
    }

    // Builder类，用于构建GDTAdvertisingApi实例
    public static class Builder {
        private String slotId;
        private String ecpm;
        private String adnName;
        private String codeId;
        private String requestId;
        private String bundleEcpm;
        private int adType;
        private String page;
        private boolean signFlag;
        private String adPosition;
        /**
         * Defaults to success; only setResult or Builder(String) changes it.
         */
        private String result = "success";
        private String showTime;

        // 链式setter方法
        public Builder setSlotId(String slotId) { this.slotId = slotId; return this; }
        public Builder setEcpm(String ecpm) { this.ecpm = ecpm; return this; }
        public Builder setAdnName(String adnName) { this.adnName = adnName; return this; }
        public Builder setCodeId(String codeId) { this.codeId = codeId; return this; }
        public Builder setRequestId(String requestId) { this.requestId = requestId; return this; }
        public Builder setBundleEcpm(String bundleEcpm) { this.bundleEcpm = bundleEcpm; return this; }
        public Builder setAdType(int adType) { this.adType = adType; return this; }
        public Builder setPage(String page) { this.page = page; return this; }
        public Builder setSignFlag(boolean signFlag) { this.signFlag = signFlag; return this; }
        public Builder setAdPosition(String adPosition) { this.adPosition = adPosition; return this; }
        public Builder setResult(String result) { this.result = result; return this; }
        public Builder setShowTime(String showTime) { this.showTime = showTime; return this; }

        /**
         * Overrides the success default with the given text, null included.
         */
        public Builder(String result) {
            this.result = result;
        }
        /**
         * Repeats the field's success default.
         */
        public Builder() {
            this.result = "success";
        }

        /**
         * Each call makes a new report from the current values, so one Builder can produce several
         * reports that differ after further setter calls.
         */
        public GDTAdvertisingApi build() {
            return new GDTAdvertisingApi(this);
        }
    }

    /**
     * Declares no fields, so no part of a reply is read into it.
     */
    public static final class Bean {
    }

}
