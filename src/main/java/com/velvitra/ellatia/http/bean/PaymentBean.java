/*
 * Serializable payment-strategy record. It groups a charge template, a preferential template, an
 * ad template and strategy tracking points with flat strategy, position, activity and button
 * fields. Most values are stored and returned as given, with two exceptions: channelType starts as
 * an empty string, and getStrategyTemplatePoints substitutes an empty object when none is set. The
 * nested template classes are static and Serializable themselves, so an instance can be serialized
 * together with its templates, provided the Object-typed fields hold serializable values.
 */
package com.velvitra.ellatia.http.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 * Adding, removing or retyping members changes that value, and a stream written with the earlier
 * shape then fails to deserialize.
 */
public class PaymentBean implements Serializable {



    private int isPreferential;
    private ChargeTemplateBean chargeTemplate;
    private PreferentialTemplateBean preferentialTemplate;
    private String strategyId; //策略ID
    private String strategyName; //策略名称
    private String groupId; //策略组ID
    private String groupName; //策略组名称
    private String positionId; //框架顺序ID
    private String positionName; //框架顺序名
    private String activityId; //支付活动ID
    private String receptionActivityName; //承接活动名称
    private String payBtn; //支付描述
    private int isAd; //是否看广告
    private int isCharge;
    private int os;  //1.ios 2.安卓 3:可微信支付 4:可支付宝支付 5:可微信和支付宝
    /**
     * Initialized to an empty string, so getChannelType on a new instance returns an empty string
     * rather than null; setChannelType(null) still stores null.
     */
    private String channelType = "";
    /**
     * These four fields are public. operationType and operationTypeName have no accessors and are
     * read directly, while contentJson and chargeJson also have getters and setters.
     */
    public String  operationType;
    public String  operationTypeName;
    public String  contentJson;
    public String  chargeJson;

    private String btn;
    private String title;


    private AdTemplateBean adTemplate;

    private int isAutoTemplate = 0;

    private StrategyTemplatePoints strategyTemplatePoints;

    /**
     * Returns the boxed Integer, which is null until setIsAutoCheck is called with a value.
     * Assigning the result to an int without a null check throws NullPointerException.
     */
    public Integer getIsAutoCheck() {
        return isAutoCheck;
    }

    public void setIsAutoCheck(Integer isAutoCheck) {
        this.isAutoCheck = isAutoCheck;
    }

    private Integer isAutoCheck;



    /**
     * Read-only from outside: the four private String fields have getters but no setters or
     * constructor arguments, so an instance made with new, as in getStrategyTemplatePoints, has
     * all of them null.
     */
    public static class StrategyTemplatePoints implements Serializable {

        private String strategyId;
        private String groupName;
        private String strategyTemplateName;
        private String strategyLayerName;

        public String getGroupName() {
            return groupName;
        }
        public String getStrategyId() {
            return strategyId;
        }

        public String getStrategyLayerName() {
            return strategyLayerName;
        }

        public String getStrategyTemplateName() {
            return strategyTemplateName;
        }
    }



    public static class AdTemplateBean implements Serializable {

        /**
         * Separate from PaymentBean's own activityId; the outer getActivityId returns the outer
         * field, not this one.
         */
        public String activityId;
        /**
         * adServing, appServingArea and iosAdUnitId are typed Object. Whatever they hold at
         * runtime must be Serializable, or serializing the enclosing PaymentBean throws
         * NotSerializableException.
         */
        private Object adServing;
        private String adTemplateId;  //广告头id
        private String androidAdUnitId;
        private Object appServingArea;
        /**
         * Unlike androidAdUnitId, this is an Object, so callers must check its runtime type before
         * treating it as text.
         */
        private Object iosAdUnitId;
        private int memberAdEpisodeNo; /*会员广告集数限制*/
        private int unlockDay;
        private int unlockNum; /*每天解锁*/
        private int isMemberAd;      /*0 关闭 1 开启*/
        private int adUnitType;  //类型 是开屏 还是  激励 类型|1:开屏|2:激励|3:融合
        private String adUnlockDayText;


        public String getActivityId() {
            return activityId;
        }

        public Object getAdServing() {
            return adServing;
        }

        public String getAdTemplateId() {
            return adTemplateId;
        }

        public int getAdUnitType() {
            return adUnitType;
        }

        public String getAdUnlockDayText() {
            return adUnlockDayText;
        }

        public String getAndroidAdUnitId() {
            return androidAdUnitId;
        }

        public Object getAppServingArea() {
            return appServingArea;
        }

        public Object getIosAdUnitId() {
            return iosAdUnitId;
        }

        public int getIsMemberAd() {
            return isMemberAd;
        }

        public int getMemberAdEpisodeNo() {
            return memberAdEpisodeNo;
        }

        public int getUnlockDay() {
            return unlockDay;
        }

        public int getUnlockNum() {
            return unlockNum;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setAdServing(Object adServing) {
            this.adServing = adServing;
        }

        public void setAdTemplateId(String adTemplateId) {
            this.adTemplateId = adTemplateId;
        }

        public void setAdUnitType(int adUnitType) {
            this.adUnitType = adUnitType;
        }

        public void setAdUnlockDayText(String adUnlockDayText) {
            this.adUnlockDayText = adUnlockDayText;
        }

        public void setAndroidAdUnitId(String androidAdUnitId) {
            this.androidAdUnitId = androidAdUnitId;
        }

        public void setAppServingArea(Object appServingArea) {
            this.appServingArea = appServingArea;
        }

        public void setIosAdUnitId(Object iosAdUnitId) {
            this.iosAdUnitId = iosAdUnitId;
        }

        public void setIsMemberAd(int isMemberAd) {
            this.isMemberAd = isMemberAd;
        }

        public void setMemberAdEpisodeNo(int memberAdEpisodeNo) {
            this.memberAdEpisodeNo = memberAdEpisodeNo;
        }

        public void setUnlockDay(int unlockDay) {
            this.unlockDay = unlockDay;
        }

        public void setUnlockNum(int unlockNum) {
            this.unlockNum = unlockNum;
        }
    }


