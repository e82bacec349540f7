/*
 * Mutable price-option record, read and written through paired getters and setters that store and
 * return values with no validation or derived fields. Two accessors differ from their field's
 * type: the id setter takes an int, and the iOS inside id getter returns Object.
 */
package com.velvitra.ellatia.http.bean;

/**
 * One selectable price option. Amounts are kept as strings (money, discountMoney) while value is a
 * double; the is*, hornSwitch and ellatiaType fields are plain ints stored as given.
 */
public class MoneyBean {

    private String iosInsideId;
    private String templateId;
    private int isShow;
    private String hornTips;
    private String moneyTips;
    private String topTips;
    private String bottomTips;
    private String money;
    /**
     * Stored as a long, but setId takes an int, so that setter can only store values from
     * Integer.MIN_VALUE to Integer.MAX_VALUE; getId returns the full long.
     */
    private long id;
    private int validTime;
    private int extraValue;
    private int hornSwitch;
    private int sort;
    private int isDiscount;
    private String discountMoneyTips;
    private double value;
    private int ellatiaType;
    private int isKeep;
    private int isRecommend;
    private String discountMoney;
    private int isDefault;

    public String getBottomTips() {
        return bottomTips;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getDiscountMoneyTips() {
        return discountMoneyTips;
    }

    public int getExtraValue() {
        return extraValue;
    }

    public int getHornSwitch() {
        return hornSwitch;
    }

    public String getHornTips() {
        return hornTips;
    }

    public long getId() {
        return id;
    }

    /**
     * Declared to return Object although the field is a String, so callers need a cast to use the
     * result as text; setIosInsideId takes a String.
     */
    public Object getIosInsideId() {
        return iosInsideId;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getIsDiscount() {
        return isDiscount;
    }

    public int getIsKeep() {
        return isKeep;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public int getIsShow() {
        return isShow;
    }

    public String getMoney() {
        return money;
    }

    public String getMoneyTips() {
        return moneyTips;
    }

    public int getEllatiaType() {
        return ellatiaType;
    }

    public int getSort() {
        return sort;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTopTips() {
        return topTips;
    }

    public int getValidTime() {
        return validTime;
    }

    public double getValue() {
        return value;
    }

    public void setBottomTips(String bottomTips) {
        this.bottomTips = bottomTips;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public void setDiscountMoneyTips(String discountMoneyTips) {
        this.discountMoneyTips = discountMoneyTips;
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

    /**
     * The int argument is widened to long on assignment, so setId(42) makes getId return 42L.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setIosInsideId(String iosInsideId) {
        this.iosInsideId = iosInsideId;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsDiscount(int isDiscount) {
        this.isDiscount = isDiscount;
    }

    public void setIsKeep(int isKeep) {
        this.isKeep = isKeep;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMoneyTips(String moneyTips) {
        this.moneyTips = moneyTips;
    }

    public void setEllatiaType(int ellatiaType) {
        this.ellatiaType = ellatiaType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setTopTips(String topTips) {
        this.topTips = topTips;
    }

    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }

    /**
     * Stores the double unchanged. Because an int overload exists below, a call such as
     * setValue(3) with an int argument resolves to that overload rather than this one.
     */
    public void setValue(double value) {
        this.value = value;
    }

    /**
     * Overload for int arguments: the value is widened to double on assignment, so setValue(9)
     * makes getValue return 9.0.
     */
    public void setValue(int value) {
        this.value = value;
    }
}
