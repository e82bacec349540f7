/*
 * Handles one rewarded-video ad at a time through TTAdSdk. createAdNative makes the SDK loader for
 * the stored activity, loadAd or loadUnlockAd request an ad, and AdLoadListener binds the returned
 * ad and shows it once cached. AdLifeListener turns playback events into RewardStateCallback
 * calls: the shown and reward-arrived events pass the ad's show eCPM, and close passes the
 * rewarded flag. That flag is reset by showAd, set on completion or a valid type-0 reward, and
 * read on close. Load and playback errors notify the callback and go to ErrorReporter and the
 * server; load errors also show a toast.
 */
package com.velvitra.ellatia.ad;

import reward.RewardInfo;

import report.ErrorReporter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.velvitra.ellatia.http.HttpResultProxy;
import com.velvitra.ellatia.http.api.GDTAdvertisingApi;
import com.velvitra.ellatia.http.model.HttpData;

import java.lang.ref.WeakReference;
import java.util.Map;
import com.velvitra.ellatia.utils.ToastHelper;

public class TTRewardVideo  implements TTAdInteractionListener {

    public Activity activity;
    public TTAdNative adNative;
    public RewardStateCallback callback;
    public String codeId;
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Also set by onVideoComplete, so an ad played to the end reports true on close even if no
     * reward event arrived.
     */
    public boolean rewarded = false;


    public interface RewardStateCallback{
        void onRewardGranted(String codeId, String ecpm);
        void onRewardShown(String codeId, String ecpm);
        void onRewardClosed(boolean state);
        void onError(int errorCode, String errorMessage);
    }

    public TTRewardVideo(Activity activity, String codeId){
        this.activity = activity;
        this.codeId = codeId;
        createAdNative();
    }


    /**
     * Frees the ad's mediation resources; it does nothing when no ad is bound.
     */
    public final void destroyAd() {
        if (rewardVideoAd != null && rewardVideoAd.getMediationManager() != null) {
            rewardVideoAd.getMediationManager().destroy();
        }
    }

    public class AdLoadListener implements TTAdNative.RewardVideoAdListener {

        /**
         * loadAd passes true and loadUnlockAd passes false.
         */
        public boolean fromCache;

        public AdLoadListener(boolean fromCache){
            this.fromCache = fromCache;
        }

        public void onError(int errCode, String errMsg) {
            if(callback != null){
                callback.onError(errCode, errMsg);
            }
            Log.i("TTRewardVideo-->", codeId + "reward load fail: errCode: " + errCode + ", errMsg: " + errMsg);
            ToastHelper.showShortToast("网络繁忙，稍后再试");
            ErrorReporter.report("<穿山甲>-广告类型:激励视频 异常情况:广告加载或展示过程中出错:" + errMsg + "Code:" + errCode);
            EasyHttp.post(ApplicationLifecycle.getInstance())
                    .api(new GDTAdvertisingApi(errCode+"=广告加载出错"))
                    .request(new HttpResultProxy<HttpData<String>, String>(null){
                        @Override
                        public void onHttpSuccess(HttpData<String> data) {
                        }
                    });
        }

        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            Log.e("穿山甲TTRewardVideo-->", "Callback --> onRewardVideoAdLoad,广告加载成功");
            // Binding at load sets rewardVideoAd before caching finishes; the cache callback binds
            // again right before showing.
            bindAd(ad);
        }

        /**
         * Left empty; the overload that receives the ad does the work.
         */
        public void onRewardVideoCached() {

        }

