// Stand-in for the Aliyun one-click number login SDK (gatewayauth), which no registry serves: it
// reports that this environment can't do one-click login, so the app falls back to its own login.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    /** The SDK's code for "mobile data is off", which is what this environment reports. */
    static final String CODE_NO_MOBILE_NETWORK = "600008";

    private static PhoneNumberAuthHelper instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;

    private PhoneNumberAuthHelper() {
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    /** One-click login needs the carrier's gateway over mobile data, which this environment lacks. */
    public boolean checkEnvAvailable() {
        fail();
        return false;
    }

    public void getLoginToken(Context context, int timeout) {
        fail();
    }

    private void fail() {
        TokenResultListener target = listener;
        if (target == null) return;
        handler.post(() -> target.onTokenFailed(failure()));
    }

    private static String failure() {
        try {
            return new JSONObject().put("code", CODE_NO_MOBILE_NETWORK).put("msg", "mobile network is not enabled").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegistViewConfig(String id, AuthRegisterViewConfig config) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void addPrivacyRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    public void setAuthPageUseDayLight(boolean dayLight) {
    }

    public void userControlAuthPageCancel() {
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    public void quitPrivacyPage() {
    }
}
