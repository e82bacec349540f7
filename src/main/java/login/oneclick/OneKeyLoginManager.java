package login.oneclick;

import android.app.Activity;
import android.content.Intent;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.velvitra.ellatia.ui.login.LoginActivity;

/**
 * One-click login through the carrier's number authentication: MainActivity starts it with the
 * callback that trades the token for a session; the mine page and LoginUtils show its login page
 * (styled by {@link FullScreenPortraitLoginView}) or, where the environment can't do it, the phone
 * number and SMS code screen. While its page is up it is active. A page that is shown holds the
 * device's own number (the local number), shown as a tip when the page was asked to.
 */
public class OneKeyLoginManager {

    /** The SDK's codes: the token is ready; the login page is shown. */
    public static final String CODE_TOKEN = "600000";
    public static final String CODE_PAGE_SHOWN = "600001";
    /** The secret of the number auth service; the SDK checks it with the carrier. */
    public static final String AUTH_SECRET = "YOUR_NUMBER_AUTH_SECRET";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private Activity activity;
    private LoginCallback callback;
    private PhoneNumberAuthHelper helper;
    private BaseLoginView loginView;
    private boolean active;
    private boolean showNumberTip;
    private boolean numberTipShown;
    private boolean localNumber;

    public interface LoginCallback {
        void onSuccess(String token);

        void onFailed(String errorMessage);
    }

    private final TokenResultListener tokenListener = new TokenResultListener() {
        @Override
        public void onTokenSuccess(String ret) {
            TokenRet result = TokenRet.fromJson(ret);
            if (result == null) return;
            if (CODE_PAGE_SHOWN.equals(result.getCode())) {
                localNumber = true;
                numberTipShown = showNumberTip;
            } else if (CODE_TOKEN.equals(result.getCode()) && callback != null) {
                callback.onSuccess(result.getToken());
            }
        }

        @Override
        public void onTokenFailed(String ret) {
            TokenRet result = TokenRet.fromJson(ret);
            if (helper != null) helper.hideLoginLoading();
            if (loginView != null) loginView.onLoginFailed();
            if (callback != null) callback.onFailed(result == null ? ret : result.getCode());
        }
    };

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** Sets the number auth up for this activity and checks the environment; the result reaches the callback. */
    public void startLogin(Activity activity, LoginCallback callback) {
        this.activity = activity;
        this.callback = callback;
        helper = PhoneNumberAuthHelper.getInstance(activity.getApplicationContext(), tokenListener);
        helper.setAuthSDKInfo(AUTH_SECRET);
        helper.checkEnvAvailable();
    }

    /** Shows the one-click login page, or the SMS login screen where one-click can't work. */
    public void startLogin(int timeout) {
        if (activity == null) return;
        if (checkEnvironment()) {
            prepare();
            showLoginPage(timeout, true);
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    public boolean checkEnvironment() {
        return helper != null && helper.checkEnvAvailable();
    }

    /** Builds the login page's look. */
    public void prepare() {
        if (activity == null || helper == null) return;
        if (loginView != null) loginView.release();
        loginView = BaseLoginView.create(0, activity, helper);
        loginView.setupLoginPage();
    }

    /** Opens the login page; showNumber shows the device's number on it as a tip. */
    public void showLoginPage(int timeout, boolean showNumber) {
        if (helper == null) return;
        active = true;
        showNumberTip = showNumber;
        numberTipShown = false;
        helper.getLoginToken(activity, timeout);
    }

    public void hideLoading() {
        if (helper != null) helper.hideLoginLoading();
    }

    public void quitLoginPage() {
        if (helper != null) helper.quitLoginPage();
        active = false;
    }

    public boolean isNumberTipShown() {
        return numberTipShown;
    }

    public boolean hasLocalNumber() {
        return localNumber;
    }

    public void removeLocalNumber() {
        localNumber = false;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** Takes the page's own views off the SDK's page. */
    public void clear() {
        if (loginView != null) loginView.removeCustomViews();
    }

    /** Back to the state before a login page: no page, no tip. */
    public void reset() {
        numberTipShown = false;
        if (loginView != null) {
            BaseLoginView view = loginView;
            loginView = null;
            view.release();
        }
        active = false;
    }

    public void release() {
        reset();
        if (helper != null) helper.setAuthListener(null);
        helper = null;
        activity = null;
        callback = null;
    }
}
