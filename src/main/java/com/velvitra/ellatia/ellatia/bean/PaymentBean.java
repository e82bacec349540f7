/*
 * Holds a payment configuration made of three parts, each paired with an int switch: isAd with an
 * AdTemplateBean, isCharge with a ChargeTemplateBean, and isPreferential with a
 * PreferentialTemplateBean, plus an os value. The class only stores what it is given. The code
 * that fills and reads it decides which switch value turns a part on, and whether a template is
 * null when its switch is off. The three nested static classes are plain holders with no link back
 * to the outer object, so each can be built and passed around alone.
 */
package com.velvitra.ellatia.ellatia.bean;

public class PaymentBean {

    private int os;
    private int isAd;
    /**
     * Set independently of isAd; nothing here keeps the flag and the template in step.
     */
    private AdTemplateBean adTemplate;
    private int isCharge;
    private ChargeTemplateBean chargeTemplate;
    private int isPreferential;
    private PreferentialTemplateBean preferentialTemplate;

    public int getOs() {
        return os;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public int getIsAd() {
        return isAd;
    }

    public void setIsAd(int isAd) {
        this.isAd = isAd;
    }

    public AdTemplateBean getAdTemplate() {
        return adTemplate;
    }

    public void setAdTemplate(AdTemplateBean adTemplate) {
        this.adTemplate = adTemplate;
    }

    public int getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(int isCharge) {
        this.isCharge = isCharge;
    }

    public ChargeTemplateBean getChargeTemplate() {
        return chargeTemplate;
    }

    public void setChargeTemplate(ChargeTemplateBean chargeTemplate) {
        this.chargeTemplate = chargeTemplate;
    }

    public int getIsPreferential() {
        return isPreferential;
    }

    public void setIsPreferential(int isPreferential) {
        this.isPreferential = isPreferential;
    }

    public PreferentialTemplateBean getPreferentialTemplate() {
        return preferentialTemplate;
    }

    public void setPreferentialTemplate(PreferentialTemplateBean preferentialTemplate) {
        this.preferentialTemplate = preferentialTemplate;
    }

    /**
     * Ad settings: template and per-platform ad unit ids, an ad unit type, episode and day counts,
     * and member-ad fields. adServing, appServingArea and iosAdUnitId are typed Object, so their
     * setters accept any value and readers must check the type before casting.
     */
    public static class AdTemplateBean {
        private String adTemplateId;
        private Object adServing;
        private int adUnitType;
        private Object appServingArea;
        private String androidAdUnitId;
        private Object iosAdUnitId;
        /**
         * unlockNum, unlockDay and memberAdEpisodeNo are bare ints that stay 0 when never set.
         */
        private int unlockNum;
        private int isMemberAd;
        private int memberAdEpisodeNo;
        private int unlockDay;
        /**
         * Stored apart from unlockDay, so this text does not change when that number changes.
         */
        private String adUnlockDayText;

        public int getIsMemberAd() {
            return isMemberAd;
        }

        public void setIsMemberAd(int isMemberAd) {
            this.isMemberAd = isMemberAd;
        }

        public int getMemberAdEpisodeNo() {
            return memberAdEpisodeNo;
        }

        public void setMemberAdEpisodeNo(int memberAdEpisodeNo) {
            this.memberAdEpisodeNo = memberAdEpisodeNo;
        }

        public int getUnlockDay() {
            return unlockDay;
        }

        public void setUnlockDay(int unlockDay) {
            this.unlockDay = unlockDay;
        }

        public String getAdUnlockDayText() {
            return adUnlockDayText;
        }

        public void setAdUnlockDayText(String adUnlockDayText) {
            this.adUnlockDayText = adUnlockDayText;
        }

        public String getAdTemplateId() {
            return adTemplateId;
        }

        public void setAdTemplateId(String adTemplateId) {
            this.adTemplateId = adTemplateId;
        }

        public Object getAdServing() {
            return adServing;
        }

        public void setAdServing(Object adServing) {
            this.adServing = adServing;
        }

        public int getAdUnitType() {
            return adUnitType;
        }

        public void setAdUnitType(int adUnitType) {
            this.adUnitType = adUnitType;
        }

        public Object getAppServingArea() {
            return appServingArea;
        }

        public void setAppServingArea(Object appServingArea) {
            this.appServingArea = appServingArea;
        }

        public String getAndroidAdUnitId() {
            return androidAdUnitId;
        }

        public void setAndroidAdUnitId(String androidAdUnitId) {
            this.androidAdUnitId = androidAdUnitId;
        }

        public Object getIosAdUnitId() {
            return iosAdUnitId;
        }

        public void setIosAdUnitId(Object iosAdUnitId) {
            this.iosAdUnitId = iosAdUnitId;
        }

        public int getUnlockNum() {
            return unlockNum;
        }

        public void setUnlockNum(int unlockNum) {
            this.unlockNum = unlockNum;
        }
    }

    /**
     * Charge settings: a template id, an int template type, and separate money-choice strings for
     * Android and iOS, kept raw with no parsing here.
     */
    public static class ChargeTemplateBean {
        private String rechargeTemplateId;
        private int templateType;
        /**
         * Kept as one String; any list or format inside it is left to the reader.
         */
        private String androidMoneyChoose;
        private String iosMoneyChoose;

        public String getRechargeTemplateId() {
            return rechargeTemplateId;
        }

        public void setRechargeTemplateId(String rechargeTemplateId) {
            this.rechargeTemplateId = rechargeTemplateId;
        }

        public int getTemplateType() {
            return templateType;
        }

        public void setTemplateType(int templateType) {
            this.templateType = templateType;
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

    /**
     * Preferential settings with a template id and money choices. Unlike in ChargeTemplateBean,
     * the iOS choice is typed Object while the Android one is a String, so the two cannot be read
     * the same way.
     */
    public static class PreferentialTemplateBean {
        private String preferentialTemplateId;
        private String androidMoneyChoose;
        private Object iosMoneyChoose;

        public String getPreferentialTemplateId() {
            return preferentialTemplateId;
        }

        public void setPreferentialTemplateId(String preferentialTemplateId) {
            this.preferentialTemplateId = preferentialTemplateId;
        }

        public String getAndroidMoneyChoose() {
            return androidMoneyChoose;
        }

        public void setAndroidMoneyChoose(String androidMoneyChoose) {
            this.androidMoneyChoose = androidMoneyChoose;
        }

        public Object getIosMoneyChoose() {
            return iosMoneyChoose;
        }

        public void setIosMoneyChoose(Object iosMoneyChoose) {
            this.iosMoneyChoose = iosMoneyChoose;
        }
    }
}