        // Once cached, the ad is shown right away
        public void onRewardVideoCached(TTRewardVideoAd ad) {
            TTAdSdk.getMediationManager();
            Log.e("穿山甲TTRewardVideo-->", "Callback --> onRewardVideoCached,广告缓存成功");
            bindAd(ad);
            showAd();
        }

    }

    public class AdLifeListener implements TTRewardVideoAd.RewardAdInteractionListener {

        public TTRewardVideoAd rewardAd;
        public final WeakReference contextRef;

        public AdLifeListener(Context context, TTRewardVideoAd rewardAd) {
            this.contextRef = new WeakReference(context);
            this.rewardAd = rewardAd;
        }

        public void onAdShow() {
            Log.d("穿山甲", "Callback --> rewardVideoAd show");

            if (callback != null) {
                // The eCPM is passed on as returned here, possibly null, while onRewardArrived
                // replaces null with "0".
                String showEcpm = rewardAd.getMediationManager().getShowEcpm().getEcpm();
                callback.onRewardShown(codeId, showEcpm);
            }
        }

        public void onAdVideoBarClick() {
            Log.d("穿山甲", "Callback --> rewardVideoAd bar click");
        }

        public void onAdClose() {
            // Clearing rewardVideoAd after destroy makes a later showAd report an error instead of
            // replaying a closed ad.
            destroyAd();
            rewardVideoAd = null;
            Log.d("穿山甲", "Callback --> rewardVideoAd close");
            if (callback != null) {
                callback.onRewardClosed(rewarded);
            }
        }

        public void onVideoComplete() {
            rewarded = true;
            Log.d("穿山甲", "Callback --> rewardVideoAd complete");
        }

        public void onVideoError() {
            Log.e("穿山甲", "Callback --> rewardVideoAd error");

            if(callback != null){
                // Playback errors report code 0 with an empty message, the same values showAd uses
                // when no ad is bound.
                callback.onError(0, "");
            }

            ErrorReporter.report("<穿山甲>-广告类型:激励视频 异常情况:广告素材展示时出错");
            EasyHttp.post(ApplicationLifecycle.getInstance())
                    .api(new GDTAdvertisingApi(0+"=广告展示出错"))
                    .request(new HttpResultProxy<HttpData<String>, String>(null){
                        @Override
                        public void onHttpSuccess(HttpData<String> data) {
                        }
                    });
        }

        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            RewardInfo rewardBundleModel = new RewardInfo(extraInfo);
            Log.e("穿山甲", "Callback --> rewardVideoAd has onRewardArrived " + "\n" + "奖励是否有效：" + isRewardValid + "\n" + "奖励类型：" + rewardType + "\n" + "奖励名称：" + rewardBundleModel.getRewardName() + "\n" + "奖励数量：" + rewardBundleModel.getRewardAmount() + "\n" + "建议奖励百分比：" + rewardBundleModel.getRewardPercent());

            // Only valid rewards of type 0 reach onRewardGranted; other types fall through the
            // switch and do nothing. With a valid type 0 and a null show eCPM, the callback gets
            // (codeId, "0").
            if (!isRewardValid) {
                Log.d("穿山甲", "发送奖励失败 code：" + rewardBundleModel.getErrorCode() + "\n msg：" + rewardBundleModel.getErrorMsg());
            } else {
                switch (rewardType) {
                    case 0:
                        Log.d("穿山甲", "普通奖励发放，name:" + rewardBundleModel.getRewardName() + "\namount:" + rewardBundleModel.getRewardAmount());
                        rewarded = true;
                        if(rewardAd != null){
                            String showEcpm = rewardAd.getMediationManager().getShowEcpm().getEcpm();
                            if(null == showEcpm){
                                showEcpm = "0";
                            }
                            if(callback != null){
                                callback.onRewardGranted(codeId, showEcpm);
                            }
                        }
                        break;
                }
            }

        }

        public void onSkippedVideo() {
            Log.e("穿山甲", "Callback --> rewardVideoAd has onSkippedVideo");
        }

        /**
         * Left empty; rewards are handled in onRewardArrived.
         */
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        }
    }

    public void bindAd(TTRewardVideoAd ad) {
        rewardVideoAd = ad;
        // The reward listener drives the playback callbacks, and this object receives onAdEvent.
        ad.setRewardAdInteractionListener(new AdLifeListener(activity, ad));
        rewardVideoAd.setAdInteractionListener(this);
    }

    public void createAdNative() {
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
    }

    public void loadUnlockAd() {
        // Builds a new, uncached slot from the current codeId with the same settings as
        // TTADManager.buildAdSlot.
        AdSlot adSlot = (new AdSlot.Builder()).setCodeId(codeId).setOrientation(TTAdConstant.VERTICAL).setAdLoadType(TTAdLoadType.LOAD).setMediationAdSlot((new MediationAdSlot.Builder()).setExtraObject("pangle", "pangleRewardCustomData").setExtraObject("gdt", "gdtRewardCustomData").setExtraObject("baidu", "baiduRewardCustomData").build()).build();
        Log.e("穿山甲","广告位-解锁："+adSlot.getCodeId());
        adNative.loadRewardVideoAd(adSlot, new AdLoadListener(false));
    }

    public void loadAd(AdSlot adSlot) {
        // Taking codeId from the slot makes later callbacks report the id that was actually
        // loaded.
        codeId = adSlot.getCodeId();
        adNative.loadRewardVideoAd(adSlot, new AdLoadListener(true));
    }

    public void setCallback(RewardStateCallback callback){
        this.callback = callback;
    }

    @Override
    public void onAdEvent(int event, @Nullable Map<String, Object> params) {
        // 用户授权回调
        if (event == 1) {
            if (params != null) {
                // params may be null; only the open_uid entry is read, and only to log it.
                String uid = (String) params.get("open_uid");
                Log.i("穿山甲", "授权成功 --> uid：" + uid);
            }
        }
    }

    public void showAd() {
        // Reset before each show so an earlier ad's completion does not carry over to this one.
        rewarded = false;
        if (rewardVideoAd == null) {
            Log.e("穿山甲", "当前广告未加载好，请先点击加载广告");
            if(callback != null){
                callback.onError(0, "");
            }
            return;
        }
        Log.i("穿山甲","展示广告"+activity);
        rewardVideoAd.showRewardVideoAd(activity);
    }



}
