/*
 * Holds one membership purchase option as plain data. Each field has a matching getter and setter
 * that read or replace it with no checks or conversion. Amounts such as money and
 * discountCouponMoney are kept as strings, while ids, durations and on/off style flags are ints.
 * Nothing here is computed or validated, so callers must parse the strings and interpret the int
 * values themselves.
 */
package com.velvitra.ellatia.model.membercenter.bean;

public class MemberSetMealBean
{
    /**
     * Unset fields keep Java defaults: the String fields start as null and the int fields as 0, so
     * a caller reading an int cannot tell a real 0 from a value that was never set.
     */
    private String bottomTips;
    private String discountCouponMoney;
    private int extraValue;
    private int hornSwitch;
    private String hornTips;
    private int id;
    private String iosInsideId;
    /**
     * isDefault and isShow are ints rather than booleans, and their getters return the raw number,
     * so code must compare it against whatever values the data source uses.
     */
    private int isDefault;
    private int isShow;
    private String money;
    private int ellatiaType;
    private String preferentialMainTips;
    private String topTips;
    private int validTime;
    private int value;

    public String getDiscountCouponMoney()
    {
        return discountCouponMoney;
    }

    public void setDiscountCouponMoney(String discountCouponMoney)
    {
        this.discountCouponMoney = discountCouponMoney;
    }

    public String getPreferentialMainTips()
    {
        return preferentialMainTips;
    }

    public void setPreferentialMainTips(String preferentialMainTips)
    {
        this.preferentialMainTips = preferentialMainTips;
    }

    public String getTopTips()
    {
        return topTips;
    }

    public void setTopTips(String topTips)
    {
        this.topTips = topTips;
    }
    
    public int getId()
    {
        return id;
    }
    
    public void setId(int id)
    {
        this.id = id;
    }
    
    public String getMoney()
    {
        return money;
    }
    
    /**
     * The setter stores the string as given, including null or non-numeric text, so any arithmetic
     * on the price needs its own parsing and error handling.
     */
    public void setMoney(String money)
    {
        this.money = money;
    }
    
    public int getValue()
    {
        return value;
    }
    
    public void setValue(int value)
    {
        this.value = value;
    }
    
    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow)
    {
        this.isShow = isShow;
    }
    
    public String getHornTips()
    {
        return hornTips;
    }

    public void setHornTips(String hornTips)
    {
        this.hornTips = hornTips;
    }
    
    public int getIsDefault()
    {
        return isDefault;
    }

    public void setIsDefault(int isDefault)
    {
        this.isDefault = isDefault;
    }

    public int getValidTime()
    {
        return validTime;
    }

    public void setValidTime(int validTime)
    {
        this.validTime = validTime;
    }
    
    public String getBottomTips()
    {
        return bottomTips;
    }

    public void setBottomTips(String bottomTips)
    {
        this.bottomTips = bottomTips;
    }
    
    public int getExtraValue()
    {
        return extraValue;
    }

    public void setExtraValue(int extraValue)
    {
        this.extraValue = extraValue;
    }
    
    public int getHornSwitch()
    {
        return hornSwitch;
    }

    public void setHornSwitch(int hornSwitch)
    {
        this.hornSwitch = hornSwitch;
    }
    
    public String getIosInsideId()
    {
        return iosInsideId;
    }

    public void setIosInsideId(String iosInsideId)
    {
        this.iosInsideId = iosInsideId;
    }
    
    public int getEllatiaType()
    {
        return ellatiaType;
    }

    public void setEllatiaType(int ellatiaType)
    {
        this.ellatiaType = ellatiaType;
    }
}
