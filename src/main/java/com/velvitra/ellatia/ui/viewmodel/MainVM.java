/*
 * Backs the main screen with LiveData and single-shot events for the point-activity and discovery
 * switches, app updates and the push popup. It drives one-click login, reward-share dialogs, token
 * renewal, network-triggered analytics setup and a delayed push-token recheck through MainModel's
 * request methods. A static map of tab flags is shared process-wide, and its index 0 also records
 * whether the activity was launched from a push. Login success stores the token and user data in
 * CloudPrefs and adds the auth header. It then requests global config and posts refresh events.
 * The network listener and the pending push check are torn down by unregisterNetworkListener and
 * onDestroy.
 */
package com.velvitra.ellatia.ui.viewmodel;

import push.manager.PushNotifyManager;

import ad.cache.AdConfigHelper;

import app.dialog.FriendBoostDialog;
import app.dialog.RewardReceiveDialog;

import event.DataUpdateEvent;

import login.oneclick.OneKeyLoginManager;


import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.hjq.http.EasyConfig;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ascreen.open.api.GlobalService;
import com.velvitra.ellatia.http.api.GlobalServiceApi;
import com.velvitra.ellatia.http.api.OneClickLoginApi;
import com.velvitra.ellatia.http.api.RewardShareApi;
import com.velvitra.ellatia.http.api.TKRenewApi;
import com.velvitra.ellatia.http.api.UpdateApi;
import com.velvitra.ellatia.http.bean.SensorUserPointBean;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.model.home.EnablePushPopup;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent;
import com.velvitra.ellatia.sensors.EpisodeTracker;
import com.velvitra.ellatia.sensors.SensorSingle;
import com.velvitra.ellatia.sensors.bean.MainTab;
import com.velvitra.ellatia.ui.MainActivity;
import com.velvitra.ellatia.ui.model.MainModel;
import com.velvitra.ellatia.utils.DateUtils;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.IpLocator;
import com.velvitra.ellatia.utils.MmkvUtils;
import com.velvitra.ellatia.utils.NumberParser;
import com.velvitra.ellatia.utils.ToastHelper;
import com.velvitra.ellatia.utils.WelfareConfig;

import app.model.SelectableItem;

import app.storage.CloudPrefs;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import com.lxj.xpopup.XPopup;
import events.MainTabRefreshEvent;
import events.TheaterTabIconEvent;

public class MainVM extends BaseViewModel<MainModel> {

    /**
     * Set by loadPointActivityConfig: false when the cached base switch is "1", true for any other
     * value. It stays unset when the config is missing or fails to parse.
     */
    public MutableLiveData<Boolean> pointActivityEnabled = new MutableLiveData<>();


    public MutableLiveData<Boolean> discoveryPageEnabled = new MutableLiveData<>();

    /**
     * Fires once per update check and carries null when the request failed, so observers must
     * accept null.
     */
    public SingleLiveEvent<UpdateApi.Bean> updateEvent = new SingleLiveEvent<>();

    /**
     * Set to false when the push popup is shown, and to true when the popup is either enabled or
     * closed.
     */
    public MutableLiveData<Boolean> pushPopupClosed = new MutableLiveData<>();
    /**
     * The latest reward dialogs opened by showRewardShareDialog, kept so isDialogShowing can query
     * them.
     */
    public RewardReceiveDialog memberRewardDialog;
    public FriendBoostDialog moneyRewardDialog;

    /**
     * Static, so it is shared by every instance and survives this view model. It is keyed by tab
     * index.
     */
    public static HashMap<Integer, Boolean> tabStates = new HashMap<>(4);
    public MainVM(@NonNull Application application) {
        super(application);
    }
    /**
     * Returns false both for an index never stored and for one stored as false.
     */
    public static boolean isTabActive(int index) {
        return Boolean.TRUE.equals(tabStates.get(index));
    }
    /**
     * Both are assigned by startPushCheck. onDestroy uses them to cancel a recheck that has not
     * yet run.
     */
    public Handler handler;
    public Runnable pushCheckRunnable;
    /**
     * Only ever set to true here, and only when the money reward dialog is actually shown.
     */
    public boolean moneyRewardPending = false;
    /**
     * Maps each tab to its tabStates index: home 0, theaters 1, welfare 2, mine 3. Null and any
     * other tab read as inactive.
     */
    public static boolean isTabActiveFor(MainTab tab) {
        if (tab == null) {
            return false;
        }
        switch (tab) {
            case HomeTab:
                return isTabActive(0);
            case TheatersTab:
                return isTabActive(1);
            case WelfareTab:
                return isTabActive(2);//福利
            case MineTab:
                return isTabActive(3);
            default:
                return  false;
        }
    }

