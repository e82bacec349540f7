/*
 * Holds one membership package offer: price text, an int value and extra value, validity days,
 * display and default flags, a keep-popup flag, and several tip and discount texts. Fields are
 * private with getters and setters. They match MemberPackages except that isDiscount and
 * discountMoney are absent.
 */
package com.velvitra.ellatia.http.bean;

public class MemberSetMealBean {

    /**
     * 是否保留弹窗（0 保留 1不保留）
     */
    private int isKeep;
    /**
     * 顶部提示语
     */
    private String topTips;
    /**
     * 优惠券金额
     */
    private String discountCouponMoney;

    /**
     * 主副优惠提示语
     */
    private String preferentialMainTips;

    /**
     * 底部提示语
     */
    private String bottomTips;
    /**
     * 填充R币
     */
    private int extraValue;
    /**
     * 小喇叭文本开关 0关 1开
     */
    private int hornSwitch;
    /**
     * 小喇叭文本
     */
    private String hornTips;
    /**
     * 主键
     */
    private int id;
    /**
     * appleID
     */
    private String iosInsideId;
    /**
     * 是否默认展示（首个）
     */
    private int isDefault;
    /**
     * 是否展示 0展示 1不展示
     */
    private int isShow;
    /**
     * money
     */
    private String money;
    /**
     * 播放器类型 0常规 1大屏
     */
    private int ellatiaType;
    /**
     * 天数
     */
    private int validTime;
    /**
     * 值
     */
    private int value;

    public String getBottomTips() {
        return bottomTips;
    }

    /**
     * Coupon amount is kept as text, like money, and neither is parsed here.
     */
    public String getDiscountCouponMoney() {
        return discountCouponMoney;
    }

    public int getExtraValue() {
        return extraValue;
    }

    /**
     * 0 means off and 1 means on, so an unset field reads as off.
     */
    public int getHornSwitch() {
        return hornSwitch;
    }

    public String getHornTips() {
        return hornTips;
    }

    public int getId() {
        return id;
    }

    public String getIosInsideId() {
        return iosInsideId;
    }

    /**
     * Marks the first, default-shown offer; nothing here stops several offers in a list from all
     * being marked default.
     */
    public int getIsDefault() {
        return isDefault;
    }

    /**
     * 0 means keep the popup and 1 means do not, so an unset field reads as keep.
     */
    public int getIsKeep() {
        return isKeep;
    }

    /**
     * 0 shows and 1 hides, so an unset field reads 0 and the offer is shown.
     */
    public int getIsShow() {
        return isShow;
    }

    public String getMoney() {
        return money;
    }

    /**
     * Player type where 0 is regular and 1 is large screen; unset reads as regular.
     */
    public int getEllatiaType() {
        return ellatiaType;
    }

    public String getPreferentialMainTips() {
        return preferentialMainTips;
    }

    public String getTopTips() {
        return topTips;
    }

    /**
     * Count in days, zero when unset.
     */
    public int getValidTime() {
        return validTime;
    }

    /**
     * An int here, while DetainMoneyBean keeps value as a double, so moving a value from there
     * into this one needs a cast that drops any fraction, e.g. 12.5 becomes 12.
     */
    public int getValue() {
        return value;
    }

    public void setBottomTips(String bottomTips) {
        this.bottomTips = bottomTips;
    }

    public void setDiscountCouponMoney(String discountCouponMoney) {
        this.discountCouponMoney = discountCouponMoney;
    }

    public void setExtraValue(int extraValue) {
        this.extraValue = extraValue;
    }

    public void setHornSwitch(int hornSwitch) {
        this.hornSwitch = hornSwitch;
    }

    public void setHornTips(String hornTips) {
        this.hornTips = hornTips;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIosInsideId(String iosInsideId) {
        this.iosInsideId = iosInsideId;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsKeep(int isKeep) {
        this.isKeep = isKeep;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setEllatiaType(int ellatiaType) {
        this.ellatiaType = ellatiaType;
    }

    public void setPreferentialMainTips(String preferentialMainTips) {
        this.preferentialMainTips = preferentialMainTips;
    }

    public void setTopTips(String topTips) {
        this.topTips = topTips;
    }

    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
