/*
 * Holds one priced option with money text, a double value, an extra value, validity days, display
 * flags and several tip texts, all behind getters and setters.
 */
package com.velvitra.ellatia.http.bean;

/**
 * retainTips is public with no accessor, unlike every other field here, so it is reached only as a
 * field.
 */
public class DetainMoneyBean {

    /**
     * 备注
     */
    public String retainTips;
    /**
     * 底部提示语
     */
    private String bottomTips;
    /**
     * 填充C币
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
    private double value;

    public String getBottomTips() {
        return bottomTips;
    }

    public int getExtraValue() {
        return extraValue;
    }

    /**
     * Raw flag where 0 means off and 1 means on; other values are stored without any check.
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

    public int getIsDefault() {
        return isDefault;
    }

    /**
     * Inverted sense: 0 means shown and 1 means hidden, so an unset field reads as shown.
     */
    public int getIsShow() {
        return isShow;
    }

    /**
     * Price comes back as an unparsed String, while getValue gives a number, so any arithmetic
     * needs one or the other converted at the call site.
     */
    public String getMoney() {
        return money;
    }

    public int getEllatiaType() {
        return ellatiaType;
    }

    /**
     * Count in days, per the field note; zero when unset.
     */
    public int getValidTime() {
        return validTime;
    }

    /**
     * A double here, while MemberSetMealBean keeps value as an int, so the two classes do not
     * share one numeric type.
     */
    public double getValue() {
        return value;
    }

    public void setBottomTips(String bottomTips) {
        this.bottomTips = bottomTips;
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

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setEllatiaType(int ellatiaType) {
        this.ellatiaType = ellatiaType;
    }

    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }

    public void setValue(double value) {
        this.value = value;
    }

}
