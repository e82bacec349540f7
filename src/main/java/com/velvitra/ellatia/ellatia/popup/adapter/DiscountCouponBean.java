/*
 * Holds one coupon's display texts and numeric settings as a plain mutable bean. Every field is
 * private with a matching getter and setter, and no method validates, converts or derives
 * anything. Until they are set, String fields are null, int fields are 0 and money is 0.0, so
 * callers must handle null texts.
 */
package com.velvitra.ellatia.ellatia.popup.adapter;

public class DiscountCouponBean {
    private String preferentialSubTips;
    private String preferentialMainTips;
    /**
     * Kept as a String while money below is a double. Nothing here converts one to the other or
     * keeps them in step, so setting one leaves the other unchanged.
     */
    private String discountMoney;
    private String topTips;
    private int id;
    private double money;
    private int value;
    /**
     * Stored as an int, not a boolean, so any integer is accepted. The same holds for isDefault
     * and hornSwitch, and callers decide which values count as on.
     */
    private int isShow;
    private String hornTips;
    private int isDefault;
    /**
     * No unit or range is enforced, so zero or negative values are stored as given.
     */
    private int validTime;
    private String bottomTips;
    private int extraValue;
    private int hornSwitch;
    /**
     * Kept as a String while id is an int, and the two fields are independent of each other.
     */
    private String iosInsideId;
    private int ellatiaType;

    public String getPreferentialSubTips() {
        return preferentialSubTips;
    }

    public void setPreferentialSubTips(String preferentialSubTips) {
        this.preferentialSubTips = preferentialSubTips;
    }

    public String getPreferentialMainTips() {
        return preferentialMainTips;
    }

    public void setPreferentialMainTips(String preferentialMainTips) {
        this.preferentialMainTips = preferentialMainTips;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getTopTips() {
        return topTips;
    }

    public void setTopTips(String topTips) {
        this.topTips = topTips;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getHornTips() {
        return hornTips;
    }

    public void setHornTips(String hornTips) {
        this.hornTips = hornTips;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getValidTime() {
        return validTime;
    }

    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }

    public String getBottomTips() {
        return bottomTips;
    }

    public void setBottomTips(String bottomTips) {
        this.bottomTips = bottomTips;
    }

    public int getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(int extraValue) {
        this.extraValue = extraValue;
    }

    public int getHornSwitch() {
        return hornSwitch;
    }

    public void setHornSwitch(int hornSwitch) {
        this.hornSwitch = hornSwitch;
    }

    public String getIosInsideId() {
        return iosInsideId;
    }

    public void setIosInsideId(String iosInsideId) {
        this.iosInsideId = iosInsideId;
    }

    public int getEllatiaType() {
        return ellatiaType;
    }

    public void setEllatiaType(int ellatiaType) {
        this.ellatiaType = ellatiaType;
    }
}
