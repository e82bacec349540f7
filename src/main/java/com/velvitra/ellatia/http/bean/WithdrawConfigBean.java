/*
 * Holds withdrawal-page settings as strings: an exchange rate, a cash expiry period in days, and
 * display texts for titles, a login prompt and button, rules, group headings and a pop-up. Every
 * field is public and also has a getter and setter that only read or assign it, so either route
 * gives the same value. Values that look numeric, such as the rate and expiry days, stay strings,
 * so callers must parse them and handle null or non-numeric text themselves.
 */
package com.velvitra.ellatia.http.bean;

public class WithdrawConfigBean {

    //金币兑换比例
    public String withdrawRate;

    /**
     * The text fields below are stored as received; nothing here checks them for null or empty
     * values.
     */
    public String withdrawTitle;

    public String moneyTitle;

    public String goldTitle;

    public String loginTitle;

    public String loginBtn;

    public String withdrawRuleTitle;

    public String withdrawMainTitle;

    public String achieveGroupTitle;

    public String dayGroupTitle;

    public String withdrawPopTitle;

    //体现钱，金币过期时间，天
    public String cashExpireDay;

    public String getWithdrawPopTitle() {
        return withdrawPopTitle;
    }

    public String getCashExpireDay() {
        return cashExpireDay;
    }

    public String getWithdrawRate() {
        return withdrawRate;
    }

    public String getWithdrawTitle() {
        return withdrawTitle;
    }

    public String getMoneyTitle() {
        return moneyTitle;
    }

    public String getGoldTitle() {
        return goldTitle;
    }

    public String getLoginTitle() {
        return loginTitle;
    }

    public String getLoginBtn() {
        return loginBtn;
    }

    public String getWithdrawRuleTitle() {
        return withdrawRuleTitle;
    }

    public String getWithdrawMainTitle() {
        return withdrawMainTitle;
    }

    public String getAchieveGroupTitle() {
        return achieveGroupTitle;
    }

    public String getDayGroupTitle() {
        return dayGroupTitle;
    }

    /**
     * Setters assign without validation, so a null or empty value passes straight through to the
     * matching getter.
     */
    public void setWithdrawRate(String withdrawRate) {
        this.withdrawRate = withdrawRate;
    }

    public void setWithdrawTitle(String withdrawTitle) {
        this.withdrawTitle = withdrawTitle;
    }

    public void setMoneyTitle(String moneyTitle) {
        this.moneyTitle = moneyTitle;
    }

    public void setGoldTitle(String goldTitle) {
        this.goldTitle = goldTitle;
    }

    public void setLoginTitle(String loginTitle) {
        this.loginTitle = loginTitle;
    }

    public void setLoginBtn(String loginBtn) {
        this.loginBtn = loginBtn;
    }

    public void setWithdrawRuleTitle(String withdrawRuleTitle) {
        this.withdrawRuleTitle = withdrawRuleTitle;
    }

    public void setWithdrawMainTitle(String withdrawMainTitle) {
        this.withdrawMainTitle = withdrawMainTitle;
    }

    public void setAchieveGroupTitle(String achieveGroupTitle) {
        this.achieveGroupTitle = achieveGroupTitle;
    }

    public void setDayGroupTitle(String dayGroupTitle) {
        this.dayGroupTitle = dayGroupTitle;
    }

    public void setWithdrawPopTitle(String withdrawPopTitle) {
        this.withdrawPopTitle = withdrawPopTitle;
    }

    public void setCashExpireDay(String cashExpireDay) {
        this.cashExpireDay = cashExpireDay;
    }

    /**
     * Groups beginGold, endGold, ecpmRate and iconTitle as strings with plain accessors. As a
     * non-static inner class, each instance is bound to an enclosing WithdrawConfigBean and must
     * be created as outer.new RewardDouble().
     */
    public class RewardDouble{
        public String beginGold;
        public String endGold;
        public String ecpmRate;
        public String iconTitle;

        public String getBeginGold() {
            return beginGold;
        }

        public String getEndGold() {
            return endGold;
        }

        public String getEcpmRate() {
            return ecpmRate;
        }

        public String getIconTitle() {
            return iconTitle;
        }

        public void setBeginGold(String beginGold) {
            this.beginGold = beginGold;
        }

        public void setEndGold(String endGold) {
            this.endGold = endGold;
        }

        public void setEcpmRate(String ecpmRate) {
            this.ecpmRate = ecpmRate;
        }

        public void setIconTitle(String iconTitle) {
            this.iconTitle = iconTitle;
        }
    }
}
