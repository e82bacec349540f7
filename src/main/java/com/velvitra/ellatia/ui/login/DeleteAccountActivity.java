/*
 * Shows an agreement page in a WebView and lets the user delete the account only after the page
 * has loaded, a 30-second countdown has run out and the agree box is checked. The WebViewClient
 * callbacks set pageLoadFailed, which decides when the page finishes whether the failure status
 * shows or the countdown starts. A confirmed click asks the view model to delete the account
 * through DeleteAccountCallback, whose success calls clearUserData. That wipes stored user data
 * and requests a tourist login, and either outcome shows the success view and sets
 * touristLoginDone, which finish reads.
 */
package com.velvitra.ellatia.ui.login;

import common.AppContextHolder;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ascreen.open.api.GlobalService;
import com.velvitra.ellatia.databinding.ActivityDeleteAccountBinding;
import com.velvitra.ellatia.http.api.TouristLoginApi;
import com.velvitra.ellatia.http.bean.TouristLoginBean;
import com.velvitra.ellatia.http.model.HttpData;
import com.velvitra.ellatia.mvvm.base.BaseVMActivity;
import com.velvitra.ellatia.sensors.SensorSingle;
import com.velvitra.ellatia.ui.custom.StatusLayout;
import com.velvitra.ellatia.utils.DeviceInfo;
import com.velvitra.ellatia.utils.MmkvUtils;
import com.velvitra.ellatia.utils.WelfareConfig;
import com.velvitra.ellatia.viewmodel.activity.DeleteAccountVM;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import app.util2.ClickDebounce;

import app.storage.CloudPrefs;

import app.config.AgreementUrls;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;

public class DeleteAccountActivity extends BaseVMActivity<ActivityDeleteAccountBinding, DeleteAccountVM> {

