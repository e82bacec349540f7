/*
 * Runs rewarded-video ads through TTAdSdk for the whole app. It initializes the SDK with a cached
 * config, caches one ad slot per code id, and hands loading and display to one reused
 * TTRewardVideo. showRewardAdWithLoading shows a loading dialog and wires the video's callbacks.
 * Shown and granted events each post a reward request to the server. The close event is either
 * reported to RewardCallback at once, or held in closedState until a server reply arrives. The
 * server amount in reward and the pending close are shared fields, reset at the start of each ad.
 */
package com.velvitra.ellatia.ad;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.GDTAdvertisingApi;
import com.velvitra.ellatia.http.model.HttpData;


import java.util.ArrayList;
import java.util.List;
import com.velvitra.ellatia.utils.EmptyChecker;
import app.dialog.LoadingDialog;

public class TTADManager {

    /**
     * Starts empty rather than null so the equals check in preloadRewardAd needs no null test; it
     * holds the last id passed to loadRewardVideo or preloadRewardAd, and reloadRewardVideo builds
     * its slot from it.
     */
    public String codeId = "";

    public TTAdConfig adConfig;
    public AdSlot adSlot;
    public LoadingDialog loadingDialog;
    /**
     * One loader reused across ads, created on the first load and dropped by onDestroy.
     */
    public TTRewardVideo rewardVideo;

    public interface RewardCallback {
        void onRewardResult(boolean fullReward, String rewardAmount);
    }

    public static TTADManager getInstance() {
        return TTADManager.SingletonHolder.getInstance();
    }

    public RewardCallback callback;
    /**
     * Amount from the last successful reward reply, "0" when the reply carried no data, and null
     * from the start of an ad until a reply arrives.
     */
    public String reward;
    // The state of an ad that closed before its reward response arrived; requestReward reports it
    public Boolean closedState;

    public void setRewardCallback(RewardCallback callback) {
        this.callback = callback;
    }

    /**
     * Passes isLoading false, which only travels into each server reward request.
     */
    public TTADManager showRewardAd(FragmentActivity activity, String codeId) {
        return showRewardAdWithLoading(activity, codeId, false);
    }

    public TTADManager showRewardAdWithLoading(FragmentActivity activity, String codeId, boolean isLoading) {
        // A new ad starts with no reward of its own and no pending close.
        reward = null;
        closedState = null;
        // The dialog is skipped for a finishing or destroyed activity, whose window can no longer
        // show one.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            showLoadingDialog(activity);
        }

        return loadRewardVideo(activity, codeId, new TTRewardVideo.RewardStateCallback() {
            @Override
            public void onRewardGranted(String codeId, String ecpm) {
                // Granted and shown both post requestReward with type 1 and differ only in the
                // from tag, so an ad that is shown and then rewarded posts two requests, and each
                // successful reply overwrites reward.
                requestReward(activity, codeId, ecpm, 1, isLoading, "activity");
            }

            @Override
            public void onRewardShown(String codeId, String ecpm) {
                dismissDialog();
                requestReward(activity, codeId, ecpm, 1, isLoading, "show");
            }

            @Override
            public void onRewardClosed(boolean state) {
                dismissDialog();
                // reward is what this ad's last successful requestReward stored. Before any
                // response has arrived, the close is kept for requestReward to report.
                if (reward == null) {
                    closedState = state;
                } else if (callback != null) {
                    callback.onRewardResult(state, reward);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Errors only close the dialog; RewardCallback gets no result for them.
                dismissDialog();
            }
        });
    }

    /**
     * Private, so the instance held by SingletonHolder is the only one.
     */
    private TTADManager() {
    }

    public abstract static class SingletonHolder {
        public static final TTADManager instance = new TTADManager();

        public static TTADManager getInstance() {
            return instance;
        }
    }

    /**
     * Built once and cached; later calls return the same config without rebuilding.
     */
    public final TTAdConfig buildAdConfig() {
        if (adConfig != null) {
            return adConfig;
        }
        // Enables mediation and multi-process support, attaches the custom controller, and passes
        // the data string to the SDK as a JSON array of name/value settings.
        adConfig = (new TTAdConfig.Builder()).appId("YOUR_APP_ID").appName("DemoApp_android").useMediation(true).themeStatus(1).supportMultiProcess(true).customController(this.buildCustomController()).data("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}, {\"name\":\"is_shake_ads\",\"value\":\"0\"}]").allowShowNotify(true).debug(false).directDownloadNetworkType(4).build();
        return adConfig;
    }

    public final void showLoadingDialog(Context context) {
        // The dialog is built for the context passed in and reused while that context stays the
        // same, until onDestroy clears it.
        if (loadingDialog == null || ((ContextWrapper) loadingDialog.getContext()).getBaseContext() != context) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
    }

    public final void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    // The slot is built once per code id and reused while the id stays the same
    public final AdSlot buildAdSlot(String codeId) {
        if (adSlot != null && TextUtils.equals(adSlot.getCodeId(), codeId)) {
            return adSlot;
        }
        // Vertical orientation and LOAD type, with one extra object per mediated network key.
        adSlot = (new AdSlot.Builder()).setCodeId(codeId).setOrientation(TTAdConstant.VERTICAL).setAdLoadType(TTAdLoadType.LOAD).setMediationAdSlot((new MediationAdSlot.Builder()).setExtraObject("pangle", "pangleRewardCustomData").setExtraObject("gdt", "gdtRewardCustomData").setExtraObject("baidu", "baiduRewardCustomData").build()).build();
        return adSlot;
    }


