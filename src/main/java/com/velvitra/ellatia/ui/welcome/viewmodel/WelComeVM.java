/*
 * Drives the welcome screen's startup. It restores a saved token and device ID, logs in as a
 * tourist when no token exists, starts the ad SDK and picks the open-screen ad, and sets up
 * analytics with a bounded retry. Results reach the screen through two LiveData fields: loginState
 * carries the login outcome, and adIdState carries the ad ID to show, where an empty string means
 * none. initWelcome is the entry point. The login check can be reached from the cached OAID and
 * again from onIdsUpdated, and oaidReady stops the second call. Push-notification intents are also
 * turned into PushMessage objects and passed on for dispatch.
 */
package com.velvitra.ellatia.ui.welcome.viewmodel;

import push.manager.PushNotifyManager;



import ad.cache.AdConfigHelper;

import model.PushMessage;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.hjq.http.EasyConfig;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.ascreen.open.DemoHelper;
import com.velvitra.ellatia.ascreen.open.api.GlobalService;
import com.velvitra.ellatia.http.api.AdConfigApi;
import com.velvitra.ellatia.http.api.GlobalServiceApi;
import com.velvitra.ellatia.http.bean.SensorUserPointBean;
import com.velvitra.ellatia.http.bean.TouristLoginBean;
import com.velvitra.ellatia.http.response.Callback;
import com.velvitra.ellatia.mvvm.base.BaseViewModel;
import com.velvitra.ellatia.sensors.EpisodeTracker;
import com.velvitra.ellatia.sensors.SensorSingle;
import com.velvitra.ellatia.sensors.SensorEventReporter;
import com.velvitra.ellatia.sensors.SystemPopupReporter;
import com.velvitra.ellatia.service.notify.NotifyOperateManager;
import com.velvitra.ellatia.ui.adolescent.TeenagerPlayActivity;
import com.velvitra.ellatia.ui.welcome.model.WelcomeModel;
import com.velvitra.ellatia.utils.ResourceUtils;
import com.velvitra.ellatia.utils.DeviceInfo;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.NumberParser;
import com.velvitra.ellatia.utils.MmkvUtils;

import app.storage.CloudPrefs;

import app.ad.AdManager;
import com.blankj.utilcode.util.LogUtils;
import com.velvitra.ellatia.utils.JsonUtils;
import push.DeviceType;
import debug.IntentDebugFormatter;

public class WelComeVM extends BaseViewModel<WelcomeModel> implements DemoHelper.OaidCallback {

    /**
     * Gets true when a stored or new token exists and false when the tourist login fails; it is
     * declared raw but only ever holds Booleans.
     */
    public MutableLiveData loginState;

    /**
     * Device ID sent with the tourist login, first loaded from MMKV under AndroidOAID and later
     * replaced in onIdsUpdated.
     */
    public String oaid;

    /**
     * Value read from the CloudPrefs key token in initWelcome; if it is not empty, checkTokenLogin
     * skips the tourist login.
     */
    public String token;
    /**
     * Taken from the open-screen ad config together with the main ad ID; it stays empty when no ad
     * is chosen.
     */
    public String firstAdId;
    /**
     * Timeout from the ad config, or 3 when the configured value is zero or negative; it is left
     * unset when no ad is chosen.
     */
    public int adTimeout;
    /**
     * Holds the Android ad ID to show; an empty string is posted on SDK init failure, on hot
     * display timing, or when no config exists.
     */
    public MutableLiveData adIdState;
    public DemoHelper demoHelper;
    /**
     * Loaded as a native library in initWelcome and then given, under the same name, to
     * DemoHelper.
     */
    public String libraryName = "msaoaidsec";
    /**
     * Set when a cached OAID has already started the login check, so onIdsUpdated doesn't start it
     * a second time.
     */
    public boolean oaidReady = false;
    public boolean needLogin;
    /**
     * Privacy choice to replay once analytics succeed: 1 runs the agree reporting, 2 runs the
     * refuse reporting, and the default -1 runs neither.
     */
    public int pendingAction = -1;
    /**
     * Never reset, so across a screen's lifetime at most three retries happen before the SDK is
     * started without user points.
     */
    public int retryCount = 0;

    public WelComeVM(@NonNull Application application) {
        super(application);
        loginState = new MutableLiveData<Boolean>();
        adIdState = new MutableLiveData<String>();
        firstAdId = "";
    }

    public void fetchHugeAmount(Callback callback) {
        repository.requestHugeAmount(callback);
    }

