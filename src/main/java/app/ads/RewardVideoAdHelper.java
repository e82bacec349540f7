/*
 * Drives a rewarded video ad from the openadsdk mediation SDK for one Activity. The constructor
 * creates the TTAdNative; loadAd(slot) takes the code id from the slot and requests an ad through
 * a RewardLoadListener, which reports eCPM and binds the ad on load, and binds then shows it via
 * showAd() on cache. bindAd attaches a RewardInteractionListener that forwards show, close,
 * reward, skip and error events to the RewardVideoCallback, and routes generic ad events to
 * onAdEvent. The isRewarded flag is reset by showAd, set on video completion or on a valid type-0
 * reward, and read when the ad closes, while isShow gates every showAd call.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.utils.ToastHelper;

import ad.config.AdErrorCode;
import reward.RewardInfo;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 穿山甲激励视频
 */
public class RewardVideoAdHelper implements TTAdInteractionListener {
    public Activity activity;
    public String codeId;
    /**
     * Reset to false at each showAd and passed to onAdClosed; a video skipped before completion
     * with no valid type-0 reward therefore closes as false.
     */
    public boolean isRewarded = false;
    /**
     * When false, showAd returns at once with no callback, which also suppresses the automatic
     * show after caching.
     */
    public boolean isShow = true;
    public TTRewardVideoAd rewardVideoAd;
    public TTAdNative adNative;
    public RewardVideoCallback callback;

    /**
     * 构造中直接创建视频加载能力
     */
    public RewardVideoAdHelper(Activity activity, String codeId) {
        this.activity = activity;
        this.codeId = codeId;
        createAdNative();
    }

    /**
     * Destroys the mediation manager but keeps the rewardVideoAd reference, so showAd's null check
     * still passes afterwards; release() does the same.
     */
    public final void destroyAd(){
        if(rewardVideoAd!=null && rewardVideoAd.getMediationManager()!=null){
            rewardVideoAd.getMediationManager().destroy();
        }
    }

    /**
     * 设置广告互动监听回调
     */
    public void bindAd(TTRewardVideoAd ad) {
        // A new interaction listener is built per ad so its rewardAd is this ad; since both load
        // and cached callbacks call bindAd, an ad delivered twice is bound twice and the second
        // listener replaces the first.
        rewardVideoAd = ad;
        ad.setRewardAdInteractionListener(new RewardInteractionListener(activity,ad));
        rewardVideoAd.setAdInteractionListener(this::onAdEvent);
    }

    /**
     * 激励视频加载实体
     */
    public class RewardLoadListener implements TTAdNative.RewardVideoAdListener {
        public boolean isShowAdAfterLoading;

        public RewardLoadListener(boolean isShowAdAfterLoading) {
            this.isShowAdAfterLoading = isShowAdAfterLoading;
        }

        @Override
        public void onError(int code, String message) {
            // The failure report goes out only when a callback is set; before any ad is bound
            // reportEcpmResult sends null eCPM fields, otherwise the previously bound ad's show
            // eCPM.
            if (callback!=null){
                reportEcpmResult(AdErrorCode.AD_LOAD_FAIL,code);
                callback.onError(code,"加载失败");
            }

            Log.i("TTRewardVideo-->", codeId + "reward load fail: errCode: " + code + ", errMsg: " + message);
            // The toast appears whether or not a callback is set.
            ToastHelper.showShortToastRes(R.string.ad_load_failed);
        }

        @Override
        public void onRewardVideoCached() {
        }