    /**
     * Every override only calls super, so the SDK's default answers apply.
     */
    public final TTCustomController buildCustomController() {
        return new TTCustomController() {
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }

            @Nullable
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Nullable
            public String getDevOaid() {
                return super.getDevOaid();
            }

            @Nullable
            public String getAndroidId() {
                return super.getAndroidId();
            }

            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            public boolean isCanUseAndroidId() {
                return super.isCanUseAndroidId();
            }

            public boolean isCanUsePermissionRecordAudio() {
                return super.isCanUsePermissionRecordAudio();
            }
        };

    }

    /**
     * On failure the code is logged and posted to the server with an empty success handler;
     * success is only logged.
     */
    public void initSdk() {
        startSdk(new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String msg) {
                Log.e("穿山甲","初始化失败：code="+code+"；message:"+msg);
                EasyHttp.post(ApplicationLifecycle.getInstance())
                        .api(new GDTAdvertisingApi(code+"=广告初始化出错"))
                        .request(new HttpResultProxy<HttpData<String>, String>(null){
                            @Override
                            public void onHttpSuccess(HttpData<String> data) {
                            }
                        });
            }

            @Override
            public void success() {
                Log.i("穿山甲","初始化成功");
            }
        });
    }

    public void startSdk(TTAdSdk.Callback callback) {
        // init must run before start, and uses the application context rather than an activity.
        TTAdSdk.init(MyApplication.context, buildAdConfig());

        TTAdSdk.start(callback);
    }

    /**
     * Only drops the references, so the next show builds a new dialog and video for the activity
     * then passed in.
     */
    public void onDestroy() {
        Log.d("穿山甲", "onDestroy");
        loadingDialog = null;
        rewardVideo = null;
    }

    /**
     * An existing video keeps the activity it was built with; only its TTAdNative is recreated.
     * The new callback replaces the previous ad's.
     */
    public TTADManager loadRewardVideo(FragmentActivity activity, String codeId, TTRewardVideo.RewardStateCallback callback){
        this.codeId = codeId;
        if(rewardVideo == null){
            rewardVideo = new TTRewardVideo(activity, codeId);
        }else{
            rewardVideo.createAdNative();
        }

        rewardVideo.setCallback(callback);
        // Loading starts at once; TTRewardVideo shows the ad by itself when it is cached.
        reloadRewardVideo(activity);
        return this;
    }

    public void preloadRewardAd(Activity activity, String codeId) {
        // Does nothing for an empty id or for the id already in codeId, so repeating a preload, or
        // preloading the id just loaded, sends no request.
        if (!EmptyChecker.isEmpty(codeId) && !this.codeId.equals(codeId)) {
            this.codeId = codeId;
            List<String> codeIds = new ArrayList<>();
            codeIds.add(codeId);
            // The request pairs the cached slot for this id with a one-element id list.
            MediationPreloadRequestInfo adRequestInfo = new MediationPreloadRequestInfo(7, buildAdSlot(codeId), codeIds);
            List<IMediationPreloadRequestInfo> requestInfos = new ArrayList<>();
            requestInfos.add(adRequestInfo);

            TTAdSdk.getMediationManager().preload(activity, requestInfos, 2, 2);
        }
    }


    /**
     * The post is tied to the activity's lifecycle through EasyHttp.post(activity) and carries the
     * id, eCPM, type, source tag and loading flag.
     */
    public final void requestReward(FragmentActivity activity, String codeId, String ecpm, int type, boolean isLoading, String from) {
        // 请求接口
        EasyHttp.post(activity)
                .api(new GDTAdvertisingApi(codeId, ecpm, type, from, isLoading))
                .request(new HttpResultProxy<HttpData<String>, String>(null){
                    @Override
                    public void onHttpSuccess(HttpData<String> data) {
                        // A null or empty reply becomes "0". With a kept close of true and a reply
                        // of "50", the callback receives (true, "50").
                        reward = EmptyChecker.isNotEmpty(data.getData()) ? data.getData() : "0";
                        reportKeptClose(reward);
                        Log.i("DialogGoldShowModel","签到dialog-观看广告获得奖励-请求接口回传");
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        // A close kept for this reply is still reported, without an amount.
                        reportKeptClose(null);
                    }
                });
    }

    /** Reports the close kept for a reward reply, if any, with the given amount. */
    private void reportKeptClose(String amount) {
        if (closedState != null && callback != null) {
            callback.onRewardResult(closedState, amount);
        }
        // Cleared in every case, so a later reply cannot report the same close again.
        closedState = null;
    }

    public final void reloadRewardVideo(Activity activity) {
        if(rewardVideo == null){
            rewardVideo = new TTRewardVideo(activity, codeId);
        }else {
            rewardVideo.createAdNative();
        }
        // loadAd resets the video's codeId from the slot, which is built for the current codeId.
        rewardVideo.loadAd(buildAdSlot(codeId));
    }
}
