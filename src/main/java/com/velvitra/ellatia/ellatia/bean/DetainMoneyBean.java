/*
 * Plain data holder for one money entry: an id, a display money string, a numeric value, two tip
 * texts, several int flags, a validity time, an extra value and an iOS id. Each field has a getter
 * and setter and no checks. The int flags such as isShow, isDefault and hornSwitch mean whatever
 * the code that reads them decides. It has the same twelve fields as MoneyBean.
 */
package com.velvitra.ellatia.ellatia.bean;

public class DetainMoneyBean {

    private int id;
    private String money;
    /**
     * Unlike in MoneyBean, the setter for this field also takes a double, so fractional values
     * pass through unchanged; money keeps the display text separately.
     */
    private double value;
    private int isShow;
    private String hornTips;
    private int isDefault;
    /**
     * Only an int is stored; no unit is defined here.
     */
    private int validTime;
    private String bottomTips;

    private int extraValue;

    private int hornSwitch;
    private String iosInsideId;
    private int ellatiaType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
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

    /**
     * Returned as a String, whereas MoneyBean returns the same field as Object.
     */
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