        /**
         * 广告缓存成功后绑定并展示
         */
        @Override
        public void onRewardVideoCached(TTRewardVideoAd bestAd) {
            // The cached path binds and shows immediately but never calls onAdLoaded; that comes
            // only from onRewardVideoAdLoad, and its eCPM values here are only logged.
            Log.e("穿山甲TTRewardVideo-->","Callback --> onRewardVideoCached,广告缓存成功");
            MediationAdEcpmInfo mediationAdEcpmInfo = bestAd.getMediationManager().getShowEcpm();
            String sEcpm = mediationAdEcpmInfo.getEcpm();
            String sdkName = mediationAdEcpmInfo.getSdkName();
            String slotId = mediationAdEcpmInfo.getSlotId();
            String requestId = mediationAdEcpmInfo.getRequestId();
            Log.d("TTRewardVideo", "sEcpm=" + sEcpm + ";sdkName=" + sdkName + ";slotId=" + slotId+"requestId="+requestId);
            bindAd(bestAd);
            showAd();
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd bestAd) {
            Log.e("穿山甲TTRewardVideo-->", "Callback --> onRewardVideoAdLoad,广告加载成功");
            // The freshly loaded ad's show eCPM goes to onAdLoaded, with isSuccess always true.
            MediationAdEcpmInfo mediationAdEcpmInfo = bestAd.getMediationManager().getShowEcpm();
            String sEcpm = mediationAdEcpmInfo.getEcpm();
            String sdkName = mediationAdEcpmInfo.getSdkName();
            String slotId = mediationAdEcpmInfo.getSlotId();
            String requestId = mediationAdEcpmInfo.getRequestId();
            Log.d("TTRewardVideo", "sEcpm=" + sEcpm + ";sdkName=" + sdkName + ";slotId=" + slotId+"requestId="+requestId);
            if (callback != null) {
                callback.onAdLoaded(true, sEcpm, sdkName, slotId,requestId);
            }

            bindAd(bestAd);
        }
    }

    /**
     * 激励视频交互实体
     */
    public class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
        public final WeakReference<Context> contextRef;
        /**
         * Captured per listener so eCPM reads refer to the ad this listener was bound to, not
         * whatever rewardVideoAd holds later.
         */
        public TTRewardVideoAd rewardAd;

        public RewardInteractionListener(Context context, TTRewardVideoAd ad) {
            this.contextRef = new WeakReference<>(context);
            this.rewardAd = ad;
        }

        @Override
        public void onAdShow() {
            Log.d("穿山甲", "Callback --> rewardVideoAd show");
            if (callback != null) {
                // getShowEcpm() is called once per field.
                String sEcpm = rewardAd.getMediationManager().getShowEcpm().getEcpm();
                String sdkName = rewardAd.getMediationManager().getShowEcpm().getSdkName();
                String slotId = rewardAd.getMediationManager().getShowEcpm().getSlotId();
                String requestId = rewardAd.getMediationManager().getShowEcpm().getRequestId();
                callback.onAdShown(codeId, sEcpm, sdkName, slotId,requestId);
            }
        }

        @Override
        public void onAdVideoBarClick() {
            Log.d("穿山甲", "Callback --> rewardVideoAd bar click");
        }

        /**
         * Destroys the mediation manager first, then reads the show eCPM from rewardAd and sends
         * it with the current isRewarded flag.
         */
        @Override
        public void onAdClose() {
            // 销毁广告
            destroyAdFromStatic(RewardVideoAdHelper.this);
            Log.d("穿山甲","Callback --> rewardVideoAd close");
            if (callback != null) {
                String sEcpm = rewardAd.getMediationManager().getShowEcpm().getEcpm();
                callback.onAdClosed(isRewardGranted(RewardVideoAdHelper.this),sEcpm);
            }
        }

        @Override
        public void onVideoComplete() {
            // Completing the video alone marks the reward as granted for onAdClosed, independent
            // of onRewardArrived.
            setRewardGranted(RewardVideoAdHelper.this, true);
            Log.d("穿山甲","Callback --> rewardVideoAd complete");
        }

        @Override
        public void onVideoError() {
            Log.e("穿山甲","Callback --> rewardVideoAd error");
            if (callback != null) {
                // Playback errors report the fixed code -20004 with null eCPM fields, then onError
                // with code 0.
                callback.onAdFailed(AdErrorCode.AD_SHOW_FAIL,-20004,null,null,null);
                callback.onError(0,"广告展示出错");
            }
        }

