/*
 * Drives a withdrawal screen: it loads the account's Alipay binding, the balance and a title, runs
 * an Alipay auth flow to bind the account, and submits a withdrawal order, sometimes after a
 * rewarded ad. Remote calls go through the WithdrawalModel repository, and their callbacks update
 * the shared fields accountBean, cashConfig, balance and failMessage, then report to the UI
 * through LiveData and SingleLiveEvent fields. setActivity and setCashConfig must run before
 * binding, submitting or dismissing the loading dialog, because those paths dereference activity
 * and cashConfig. It also holds helpers that fade and slide a view in or out while keeping an
 * animating flag.
 */
package com.velvitra.ellatia.ui.withdrawal.viewmodel;

import ad.cache.AdConfigHelper;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ad.serve.AdCallback;
import com.velvitra.ellatia.ascreen.open.api.GlobalService;
import com.velvitra.ellatia.http.api.AccountBindApi;
import com.velvitra.ellatia.http.api.AccountEithdrawalApi;
import com.velvitra.ellatia.http.api.AdConfigApi;
import com.velvitra.ellatia.http.api.AuthInfoApi;
import com.velvitra.ellatia.http.api.BalanceApi;
import com.velvitra.ellatia.http.api.GlobalServiceApi;
import com.velvitra.ellatia.http.api.OrderConfirmApi;
import com.velvitra.ellatia.http.bean.WithdrawConfigBean;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent;
import com.velvitra.ellatia.sensors.bean.EarnEvent;
import com.velvitra.ellatia.ui.withdrawal.model.WithdrawalModel;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.ErrorToastUtils;
import com.velvitra.ellatia.utils.JsonUtils;
import com.velvitra.ellatia.utils.ResourceUtils;
import com.velvitra.ellatia.utils.AppConfigCache;
import com.velvitra.ellatia.utils.ToastHelper;

import auth.AuthHelper;


import callback.AuthCallback;

import alipay.AlipayResult;

import app.ad.AdManager;

import ad.config.AdPosition;

import app.util2.ClickDebounce;


import java.util.Objects;
import command.ActionCommand;
import command.Action;
import com.velvitra.ellatia.pay.PaymentFactory;

public class WithdrawalVM extends BaseViewModel<WithdrawalModel> {
    private static final String ALIPAY = "alipay";
    /**
     * Set only through setCashConfig; onWithdrawClick and the ad callback read its enable flag,
     * message, ad switch and cash id without a null check.
     */
    public AccountEithdrawalApi.CashConfig cashConfig;
    public MutableLiveData<String> amountText = new MutableLiveData<>("0");
    public MutableLiveData<String> mainTitle = new MutableLiveData<>();
    /**
     * Account label: the Alipay nickname once bound, the "已绑定" fallback when bound without a
     * nickname, otherwise this resource string.
     */
    public MutableLiveData<String> accountText = new MutableLiveData<>(ResourceUtils.getString2(R.string.l));
    /**
     * Filled by loadAccount and changed in place by bindAccount; a later null result or failure
     * keeps the last loaded value.
     */
    public AccountEithdrawalApi.Bean accountBean;
    /**
     * Needed by the auth flow and by dismissLoadingOnUiThread, which posts to this activity's UI
     * thread.
     */
    public Activity activity;
    /**
     * True from the start of showWithAnimation or hideWithAnimation until that call's translation
     * animator ends or is cancelled.
     */
    public boolean animating;
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> submitLoading = new MutableLiveData<>();
    /**
     * An account that is already bound posts "alipay" to bindTypeEvent for the view to act on; any
     * other state, including no account loaded, starts the Alipay auth flow.
     */
    public ActionCommand alipayCommand =    new ActionCommand(new Action() {
        @Override
        public void call() {
            if (ClickDebounce.isFastClick()) return;

            if (accountBean != null && accountBean.getAlipay() != null && accountBean.getAlipay().binded == 1) {
                bindTypeEvent.setValue("alipay");
            } else {
                bindAlipay();
            }
        }
    });