    /**
     * Set by both outcomes of the tourist login. finish reads it, and onCancelClick clears it
     * first so that closing every activity does not mark the agreement as accepted.
     */
    public boolean touristLoginDone = false;
    /**
     * Seconds left before the agree box and delete button can be used. It is never reset, so a
     * retried page load does not restart a countdown that has already finished.
     */
    public int countdown = 30;
    /**
     * Recomputed for each load: onPageStarted sets it from connectivity, main-frame errors set it
     * to true, and onPageFinished reads the result.
     */
    public boolean pageLoadFailed = false;
    /**
     * Runs on the main looper so it can touch the views directly, and reschedules itself every
     * 1000 ms until the countdown reaches zero.
     */
    public Handler countdownHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The first tick after zero restores the plain label and unlocks the checkbox. It then
            // applies the button style for whatever the checkbox holds, because
            // onAgreeCheckedChanged ignored changes while counting.
            if (countdown <= 0) {
                binding.cbAgree.setClickable(true);
                binding.tvDeleteAccount.setText("注销账号");
                if (binding.cbAgree.isChecked()) {
                    binding.tvDeleteAccount.setBackgroundResource(R.drawable.button_enabled_bg);
                    binding.tvDeleteAccount.setTextColor(getResources().getColor(R.color.button_enabled_text));
                    binding.tvDeleteAccount.setClickable(true);
                } else {
                    binding.tvDeleteAccount.setClickable(false);
                    binding.tvDeleteAccount.setBackgroundResource(R.drawable.button_disabled_bg);
                    binding.tvDeleteAccount.setTextColor(getResources().getColor(R.color.button_disabled_text));
                }
                return;
            }
            // Decrementing before showing the value means that, from 30, the label reads 29s at 1
            // s, then down to 0s at 30 s, and the button unlocks at 31 s.
            countdown--;
            binding.tvDeleteAccount.setText("注销账号" + countdown + "s");
            sendEmptyMessageDelayed(0, 1000);
        }
    };
    @Override
    public int getLayoutId() {
        return R.layout.activity_delete_account;
    }

    @Override
    public void initData() {
        // 为注销按钮设置初始文本
        binding.tvDeleteAccount.setText("注销账号");

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);

        String url = AgreementUrls.buildAgreementUrl(11);
        binding.webView.loadUrl(url);
        JSHookAop.loadUrl(binding.webView, url);
        // WebViewClient calls onPageStarted, then any error callbacks, then onPageFinished, so the
        // flag those set is final when onPageFinished reads it.
        binding.webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (pageLoadFailed) {
                    viewModel.setStatusType(2);
                } else {
                    viewModel.setStatusType(4);
                    // 页面加载成功后启动30s倒计时
                    countdownHandler.removeCallbacksAndMessages(null);
                    // Clearing pending messages first keeps a single ticker running when the page
                    // finishes more than once, for example after a retry.
                    countdownHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Starting each load offline counts as a failure even if the WebView later reports
                // no error.
                if (!NetworkUtils.isConnected()) {
                    pageLoadFailed = true;
                } else {
                    pageLoadFailed = false;
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors from sub-resources such as images or scripts are ignored, so only a
                // failure of the page itself shows the failure state.
                if (request.isForMainFrame()) {
                    pageLoadFailed = true;
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (request.isForMainFrame()) {
                    pageLoadFailed = true;
                }
            }

        });

        // 初始化页面加载
        viewModel.initStatusLayout(binding.statusLayout, new StatusLayout.OnStatusClickListener() {
            @Override
            public void onRetryClick() {
                // Clears the failure flag before reloading so the new load is judged on its own
                // callbacks.
                pageLoadFailed = false;
                viewModel.setStatusType(1);
                binding.webView.reload();
                binding.webView.evaluateJavascript("javascript:reload()",null);
            }

            @Override
            public void onEmptyButtonClick() {

            }
        });
        viewModel.setStatusBackground(R.color.status_background);
        // Shows the failure state right away when there is no network at start, without waiting
        // for the WebView callbacks.
        if(!NetworkUtils.isConnected()){
            viewModel.setStatusType(2);
            pageLoadFailed = true;
        }
    }

    @Override
    public void initView() {
        binding.statusLayout.setVisibility(View.VISIBLE);
        binding.vgSuccess.setVisibility(View.GONE);
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.cbAgree.setOnCheckedChangeListener(this::onAgreeCheckedChanged);
        binding.tvDeleteAccount.setOnClickListener(this::onDeleteAccountClick);

        // 初始状态：注销按钮不可用
        binding.tvDeleteAccount.setClickable(false);
        // Starts with the box unchecked so the button stays disabled until the countdown ends and
        // the user checks it.
        binding.cbAgree.setChecked(false);
        binding.tvPolicy.setOnClickListener(DeleteAccountActivity::onPolicyClick);
        binding.tvCancel.setOnClickListener(this::onCancelClick);
    }

    /**
     * 请求游客登录
     */
    private void requestTouristLogin() {

        // An empty string is sent when no OAID has been stored.
        String oaid = MmkvUtils.getString("AndroidOAID", "");
        EasyHttp.post(this)
                .api(new TouristLoginApi(DeviceInfo.getAndroidId(),oaid,
                        DeviceInfo.getModel(),"Android",
                        DeviceInfo.getOsVersion(),
                        DeviceInfo.getChannel(),DeviceInfo.getFirstInstallTime()))
                .request(new HttpCallbackProxy<HttpData<TouristLoginBean>>(null) {
                    @Override
                    public void onHttpFail(@NonNull Exception e) {
                        super.onHttpFail(e);
                        dismissLoading();
                        Log.i("登录", "退出登录失败了");
                        // A failed tourist login still counts as done and shows the success view,
                        // because the account deletion itself has already succeeded.
                        touristLoginDone = true;
                        binding.statusLayout.setVisibility(View.GONE);
                        binding.vgSuccess.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onHttpSuccess(@NonNull HttpData<TouristLoginBean> data) {
                        super.onHttpSuccess(data);
                        dismissLoading();
                        try {
                            // When the response has no data, nothing is stored and the
                            // Authorization header is left unchanged.
                            if (data.getData() != null) {
                                CloudPrefs.putValue(MyApplication.context, "isFirstLogin", "isFirstLogin");
                                // The token is stored with its Bearer prefix so it can be used as
                                // the Authorization header as it stands.
                                CloudPrefs.putValue(MyApplication.context, "token", "Bearer " + data.getData().getToken());
                                CloudPrefs.putValue(MyApplication.context, "isLogin", "");
                                CloudPrefs.putValue(MyApplication.context, "userprofileName", data.getData().getLoginUser().getNickname());
                                CloudPrefs.putValue(MyApplication.context, "userId", data.getData().getLoginUser().getUserId());
                                Log.e("pickName", data.getData().getLoginUser().getNickname());
                                EasyConfig.getInstance().removeHeader("Authorization");
                                // Removing and then adding replaces the Authorization header, so
                                // later EasyHttp requests carry the new token.
                                EasyConfig.getInstance().addHeader("Authorization", (String) CloudPrefs.getValue(MyApplication.context, "token", ""));
                                SensorSingle.getInstance().loginAndFetchPoint(data.getData().getLoginUser().getUserId());
                                Log.i("登录", EasyConfig.getInstance().getHeaders().keySet().toString());
                                GlobalService globalService = new GlobalService();
                                globalService.fetchAdConfig(null);
                            }
                        }catch (Exception e){
                            // After a partial failure, such as a missing login user, the header is
                            // rebuilt from whatever token has been stored by then.
                            Log.e("游客登录请求异常",String.valueOf(e.getMessage()));
                            EasyConfig.getInstance().removeHeader("Authorization");
                            EasyConfig.getInstance().addHeader("Authorization", (String) CloudPrefs.getValue(MyApplication.context, "token", ""));
                        }
                        Log.i("登录","更新登录后:"+CloudPrefs.getValue(MyApplication.context, "isLogin", ""));
                        touristLoginDone = true;
                        // 显示成功布局，隐藏加载动画
                        binding.statusLayout.setVisibility(View.GONE);
                        binding.vgSuccess.setVisibility(View.VISIBLE);
                    }});
    }

    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);


    }

    private void onDeleteAccountClick(View view) {
        // A repeated click is only tracked, and no second delete request is sent.
        if (ClickDebounce.isRepeatClick(binding.tvDeleteAccount)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // 调用接口注销账号
        viewModel.deleteAccount(new DeleteAccountCallback(this));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private static void onPolicyClick(View view) {
        // A static handler that only marks the agreement as accepted, without opening anything.
        AppContextHolder.setAgreed(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCancelClick(View view) {
        // Cleared before finishing all activities, because that calls this activity's finish,
        // which would otherwise mark the agreement as accepted.
        touristLoginDone = false;
        ActivityUtils.finishAllActivities();
        AppContextHolder.clear();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void finish() {
        super.finish();
        // 游客登录已完成时标记为已同意
        if (touristLoginDone) {
            // Runs after super.finish, so the flag is set while the activity is already closing.
            AppContextHolder.setAgreed(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending ticks so the handler does not update views after the activity is
        // destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    public final void onAgreeCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 倒计时期间不允许操作
        if (countdown > 0) {
            // Changes made during the countdown leave the button disabled. The countdown's final
            // tick applies the checkbox state instead.
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            return;
        }
        if(isChecked){
            binding.tvDeleteAccount.setBackgroundResource(R.drawable.button_enabled_bg);
            binding.tvDeleteAccount.setTextColor(getResources().getColor(R.color.button_enabled_text));
            binding.tvDeleteAccount.setClickable(true);
        }else {
            binding.tvDeleteAccount.setClickable(false);
            binding.tvDeleteAccount.setBackgroundResource(R.drawable.button_disabled_bg);
            binding.tvDeleteAccount.setTextColor(getResources().getColor(R.color.button_disabled_text));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    public final void clearUserData() {
        // The loading indicator is dismissed in both tourist-login callbacks of
        // requestTouristLogin.
        showLoading();
        CloudPrefs.putValue(MyApplication.context, "isVIP", false);
        MmkvUtils.putString("ad_config", "");
        CloudPrefs.putString(MyApplication.context, "gold_progress", "");
        MmkvUtils.putString("userBalance", "");
        MmkvUtils.putString("userInfo", "");
        MmkvUtils.putString("browsing_history", "");
        MmkvUtils.putString("chase_history", "");
        MmkvUtils.putString("like_history", "");
        // Clears the whole MMKV store after the individual keys are blanked.
        MmkvUtils.clear();
        CloudPrefs.remove(MyApplication.context, "token");
        CloudPrefs.remove(MyApplication.context, "UserAgreement");
        // Stores a time 86,390,000 ms before now, that is, one day less ten seconds.
        SPUtils.getInstance().put("lastTeenagerTime", System.currentTimeMillis() - 86400000L + 10000);
        // 清理福利任务数据
        WelfareConfig.welfareEnabled = false;
        // The tourist login is requested only after the stored token is removed, so its success
        // stores a new one.
        WelfareConfig.taskList = null;
        // 调用游客登录
        requestTouristLogin();
        Log.i("登录","清除缓存");
    }
}
