/*
 * Holds ad-unlock settings: day and button texts, an auto-unlock text and duration, unlock day and
 * count limits, and a non-member flag. Two auto-unlock fields are public while the rest are
 * private, yet every field has a getter and setter.
 */
package com.velvitra.ellatia.http.bean;

public class GlobalAdConfigBean {

    /**
     * 广告解锁文案
     */
    private String adUnlockDayText;

    /**
     * 广告解锁按钮文案
     */
    private String adUnlockBtnText;
    /**
     * 自动解锁文案
     */
    public String autoUnlockCopywriting;

    /**
     * 自动解锁时长
     */
    public int autoUnlockDuration;

    /**
     * 解锁天数
     */
    private int unlockDay;

    /**
     * 解锁次数
     */
    private int unlockNum;
    /**
     * 非会员免费解锁开通 0开通 1不开通
     */
    private int userLimit;

    public String getAdUnlockBtnText() {
        return adUnlockBtnText;
    }

    public String getAdUnlockDayText() {
        return adUnlockDayText;
    }

    public String getAutoUnlockCopywriting() {
        return autoUnlockCopywriting;
    }

    /**
     * Same name and int type as the auto-unlock duration in ChargeJson; zero when unset.
     */
    public int getAutoUnlockDuration() {
        return autoUnlockDuration;
    }

    /**
     * Unlock day count and unlock count are separate ints, and both read 0 when absent.
     */
    public int getUnlockDay() {
        return unlockDay;
    }

    public int getUnlockNum() {
        return unlockNum;
    }

    /**
     * Inverted flag: 0 means free unlock for non-members is enabled and 1 means it is not, so an
     * unset field reads as enabled.
     */
    public int getUserLimit() {
        return userLimit;
    }

    public void setAdUnlockBtnText(String adUnlockBtnText) {
        this.adUnlockBtnText = adUnlockBtnText;
    }

    public void setAdUnlockDayText(String adUnlockDayText) {
        this.adUnlockDayText = adUnlockDayText;
    }

    public void setAutoUnlockCopywriting(String autoUnlockCopywriting) {
        this.autoUnlockCopywriting = autoUnlockCopywriting;
    }

    public void setAutoUnlockDuration(int autoUnlockDuration) {
        this.autoUnlockDuration = autoUnlockDuration;
    }

    public void setUnlockDay(int unlockDay) {
        this.unlockDay = unlockDay;
    }

    public void setUnlockNum(int unlockNum) {
        this.unlockNum = unlockNum;
    }

    public void setUserLimit(int userLimit) {
        this.userLimit = userLimit;
    }


}
