/*
 * Runs the login screen, which offers two ways to get a session: a phone number with an SMS code,
 * and carrier one-click login through PhoneNumberAuthHelper, which initData sets up after it wires
 * every view. Both ways first send HeartBeatApi(2) and only send the login request once that call
 * ends. On a 200 reply they store the Bearer token in SPUtil and in the EasyHttp Authorization
 * header, send HeartBeatApi(1) through online(), post LoginEvent and UnloginEvent, and finish the
 * activity. The isSelect agreement flag gates the get-code and phone-login clicks, and a
 * LoginCheckEvent can also set it. When the activity was started with a count extra, a successful
 * login also reopens DramaSeriesActivity at the next episode.
 */
package com.velvitra.ellatia.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ViewModelProvider;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.lxj.xpopup.XPopup;
import com.velvitra.ellatia.http.api.HeartBeatApi;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.databinding.ActivityLoginBinding;
import com.velvitra.ellatia.http.api.LoginApi;
import com.velvitra.ellatia.http.api.LoginGetCodeApi;
import com.velvitra.ellatia.http.api.OneClickLoginApi;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.login.aliyun.BaseUIConfig;
import com.velvitra.ellatia.login.aliyun.ExecutorManager;
import com.velvitra.ellatia.login.aliyun.MockRequest;
import com.velvitra.ellatia.login.event.LoginCheckEvent;
import com.velvitra.ellatia.login.popup.UncheckLoginPopup;
import com.velvitra.ellatia.model.base.BaseActivity;
import com.velvitra.ellatia.model.settings.UnloginEvent;
import com.velvitra.ellatia.model.settings.privacypolicy.PrivacyPolicyActivity;
import com.velvitra.ellatia.model.settings.useragreement.UserAgreementActivity;
import com.velvitra.ellatia.model.util.sp.SPUtil;
import com.velvitra.ellatia.ellatia.Dramaseries.DramaSeriesActivity;
import com.velvitra.ellatia.ellatia.event.LoginEvent;
import com.velvitra.ellatia.viewmodel.activity.LoginViewModel;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

