package com.velvitra.ellatia.http.bean;

/**
 * Package item with public fields. It shares fields with MemberSetMealBean and adds isDiscount and
 * discountMoney. For isKeep and isShow, 0 means keep or show and 1 means not.
 */
public class MemberPackages {

    /**
     * 是否保留弹窗（0 保留 1不保留）
     */
    public int isKeep;

    /**
     * 是否有原价（0 没有 1存在）
     */
    public int isDiscount;


    /**
     * 顶部提示语
     */
    public String topTips;
    /**
     * 优惠券金额
     */
    public String discountCouponMoney;

    /**
     * 主副优惠提示语
     */
    public String preferentialMainTips;

    /**
     * 优惠金额
     */
    public String discountMoney;

    /**
     * 底部提示语
     */
    public String bottomTips;

    /**
     * 填充R币
     */
    public int extraValue;

    /**
     * 小喇叭文本开关 0关 1开
     */
    public int hornSwitch;

    /**
     * 小喇叭文本
     */
    public String hornTips;

    /**
     * 主键
     */
    public int id;

    /**
     * appleID
     */
    public String iosInsideId;

    /**
     * 是否默认展示（首个）
     */
    public int isDefault;

    /**
     * 是否展示 0展示 1不展示
     */
    public int isShow;

    /**
     * money
     */
    public String money;

    /**
     * 播放器类型 0常规 1大屏
     */
    public int ellatiaType;

    /**
     * 天数
     */
    public int validTime;

    /**
     * 值
     */
    public int value;

}