    public ActionCommand noopCommand = new ActionCommand(new Action() {
        @Override
        public void call() {
            if (ClickDebounce.isFastClick()) return;

        }
    });

    public ActionCommand withdrawCommand = new ActionCommand(new Action() {
        @Override
        public void call() {
            if (ClickDebounce.isFastClick()) return;


            // Nothing happens until loadAccount has stored an account.
            if (accountBean != null) {
                if (accountBean.getAlipay().binded != 1) {
                    ToastHelper.showShortToastRes(R.string.n0);
                    return;
                }

                // With a cash config present, it raises submitLoading and tracks a withdraw_click
                // event carrying the configured money; no order is sent from this command.
                if (cashConfig != null) {
                    submitLoading.setValue(true);
                    new EarnEvent.EarnEventBuilder("withdraw_click")
                            .setENumber(cashConfig.getMoney())
                            .build()
                            .track();
                } else {
                    ToastHelper.showLongToast("提现失败，请稍后再试");
                }
            }
        }
    });

    public SingleLiveEvent<AccountEithdrawalApi.Bean> accountEvent = new SingleLiveEvent<>();
    public MutableLiveData<String> bindTypeEvent = new MutableLiveData<>();
    /**
     * Carries the withdraw status from the server on success, 300006 on that failure when it has a
     * message, or -1 for any other failure.
     */
    public SingleLiveEvent<Integer> withdrawStatusEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<BalanceApi.Bean> balanceEvent = new SingleLiveEvent<>();
    /**
     * Only set when a submission fails with code 300006 and a non-empty message, and always before
     * that code is posted, so an observer reading it sees the new text.
     */
    public String failMessage;
    public BalanceApi.Bean balance;



