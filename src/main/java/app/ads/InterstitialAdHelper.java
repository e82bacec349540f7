/*
 * Wraps one full-screen video ad from the openadsdk mediation SDK for a single ad position. load()
 * builds an AdSlot, creates both listeners and requests the ad. The first ad delivered by either
 * the load or the cached callback is stored in fullScreenAd and reported to adCallback with its
 * best eCPM, and for the withdrawal position it is shown at once. setAdAndShow() takes an ad that
 * was already loaded and shows it directly. show() attaches interactionListener and presents the
 * ad, which then reports show eCPM and close events; destroy() drops the ad and listeners, so
 * load() or setAdAndShow() must run again before the next show.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.qq.e.ads.cfg.VideoOption;
import com.velvitra.ellatia.ad.serve.AdEventListener;

import ad.config.AdErrorCode;
import ad.config.AdPosition;

/** 穿山甲插屏全屏视频*/
public class InterstitialAdHelper {
    /**
     * Log tag shared by every log call in this helper.
     */
    public final String tag = "TTInterstitialAd";
    public Activity activity;
    public String codeId;
    public AdPosition adPosition;
    public TTAdNative.FullScreenVideoAdListener fullScreenLoadListener;
    /**
     * Set by the first load or cached callback, or by setAdAndShow; while it is non-null, handleAd
     * ignores any further ad delivered to it.
     */
    public TTFullScreenVideoAd fullScreenAd;
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    public TTAppDownloadListener downloadListener;
    /**
     * Read each time a callback fires rather than captured, so setAdCallback only has to run
     * before the SDK responds; every use is null-checked.
     */
    public AdEventListener adCallback;

    public InterstitialAdHelper(Activity activity, String codeId, AdPosition position) {
        this.activity = activity;
        this.codeId = codeId;
        this.adPosition = position;
    }

    /**
     * fullScreenAd and downloadListener are cleared only when the ad has a mediation manager to
     * destroy, while both listeners are always dropped; load() and setAdAndShow() rebuild the
     * listeners through initListeners.
     */
    public void destroy(){
        Log.e(tag,"销毁=====");
        if(fullScreenAd!=null && fullScreenAd.getMediationManager()!=null){
            fullScreenAd.getMediationManager().destroy();
            fullScreenAd = null;
            downloadListener = null;
        }
        fullScreenLoadListener = null;
        interactionListener = null;

    }

    public void initListeners() {
        fullScreenLoadListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(tag, "Interstitial load fail: errCode: " + code + ", errMsg: " + message);
                if (adCallback != null) {
                    adCallback.onError(code, "加载失败");
                    // On load failure no ad is usually stored yet. reportPlayResult then falls
                    // into its catch branch and reports null eCPM fields, with the SDK error code
                    // in errorCode.
                    reportPlayResult(AdErrorCode.AD_LOAD_FAIL, code);
                }
            }