    /**
     * Stores the renewed token with a "Bearer " prefix. An empty token leaves the stored value
     * untouched.
     */
    public static void saveRenewToken(TKRenewApi.Bean bean) {
        if (EmptyChecker.isNotEmpty(bean.getToken())) {
            CloudPrefs.putValue(MyApplication.context, "token", "Bearer " + bean.getToken());
        }
    }

    public static void setTabActive(int index, boolean active) {
        tabStates.put(index, active);
    }

    public static void clearTabStates() {
        tabStates.clear();
    }


    @NonNull
    @Override
    public MainModel createRepository() {
        return new MainModel();
    }



   //M点活动配置
    public void loadPointActivityConfig() {
        // A null cached string means no config was saved, and pointActivityEnabled is then left as
        // it was.
        String pointActivitiesJson = CloudPrefs.getString3(MyApplication.context, "MPointActivities");
        if (pointActivitiesJson != null) {
            try {
                // A missing baseSwitch key or malformed JSON throws JSONException. That exception
                // is only logged, so the LiveData keeps its previous value.
                JSONObject jsonObj = new JSONObject(pointActivitiesJson);
                // 获取基础开关字段：1是关闭
                String baseSwitch = jsonObj.getString("baseSwitch");
                if (baseSwitch != null) {
                    if ("1".equals(baseSwitch)) {
                        pointActivityEnabled.setValue(false);
                    } else {
                        pointActivityEnabled.setValue(true);
                    }
                }
            } catch (JSONException parseEx) {
                Log.i("M点活动配置解析失败", String.valueOf(parseEx.getMessage()));
            }
        }
    }

/**
 * 加载 【发现】 开关配置，存储在缓存，默认开启
 */
public void loadDiscoveryPageSwitch(){
    // Defaults to enabled when the DISCOVERY_PAGE key has never been stored.
    boolean oldSwitch = MmkvUtils.getBoolean("DISCOVERY_PAGE", true);
    discoveryPageEnabled.setValue(oldSwitch);
}

    /**
     * 检查应用更新
     */
    public void checkAppUpdate() {
        repository.requestUpdate(new Callback<UpdateApi.Bean>() {
            @Override
            public void onSuccess(UpdateApi.Bean bean) {
                updateEvent.setValue(bean);
            }

            @Override
            public void onFailure(int code, String message) {
                updateEvent.setValue(null);
            }
        });
    }


    /**
     * Does nothing unless the bean is non-null and receiveFlag is set. For type money, loginFlag 1
     * shows only a toast with the day count, and any other loginFlag opens the money dialog. Type
     * member always opens the member dialog, and other types show nothing.
     */
    public final void showRewardShareDialog(Context context, RewardShareApi.Bean bean) {
        if (bean == null) {
            return;
        }
        if (!bean.receiveFlag) {
            return;
        }
        if (TextUtils.equals(bean.type, "money")) {
            boolean isShowMiddleMoneyDialog = bean.loginFlag == 1;

            if (isShowMiddleMoneyDialog) {
                ToastHelper.showShortToast(String.format("恭喜您获得%s天VIP", bean.day));

            } else {
                // isShowMiddleMoneyDialog is always false in this branch, so showResult receives
                // false and moneyRewardPending becomes true.
                moneyRewardDialog = new FriendBoostDialog(context, true);
                moneyRewardDialog.show();
                moneyRewardDialog.showResult(true, bean.day, isShowMiddleMoneyDialog);
                moneyRewardPending = !isShowMiddleMoneyDialog;
            }
        }

        if (TextUtils.equals(bean.type, "member")) {
            // 会员开通，弹窗
            memberRewardDialog = new RewardReceiveDialog(context, true);
            memberRewardDialog.show();
            memberRewardDialog.setRewardText(String.format("%s天VIP", bean.day));
        }

    }

    /**
     * The money dialog is checked first. If it exists but is hidden, the answer falls to the
     * member dialog, and it is false when neither dialog was created.
     */
    public boolean isDialogShowing(){
        if (moneyRewardDialog != null && moneyRewardDialog.isShowing()){
          return  true;
        }
        if (memberRewardDialog != null){
             return  memberRewardDialog.isShowing();
        }
        return false;
    }

