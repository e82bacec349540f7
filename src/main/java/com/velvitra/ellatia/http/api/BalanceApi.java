/*
 * Request to /user/user/withdraw/account/balance, plus the Bean it returns. Three of the Bean's
 * getters replace empty values with fixed text, while the rest return fields as stored. Only the
 * four title and button fields have setters.
 */
package com.velvitra.ellatia.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.velvitra.ellatia.utils.EmptyChecker;

public class BalanceApi implements IRequestApi {
    @NonNull
    @Override
    public String getApi() {
        return "/user/user/withdraw/account/balance";
    }

    public static class Bean {

        private long cashAccount;
        /**
         * Kept as a string next to the long cashAccount; the two are separate fields and nothing
         * here derives one from the other.
         */
        private String cashAmountYuan;
        private long glodAccount;
        private String id;
        private String lastActiveDate;
        private String userId;
        private String loginTitle;
        private String loginBtn;
        private String moneyTitle;
        private String goldTitle;

        public long getCashAccount() {
            return cashAccount;
        }

        public String getCashAmountYuan() {
            // Whatever EmptyChecker.isEmpty2 counts as empty comes back as "0.00", so callers
            // receive a fallback amount string instead of the empty value.
            return EmptyChecker.isEmpty2(cashAmountYuan) ? "0.00" : cashAmountYuan;
        }

        public long getGlodAccount() {
            return glodAccount;
        }

        public String getId() {
            return id;

        }

        public String getLastActiveDate() {
            return lastActiveDate;
        }

        public String getUserId() {
            return userId;
        }

        public String getLoginTitle() {
            // Uses the same fallback pattern with fixed text. Because setLoginTitle stores its
            // argument as is, setting an empty title makes this getter return the default text
            // again.
            return EmptyChecker.isEmpty2(loginTitle) ? "登录后天天领现金红包" : loginTitle;
        }

        public String getLoginBtn() {
            return EmptyChecker.isEmpty2(loginBtn) ? "登录查看余额" : loginBtn;
        }

        public String getMoneyTitle() {
            return moneyTitle;
        }

        public String getGoldTitle() {
            return goldTitle;
        }

        public void setLoginTitle(String loginTitle) {
            this.loginTitle = loginTitle;
        }

        public void setLoginBtn(String loginBtn) {
            this.loginBtn = loginBtn;
        }

        public void setMoneyTitle(String moneyTitle) {
            this.moneyTitle = moneyTitle;
        }

        public void setGoldTitle(String goldTitle) {
            this.goldTitle = goldTitle;
        }
    }
}