    public void fetchGlobalConfig() {
        GlobalService globalService = new GlobalService();
        // All keys go out as one comma-separated string tied to the lifecycle owner, and the
        // success callback does nothing with the returned bean.
        globalService.fetchGlobalConfig("GLOBAL_CONFIG,SHARE_ACTIVITY,MPOINT_ACTIVITY,GLOBAL_AD_CONFIG,MEMBER_CONTENT,MEMBER_BENEFIT,WITHDRAW_CONFIG,TEENAGER_CONFIG,OPEN_DISCOVERY_PAGE", getLifecycleOwner(), new Callback<GlobalServiceApi.Bean>() {
            @Override
            public void onSuccess(GlobalServiceApi.Bean bean) {

            }
        });
    }

    public void touristLogin() {
        // Sends the current oaid, which is already set on both routes here: initWelcome only calls
        // with a cached OAID, and onIdsUpdated assigns one first.
        repository.requestTouristLogin(oaid,new Callback<TouristLoginBean>() {
            @Override
            public void onSuccess(TouristLoginBean bean) {
                // Adding the header to the global HTTP config makes later requests carry the new
                // token before it is even saved.
                EasyConfig.getInstance().addHeader("Authorization", "Bearer " + bean.getToken());
                CloudPrefs.putValue(MyApplication.context, "isFirstLogin", "isFirstLogin");
                // Saved with the Bearer prefix, and that is the form initWelcome reads back into
                // token.
                CloudPrefs.putValue(MyApplication.context, "token", "Bearer "+bean.getToken());
                CloudPrefs.putValue(MyApplication.context, "pickName", bean.getLoginUser().getNickname());
                CloudPrefs.putValue(MyApplication.context, "userId", bean.getLoginUser().getUserId());
                CloudPrefs.putString(MyApplication.context,"OnlineValue", "第一次进入 已记录");

                // setValue requires the main thread, unlike the postValue used in checkTokenLogin.
                loginState.setValue(true);
                // The global ad config is fetched only after the header is added, so that request
                // carries the new token.
                initGlobalService();
            }

            @Override
            public void onFailure(int code, String message) {
                loginState.setValue(false);
                LogUtils.d("====onFailure:"+message);
            }
        });
    }

    /**
     * Reports the privacy-guide exposure and the agree clicks; initSensors calls it after the
     * sensors SDK starts when pendingAction is 1.
     */
    public final void handleAgreePrivacy() {
        SensorEventReporter.logButtonClick("延迟上报");
        SystemPopupReporter.reportPrivacyGuideExposure("欢迎使用" + ResourceUtils.getString(R.string.i));
        SensorEventReporter.trackPopupDialogClick("个人信息保护引导", "欢迎使用" + ResourceUtils.getString(R.string.i), "系统弹窗按钮", "同意并使继续");
        SensorEventReporter.logButtonClick("同意");
    }

    /**
     * With a null callback, the ad config result never comes back to this view model.
     */
    public void initGlobalService(){
        //initGlobalService
        repository.requestGlobalService(null);
    }

