/*
 * Method-free holder of a user's account, member and recharge figures as public fields that
 * callers access directly.
 */
package com.velvitra.ellatia.http.bean;

public class UserInfoBean {
    public int adUnlockCount ;
    public boolean androidMemberSwitch ;
    public boolean showShareInvite ;
    public int consumeMcoin ;
    public int consumeNum ;
    public String customerUrl ;
    public int mpointUnlock ;
    public boolean memberTerminate ;
    /**
     * Both the formatted and the raw validity time are stored, and this class does no conversion
     * between them.
     */
    public String memberValidTimeFormat ;
    public int mcoinAccount ;
    public String memberValidTime ;

    public String originAmount ;
    public String wechatId ;//客服微信号
    public String signAmount ;//签约金额
    /**
     * Integer, so it may be null, while the int fields here default to 0.
     */
    public Integer signChannel ;//签约渠道
    public String backCaseNumber ;
    public String chaseDefaultRemark ;//追剧默认文案
    public int isKeep;
    public int mpointAccount ;
    public String androidMemberRemark ;
    public String expiresTime ;
    public int rechargeMoney ;
    public int rechargeNum;
    public boolean chargeTipsSwitch;
    public int singleUse ;//内娱减免补贴单人可领取补贴数量
}