    /**
     * 一键登录
     */
    public void startOneClickLogin(Activity activity) {
        // Every attempt starts with reset() here, and the failure path below also ends with
        // reset().
        OneKeyLoginManager.getInstance().reset();
        OneKeyLoginManager.getInstance().startLogin(activity, new OneKeyLoginManager.LoginCallback() {
            /**
             * 通过token进行一键登录
             */
            @Override
            public void onSuccess(String token) {
                loginWithToken(token);
            }

            /**
             * 一键登录失败
             */
            @Override
            public void onFailed(String errorMessage) {
                // When the number tip was not shown but a local number is stored, that number is
                // removed. The page is closed only for error "600011" when a stored number exists
                // and the tip was shown. reset() then runs on every failure.
                if (!OneKeyLoginManager.getInstance().isNumberTipShown() && OneKeyLoginManager.getInstance().hasLocalNumber()){
                    OneKeyLoginManager.getInstance().removeLocalNumber();
                }
                if ("600011".equals(errorMessage) && OneKeyLoginManager.getInstance().hasLocalNumber() && OneKeyLoginManager.getInstance().isNumberTipShown()){
                    OneKeyLoginManager.getInstance().quitLoginPage();
                }

                OneKeyLoginManager.getInstance().reset();
            }
        });
    }

    /**
     * token进行一键登录
     */
    public void loginWithToken(String token) {
        // On success the steps run in this order: login flag and token stored, withdraw account
        // id, auth header, user id and name, ad shown-records cleared for that user, a data
        // refresh event, the global-config request, then the analytics login. Each user-info step
        // is skipped when getLoginUserInfo() is null.
        repository.requestOneClickLogin(token, new Callback<OneClickLoginApi.DataBean>() {
            @Override
            public void onSuccess(OneClickLoginApi.DataBean bean) {
                // Any exception in the steps below ends the remaining steps, and the login state is
                // reset and its loading hidden as the global config request would have done. A
                // failure partway through leaves the values already written stored.
                try {
                    Log.d("一键登陆接口调试", "成功获取token");
                    CloudPrefs.putValue(MyApplication.context, "isLogin", "isLogin");
                    CloudPrefs.putValue(MyApplication.context, "token", "Bearer " + bean.getToken());
                    //将提现账号id持久化
                    if (bean.getLoginUserInfo() != null) {
                        CloudPrefs.putValue(MyApplication.context, WelfareConfig.withdrawAccountKey, bean.getLoginUserInfo().getWithdrawAccountId());
                    }

                    // Adds the Authorization header to the shared HTTP config, so requests made
                    // from here on carry the new token.
                    EasyConfig.getInstance().addHeader("Authorization", "Bearer " + bean.getToken());
                    //持久化用户id
                    if (bean.getLoginUserInfo() != null) {
                        CloudPrefs.putValue(MyApplication.context, "userId", bean.getLoginUserInfo().getUserId());
                        // 用户登陆成功, 清理广告缓存记录
                        AdConfigHelper.clearShownRecords(bean.getLoginUserInfo().getUserId());
                    }

                    //持久化用户信息
                    if (bean.getLoginUserInfo() != null) {
                        CloudPrefs.putString(MyApplication.context, "userprofileName", bean.getLoginUserInfo().getNickname());
                        CloudPrefs.putString(MyApplication.context, "userId", bean.getLoginUserInfo().getUserId());
                    }

                    EventBus.getDefault().post(new DataUpdateEvent());//登陆成功后刷新数据
                    //登陆成功之后请求全局配置
                    new GlobalService().fetchGlobalConfig("GLOBAL_CONFIG,GLOBAL_AD_CONFIG,TEENAGER_CONFIG,OPEN_DISCOVERY_PAGE", getLifecycleOwner(), new Callback<GlobalServiceApi.Bean>() {
                        @Override
                        public void onSuccess(GlobalServiceApi.Bean bean) {
                            OneKeyLoginManager.getInstance().reset();
                            OneKeyLoginManager.getInstance().hideLoading();
                            MyApplication.getInstance().setWithdrawSwitch(MmkvUtils.getBoolean("withdrawSwitch", false));
                            EventBus.getDefault().post(new MainTabRefreshEvent() );
                            EventBus.getDefault().post(new TheaterTabIconEvent() );
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            OneKeyLoginManager.getInstance().reset();
                            OneKeyLoginManager.getInstance().hideLoading();
                        }
                    });
                    // 神策用户登录
                    if (bean.getLoginUserInfo() != null) {
                        // Runs as soon as the config request is sent, without waiting for its
                        // answer.
                        SensorSingle.getInstance().loginAndFetchPoint(bean.getLoginUserInfo().getUserId());
                    }
                } catch (Exception e) {
                    OneKeyLoginManager.getInstance().reset();
                    OneKeyLoginManager.getInstance().hideLoading();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // The default Callback failure handling runs first. Then the manager is reset and
                // the login page closed, rather than only hiding the loading indicator.
                Callback.super.onFailure(code, message);
                OneKeyLoginManager.getInstance().reset();
                OneKeyLoginManager.getInstance().quitLoginPage();
            }
        });
    }

    public ConnectivityManager connectivityManager;
    public ConnectivityManager.NetworkCallback networkCallback;

    /**
     * 注册网络监听
     */
    public void registerNetworkListener(MainActivity activity) {
        // A non-null callback means registration already happened, so repeated calls register at
        // most one listener.
        if (networkCallback != null) {
            return;
        }
        connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // ConnectivityManager delivers these callbacks off the main thread, which is why updateIp
        // is posted to the activity's UI thread.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // 网络可用
                SensorSingle.getInstance().logInfo("===========网络可用，更新神策接口");
                // 获取用户id 更新城市
                String userId = CloudPrefs.getString3(MyApplication.context, "userId");
                // The city is refreshed only when a user id is stored and
                // DateUtils.isSameHourCached returns false for it.
                if (!TextUtils.isEmpty(userId) && !DateUtils.isSameHourCached(userId)) {
                    activity.runOnUiThread(MainVM.this::updateIp);
                }

                MyApplication application = (MyApplication) MainVM.this.getApplication();
                // When analytics has not finished initialising, its point config is requested
                // again. initSensorsSdk runs on failure and on a non-null success, but a null bean
                // on success returns before initialising.
                if (!application.isSensorSdkInitComplete()){
                    SensorSingle.getInstance().logInfo("===========神策sdk没有初始化就重新初始化");
                    //重新获取神策配置
                    MainVM.this.repository.requestSensorPoint(new Callback<SensorUserPointBean>() {
                        @Override
                        public void onSuccess(SensorUserPointBean sensorUserPointBean) {
                            if (sensorUserPointBean == null) {
                                return;
                            }
                            SensorSingle.getInstance().cacheUserPoint(sensorUserPointBean);
                            //调用初始化神策
                            EpisodeTracker.logPlayer("===main===initSensorsSdk====");
                            application.initSensorsSdk();
                            //传入用户登录id
                            String userId = CloudPrefs.getString3(MyApplication.context, "userId");
                            if (!TextUtils.isEmpty(userId)) {
                                SensorSingle.getInstance().loginAndSyncProfile(userId);
                            }
                            SensorSingle.getInstance().updatePubProperties(application, sensorUserPointBean);
                            // isTabActive(0) passes the push-start flag stored by startPushCheck.
                            SensorSingle.getInstance().trackStartComplete(sensorUserPointBean, isTabActive(0));

                        }

                        @Override
                        public void onFailure(int code, String message) {
                            Callback.super.onFailure(code, message);
                            EpisodeTracker.logPlayer("===onFailure==initSensorsSdk====");
                            application.initSensorsSdk();
                        }
                    });
                }
                // This runs without waiting for the re-init request above. With a stored id,
                // loginAndSyncProfile is called here and may be called again in that request's
                // success path.
                if (TextUtils.isEmpty(userId)){
                    return;
                }
                //传入用户登录id
                SensorSingle.getInstance().loginAndSyncProfile(userId);
            }

            @Override
            public void onLost(Network network) {
                // 网络不可用
                SensorSingle.getInstance().logInfo("===========网络变化不可用");
            }
        };