    /**
     * Returns false when the intent or its extras are missing, and false for any exception thrown
     * while reading them.
     */
    public boolean isOfflinePushValid(Context context, Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return false;
        }
        Bundle bundle = intent.getExtras();
        PushNotifyManager.logDebug("离线通知原始参数:" + IntentDebugFormatter.format(intent));
        try {
            String type = bundle.getString("type");
            // A non-empty type other than -1 counts as valid at once; an empty or -1 type passes
            // only if the vendor check succeeds and the bundle parses to a PushMessage. Example:
            // type "3" gives true, while type null on an unsupported vendor gives false.
            if (TextUtils.equals(type, "-1") || TextUtils.isEmpty(type)) {
                if (!PushNotifyManager.getInstance().isVendorSupported(context, DeviceType.XIAOMI)) {
                    PushNotifyManager.logDebug("离线通知参数错误:" + type);
                    return false;
                }
                PushMessage pushMessage = PushNotifyManager.getInstance().parseMessage(bundle);
                if (pushMessage == null) {
                    PushNotifyManager.logDebug("离线通知参数错误:" + type);
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            PushNotifyManager.logDebug("离线通知参数Exp错误:" + e.getMessage());
            return false;
        }
    }

    /**
     * The SDK init result drives adIdState: failure posts the empty "no ad" value, and success
     * goes on to choose the open-screen ad.
     */
    public final void initAdSdk() {
        AdManager.getInstance().doInitSdk(new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String msg) {
                Log.e("穿山甲", "初始化失败1；code=" + code + "；message:" + msg);
                adIdState.postValue("");
            }

            @Override
            public void success() {
                Log.i("穿山甲", "初始化成功1");
                loadOpenScreenAd();
            }
        });
    }

    @Override
    public WelcomeModel createRepository() {
        return new WelcomeModel();
    }

    /**
     * Returns early while no repository exists. A stored token posts true without any request;
     * otherwise a tourist login runs and reports through loginState.
     */
    public final void checkTokenLogin() {
        if (repository == null) {
            return;
        }
        if (!TextUtils.isEmpty(token)) {
            loginState.postValue(true);
        } else {
            touristLogin();
        }
    }

    public void initWelcome(Context context) {
        // When touristLogin saved this value, it still carries the Bearer prefix.
        token = CloudPrefs.getString3(context, "token");
        if (EmptyChecker.isNotEmpty(token)) {
            needLogin = false;
            // A saved token lets the global ad config be fetched at once instead of waiting for
            // login.
            initGlobalService();
        } else {
            needLogin = true;
        }
        oaid = MmkvUtils.getString("AndroidOAID", "");
        // A cached OAID from an earlier run starts the login check right away; without one, login
        // waits for onIdsUpdated.
        if (!TextUtils.isEmpty(oaid)) {
            oaidReady = true;
            checkTokenLogin();
        }
        // The native library is loaded before DemoHelper is built with the same name.
        System.loadLibrary(libraryName);
        demoHelper = new DemoHelper(this, libraryName);
        boolean isNative = true;
        boolean getNativeOAID = true;
        // This local shadows the oaid field inside the method, so the field isn't changed here.
        // All three flags are passed as true, and ad SDK init then starts whether or not login has
        // finished.
        boolean oaid = true;
        demoHelper.getDeviceIds(context, getNativeOAID, oaid, isNative);
        //init Ad sdk
        initAdSdk();
    }

    /**
     * Fetches user point data. On success it caches the points, starts the sensors SDK, logs in
     * the stored user if there is one, updates public properties, tracks start completion, and
     * then replays any pending privacy choice.
     */
    public void initSensors(Context context,final Intent intent) {
        // Read again on every call, so each retry picks up the current userId.
        String userId = (String) CloudPrefs.getValue(context,"userId","");
        try {
            repository.requestSensorPoint(new Callback<SensorUserPointBean>() {
                @Override
                public void onSuccess(SensorUserPointBean bean) {
                    if (bean==null){
                        return;
                    }
                    // The points are cached before the SDK is started.
                    SensorSingle.getInstance().cacheUserPoint(bean);

                    EpisodeTracker.logPlayer("===welcome===initSensorsSdk====");
                    MyApplication.getInstance().initSensorsSdk();

                    if (!TextUtils.isEmpty(userId)){
                        SensorSingle.getInstance().loginAndSyncProfile(userId);
                    }
                    SensorSingle.getInstance().updatePubProperties(MyApplication.getInstance(),bean);
                    // The start event records whether the launching intent carried a valid offline
                    // push.
                    SensorSingle.getInstance().trackStartComplete(bean,isOfflinePushValid(context,intent));

                    if (pendingAction == 1) {
                        handleAgreePrivacy();
                    } else if (pendingAction == 2) {
                        handleRefusePrivacy();
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    // The interface's default failure handling runs first.
                    Callback.super.onFailure(code, message);
                    EpisodeTracker.logPlayer("===onFailure==initSensorsSdk:"+retryCount);

                    // Trace: failures with retryCount at 0, 1 and 2 each retry, and the fourth
                    // failure, at 3, starts the SDK without points. On that path the pending
                    // privacy replay and the user login never run.
                    if (retryCount >= 3) {
                        MyApplication.getInstance().initSensorsSdk();
                    } else {
                        retryCount++;
                        initSensors(context,intent);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the refuse click on the privacy guide, then the exposure and click of the follow-up
     * agreement dialog; initSensors calls it when pendingAction is 2.
     */
    public final void handleRefusePrivacy() {
        SensorEventReporter.logButtonClick("延迟上报");
        SystemPopupReporter.reportPrivacyGuideExposure("欢迎使用" + ResourceUtils.getString(R.string.i));
        SensorEventReporter.trackPopupDialogClick("个人信息保护引导", "欢迎使用" + ResourceUtils.getString(R.string.i), "系统弹窗按钮", "不同意");

        //info user agree
        SystemPopupReporter.reportUserAgreementExposure("如果不同意用户协议和隐私协议");
        SensorEventReporter.trackPopupDialogClick("用户协议和隐私协议二次弹框", "温馨提示", "系统弹窗按钮", "同意并继续");
    }

    /**
     * Takes effect only if it is set before the sensors request succeeds.
     */
    public void setPendingAction(int pendingAction) {
        this.pendingAction = pendingAction;
    }

    /**
     * With the teenager switch on, it opens TeenagerPlayActivity and ignores the push. Otherwise,
     * for the one supported vendor, PushNotifyManager parses the bundle, while for every other
     * vendor the fields are copied by hand into a new PushMessage. The result goes to
     * NotifyOperateManager along with the current vendor.
     */
    public void handlePushClick(Context context,Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        boolean switchToKidPlayer = CloudPrefs.getBoolean2(context,"teenagerSwitch");
        if (switchToKidPlayer) {
            context.startActivity(new Intent(context, TeenagerPlayActivity.class));
            return;
        }
        PushMessage pushMessage = null;
        if (PushNotifyManager.getInstance().isVendorSupported(context, DeviceType.XIAOMI)) {
            pushMessage = PushNotifyManager.getInstance().parseMessage(bundle);
        } else {
            String type = bundle.getString("type");
            pushMessage = new PushMessage();
            pushMessage.title = bundle.getString("title");
            pushMessage.taskId = intent.getExtras().getString("taskId");
            // parseIntSafe handles a missing or non-numeric type.
            pushMessage.type = NumberParser.parseIntSafe(type);
            pushMessage.content = bundle.getString("body");
            pushMessage.notifyId = bundle.getString("_push_notifyid");
            if (PushNotifyManager.getInstance().isVendorSupported(context, DeviceType.VIVO)) {
                // This vendor keeps the message ID as a long, which is read with a -1 default, so
                // a missing ID becomes the string "-1".
                pushMessage.messageId = bundle.getLong("vivo_push_messageId", -1) + "";
            } else {
                if (PushNotifyManager.getInstance().isVendorSupported(context, DeviceType.OPPO)) {
                    pushMessage.messageId = bundle.getString("_push_msgid");
                } else {
                    pushMessage.messageId = bundle.getString("_push_msgid");
                }
            }
            // param is optional JSON; extraData is filled only when it is present.
            String param = bundle.getString("param");
            if (!TextUtils.isEmpty(param)) {
                pushMessage.extraData = JsonUtils.fromJson(param, PushMessage.PushExtra.class);
            }
        }
        PushNotifyManager.logDebug("消息推送点击跳转数据:" + JsonUtils.toJson(pushMessage));
        // Only the parsed path can produce null here, because the hand-built message always
        // exists.
        if (pushMessage != null) {
            NotifyOperateManager.getInstance().sendNotification(MyApplication.context, pushMessage, PushNotifyManager.getInstance().getVendor(MyApplication.context));
        }
    }
    @Override
    public void onIdsUpdated(String ids) {
        // Falls back to the Android ID when no OAID was returned
        Log.e("wyyyy","ids=="+ids);
        if (!TextUtils.isEmpty(ids)) {
            oaid = ids;
        } else {
            oaid = DeviceInfo.getAndroidId();
        }
        // The chosen ID is cached under AndroidOAID, so the next initWelcome can start login
        // without waiting.
        MmkvUtils.putString("AndroidOAID", oaid);
        if (!oaidReady) {
            checkTokenLogin();
        }
    }

    /**
     * Also releases DemoHelper when initWelcome has created one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (demoHelper != null) {
            demoHelper.onDestroy();
        }
    }


    /**
     * Posts an empty ID when there is no config or the display timing is hot; in any other case it
     * sets the timeout and first ad ID, then posts the Android ad ID.
     */
    public final void loadOpenScreenAd() {
        AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean adConfig = AdConfigHelper.findAdConfig("open_screen");
        if (EmptyChecker.isNotEmpty(adConfig)) {
            if (adConfig.getContent().getDisplayTiming().equals("hot")) {
                adIdState.postValue("");
            } else {
                // Example: a timeoutConfig of 0 or -2 gives 3, and 5 gives 5.
                if (adConfig.getContent().getTimeoutConfig() <= 0) {
                    adTimeout = 3;
                } else {
                    adTimeout = adConfig.getContent().getTimeoutConfig();
                }
                // firstAdId is assigned before the post, so observers see the new value once the
                // post is delivered.
                firstAdId = adConfig.getFirstAndroidAdId();
                adIdState.postValue(adConfig.getAndroidAdId());
            }
        } else {
            adIdState.postValue("");
        }
    }
}
