/*
 * Fetches the withdrawal cash settings. The request takes no parameters, so the class has no
 * fields or constructor of its own. The reply Bean holds one WechatBean each for alipay and
 * wechat. Each WechatBean holds the binding state, a nickname and a list of CashConfig entries,
 * one per payout option.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;
import java.util.List;

public class AccountEithdrawalApi implements IRequestApi {


    @NonNull
    @Override
    public String getApi() {
        return "/base/withDrawcashConfig/list";
    }

    public final static class Bean {

        /**
         * alipay uses the same WechatBean type as wechat, and each stays null until set.
         */
        public WechatBean alipay;
        public WechatBean wechat;

        public WechatBean getAlipay() {
            return alipay;
        }

        public WechatBean getWechat() {
            return wechat;
        }

        public void setAlipay(WechatBean alipay) {
            this.alipay = alipay;
        }

        public void setWechat(WechatBean wechat) {
            this.wechat = wechat;
        }
    }

    /**
     * WechatBean is a non-static inner class, so creating one in code needs an enclosing
     * AccountEithdrawalApi instance.
     */
    public class WechatBean{
        public int binded;
        public String nickname;
        /**
         * Starts as an empty list, so getCashConfig returns an empty list rather than null unless
         * setCashConfig was given null.
         */
        List<CashConfig> cashConfigList = new ArrayList<>();

        public int getBinded() {
            return binded;
        }

        public List<CashConfig> getCashConfig() {
            return cashConfigList;
        }

        public String getNickname() {
            return nickname;
        }

        public void setBinded(int binded) {
            this.binded = binded;
        }

        public void setCashConfig(List<CashConfig> cashConfigList) {
            this.cashConfigList = cashConfigList;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    /**
     * Describes one payout option. Like WechatBean, it is a non-static inner class. money is held
     * as a String, and enable and playIncentiveAd are ints rather than booleans.
     */
    public class CashConfig {

        public String cashId;
        public String cashNameC;
        public int enable;
        public String money;
        public String msg;
        public String platform;
        private int playIncentiveAd;
        public String topTitle;

        public String getCashId() {
            return cashId;
        }

        public String getCashNameC() {
            return cashNameC;
        }

        public int getEnable() {
            return enable;
        }

        public String getMoney() {
            return money;
        }

        public String getMsg() {
            return msg;
        }

        public String getPlatform() {
            return platform;
        }

        /**
         * Returns 0 unless a deserializer writes the private field directly, since this class
         * offers no setter for it.
         */
        public int getPlayIncentiveAd() {
            return playIncentiveAd;
        }

        public String getTopTitle() {
            return topTitle;
        }

        public void setCashId(String cashId) {
            this.cashId = cashId;
        }

        public void setCashNameC(String cashNameC) {
            this.cashNameC = cashNameC;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setTopTitle(String topTitle) {
            this.topTitle = topTitle;
        }
    }
}
