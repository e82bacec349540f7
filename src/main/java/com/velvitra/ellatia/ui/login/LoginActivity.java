/*
 * Drives phone-number login by SMS code. Typing a number updates the clear icon and the send
 * button's style. A send tap runs checkInputValid, which asks for a valid number, opens the
 * agreement popup, or lets the view model send the code. The view model's codeSentEvent starts a
 * 60-second resend countdown, and a completed pin calls loginWithCode. The loginResult observer
 * then calls onLoginSuccess, which stores the token and leaves closing the screen to
 * GlobalConfigCallback. The agreed flag is the shared state that gates sending.
 */
package com.velvitra.ellatia.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.http.EasyConfig;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ascreen.open.api.GlobalService;
import com.velvitra.ellatia.databinding.ActivityNewLoginBinding;
import com.velvitra.ellatia.http.api.LoginApi;
import com.velvitra.ellatia.login.popup.UncheckLoginPopup;
import com.velvitra.ellatia.model.settings.privacypolicy.PrivacyPolicyActivity;
import com.velvitra.ellatia.model.settings.useragreement.UserAgreementActivity;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.sensors.SensorSingle;
import com.velvitra.ellatia.utils.CountDownHelper;
import com.velvitra.ellatia.utils.LoginUtils;
import com.velvitra.ellatia.utils.NumberParser;
import com.velvitra.ellatia.utils.ScreenUtils;
import com.velvitra.ellatia.viewmodel.activity.LoginViewModel;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.util2.ClickDebounce;


import com.lxj.xpopup.XPopup;
import app.dialog.LoadingDialog;

public class LoginActivity extends BaseVMActivity<ActivityNewLoginBinding, LoginViewModel> implements View.OnClickListener {
    /**
     * toggleAgreement and onAgreementChanged keep this in step with the backImage icon, and
     * checkInputValid refuses to continue while it is false.
     */
    public boolean agreed = false;
    /**
     * Both backgrounds use the same fill colour, opaque here and at 0x80 alpha (about half) in
     * disabledBackground. The phone watcher swaps them on phoneHintText according to whether the
     * number is valid.
     */
    public Drawable enabledBackground;
    public Drawable disabledBackground;

    /**
     * Created with the activity and cancelled in onDestroy.
     */
    public final CountDownHelper countDownHelper = new CountDownHelper();

    /**
     * showLoading creates this on first use and reuses it afterwards. dismissLoadingDialog does
     * nothing if it was never created.
     */
    public LoadingDialog loginLoadingDialog;