    public WithdrawalVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public WithdrawalModel createRepository() {
        return new WithdrawalModel();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * The auth result string is searched for auth_code; a found code is sent to bindAccount, while
     * an empty or missing code, or an auth failure, shows the same error toast.
     */
    public void bindAlipay() {
        AuthInfoApi authInfoApi = new AuthInfoApi(ALIPAY);
        AuthHelper authHelper = new AuthHelper(activity, PaymentFactory.PayType.ALIPAY);
        authHelper.requestAuth(authInfoApi,new AuthCallback() {
            @Override
            public void onAuthResult(AlipayResult result) {
                String authCode = extractAuthCode(result.getResult());
                if (!TextUtils.isEmpty(authCode)) {
                    bindAccount(ALIPAY, authCode);
                } else {
                    ErrorToastUtils.showError(ErrorToastUtils.ErrorCode.CODE5.code);
                }
            }

            @Override
            public void onFailure(String error) {
                ErrorToastUtils.showError(ErrorToastUtils.ErrorCode.CODE5.code);
            }
        });
    }

    /**
     * Status 4 is set whenever data arrives; status 2, the empty-data page, is used only while no
     * account has loaded yet, so a refresh that fails keeps the old screen.
     */
    public void loadAccount() {
        repository.fetchCashConfig(new Callback<AccountEithdrawalApi.Bean>() {
            @Override
            public void onSuccess(AccountEithdrawalApi.Bean result) {
                if (result != null){
                    setStatusType(4);
                    accountBean = result;
                    accountEvent.setValue(accountBean);
                    // When binded is 1, the nickname is shown if present, else "已绑定"; any other
                    // value restores the unbound label.
                    if (accountBean.getAlipay().binded == 1) {
                        accountText.setValue(!TextUtils.isEmpty(accountBean.getAlipay().getNickname()) ? accountBean.getAlipay().getNickname() : "已绑定");
                    } else {
                        accountText.setValue(ResourceUtils.getString2(R.string.l));
                    }
                } else {

                    // 回包无数据且尚未加载过账户信息时展示空数据页面
                    if (accountBean == null){
                        setStatusType(2);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // 尚未加载过账户信息时展示空数据页面
                if (accountBean == null){
                    setStatusType(2);
                }
            }
        });
    }

    /**
     * The ad's outcome is not checked: the withdrawal is submitted from the callback whatever
     * success reports, using cashConfig as it is at that moment.
     */
    public void showIncentiveAd(FragmentActivity activity, AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean advertiseConfigVOListBean) {
        // 激励广告展示
        AdManager.getInstance().loadAdWithBean(AdPosition.AD_POSITION_WITHDRAWAL_INCENTIVE, activity, null, AdConfigHelper.getAdUnitIdForPosition("withdrawal_incentive"), 0, new AdCallback() {
            @Override
            public void onAdStatus(boolean success, String msg) {
                submitWithdraw(cashConfig.getCashId(), ALIPAY);
            }
        });
    }

    // 从授权结果中解析 auth_code
    public static String extractAuthCode(String url) {
        String[] pairs = url.split("&");
        for (String pair : pairs) {
            if (pair.startsWith("auth_code=")) {
                return pair.substring("auth_code=".length());
            }
        }
        return null;
    }

    /**
     * The cached config wins and no request is made; when there is no cache, the title is parsed
     * from the WITHDRAW_CONFIG entry of the global config, and an empty entry leaves mainTitle
     * unchanged.
     */
    public void loadWithdrawConfig() {
        // 优先使用已缓存的提现配置
        WithdrawConfigBean bean = AppConfigCache.getWithdrawConfig();
        if (bean != null){
            mainTitle.setValue(bean.getWithdrawMainTitle());
        } else{
            // 从服务端拉取提现配置
            GlobalService globalService = new GlobalService();
            globalService.fetchGlobalConfig("WITHDRAW_CONFIG", getLifecycleOwner(), new Callback<GlobalServiceApi.Bean>() {
                @Override
                public void onSuccess(GlobalServiceApi.Bean result) {
                    if (!TextUtils.isEmpty(result.getConfigMap().getWITHDRAW_CONFIG())){
                        WithdrawConfigBean bean = JsonUtils.parseObject(result.getConfigMap().getWITHDRAW_CONFIG(), WithdrawConfigBean.class);
                        mainTitle.setValue(bean.getWithdrawMainTitle());
                    }
                }
            });
        }
    }

    /**
     * A disabled config (enable 0) only shows its message. Otherwise the rewarded ad is used only
     * when playIncentiveAd is 1 and the withdrawal_incentive ad config exists with an Android ad
     * id; every other case submits straight away. Both paths submit with the alipay platform.
     */
    public void onWithdrawClick(FragmentActivity fragmentActivity) {
        if (cashConfig.enable == 0){
            ToastHelper.showLongToast(cashConfig.msg);
        } else{
            // 判断是否要播激励广告且广告位是否可用
            if (cashConfig.getPlayIncentiveAd() == 1){
                AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean advertiseConfigVOListBean = AdConfigHelper.findAdConfig("withdrawal_incentive");
                if (EmptyChecker.isNotEmpty(advertiseConfigVOListBean) && EmptyChecker.isNotEmpty(advertiseConfigVOListBean.getAndroidAdId())){
                    showIncentiveAd(fragmentActivity, advertiseConfigVOListBean);
                    return;
                }
            }
            submitWithdraw(cashConfig.getCashId(), ALIPAY);
        }
    }

    public void submitWithdraw(String cashId, String platform) {
        // Every callback path dismisses this dialog through dismissLoadingOnUiThread, since
        // callbacks may arrive off the UI thread.
        showLoading();
        repository.confirmOrder(cashId, platform, new Callback<OrderConfirmApi.Bean>() {
            @Override
            public void onSuccess(OrderConfirmApi.Bean result) {
                dismissLoadingOnUiThread();
                withdrawStatusEvent.setValue(result.getWithdrawStatus());
            }

            @Override
            public void onFailure(int code, String message) {
                dismissLoadingOnUiThread();
                // Example: code 300006 with message "m" stores "m" and posts 300006; code 300006
                // with an empty message, or any other code, posts -1.
                if (code == 300006){
                    if (!TextUtils.isEmpty(message)) {
                        // 错误文案不为空
                        failMessage = message;
                        withdrawStatusEvent.setValue(code);
                    } else { // 错误文案为空
                        withdrawStatusEvent.setValue(-1);
                    }
                } else {
                    withdrawStatusEvent.setValue(-1);
                }
            }
        });
    }

    /**
     * Failures are ignored, so balance and balanceEvent keep their last values; a null result is
     * also ignored.
     */
    public void loadBalance() {
        repository.fetchBalance(new Callback<BalanceApi.Bean>() {
            @Override
            public void onSuccess(BalanceApi.Bean result) {
                if (result != null){
                    balance = result;
                    balanceEvent.setValue(balance);
                }
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    /**
     * On failure the server message is toasted when present, else the generic error toast used by
     * the auth flow.
     */
    public void bindAccount(String platform, String authCode) {
        repository.bindAccount(platform, authCode, new Callback<AccountBindApi.Bean>() {
            @Override
            public void onSuccess(AccountBindApi.Bean result) {
                // Only Alipay updates local state. A loaded account is marked bound in place, and
                // accountEvent is re-posted so the UI refreshes without reloading the account.
                // An account that has not loaded yet is loaded instead.
                if (Objects.equals(platform, ALIPAY)) {
                    if (accountBean == null) {
                        loadAccount();
                        return;
                    }
                    accountBean.getAlipay().setBinded(1);
                    accountBean.getAlipay().setNickname(result.getNickname());
                    accountText.setValue(!TextUtils.isEmpty(accountBean.getAlipay().getNickname()) ? accountBean.getAlipay().getNickname() : "已绑定");
                    accountEvent.setValue(accountBean);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                dismissLoadingOnUiThread();
                if (!TextUtils.isEmpty(message)){
                    ToastHelper.showLongToast(message);
                }else{
                    ErrorToastUtils.showError(ErrorToastUtils.ErrorCode.CODE5.code);
                }
            }
        });
    }


    /**
     * Loading may be dismissed from network callback threads, so dismissDialog is posted to the
     * stored activity; calling this before setActivity would fail.
     */
    public final void dismissLoadingOnUiThread() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        });
    }

    public BalanceApi.Bean getBalance() {
        return balance;
    }

    public void setCashConfig(AccountEithdrawalApi.CashConfig cashConfig) {
        this.cashConfig = cashConfig;
    }


    /**
     * Fades from alpha 0 to 1 and slides from translationY to 0 over 150 ms; e.g. translationY 200
     * makes the view rise 200 pixels into place. The view is made visible first so the animation
     * can be seen.
     */
    public void showWithAnimation(View view, float translationY) {
        animating = true;
        view.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        alpha.setDuration(150);
        ObjectAnimator translation = ObjectAnimator.ofFloat(view, "translationY", translationY, 0f);
        translation.setDuration(150);
        alpha.start();
        translation.start();
        // The listener goes on the translation animator alone, so animating tracks that animator
        // and not the alpha one; both share the same duration.
        translation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Reverse of showWithAnimation over 300 ms: alpha 1 to 0 and translationY from 0 to the given
     * offset.
     */
    public void hideWithAnimation(View view, float translationY) {
        animating = true;
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        alpha.setDuration(300);
        ObjectAnimator translation = ObjectAnimator.ofFloat(view, "translationY", 0f, translationY);
        translation.setDuration(300);
        alpha.start();
        translation.start();
        translation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a finished hide sets GONE; a cancelled hide clears animating but leaves the
                // view visible at whatever alpha and offset it reached.
                view.setVisibility(View.GONE);
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