            // Both this and the cached overload route to handleAd, so when the SDK fires both for
            // one request, the null check there keeps only the first ad and adCallback sees a
            // single load event.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e(tag, "Callback --> onFullScreenVideoAdLoad---androidID" + codeId);
                handleAd(ad);
            }

            // The no-argument variant does nothing; the overload that receives the ad does the
            // work.
            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.e(tag, "Callback --> onFullScreenVideoCached---androidID" + codeId);
                handleAd(ad);
            }

            // Runs on the first delivery only; a second call finds fullScreenAd set and returns
            // before reporting or showing again.
            public void handleAd(TTFullScreenVideoAd ad) {
                if (fullScreenAd != null) {
                    return;
                }
                fullScreenAd = ad;
                //广告可以展示的时候的回调


                MediationAdEcpmInfo mediationAdEcpmInfo = fullScreenAd.getMediationManager().getBestEcpm();
                // eCPM, network name, slot id and request id are forwarded to adCallback as the
                // SDK's strings, unparsed.
                String sEcpm = mediationAdEcpmInfo.getEcpm();
                String sdkName = mediationAdEcpmInfo.getSdkName();
                String slotId = mediationAdEcpmInfo.getSlotId();
                String requestId = mediationAdEcpmInfo.getRequestId();
                Log.d(tag, activity + "sEcpm=" + sEcpm + ";sdkName=" + sdkName + ";slotId=" + slotId+"requestId="+requestId);
                if (adCallback != null) {
                    adCallback.onFullScreenVideoEvent(true, fullScreenAd, codeId, sEcpm, sdkName, slotId,requestId);
                }
                // Only the withdrawal position shows automatically; every other position waits for
                // the caller to invoke show().
                if (adPosition ==AdPosition.AD_POSITION_WITHDRAWAL_ADVERTISE) {
                    show();
                }
            }
        };
        interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d(tag, "Callback --> FullVideoAd show");
                if (adCallback != null) {
                    // Uses the show eCPM of the ad actually displayed, where handleAd used the
                    // best eCPM at load time; it is only read when adCallback is set.
                    MediationAdEcpmInfo mediationAdEcpmInfo = fullScreenAd.getMediationManager().getShowEcpm();
                    String sEcpm = mediationAdEcpmInfo.getEcpm();
                    String sdkName = mediationAdEcpmInfo.getSdkName();
                    String slotId = mediationAdEcpmInfo.getSlotId();
                    String requestId = mediationAdEcpmInfo.getRequestId();
                    Log.d(tag, "sEcpm=" + sEcpm + ";sdkName=" + sdkName + ";slotId=" + slotId+"requestId="+requestId);
                    adCallback.onFullScreenVideoShow(fullScreenAd, sEcpm, sdkName, slotId,requestId);
                }
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(tag, "Callback --> FullVideoAd bar click");
            }

            @Override
            public void onAdClose() {
                Log.d(tag, "Callback --> FullVideoAd close");
               // Closing is reported as onAdToggled(true); clicks, completion and skips are only
               // logged.
               if (adCallback != null) {
                    adCallback.onAdToggled(true);
                }
            }

            @Override
            public void onVideoComplete() {
                Log.d(tag, "Callback --> FullVideoAd complete");
            }

            @Override
            public void onSkippedVideo() {
                Log.d(tag, "Callback --> FullVideoAd skipped");
            }
        };
    }

    public void load() {

        // Sound is left on twice: at the mediation level and through a VideoOption passed under
        // the key for the qq.e network's video settings.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(false) //关闭全局的广告声音控制

                        .setExtraObject("show_adn_load_error_detail", true)//实验功能 展示adn加载失败详情页
                        .setExtraObject("key_gdt_video_option",new VideoOption.Builder().setAutoPlayMuted(false).build())
                        .build())
                .build();


        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // initListeners must run before the request because the listener field's current value is
        // what gets passed to the SDK.
        initListeners();
        adNative.loadFullScreenVideoAd(slot, fullScreenLoadListener);
    }

    /**
     * Replaces any stored ad, rebuilds the listeners so interactionListener exists, then shows
     * immediately; the load listener is created but not used on this path.
     */
    public void setAdAndShow(TTFullScreenVideoAd ad){
        fullScreenAd = ad;
        initListeners();
        show();
    }

    /**
     * 上报结果 -- 封装
     */
    public final void reportPlayResult(AdErrorCode code, int errorCode){
        // Any exception while reading the best eCPM, such as fullScreenAd still being null, is
        // caught and the report is still sent with null eCPM, sdkName and slotId; requestId is
        // only logged, never reported.
        try {
            MediationAdEcpmInfo mediationAdEcpmInfo = fullScreenAd.getMediationManager().getBestEcpm();
            String sEcpm = mediationAdEcpmInfo.getEcpm();
            String sdkName = mediationAdEcpmInfo.getSdkName();
            String slotId = mediationAdEcpmInfo.getSlotId();
            String requestId = mediationAdEcpmInfo.getRequestId();
            Log.d(tag, "sEcpm=" + sEcpm + ";sdkName=" + sdkName + ";slotId=" + slotId+"requestId="+requestId);
            if (adCallback != null) {
                adCallback.onAdReport(code,errorCode,sEcpm,sdkName,slotId);
            }
        } catch (Exception e) {
            if (adCallback != null) {
                adCallback.onAdReport(code,errorCode,null,null,null);
            }
        }
    }
    
    public void setAdCallback(AdEventListener listener) {
        adCallback = listener;
    }

    /**
     * Returns quietly without notifying adCallback when no ad is stored.
     */
    public void show() {
        //获取广告是否有效
        if (null == fullScreenAd) {
            Log.d(tag, "请先加载广告或等待广告加载完毕后再展示广告");
            return;
        }
        //获取广告是否有效
        MediationBaseManager mediationManager = fullScreenAd.getMediationManager();
        // isReady() is only logged, not checked, so the show call is made regardless; the
        // interaction listener is attached before showing so onAdShow and onAdClose reach
        // adCallback.
        Log.d(tag, activity + "开始show设置监听" + fullScreenAd + ",是否可以展示=" + mediationManager.isReady());

        //设置广告互动监听回调
        fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);

        //在获取到广告后展示
        fullScreenAd.showFullScreenVideoAd(activity);
    }

}