    /**
     * 处理用户协议点击事件
     */
    private void openUserAgreement(View v) {
        // Fast repeat taps are still reported to tracking but open nothing. openPrivacyPolicy,
        // onSendCodeClick and the loginButton listener use the same pattern.
        if (ClickDebounce.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        Intent intent = new Intent(LoginActivity.this, UserAgreementActivity.class);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 处理隐私政策点击事件
     */
    private void openPrivacyPolicy(View v) {
        if (ClickDebounce.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        Intent intent = new Intent(LoginActivity.this, PrivacyPolicyActivity.class);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 处理关闭按钮点击事件
     */
    private void closeActivity(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 处理协议勾选事件
     */
    private void toggleAgreement(View v) {
        // The flag and the icon change together, so the checkmark matches what checkInputValid
        // will read.
        if (agreed) {
            binding.backImage.setImageResource(R.mipmap.ic_agreement_unchecked);
            agreed = false;
        } else {
            binding.backImage.setImageResource(R.mipmap.ic_agreement_checked);
            agreed = true;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 处理清除手机号按钮点击事件
     */
    private void clearPhone(View v) {
        binding.phoneInput.setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 处理发送验证码按钮点击事件
     */
    private void onSendCodeClick(View v) {
        if (ClickDebounce.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // If the check fails, checkInputValid has already shown a toast or the agreement popup.
        if (checkInputValid()) {
            viewModel.sendCode(binding.phoneInput.getPhoneCode());
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void startCountdown() {
        // protocolChecked stays false while the countdown runs and is set back to true in
        // onFinish.
        binding.setProtocolChecked(false);

        // protocolText shows the number in the form returned by NumberParser.maskPhoneNumber.
        binding.protocolText.setText(getString(R.string.login_code_sent_hint, NumberParser.maskPhoneNumber(binding.phoneInput.getPhoneCode())));
        binding.setLoginEnabled(true);
        // 60 * 1000 gives a 60000 ms countdown.
        countDownHelper.startCountdown(60 * 1000, new CountDownHelper.CountdownListener() {
            @Override
            public void onTick(long remainingMs) {
                // Ticks can still arrive while the activity is closing, so the binding is not
                // touched then. onFinish uses the same guard.
                if (isFinishing() || binding == null) return;

                // Integer division gives whole seconds, so 59500 ms shows as 59.
                binding.countdownText.setText(getString(R.string.login_resend_countdown, (remainingMs / 1000)));
            }

            @Override
            public void onFinish() {
                if (isFinishing() || binding == null) return;

                binding.setProtocolChecked(true);
            }
        });
    }

    @Override
    public void showLoading() {
        if (loginLoadingDialog == null) {
            loginLoadingDialog = new LoadingDialog(this);
        }
        loginLoadingDialog.show();
    }

    public final boolean checkInputValid() {
        // 验证手机号
        if (!LoginUtils.isPhoneNumber(binding.phoneInput.getPhoneCode())) {
            showToast("请输入正确的手机号");
            return false;
        }

        if (!this.agreed) {
            showLoginPopup();
            return false;
        }
        return true;
    }

    public final void loginWithCode(String code) {
        // The pin input's completion listener calls this with the entered code. Repeats are
        // dropped silently, with no tracking call.
        if (ClickDebounce.isFastClick()) {
            return;
        }

        showLoading();
        KeyboardUtils.hideSoftInput(LoginActivity.this);
        // The animation keeps playing until onLoginSuccess pauses and hides it.
        binding.loadingView.setPath("assets://load.pag");
        binding.loadingView.setRepeatCount(-1);
        binding.loadingView.play();
        viewModel.login(binding.phoneInput.getPhoneCode(), code);
    }

    /**
     * 触发发送验证码操作
     * 主要逻辑：
     * 1. 调用sendCode方法发送验证码，传入当前输入的手机号码
     * 2. 按当前键盘状态处理软键盘
     */
    public final void sendVerificationCode() {
        // checkInputValid is not run here, so the number and the agreement are not rechecked. The
        // loginButton listener uses this path to resend.
        viewModel.sendCode(binding.phoneInput.getPhoneCode());
        // The keyboard is shown only if it is hidden, ready for entering the code.
        if (!KeyboardUtils.isSoftInputVisible(LoginActivity.this)) {
            KeyboardUtils.showSoftInput();
        }
    }

    public void dismissLoadingDialog() {
        if (loginLoadingDialog != null) {
            loginLoadingDialog.dismiss();
        }
    }

    /**
     * 处理加载中状态的逻辑。
     * 当接收到加载状态为true时，启动倒计时功能。
     */
    public final void handleLoadingState(Boolean isLoading) {
        // isLoading is unboxed, so a null event value would throw. A false value leaves the screen
        // unchanged.
        if (isLoading) {
            startCountdown();
        }
    }

    /**
     * 处理登录成功的情况。
     *
     * @param dataBean 登录成功后的用户数据
     */
    public final void onLoginSuccess(LoginApi.DataBean dataBean) {
        // The loading overlay is cleared even when dataBean is null, in which case the user stays
        // on this screen.
        dismissLoadingDialog();
        binding.loadingView.pause();
        binding.loadingView.setVisibility(View.GONE);

        if (dataBean != null) {
            // The Authorization header is set before the config calls below, so those requests can
            // carry the new token.
            EasyConfig.getInstance().addHeader("Authorization", "Bearer " + dataBean.getToken());
            LoginUtils.saveLoginInfo(dataBean);
            viewModel.loadGlobalConfig();

            SensorSingle.getInstance().loginAndFetchPoint(dataBean.getLoginUser().getUserId());
            // The requested config keys are sent as one comma-separated string.
            // GlobalConfigCallback closes this activity whether the request succeeds or fails.
            new GlobalService().fetchGlobalConfig("GLOBAL_CONFIG,GLOBAL_AD_CONFIG,TEENAGER_CONFIG,OPEN_DISCOVERY_PAGE", this, new GlobalConfigCallback(this));
        }
    }

    @Override
    public void onDestroy() {
        if (countDownHelper != null) {
            // Cancelling before super.onDestroy stops further ticks from reaching the listener.
            countDownHelper.cancelTimer();
        }

        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_login;
    }

    @Override
    public void initData() {
        // These two observers are where the countdown and the post-login steps start.
        viewModel.loginResult.observe(this, this::onLoginSuccess);
        viewModel.codeSentEvent.observe(this, this::handleLoadingState);
    }

    @Override
    public void initView() {
        // A 27 dp corner radius is converted to pixels for the screen density.
        enabledBackground = new DrawableCreator.Builder()
                .setCornersRadius(ScreenUtils.dpToPx(this, 27.0F))
                .setSolidColor(Color.parseColor("#FF52D0D4"))
                .build();

        disabledBackground = new DrawableCreator.Builder()
                .setCornersRadius(ScreenUtils.dpToPx(this, 27.0F))
                .setSolidColor(Color.parseColor("#8052D0D4"))
                .build();
        setNavigationBarColor(ContextCompat.getColor(this, R.color.login_navigation_bar));

        binding.pinInput.setItemBackgroundColor(getColor(R.color.login_pin_item_background));
        binding.pinInput.setOnCompleteListener(this::loginWithCode);

        binding.tipText.setOnClickListener(this::openUserAgreement);
        binding.titleText.setOnClickListener(this::openPrivacyPolicy);
        binding.eyeImage.setOnClickListener(this::closeActivity);
        binding.backImage.setOnClickListener(this::toggleAgreement);
        binding.iconImage.setOnClickListener(this::clearPhone);
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible whenever the field holds any text.
                binding.iconImage.setVisibility(binding.phoneInput.length() > 0 ? View.VISIBLE : View.GONE);
                // This changes only the look, and onSendCodeClick still validates on tap.
                binding.phoneHintText.setBackground(LoginUtils.isPhoneNumber(binding.phoneInput.getPhoneCode()) ? enabledBackground : disabledBackground);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.phoneHintText.setOnClickListener(this::onSendCodeClick);

        // This button resends the code through sendVerificationCode and skips the checks that
        // onSendCodeClick makes.
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickDebounce.isFastClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                sendVerificationCode();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The keyboard on the phone field is hidden 200 ms after setup through the field's post
        // queue, not during initView itself.
        binding.phoneInput.postDelayed(this::hideInputKeyboard, 200L);

        // onLayoutChange moves focus to the pin input once it first gets a height.
        binding.pinInput.addOnLayoutChangeListener(this::onLayoutChange);
    }

    public final void hideInputKeyboard() {
        KeyboardUtils.hideSoftInput(binding.phoneInput);
    }

    public final void hideKeyboardForLayout() {
        KeyboardUtils.hideSoftInput(binding.pinInput);
    }

    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // This matches when the view goes from zero height to a positive one. For example, old top
        // = old bottom = 0 with new top 0 and bottom 120 matches, but later resizes from a nonzero
        // height do not.
        if (oldTop == oldBottom && bottom > top) {
            v.requestFocus();

            // Focus goes to the pin input first, then its keyboard is hidden 200 ms later.
            binding.pinInput.postDelayed(this::hideKeyboardForLayout, 200L);
        }
    }

    public final void onAgreementChanged(Boolean isChecked) {
        // UncheckLoginPopup calls this with the user's choice.
        binding.phoneInput.clearFocus();

        agreed = isChecked;

        binding.backImage.setImageResource(agreed ? R.mipmap.ic_agreement_checked : R.mipmap.ic_agreement_unchecked);

        if (agreed) {
            // This skips checkInputValid because, in this class, the popup is opened only from
            // checkInputValid after the phone check has passed.
            viewModel.sendCode(binding.phoneInput.getPhoneCode());
        }
    }

    public final void showLoginPopup() {
        // The keyboard is hidden before the popup is shown.
        KeyboardUtils.hideSoftInput(LoginActivity.this);

        new XPopup.Builder(LoginActivity.this)
                .hasShadowBg(true)
                .isDarkTheme(true)
                .asCustom(new UncheckLoginPopup(LoginActivity.this, this::onAgreementChanged))
                .show();
    }
}
