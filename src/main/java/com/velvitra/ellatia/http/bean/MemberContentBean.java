/*
 * Holds text settings for a membership page: remarks for normal and renewal Android users, card
 * and my-card remarks, a card button text, play tips, a charge popup title and button, and a list
 * of card icons. Each field is private with a getter and setter.
 */
package com.velvitra.ellatia.http.bean;

import java.util.ArrayList;
import java.util.List;

public class MemberContentBean {

    /**
     * 中部提醒
     */
    private String centerRemark;

    /**
     * 安卓常规用户备注
     */
    private String androidNormalRemark;

    /**
     * 安卓续费用户备注
     */
    private String androidRenewalRemark;

    /**
     * 我的卡券备注
     */
    private String myCardRemark;

    /**
     * 安卓常规用户-会员卡备注
     */
    private String cardRemark;

    /**
     * 安卓续费用户-会员卡备注
     */
    private String cardMemberRemark;

    /**
     * 安卓续费用户-我的卡券备注
     */
    private String myCardMemberRemark;

    /**
     * 卡券使用按钮文案
     */
    private String cardBtn;

    /**
     * 播放提醒
     */
    private String playTips;

    /**
     * 弹窗标题
     */
    private String chargePopTitle;
    /**
     * 弹窗按钮文案
     */
    private String chargePopBtn;

    /**
     * 会员卡Icon
     */
    private List<CardIcons> cardIcons = new ArrayList<>();

    /**
     * Pairs with getAndroidRenewalRemark: this one is for normal users, the other for renewal
     * users.
     */
    public String getAndroidNormalRemark() {
        return androidNormalRemark;
    }

    public String getAndroidRenewalRemark() {
        return androidRenewalRemark;
    }

    public String getCardBtn() {
        return cardBtn;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to it changes this bean; it
     * starts empty, but setCardIcons can store null.
     */
    public List<CardIcons> getCardIcons() {
        return cardIcons;
    }

    /**
     * Card remark for renewal users; getCardRemark gives the one for normal users.
     */
    public String getCardMemberRemark() {
        return cardMemberRemark;
    }

    public String getCardRemark() {
        return cardRemark;
    }

    public String getCenterRemark() {
        return centerRemark;
    }

    /**
     * Button text of the charge popup, set independently of its title.
     */
    public String getChargePopBtn() {
        return chargePopBtn;
    }

    public String getChargePopTitle() {
        return chargePopTitle;
    }

    /**
     * My-card remark for renewal users; getMyCardRemark is the other variant.
     */
    public String getMyCardMemberRemark() {
        return myCardMemberRemark;
    }

    public String getMyCardRemark() {
        return myCardRemark;
    }

    public String getPlayTips() {
        return playTips;
    }

    public void setAndroidNormalRemark(String androidNormalRemark) {
        this.androidNormalRemark = androidNormalRemark;
    }

    public void setAndroidRenewalRemark(String androidRenewalRemark) {
        this.androidRenewalRemark = androidRenewalRemark;
    }

    public void setCardBtn(String cardBtn) {
        this.cardBtn = cardBtn;
    }

    /**
     * Stores the given reference as is, replacing the initial empty list.
     */
    public void setCardIcons(List<CardIcons> cardIcons) {
        this.cardIcons = cardIcons;
    }

    public void setCardMemberRemark(String cardMemberRemark) {
        this.cardMemberRemark = cardMemberRemark;
    }

    public void setCardRemark(String cardRemark) {
        this.cardRemark = cardRemark;
    }

    public void setCenterRemark(String centerRemark) {
        this.centerRemark = centerRemark;
    }

    public void setChargePopBtn(String chargePopBtn) {
        this.chargePopBtn = chargePopBtn;
    }

    public void setChargePopTitle(String chargePopTitle) {
        this.chargePopTitle = chargePopTitle;
    }

    public void setMyCardMemberRemark(String myCardMemberRemark) {
        this.myCardMemberRemark = myCardMemberRemark;
    }

    public void setMyCardRemark(String myCardRemark) {
        this.myCardRemark = myCardRemark;
    }

    public void setPlayTips(String playTips) {
        this.playTips = playTips;
    }

    /**
     * Non-static inner class with public icon and title strings, so creating one needs an
     * enclosing MemberContentBean.
     */
    public class CardIcons {
        public String icon;
        public String title;
    }


}