        // Built with only the builder's defaults. onAvailable and onLost therefore fire for any
        // network matching those defaults.
        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .build();
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
    }

    /**
     * 更新ip及城市
     */
    private void updateIp(){
        // Any successful lookup triggers a profile update whatever the Boolean carries. Failures
        // fall to the default Callback handling.
        IpLocator.fetchCityByIp(new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean isSucceed) {
                SensorSingle.getInstance().updateUserProfile();
            }
        });
    }

    /**
     * Shows the result on success. showRewardShareDialog itself ignores a null bean or one without
     * receiveFlag.
     */
    public void fetchRewardShare(Context context) {
        repository.requestRewardShare(new Callback<RewardShareApi.Bean>() {
            @Override
            public void onSuccess(RewardShareApi.Bean bean) {
                showRewardShareDialog(context, bean);
            }
        });
    }


    /**
     * Setting false first means either popup action produces a false-to-true change that observers
     * can react to.
     */
    public void showEnablePushPopup(Context context) {
        // Reset the push popup closed state before showing
        pushPopupClosed.setValue(false);
        
        // The popup below cannot be dismissed by outside touches, back presses or dragging.
        // pushPopupClosed therefore becomes true only through this listener's enable or close
        // callbacks.
        EnablePushPopup contentPopup = new EnablePushPopup(context);
        contentPopup.setOnEnablePushListener(new EnablePushPopup.OnEnablePushListener() {
            @Override
            public void onEnable() {
                pushPopupClosed.setValue(true);
            }

            @Override
            public void onClose() {
                pushPopupClosed.setValue(true);
            }
        });
        // 构建弹窗并展示
        new XPopup.Builder(context).hasShadowBg(true)
                .isDarkTheme(true)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(contentPopup)
                .show();
    }

    /**
     * 刷新token
     */
    public void renewToken() {

        // Only success is handled. A failed renewal leaves the stored token as it was.
        repository.requestTkRenew(new Callback<TKRenewApi.Bean>() {
            @Override
            public void onSuccess(TKRenewApi.Bean bean) {
                saveRenewToken(bean);
            }
        });
    }


    /**
     * 取消网络监听
     */
    public void unregisterNetworkListener(Context context) {
        // Skipped when registerNetworkListener was never called, since both fields are then null.
        if (connectivityManager != null && networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }

    @Override
    public void onDestroy() {
        // handler is null if startPushCheck never ran. Otherwise the pending recheck is removed,
        // so it cannot run after destruction.
        if (handler != null) {
            handler.removeCallbacks(pushCheckRunnable);
        }
        super.onDestroy();
    }

    /**
     * Stores the intent's isPushStart extra, false when absent, as tab flag 0. It schedules one
     * push-token recheck 20 seconds later on the main looper and clears badges right away.
     */
    public void startPushCheck(MainActivity activity) {
        // 记录是否由推送启动
        if (activity.getIntent() != null) {
            setTabActive(0, activity.getIntent().getBooleanExtra("isPushStart", false));
        }
        pushCheckRunnable = new Runnable() {
            @Override
            public void run() {
                MyApplication application = (MyApplication) activity.getApplication();
                PushNotifyManager.logDebug("重复检测设备id是否成功:" + application.isPushReportSuccess+",isPushStarted:"+isTabActive(0));
                // The token is fetched again only if the application has not recorded a successful
                // push report within those 20 seconds.
                if (!application.isPushReportSuccess) {
                    PushNotifyManager.getInstance().fetchToken(activity, application.pushInitListener);
                }
            }
        };
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(pushCheckRunnable, 20 * 1000);
        PushNotifyManager.getInstance().clearBadges(activity);
    }


    // 构建tab项 共用
    public List<SelectableItem> buildTabItems(Context context) {
        int normalColor = ContextCompat.getColor(context, R.color.q);
        int selectedColor = ContextCompat.getColor(context, R.color.F);

        // The array holds normalColor then selectedColor, and this one array is shared by all five
        // items.
        int[] colors = new int[]{normalColor, selectedColor};

        List<SelectableItem> items = new ArrayList<>();
        items.add(new SelectableItem(0, "首页", R.mipmap.l1, R.mipmap.k1, colors));
        items.add(new SelectableItem(1, "剧场", R.mipmap.p1, R.mipmap.o1, colors));
        // Only the welfare item receives the extra flag. It is the application's withdraw switch
        // at the moment this list is built, so later changes need a rebuild.
        items.add(new SelectableItem(2, "福利", R.mipmap.r1, R.mipmap.q1, colors, MyApplication.getInstance().isWithdrawSwitch()));
        items.add(new SelectableItem(3, "发现", R.mipmap.j1, R.mipmap.i1, colors));
        items.add(new SelectableItem(4, "我的", R.mipmap.n1, R.mipmap.m1, colors));

        return items;
    }


    public boolean isMoreThanOneDay(long time1, long time2) {

        // 计算时间差（毫秒）
        long diff = time1 - time2;
        // For example, times exactly 86,400,000 ms apart return false, while 86,400,001 ms apart
        // return true.
        try {

            // This is true when the times are more than 24 hours apart, in either order.
            long hours = Math.abs(diff) / 3600000L;// 转换为小时

            // 判断是否超过24小时
            if (Math.abs(diff) > 24 * 3600000L) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return false;
    }


    public void reportNotificationClick(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.getExtras() == null) {
            return;
        }
        // An id of 0 is not reported. Any other id is sent with a null callback, so the request's
        // outcome is not handled here.
        long id = NumberParser.parseLongSafe(intent.getExtras().getString("taskId"));
        PushNotifyManager.logDebug("上报通知点击:" + id);
        if (id == 0) {
            return;
        }
        repository.requestPushClick(id, null);

    }


}