    /**
     * Mirrors ChargeTemplateBean's pair of money choices, except that iosMoneyChoose is an Object
     * here and a String there, so a value cannot be assigned from one class to the other without a
     * cast.
     */
    public static class PreferentialTemplateBean implements Serializable {

        private String androidMoneyChoose;
        private Object iosMoneyChoose;
        private String preferentialTemplateId;

        public String getAndroidMoneyChoose() {
            return androidMoneyChoose;
        }

        public Object getIosMoneyChoose() {
            return iosMoneyChoose;
        }

        public String getPreferentialTemplateId() {
            return preferentialTemplateId;
        }

        public void setAndroidMoneyChoose(String androidMoneyChoose) {
            this.androidMoneyChoose = androidMoneyChoose;
        }

        public void setIosMoneyChoose(Object iosMoneyChoose) {
            this.iosMoneyChoose = iosMoneyChoose;
        }

        public void setPreferentialTemplateId(String preferentialTemplateId) {
            this.preferentialTemplateId = preferentialTemplateId;
        }
    }



    /**
     * templateType is a plain int with no range check; setTemplateType stores any value, and the
     * other fields are Strings returned as given.
     */
    public static class ChargeTemplateBean implements Serializable {  //聚合支付模板

        private String androidMoneyChoose;
        private String iosMoneyChoose;
        private String rechargeTemplateId;
        private String  tips;
        private int  templateType;

        public String getAndroidMoneyChoose() {
            return androidMoneyChoose;
        }

        public String getIosMoneyChoose() {
            return iosMoneyChoose;
        }
        public String getRechargeTemplateId() {
            return rechargeTemplateId;
        }
        public int getTemplateType() {
            return templateType;
        }
        public String getTips() {
            return tips;
        }


        public void setAndroidMoneyChoose(String androidMoneyChoose) {
            this.androidMoneyChoose = androidMoneyChoose;
        }
        public void setIosMoneyChoose(String iosMoneyChoose) {
            this.iosMoneyChoose = iosMoneyChoose;
        }
        public void setRechargeTemplateId(String rechargeTemplateId) {
            this.rechargeTemplateId = rechargeTemplateId;
        }
        public void setTemplateType(int templateType) {
            this.templateType = templateType;
        }
        public void setTips(String tips) {
            this.tips = tips;
        }
    }





    /**
     * Returns the payment-level activityId declared above, independent of adTemplate.activityId;
     * the two can differ.
     */
    public String getActivityId() {
        return activityId;
    }

    /**
     * Unlike getStrategyTemplatePoints, this returns null when no ad template is set, as do
     * getChargeTemplate and getPreferentialTemplate, so callers must check before reading nested
     * fields.
     */
    public AdTemplateBean getAdTemplate() {
        return adTemplate;
    }

    /**
     * No matching setter exists for advertiseName; of the accessors in this class, only this
     * getter touches it.
     */
    public String getAdvertiseName() {
        return advertiseName;
    }

    private String advertiseName;

    public String getBtn() {
        return btn;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getChargeJson() {
        return chargeJson;
    }

    public ChargeTemplateBean getChargeTemplate() {
        return chargeTemplate;
    }

    public String getContentJson() {
        return contentJson;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getIsAd() {
        return isAd;
    }

    public int getIsAutoTemplate() {
        return isAutoTemplate;
    }

    public int getIsCharge() {
        return isCharge;
    }

    public int getIsPreferential() {
        return isPreferential;
    }

    public int getOs() {
        return os;
    }

    public String getPayBtn() {
        return payBtn;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public PreferentialTemplateBean getPreferentialTemplate() {
        return preferentialTemplate;
    }

    public String getReceptionActivityName() {
        return receptionActivityName;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public String getStrategyName() {
        return strategyName;
    }


    /**
     * A missing value yields a new empty StrategyTemplatePoints on each call. It is not stored, so
     * two calls return different objects and the field stays null. For example,
     * getStrategyTemplatePoints().getStrategyId() returns null instead of throwing.
     */
    public StrategyTemplatePoints getStrategyTemplatePoints() {
        if(strategyTemplatePoints == null){
            return new StrategyTemplatePoints();
        }
        return strategyTemplatePoints;
    }

    public String getTitle() {
        return title;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setAdTemplate(AdTemplateBean adTemplate) {
        this.adTemplate = adTemplate;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setChargeJson(String chargeJson) {
        this.chargeJson = chargeJson;
    }

    public void setChargeTemplate(ChargeTemplateBean chargeTemplate) {
        this.chargeTemplate = chargeTemplate;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setIsAd(int isAd) {
        this.isAd = isAd;
    }

    public void setIsAutoTemplate(int isAutoTemplate) {
        this.isAutoTemplate = isAutoTemplate;
    }

    public void setIsCharge(int isCharge) {
        this.isCharge = isCharge;
    }

    public void setIsPreferential(int isPreferential) {
        this.isPreferential = isPreferential;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public void setPayBtn(String payBtn) {
        this.payBtn = payBtn;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setPreferentialTemplate(PreferentialTemplateBean preferentialTemplate) {
        this.preferentialTemplate = preferentialTemplate;
    }

    public void setReceptionActivityName(String receptionActivityName) {
        this.receptionActivityName = receptionActivityName;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
