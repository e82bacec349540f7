// Stand-in for the Aliyun one-click number login SDK (gatewayauth), which no registry serves: it
// reports that this environment can't do one-click login, so the app falls back to its own login.
// The auth page is never shown, so its look is taken and not kept.
package com.mobile.auth.gatewayauth;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class AuthUIConfig {
    public static class Builder {
        public Builder privacyAlertProtocolNameUseUnderLine(boolean v0) {
            return this;
        }

        public Builder protocolNameUseUnderLine(boolean v0) {
            return this;
        }

        public Builder setAppPrivacyColor(int v0, int v1) {
            return this;
        }

        public Builder setAppPrivacyOne(String v0, String v1) {
            return this;
        }

        public Builder setAppPrivacyTwo(String v0, String v1) {
            return this;
        }

        public Builder setCheckBoxMarginTop(int v0) {
            return this;
        }

        public Builder setCheckedImgDrawable(Drawable v0) {
            return this;
        }

        public Builder setCheckedImgPath(String v0) {
            return this;
        }

        public Builder setLightColor(boolean v0) {
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Drawable v0) {
            return this;
        }

        public Builder setLogBtnBackgroundPath(String v0) {
            return this;
        }

        public Builder setLogBtnHeight(int v0) {
            return this;
        }

        public Builder setLogBtnOffsetY(int v0) {
            return this;
        }

        public Builder setLogBtnTextColor(int v0) {
            return this;
        }

        public Builder setLogBtnTextSize(int v0) {
            return this;
        }

        public Builder setLogBtnWidth(int v0) {
            return this;
        }

        public Builder setLogoHeight(int v0) {
            return this;
        }

        public Builder setLogoHidden(boolean v0) {
            return this;
        }

        public Builder setLogoImgPath(String v0) {
            return this;
        }

        public Builder setLogoOffsetY(int v0) {
            return this;
        }

        public Builder setLogoWidth(int v0) {
            return this;
        }

        public Builder setNavColor(int v0) {
            return this;
        }

        public Builder setNavReturnHidden(boolean v0) {
            return this;
        }

        public Builder setNavText(String v0) {
            return this;
        }

        public Builder setNumberColor(int v0) {
            return this;
        }

        public Builder setNumberFieldOffsetX(int v0) {
            return this;
        }

        public Builder setNumberSizeDp(int v0) {
            return this;
        }

        public Builder setNumFieldOffsetY(int v0) {
            return this;
        }

        public Builder setPrivacyAlertAlignment(int v0) {
            return this;
        }

        public Builder setPrivacyAlertBackgroundColor(int v0) {
            return this;
        }

        public Builder setPrivacyAlertBefore(String v0) {
            return this;
        }

        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable v0) {
            return this;
        }

        public Builder setPrivacyAlertBtnBackgroundImgPath(String v0) {
            return this;
        }

        public Builder setPrivacyAlertBtnContent(String v0) {
            return this;
        }

        public Builder setPrivacyAlertBtnGrivaty(int[] v0) {
            return this;
        }

        public Builder setPrivacyAlertBtnHeigth(int v0) {
            return this;
        }

        public Builder setPrivacyAlertBtnHorizontalMargin(int v0) {
            return this;
        }

        public Builder setPrivacyAlertBtnTextColor(int v0) {
            return this;
        }

        public Builder setPrivacyAlertBtnTextSize(int v0) {
            return this;
        }

        public Builder setPrivacyAlertBtnVerticalMargin(int v0) {
            return this;
        }

        public Builder setPrivacyAlertBtnWidth(int v0) {
            return this;
        }

        public Builder setPrivacyAlertCloseBtnShow(boolean v0) {
            return this;
        }

        public Builder setPrivacyAlertContentAlignment(int v0) {
            return this;
        }

        public Builder setPrivacyAlertContentBackgroundColor(int v0) {
            return this;
        }

        public Builder setPrivacyAlertContentBaseColor(int v0) {
            return this;
        }

        public Builder setPrivacyAlertContentColor(int v0) {
            return this;
        }

        public Builder setPrivacyAlertContentHorizontalMargin(int v0) {
            return this;
        }

        public Builder setPrivacyAlertContentTextSize(int v0) {
            return this;
        }

        public Builder setPrivacyAlertContentVerticalMargin(int v0) {
            return this;
        }

        public Builder setPrivacyAlertCornerRadiusArray(int[] v0) {
            return this;
        }

        public Builder setPrivacyAlertHeight(int v0) {
            return this;
        }

        public Builder setPrivacyAlertIsNeedAutoLogin(boolean v0) {
            return this;
        }

        public Builder setPrivacyAlertIsNeedShow(boolean v0) {
            return this;
        }

        public Builder setPrivacyAlertMaskIsNeedShow(boolean v0) {
            return this;
        }

        public Builder setPrivacyAlertTitleBackgroundColor(int v0) {
            return this;
        }

        public Builder setPrivacyAlertTitleColor(int v0) {
            return this;
        }

        public Builder setPrivacyAlertTitleContent(String v0) {
            return this;
        }

        public Builder setPrivacyAlertTitleOffsetY(int v0) {
            return this;
        }

        public Builder setPrivacyAlertTitleTextSize(int v0) {
            return this;
        }

        public Builder setPrivacyAlertTitleTypeface(Typeface v0) {
            return this;
        }

        public Builder setPrivacyAlertWidth(int v0) {
            return this;
        }

        public Builder setPrivacyConectTexts(String[] v0) {
            return this;
        }

        public Builder setPrivacyMargin(int v0) {
            return this;
        }

        public Builder setPrivacyOffsetY(int v0) {
            return this;
        }

        public Builder setPrivacyOffsetY_B(int v0) {
            return this;
        }

        public Builder setPrivacyOperatorIndex(int v0) {
            return this;
        }

        public Builder setPrivacyTextSize(int v0) {
            return this;
        }

        public Builder setProtocolAction(String v0) {
            return this;
        }

        public Builder setSloganHidden(boolean v0) {
            return this;
        }

        public Builder setStatusBarColor(int v0) {
            return this;
        }

        public Builder setStatusBarHidden(boolean v0) {
            return this;
        }

        public Builder setStatusBarUIFlag(int v0) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean v0) {
            return this;
        }

        public Builder setSwitchAccText(String v0) {
            return this;
        }

        public Builder setSwitchAccTextColor(int v0) {
            return this;
        }

        public Builder setSwitchAccTextSize(int v0) {
            return this;
        }

        public Builder setSwitchOffsetY(int v0) {
            return this;
        }

        public Builder setSwitchOffsetY_B(int v0) {
            return this;
        }

        public Builder setUncheckedImgDrawable(Drawable v0) {
            return this;
        }

        public Builder setUncheckedImgPath(String v0) {
            return this;
        }

        public Builder setVendorPrivacyPrefix(String v0) {
            return this;
        }

        public Builder setVendorPrivacySuffix(String v0) {
            return this;
        }

        public Builder setWebNavColor(int v0) {
            return this;
        }

        public Builder setWebNavTextColor(int v0) {
            return this;
        }

        public Builder setWebViewStatusBarColor(int v0) {
            return this;
        }

        public Builder useNumberFontAndPath(boolean v0, String v1) {
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
