/*
 * Describes a request with no parameters for the user's account record, whose reply Bean models.
 * Bean keeps each value in a field with a getter and setter, except mediaSource, which is a public
 * field with neither. Most numeric and flag fields are primitive int or boolean and read as 0 or
 * false until set, while isShowAgreement and signChannel are Integer and can be null. No method
 * computes or validates anything, so callers handle formatting and keep related fields consistent,
 * such as the raw and formatted validity dates.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * 用户信息
 */
public class UserinformationApi implements IRequestApi {
    @NonNull
    @Override
    public String getApi() {
        return "/user/account";
    }

    /**
     * Holds the parsed account reply; an instance does nothing beyond storing and returning field
     * values.
     */
    public final static class Bean {
        /**
         * 广告解锁次数
         */
        private int adUnlockCount;
        /**
         * androidMemberRemark and androidMemberSwitch are independent fields; nothing here ties
         * whether the remark is present to the value of the switch.
         */
        private String androidMemberRemark;
        private boolean androidMemberSwitch;
        private String backCaseNumber;
        private boolean chargeTipsSwitch;
        /**
         * 默认追剧提示语
         */
        private String chaseDefaultRemark;
        /**
         * consumeMcoin, consumeNum and mcoinAccount are stored separately, and no code here keeps
         * them consistent with each other.
         */
        private int consumeMcoin;
        private int consumeNum;
        /**
         * 客服地址
         */
        private String customerUrl;
        /**
         * 会员终止日期
         */
        private String expiresTime;
        /**
         * A primitive int, so an absent value reads as 0, as do mpointUnlock and singleUse; code
         * that treats these as flags cannot tell 0 from missing.
         */
        private int isKeep;
        /**
         * 隐私协议弹窗
         */
        private Integer isShowAgreement;
        /**
         * 金币
         */
        private int mcoinAccount;
        /**
         * 会员到期日
         */
        private String memberValidTime;
        /**
         * 格式化的到期日
         */
        public String memberValidTimeFormat;
        /**
         * 积分账户
         */
        private int mpointAccount;
        /**
         * 积分能否解锁
         */
        private int mpointUnlock;
        /**
         * originAmount and signAmount are strings while rechargeMoney is an int, so amounts from
         * these fields need conversion before arithmetic.
         */
        private String originAmount;
        private int rechargeMoney;
        private int rechargeNum;
        /**
         * 是否显示分享有礼
         */
        private boolean showShareInvite;
        private String signAmount;
        /**
         * 签约渠道
         */
        private Integer signChannel;
        private int singleUse;
        private String wechatId;

        /**
         * 媒体渠道 默认 normal
         */
        public String mediaSource = "normal";

        /** 会员是否终止 */
        public boolean memberTerminate;

        public int getAdUnlockCount() {
            return adUnlockCount;
        }

        public String getAndroidMemberRemark() {
            return androidMemberRemark;
        }

        public String getBackCaseNumber() {
            return backCaseNumber;
        }

        public String getChaseDefaultRemark() {
            return chaseDefaultRemark;
        }

        public int getConsumeMcoin() {
            return consumeMcoin;
        }

        public int getConsumeNum() {
            return consumeNum;
        }

        public String getCustomerUrl() {
            return customerUrl;
        }

        public String getExpiresTime() {
            return expiresTime;
        }

        public int getIsKeep() {
            return isKeep;
        }

        public Integer getIsShowAgreement() {
            return isShowAgreement;
        }

        public int getMcoinAccount() {
            return mcoinAccount;
        }

        public String getMemberValidTime() {
            return memberValidTime;
        }

        public String getMemberValidTimeFormat() {
            return memberValidTimeFormat;
        }

        public int getMpointAccount() {
            return mpointAccount;
        }

        public int getMpointUnlock() {
            return mpointUnlock;
        }

        public String getOriginAmount() {
            return originAmount;
        }

        public int getRechargeMoney() {
            return rechargeMoney;
        }

        public int getRechargeNum() {
            return rechargeNum;
        }

        public String getSignAmount() {
            return signAmount;
        }

        public Integer getSignChannel() {
            return signChannel;
        }

        public int getSingleUse() {
            return singleUse;
        }

        public String getWechatId() {
            return wechatId;
        }

        public boolean isAndroidMemberSwitch() {
            return androidMemberSwitch;
        }

        public boolean isChargeTipsSwitch() {
            return chargeTipsSwitch;
        }

        public boolean isMemberTerminate() {
            return memberTerminate;
        }

        public boolean isShowShareInvite() {
            return showShareInvite;
        }

        /**
         * Setters assign without checks, so negative counts or empty strings are stored as given.
         */
        public void setAdUnlockCount(int adUnlockCount) {
            this.adUnlockCount = adUnlockCount;
        }

        public void setAndroidMemberRemark(String androidMemberRemark) {
            this.androidMemberRemark = androidMemberRemark;
        }

        public void setAndroidMemberSwitch(boolean androidMemberSwitch) {
            this.androidMemberSwitch = androidMemberSwitch;
        }

        public void setBackCaseNumber(String backCaseNumber) {
            this.backCaseNumber = backCaseNumber;
        }

        public void setChargeTipsSwitch(boolean chargeTipsSwitch) {
            this.chargeTipsSwitch = chargeTipsSwitch;
        }

        public void setChaseDefaultRemark(String chaseDefaultRemark) {
            this.chaseDefaultRemark = chaseDefaultRemark;
        }

        public void setConsumeMcoin(int consumeMcoin) {
            this.consumeMcoin = consumeMcoin;
        }

        public void setConsumeNum(int consumeNum) {
            this.consumeNum = consumeNum;
        }

        public void setCustomerUrl(String customerUrl) {
            this.customerUrl = customerUrl;
        }

        public void setExpiresTime(String expiresTime) {
            this.expiresTime = expiresTime;
        }

        public void setIsKeep(int isKeep) {
            this.isKeep = isKeep;
        }

        /**
         * Accepts null, which returns the field to its unset state.
         */
        public void setIsShowAgreement(Integer isShowAgreement) {
            this.isShowAgreement = isShowAgreement;
        }

        public void setMcoinAccount(int mcoinAccount) {
            this.mcoinAccount = mcoinAccount;
        }

        public void setMemberTerminate(boolean memberTerminate) {
            this.memberTerminate = memberTerminate;
        }

        public void setMemberValidTime(String memberValidTime) {
            this.memberValidTime = memberValidTime;
        }

        public void setMemberValidTimeFormat(String memberValidTimeFormat) {
            this.memberValidTimeFormat = memberValidTimeFormat;
        }

        public void setMpointAccount(int mpointAccount) {
            this.mpointAccount = mpointAccount;
        }

        public void setMpointUnlock(int mpointUnlock) {
            this.mpointUnlock = mpointUnlock;
        }

        public void setOriginAmount(String originAmount) {
            this.originAmount = originAmount;
        }

        public void setRechargeMoney(int rechargeMoney) {
            this.rechargeMoney = rechargeMoney;
        }

        public void setRechargeNum(int rechargeNum) {
            this.rechargeNum = rechargeNum;
        }

        public void setShowShareInvite(boolean showShareInvite) {
            this.showShareInvite = showShareInvite;
        }

        public void setSignAmount(String signAmount) {
            this.signAmount = signAmount;
        }

        public void setSignChannel(Integer signChannel) {
            this.signChannel = signChannel;
        }

        public void setSingleUse(int singleUse) {
            this.singleUse = singleUse;
        }

        public void setWechatId(String wechatId) {
            this.wechatId = wechatId;
        }
    }
}