import java.util.Objects;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The BaseActivity type parameters make dataBinding an ActivityLoginBinding, so every view
 * reference below goes through it. Implementing OnHttpListener lets this activity be the listener
 * for each HttpCallbackProxy built here.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> implements OnHttpListener {

    Handler handler = new Handler();
    /**
     * Episode index passed in by the caller. It stays -1 when the intent has no "count" extra, and
     * that value means no DramaSeriesActivity relaunch after login.
     */
    private int count;
    private String videoId;
    /**
     * Shared between startCountDownTimer and onDestroy, so the running timer can be cancelled
     * before the views go away.
     */
    private CountDownTimer countDownTimer;  // 60s倒计时
    private static final long TIMER_DURATION = 60000; // 60秒，单位毫秒
    private static final long TIMER_INTERVAL = 1000;  // 每秒更新一次
    /**
     * Set when the countdown starts and cleared in onFinish. While it is true, the get-code click
     * returns early, so a second SMS request cannot be sent during the 60 seconds.
     */
    private boolean isCountDownRunning = false;



    // 状态变量
    private boolean isSelect = false;


    private String loginVerificationCode;
    private String loginPhoneNumber;

    /**
     * Returns the value captured from the code field at the end of initData's wiring, not the live
     * field text.
     */
    public String getLoginVerificationCode() {
        return loginVerificationCode;
    }



    public String getLoginPhoneNumber() {
        return loginPhoneNumber;
    }




    /**
     * Token from the most recent onTokenSuccess callback, later sent as OneClickLoginApi's
     * argument.
     */
    private String directToken;
    private ProgressDialog mProgressDialog;//登录等待框
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private BaseUIConfig mUIConfig;
    /**
     * Passed to BaseUIConfig.init to pick the auth page layout.
     */
    private int mUIType = 0;
    private TokenResultListener mTokenResultListener;
    private TokenRet tokenRet;

    @Override
    public int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {

    }


    @Override
    protected LoginViewModel createViewModel() {
        return new ViewModelProvider(this).get(LoginViewModel.class);
    }

    /**
     * Registers for EventBus before anything else, so a LoginCheckEvent posted while this screen
     * is open reaches onMessageEventLike. The guard stops a second register call if initData runs
     * again.
     */
    @Override
    protected void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        EventBus.getDefault().post(new LoginEvent(2, count));
        //获取intent
        Intent intent = getIntent();
        // Default -1 keeps the post-login DramaSeriesActivity relaunch switched off when no
        // episode was passed.
        if (intent != null) {
            count = intent.getIntExtra("count", -1);
            videoId = intent.getStringExtra("videoId");
        }
        dataBinding.loginUserProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, UserAgreementActivity.class);
                startActivity(intent);
            }
        });
        dataBinding.loginPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        });
        // Back posts LoginEvent type 2 with the current count before closing, so subscribers learn
        // that the screen was left without logging in.
        dataBinding.loginGetback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new LoginEvent(2, count));
                finish();
            }
        });

        dataBinding.userProtocolNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelect = true;
                if (isSelect) {
                    dataBinding.userProtocolYesButton.setVisibility(View.VISIBLE);
                    dataBinding.userProtocolNoButton.setVisibility(View.GONE);
                } else {
                    dataBinding.userProtocolYesButton.setVisibility(View.GONE);
                    dataBinding.userProtocolNoButton.setVisibility(View.VISIBLE);
                }
            }
        });
        dataBinding.userProtocolYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelect = false;
                if (isSelect) {
                    dataBinding.userProtocolYesButton.setVisibility(View.VISIBLE);
                    dataBinding.userProtocolNoButton.setVisibility(View.GONE);
                } else {
                    dataBinding.userProtocolYesButton.setVisibility(View.GONE);
                    dataBinding.userProtocolNoButton.setVisibility(View.VISIBLE);
                }
            }
        });


        // Clearing the text runs the phone TextWatcher again, which hides this delete button and
        // resets the text size.
        dataBinding.loginPhoneNumberDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataBinding.loginPhoneNumber.setText("");
            }
        });
        dataBinding.loginPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Runs on every edit to the phone field and keeps the delete button, text size, login
            // button state and get-code colour in line with the current text.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (dataBinding.loginPhoneNumber.length() > 0) {
                    dataBinding.loginPhoneNumberDelete.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.loginPhoneNumberDelete.setVisibility(View.GONE);
                }
                dataBinding.loginPhoneNumber.setTextSize(18);
                // Caps input at 11 characters. The setText call fires this watcher again, but on
                // that pass the length is 11, so the truncation does not repeat. For example, a
                // 12th digit typed after "13800000000" is dropped.
                if (dataBinding.loginPhoneNumber.length() > 11) {
                    String s1 = dataBinding.loginPhoneNumber.getText().toString().substring(0, 11);
                    dataBinding.loginPhoneNumber.setText(s1);
                    // 设置光标在文本末尾
                    dataBinding.loginPhoneNumber.setSelection(s1.length());
                }
                // An empty field goes back to size 14, after the line above set 18, so typed text
                // shows larger than the empty state.
                if ("".equals(dataBinding.loginPhoneNumber.getText().toString())) {
                    dataBinding.loginPhoneNumber.setTextSize(14);
                }
                // The light and dark branches follow the same rules and differ only in colours.
                // The login button shows only when both fields are non-empty.
                boolean isLightMode = SPUtil.getSPBoolean(MyApplication.context, "AndroidLightMode");
                if (isLightMode) {
                    if (TextUtils.isEmpty(dataBinding.loginPhoneNumber.getText()) || TextUtils.isEmpty(dataBinding.loginVerificationCode.getText())) {
                        dataBinding.loginButtonYes.setVisibility(View.GONE);
                        dataBinding.loginPhoneButton.setTextColor(Color.parseColor("#12FFFFFF"));
                    } else {
                        dataBinding.loginButtonYes.setVisibility(View.VISIBLE);
                        dataBinding.loginPhoneButton.setTextColor(Color.parseColor("#DE000000"));
                    }
                    // The get-code label gets the higher-alpha colour (DE against 99) only when
                    // isMobile accepts the number. For example, "13800000000" brightens it and
                    // "1380000" does not.
                    if (isMobile(dataBinding.loginPhoneNumber.getText().toString())) {
                        dataBinding.loginGetCode.setTextColor(Color.parseColor("#DE58DEE3"));
                    } else {
                        dataBinding.loginGetCode.setTextColor(Color.parseColor("#9958DEE3"));
                    }
                } else {
                    if (TextUtils.isEmpty(dataBinding.loginPhoneNumber.getText()) || TextUtils.isEmpty(dataBinding.loginVerificationCode.getText())) {
                        dataBinding.loginButtonYes.setVisibility(View.GONE);
                        dataBinding.loginPhoneButton.setTextColor(Color.parseColor("#FF9FA1A1"));
                    } else {
                        dataBinding.loginButtonYes.setVisibility(View.VISIBLE);
                        dataBinding.loginPhoneButton.setTextColor(MyApplication.context.getColor(R.color.white));
                    }
                    if (isMobile(dataBinding.loginPhoneNumber.getText().toString())) {
                        dataBinding.loginGetCode.setTextColor(Color.parseColor("#DE58DEE3"));
                    } else {
                        dataBinding.loginGetCode.setTextColor(Color.parseColor("#9958DEE3"));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        dataBinding.loginVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Mirrors the phone watcher for the code field, so the login button reacts to either
            // field. It does not touch the get-code colour, which depends only on the phone
            // number.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ("".equals(dataBinding.loginVerificationCode.getText())) {
                    dataBinding.loginVerificationCode.setTextSize(14);
                }
                dataBinding.loginVerificationCode.setTextSize(18);
                if ("".equals(dataBinding.loginVerificationCode.getText().toString())) {
                    dataBinding.loginVerificationCode.setTextSize(14);
                }
                boolean isLightMode = SPUtil.getSPBoolean(MyApplication.context, "AndroidLightMode");
                if (isLightMode) {
                    if (TextUtils.isEmpty(dataBinding.loginPhoneNumber.getText()) || TextUtils.isEmpty(dataBinding.loginVerificationCode.getText())) {
                        dataBinding.loginButtonYes.setVisibility(View.GONE);
                        dataBinding.loginPhoneButton.setTextColor(Color.parseColor("#12FFFFFF"));
                    } else {
                        dataBinding.loginButtonYes.setVisibility(View.VISIBLE);
                        dataBinding.loginPhoneButton.setTextColor(Color.parseColor("#DE000000"));
                    }
                } else {
                    if (TextUtils.isEmpty(dataBinding.loginPhoneNumber.getText()) || TextUtils.isEmpty(dataBinding.loginVerificationCode.getText())) {
                        dataBinding.loginButtonYes.setVisibility(View.GONE);
                        dataBinding.loginPhoneButton.setTextColor(Color.parseColor("#FF9FA1A1"));
                    } else {
                        dataBinding.loginButtonYes.setVisibility(View.VISIBLE);
                        dataBinding.loginPhoneButton.setTextColor(MyApplication.context.getColor(R.color.white));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Checks run in a fixed order: an invalid number gets a toast, a running countdown makes
        // the click do nothing, and an unchecked agreement opens an UncodeLoginPopup holding the
        // current phone and code text. Only when all three pass is LoginGetCodeApi sent.
        dataBinding.loginGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isMobile(dataBinding.loginPhoneNumber.getText().toString())) {
                    showToast("请输入正确的手机号");
                } else if (isCountDownRunning) {
                    return;
                } else if (!isSelect) {
                    new XPopup.Builder(LoginActivity.this).hasShadowBg(true).isDarkTheme(true).asCustom(new UncodeLoginPopup(LoginActivity.this, dataBinding.loginPhoneNumber.getText().toString(), dataBinding.loginVerificationCode.getText().toString())).show();
                } else {
                    EasyHttp.post(LoginActivity.this).api(new LoginGetCodeApi(dataBinding.loginPhoneNumber.getText().toString())).request(new HttpCallbackProxy<HttpData<LoginGetCodeApi.Bean>>(LoginActivity.this) {

                        @Override
                        public void onHttpSuccess(HttpData<LoginGetCodeApi.Bean> result) {
                            // The super call forwards to this activity's own onHttpSuccess. The
                            // countdown starts only after the server has accepted the request, so
                            // a failed request leaves the button free to try again.
                            super.onHttpSuccess(result);
                            try {
                                startCountDownTimer();
                            } catch (Exception e) {
                                // Exceptions while starting the timer are reported to AliHaAdapter
                                // as custom info and logged, not rethrown.
                                AliHaAdapter.getInstance().addCustomInfo("获取验证码接口请求异常", e.getMessage());
                                Log.e("获取验证码接口请求异常", String.valueOf(e.getMessage()));

                            }
                        }

                        @Override
                        public void onHttpFail(Exception e) {
                            super.onHttpFail(e);
                            showToast(e.getMessage());
                        }
                    });

                }
            }
        });
        loginPhoneNumber = dataBinding.loginPhoneNumber.getText().toString();
        loginVerificationCode = dataBinding.loginVerificationCode.getText().toString();

        // The loading animation starts before validation, so each rejecting branch below has to
        // pause and hide it itself. Checks run as: empty phone, empty code, unchecked agreement,
        // then the request.
        dataBinding.loginPhoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) ReflectionUtils.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                dataBinding.loginSkitLoad.setPath("assets://load.pag");
                dataBinding.loginSkitLoad.setRepeatCount(-1);
                dataBinding.loginSkitLoad.play();
                if ("".equals(dataBinding.loginPhoneNumber.getText().toString())) {
                    dataBinding.loginSkitLoad.pause();
                    dataBinding.loginSkitLoad.setVisibility(View.GONE);
                } else if ("".equals(dataBinding.loginVerificationCode.getText().toString())) {
                    dataBinding.loginSkitLoad.pause();
                    dataBinding.loginSkitLoad.setVisibility(View.GONE);
                } else if (!isSelect) {
                    dataBinding.loginSkitLoad.pause();
                    dataBinding.loginSkitLoad.setVisibility(View.GONE);
                    // The popup gets the phone, code and count, so it has what it needs to
                    // continue the login once the user accepts the agreement there.
                    new XPopup.Builder(LoginActivity.this)
                            .hasShadowBg(true).isDarkTheme(true)
                            .asCustom(
                                    new UncheckLoginPopup(LoginActivity.this, dataBinding.loginPhoneNumber.getText().toString(), dataBinding.loginVerificationCode.getText().toString(),count)
                            ).show();
                } else {
                    //登录心跳

                    EasyHttp.post(LoginActivity.this)
                            .api(new HeartBeatApi(2))
                            .request(new HttpCallbackProxy<HeartBeatApi>(LoginActivity.this) {
                                @Override
                                public void onHttpSuccess(HeartBeatApi api) {
                                    super.onHttpSuccess(api);
                                    Log.d("用户在线时长下线", api.toString());
                                }

                                // The login request sits in onHttpEnd rather than onHttpSuccess,
                                // so it follows the end of the HeartBeatApi(2) call and is not
                                // tied to that call succeeding.
                                @Override
                                public void onHttpEnd(Call call) {
                                    super.onHttpEnd(call);
                                    // The phone and code are read from the fields at this moment,
                                    // after the heartbeat, not when the button was pressed.
                                    EasyHttp.post(LoginActivity.this).api(new LoginApi(dataBinding.loginPhoneNumber.getText().toString(), dataBinding.loginVerificationCode.getText().toString())).request(new HttpCallbackProxy<HttpData<LoginApi.DataBean>>(LoginActivity.this) {

                                        @Override
                                        public void onHttpSuccess(HttpData<LoginApi.DataBean> result) {

                                            super.onHttpSuccess(result);
                                            try {
                                                // All three checks must hold. If dataBinding or data
                                                // is null, or the code is not 200, the body is
                                                // skipped.
                                                if (Objects.nonNull(dataBinding) && Objects.nonNull(result.getData()) && ObjectUtil.equal(200, result.getCode())) {
                                                    dataBinding.loginSkitLoad.pause();
                                                    dataBinding.loginSkitLoad.setVisibility(View.GONE);
                                                    showToast("登录成功");
                                                    SPUtil.put(MyApplication.context, "isLogin", "isLogin");
                                                    // The token is stored with the "Bearer " prefix and
                                                    // also set as a header on the global EasyConfig, so
                                                    // later EasyHttp requests carry it without reading
                                                    // SPUtil.
                                                    SPUtil.put(MyApplication.context, "token", "Bearer " + result.getData().getToken());
                                                    EasyConfig.getInstance().addHeader("Authorization", "Bearer " + result.getData().getToken());
                                                    String s = result.getData().getLoginUser().getNickname();
                                                    SPUtil.putSPString(LoginActivity.this, "userId", result.getData().getLoginUser().getUserId());
                                                    SPUtil.putSPString(LoginActivity.this, "userprofileName", s);

                                                    // LoginEvent type 1 marks success, against type 2
                                                    // posted on back. The event carries count so
                                                    // subscribers can tell which episode started the
                                                    // login.
                                                    EventBus.getDefault().post(new LoginEvent(1, count));  // 发送登录成功事件
                                                    EventBus.getDefault().post(new UnloginEvent("登录成功"));
                                                    //调用上线心跳
                                                    online();
                                                    // Only a caller that passed a count gets the player
                                                    // reopened. For example, count 4 relaunches
                                                    // DramaSeriesActivity with PlayEpisode 5.
                                                    if (count != -1) {
                                                        LoginSuccess();
                                                    }
                                                    finish();
                                                }
                                            } catch (Exception e) {
                                                AliHaAdapter.getInstance().addCustomInfo("登录接口请求异常", e.getMessage());
                                                Log.e("登录接口请求异常", String.valueOf(e.getMessage()));
                                            }
                                        }

                                        // Stops the loading animation that the click started and
                                        // shows the failure message.
                                        @Override
                                        public void onHttpFail(Exception e) {
                                            super.onHttpFail(e);
                                            dataBinding.loginSkitLoad.pause();
                                            dataBinding.loginSkitLoad.setVisibility(View.GONE);
                                            showToast(e.getMessage());
                                        }
                                    });
                                }
                            });


                }
            }
        });

        // Must run before BaseUIConfig.init on the next line, because that call takes
        // mPhoneNumberAuthHelper, which sdkInit creates, and because oneKeyLogin needs
        // mTokenResultListener.
        sdkInit("YOUR_AUTH_SDK_INFO");
        //初始化页面
        mUIConfig = BaseUIConfig.init(mUIType, LoginActivity.this, mPhoneNumberAuthHelper);
        // Starts the one-click flow right away, so the carrier auth page can show on top of the
        // phone form when this screen opens.
        oneKeyLogin();
    }

    /**
     * Sends HeartBeatApi(1) after a login succeeds, the counterpart of the HeartBeatApi(2) sent
     * before each login attempt.
     */
    private void online() {
        EasyHttp.post(this).api(new HeartBeatApi(1)).request(new HttpCallbackProxy<HeartBeatApi>(this) {
            @Override
            public void onHttpSuccess(HeartBeatApi api) {
                super.onHttpSuccess(api);
                Log.d("用户在线时长上线", api.toString());
            }
        });
    }

    /**
     * Closes any open DramaSeriesActivity first, then starts a fresh one at episode count + 1 with
     * the saved videoId. For example, count 0 opens PlayEpisode 1.
     */
    public void LoginSuccess(){
        ActivityUtils.finishActivity(DramaSeriesActivity.class);
        Intent intent = new Intent(MyApplication.context, DramaSeriesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("PlayEpisode", count + 1);
        intent.putExtras(bundle);
        intent.putExtra("VideoId", videoId);
        ReflectionUtils.getActivity().startActivity(intent);
    }

    /**
     * Sends the same LoginGetCodeApi request as the get-code button, but skips its phone-format,
     * countdown and agreement checks. The caller has to make sure the phone field holds a valid
     * number.
     */
    public void GetCode() {

        EasyHttp.post(this).api(new LoginGetCodeApi(dataBinding.loginPhoneNumber.getText().toString())).request(new HttpCallbackProxy<HttpData<LoginGetCodeApi.Bean>>(this) {

            @Override
            public void onHttpSuccess(HttpData<LoginGetCodeApi.Bean> result) {
                super.onHttpSuccess(result);
                try {
                    startCountDownTimer();
                } catch (Exception e) {
                    AliHaAdapter.getInstance().addCustomInfo("获取验证码接口请求异常", e.getMessage());
                    Log.e("获取验证码接口请求异常", String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onHttpFail(Exception e) {
                super.onHttpFail(e);
                showToast(e.getMessage());
            }
        });
    }

    /**
     * The HttpCallbackProxy objects above are built with this activity as their listener, and
     * their super calls forward here. These empty bodies add nothing to that forwarding.
     */
    @Override
    public void onHttpSuccess(Object result) {

    }

    @Override
    public void onHttpFail(Exception e) {

    }


    /**
     * Builds the callback that PhoneNumberAuthHelper invokes with JSON token results, creates the
     * helper with it and passes sdkInfo to the SDK.
     */
    public void sdkInit(String sdkInfo) {
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                hideLoadingDialog();
                Log.e("一键", "获取登录成功");
                // Reset so that if fromJson throws, tokenRet does not keep the result of an
                // earlier callback.
                tokenRet = null;
                try {
                    tokenRet = TokenRet.fromJson(s);
                    // directToken is overwritten on every success callback, including the 600001
                    // one, but only the 600000 branch below sends it to the server.
                    directToken = tokenRet.getToken();
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i("一键", "唤起授权页成功");
                    }
                    // Only this result code leads to server login. It follows the same order as
                    // the phone route: HeartBeatApi(2) first, then OneClickLoginApi once that call
                    // has ended.
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i("一键", "获取token成功");
                        EasyHttp.post(LoginActivity.this)
                                .api(new HeartBeatApi(2))
                                .request(new HttpCallbackProxy<HeartBeatApi>(LoginActivity.this) {
                                    @Override
                                    public void onHttpSuccess(HeartBeatApi api) {
                                        super.onHttpSuccess(api);
                                        Log.d("BaseAppApplication用户在线时长下线", api.toString());
                                    }

                                    @Override
                                    public void onHttpEnd(Call call) {
                                        super.onHttpEnd(call);
                                        EasyHttp.post(LoginActivity.this)
                                                .api(new OneClickLoginApi(directToken))
                                                .request(new HttpCallbackProxy<HttpData<OneClickLoginApi.DataBean>>(LoginActivity.this) {
                                                    @Override
                                                    public void onHttpSuccess(HttpData<OneClickLoginApi.DataBean> result) {
                                                        super.onHttpSuccess(result);
                                                        try {
                                                            // A null dataBinding stops the handler before any
                                                            // session state is written.
                                                            if (Objects.isNull(dataBinding)) {
                                                                return;
                                                            }
                                                            Log.i("一键登陆接口调试", "成功");
                                                            if (ObjectUtil.equal(200, result.getCode())) {
                                                                SPUtil.put(MyApplication.context, "isLogin", "isLogin");
                                                                SPUtil.put(MyApplication.context, "token", "Bearer " + result.getData().getToken());
                                                                EasyConfig.getInstance().addHeader("Authorization", "Bearer " + result.getData().getToken());
                                                                SPUtil.put(MyApplication.context, "userId", result.getData().getLoginUserInfo().getUserId());
                                                                if (result.getData().getLoginUserInfo() != null) {
                                                                    String s = result.getData().getLoginUserInfo().getNickname();
                                                                    SPUtil.putSPString(LoginActivity.this, "userprofileName", s);
                                                                    SPUtil.putSPString(LoginActivity.this, "userId", result.getData().getLoginUserInfo().getUserId());
                                                                }
                                                                // getResultWithToken also closes the auth page and
                                                                // finishes this activity after a delay. Detaching
                                                                // the auth listener next stops further token
                                                                // callbacks from starting a second login.
                                                                getResultWithToken(tokenRet.getToken());
                                                                mPhoneNumberAuthHelper.setAuthListener(null);
                                                                online();

                                                                EventBus.getDefault().post(new UnloginEvent("登录成功"));
                                                                EventBus.getDefault().post(new LoginEvent(1, count));
                                                                if (count != -1) {
                                                                    LoginSuccess();
                                                                }
                                                                mPhoneNumberAuthHelper.quitLoginPage();
                                                                finish();
                                                            }
                                                        } catch (Exception e) {
                                                            AliHaAdapter.getInstance().addCustomInfo("一键登录接口请求异常", e.getMessage());
                                                            Log.e("一键登录接口请求异常", String.valueOf(e.getMessage()));
                                                        }
                                                    }

                                                    // A server failure shows the message and closes the
                                                    // carrier page, leaving the phone form on screen.
                                                    @Override
                                                    public void onHttpFail(Exception e) {
                                                        super.onHttpFail(e);
                                                        showToast(e.getMessage());
                                                        mPhoneNumberAuthHelper.quitLoginPage();
                                                    }
                                                });
                                    }
                                });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Hides both loading indicators, closes the auth page and detaches the listener, so
            // the user falls back to the SMS form.
            @Override
            public void onTokenFailed(String s) {
                Log.e("一键", "获取token失败：" + s);
                hideLoadingDialog();
                mPhoneNumberAuthHelper.hideLoginLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    "700000".equals(tokenRet.getCode());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mPhoneNumberAuthHelper.quitLoginPage();
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };
        //获取授权页实例
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(LoginActivity.this, mTokenResultListener);
        // Turns on the SDK's reporter logging, then hands the SDK the sdkInfo string it needs
        // before any token request.
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo(sdkInfo);
    }

    /**
     * Fetches the helper again with the application context and the listener from sdkInit, checks
     * the environment, applies the UI config and page options, and then asks for a token.
     */
    private void oneKeyLogin() {
        //获取授权页实例
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), mTokenResultListener);
        mPhoneNumberAuthHelper.checkEnvAvailable();
        mUIConfig.configAuthPage();
        mPhoneNumberAuthHelper.userControlAuthPageCancel();
        mPhoneNumberAuthHelper.setAuthPageUseDayLight(true);
        mPhoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true);
        mPhoneNumberAuthHelper.expandAuthPageCheckedScope(true);
        // 2000 is passed through getLoginToken as the SDK timeout. The result arrives in
        // mTokenResultListener.
        getLoginToken(2000);
    }

    public void getLoginToken(int timeOut) {
        mPhoneNumberAuthHelper.getLoginToken(this, timeOut);
    }

    /**
     * Runs MockRequest.getPhoneNumber(token) through ExecutorManager, then switches to the UI
     * thread to close the auth page, show the toast and finish after 500 ms.
     */
    public void getResultWithToken(String token) {
        ExecutorManager.run(new Runnable() {
            @Override
            public void run() {
                MockRequest.getPhoneNumber(token);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPhoneNumberAuthHelper.quitLoginPage();
                        showToast("登录成功");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 500);
                    }
                });

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Creates the spinner dialog once and reuses it on later calls, updating only its message.
     */
    public void showLoadingDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    /**
     * Does nothing if the dialog was never created, so token callbacks can call it whether or not
     * a dialog was shown.
     */
    public void hideLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


    /**
     * Relies on mUIConfig having been set at the end of initData. If onResume ran before that,
     * this call would throw.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mUIConfig.onResume();
    }


    /**
     * Delivered on the main thread, so it can change views directly. A true check selects the
     * agreement; a false one leaves the current state as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventLike(LoginCheckEvent loginCheckEvent) {
        if (loginCheckEvent.isIscheck()) {
            isSelect = true;
            dataBinding.userProtocolYesButton.setVisibility(View.VISIBLE);
            dataBinding.userProtocolNoButton.setVisibility(View.GONE);
        }
    }
    @Override
    protected int getViewModelId() {
        return 1;
    }

    /**
     * Accepts exactly 11 digits starting with 1. For example, "13800000000" passes, while
     * "23800000000" and "138000000001" fail.
     */
    private boolean isMobile(String number) {
        // 简单正则：以1开头的11位数字
        return number.matches("^1\\d{10}$");
    }

    /**
     * Counts down 60000 ms in 1000 ms steps. The label shows whole seconds left; for example,
     * 59500 ms remaining gives 59.
     */
    private void startCountDownTimer() {
        countDownTimer = new CountDownTimer(TIMER_DURATION, TIMER_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 更新按钮文本每秒
                dataBinding.loginGetCode.setText("重新发送 (" + getString(R.string.timer_text, millisUntilFinished / 1000) + "s)");
            }

            // Puts back the original label and clears isCountDownRunning, so the get-code click
            // works again.
            @Override
            public void onFinish() {
                // 倒计时结束后更新按钮
                dataBinding.loginGetCode.setText("获取验证码");
                dataBinding.loginGetCode.setEnabled(true);
                isCountDownRunning = false;
            }
        };

        // 启动定时器
        if (dataBinding.loginGetCode != null) {
            countDownTimer.start();
            isCountDownRunning = true;
        } else {
            finish();
        }

    }

    /**
     * Cancelling the timer stops onTick and onFinish from touching views after destroy.
     * Unregistering pairs with the register call in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