        @Override
        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            // The eCPM values are read before the validity check so the failure report can carry
            // them; that report uses bestEcpm alongside the shown ad's sdkName and slotId.
            String sEcpm = rewardAd.getMediationManager().getShowEcpm().getEcpm();
            String sdkName = rewardAd.getMediationManager().getShowEcpm().getSdkName();
            String slotId = rewardAd.getMediationManager().getShowEcpm().getSlotId();

            String bestEcpm = rewardAd.getMediationManager().getBestEcpm().getEcpm();
            String bundleEcpm = extraInfo.getString("ecpm");
            // Name, amount, percent and error details all come from the extraInfo bundle through
            // RewardInfo.
            RewardInfo rewardInfo = new RewardInfo(extraInfo);
            Log.d("穿山甲", "Callback --> rewardVideoAd has onRewardArrived " +
                    "\n奖励是否有效：" + isRewardValid +
                    "\n奖励类型：" + rewardType +
                    "\n奖励名称：" + rewardInfo.getRewardName() +
                    "\n奖励数量：" + rewardInfo.getRewardAmount() +
                    "\n建议奖励百分比：" + rewardInfo.getRewardPercent() +
                    "\necpm：" + sEcpm +
                    "\nbestEcpm：" + bestEcpm +
                    "\nbundleEcpm：" + bundleEcpm +
                    "\n渠道："+sdkName);
            // An invalid reward reports AD_REWARD_FAIL with RewardInfo's error code, then onError,
            // and leaves isRewarded unchanged, so it still depends on onVideoComplete.
            if (!isRewardValid) {
                Log.d("穿山甲","发送奖励失败 " + "code：" + rewardInfo.getErrorCode()+"\n msg："+rewardInfo.getErrorMsg());
                if (callback != null) {
                    callback.onAdFailed(AdErrorCode.AD_REWARD_FAIL,rewardInfo.getErrorCode(),bestEcpm,sdkName,slotId);
                    callback.onError(rewardInfo.getErrorCode(),rewardInfo.getErrorMsg());
                }
                return;
            }
            //普通奖励的发放
            if (rewardType == 0) {
                //奖励真正发放的校验条件。
                Log.d("穿山甲","普通奖励发放，name:" + rewardInfo.getRewardName() + "\namount:" + rewardInfo.getRewardAmount());
                // Only reward type 0 grants and notifies; other valid types are only logged.
                setRewardGranted(RewardVideoAdHelper.this,true);

                //客户端回调
                if (rewardAd != null){
                    String clientSendEcpm = rewardAd.getMediationManager().getShowEcpm().getEcpm();
                    String requestId = rewardAd.getMediationManager().getShowEcpm().getRequestId();
                    // A null show eCPM becomes "0" for onRewardEarned, while bundleEcpm is passed
                    // as read and may be null when the bundle has no "ecpm" entry.
                    String validEcpm = clientSendEcpm==null?"0":clientSendEcpm;


                    if (callback != null) {
                        callback.onRewardEarned(codeId, validEcpm,sdkName,slotId,requestId,bundleEcpm);
                    }
                }

            }
        }

        @Override
        public void onSkippedVideo() {
            Log.e("穿山甲", "Callback --> rewardVideoAd has onSkippedVideo");
            if (callback != null) {
                // A skip is forwarded as onAdClicked.
                callback.onAdClicked();
            }
        }



        /**
         * Left empty; reward handling lives in onRewardArrived.
         */
        @Override
        public void onRewardVerify(boolean isRewardValid, int rewardType, String rewardName, int rewardAmount, String errorMsg) {
        }
    }

    /**
     * Called from the constructor, which assigns activity first because the TTAdNative is created
     * for it.
     */
    public void createAdNative() {
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
    }

    /**
     * Overwrites codeId with the slot's id so later callbacks report the slot actually requested;
     * the load listener is always created with true.
     */
    public void loadAd(AdSlot slot){
        codeId = slot.getCodeId();
        Log.e("穿山甲", "广告位-解锁："+slot.getCodeId());
        adNative.loadRewardVideoAd(slot, new RewardLoadListener(true));
    }

    public void release() {
        if (rewardVideoAd != null && rewardVideoAd.getMediationManager() != null) {
            rewardVideoAd.getMediationManager().destroy();
        }
    }

    /**
     * 上报结果
     */
    public final void reportEcpmResult(AdErrorCode code, int errorCode) {
        // Any exception, such as rewardVideoAd still being null before the first load, falls to
        // the catch and the failure is sent with null eCPM, sdkName and slotId.
        try {
            String sEcpm = rewardVideoAd.getMediationManager().getShowEcpm().getEcpm();
            String sdkName = rewardVideoAd.getMediationManager().getShowEcpm().getSdkName();
            String slotId = rewardVideoAd.getMediationManager().getShowEcpm().getSlotId();
            callback.onAdFailed(code, errorCode,sEcpm,sdkName,slotId);
        } catch (Exception e) {
            if (callback != null) {
                callback.onAdFailed(code, errorCode,null,null,null);
            }
        }
    }



    /**
     * 广告回调
     */
    public interface RewardVideoCallback {
        /**
         * 广告加载成功
         */
        void onAdLoaded(boolean isSuccess, String sEcpm, String sdkName, String slotId, String requestId);
        /**
         * 广告失败上报
         */
        void onAdFailed(AdErrorCode code, int errorCode, String sEcpm, String sdkName, String slotId);

        /**
         * 广告展示成功
         */
        void onAdShown(String codeId, String sEcpm, String sdkName, String slotId,String requestId);

        /**
         * 广告关闭
          * @param isRewarded 是否完整播放奖励广告
          * @param sEcpm 广告收益
         */
        void onAdClosed(boolean isRewarded,String sEcpm);

        /**
         * 获得奖励
         *
         * @param codeId id
         */
        void onRewardEarned(String codeId, String sEcpm, String sdkName, String slotId, String requestId, String bundleEcpm);

        /**
         * 点击完成，跳过
         */
        void onAdClicked();

        //错误代码回调
        void onError(int errorCode, String errorMsg);
    }

    public void setShowEnabled(boolean enabled) {
        isShow = enabled;
    }

    public void setCallback(RewardVideoCallback callback) {
        this.callback = callback;
    }

    public void showAd() {
        Log.i("TTRewardVideo", "showAd--isShow=" + isShow);
        if (!isShow){
            return;
        }
        // The isShow check comes first, so a disabled show leaves isRewarded untouched; a missing
        // ad reports AD_SHOW_FAIL with the fixed code -20001 and then onError with code 0.
        isRewarded = false;
        if (rewardVideoAd == null) {
            Log.e("穿山甲", "当前广告未加载好，请先点击加载广告");
            if (callback != null) {
                callback.onAdFailed(AdErrorCode.AD_SHOW_FAIL,-20001,null,null,null);
                callback.onError(0,"加载失败");
            }
            return;
        }
        Log.i("穿山甲", "展示广告" + activity);
        rewardVideoAd.showRewardVideoAd(activity);
    }

    private static boolean isRewardGranted(RewardVideoAdHelper helper) {
        return helper.isRewarded;
    }

    /**
     * Returns the assigned value, which the inner listener ignores.
     */
    private static boolean setRewardGranted(RewardVideoAdHelper helper,boolean rewarded) {
        return helper.isRewarded = rewarded;
    }

    private static void destroyAdFromStatic(RewardVideoAdHelper helper) {
        helper.destroyAd();
    }

    @Override
    public void onAdEvent(int type, Map<String, Object> extra) {
        // Only event type 0x01 with a non-null extra map is handled, by logging open_uid; every
        // other event is ignored.
        if (type == 0x01 && extra != null) {//授权成功
            String uid = (String) extra.get("open_uid");
            Log.i("穿山甲", "授权成功 --> uid：" + uid);
        }
    }
}
