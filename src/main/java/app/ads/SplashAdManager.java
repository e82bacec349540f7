/*
 * Loads and shows one splash ad through the openadsdk API and relays each outcome to an
 * AdEventListener. The constructor creates the TTAdNative from the activity, and loadSplashAd
 * builds a screen-sized AdSlot and hands a SplashLoadListener to the SDK. That listener stores the
 * loaded ad, reports its eCPM info and view, and attaches a SplashShowListener once rendering
 * succeeds, so show, click and close events reach the same callback. The inner listeners read the
 * outer fields callback, splashAdRef and activityRef when each event fires, so events that arrive
 * while callback is null go unreported. destroy clears this shared state.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.velvitra.ellatia.ad.serve.AdEventListener;
import com.velvitra.ellatia.utils.ViewUtils;

import ad.config.AdErrorCode;

import java.lang.ref.WeakReference;

public class SplashAdManager {

    public TTAdNative adNative;
    public WeakReference<Activity> activityRef;
    public String codeId;
    /**
     * Weak, so holding the manager does not keep the loaded ad alive; it is set on load success,
     * and later steps check whether it still resolves.
     */
    public WeakReference<CSJSplashAd> splashAdRef;
    /**
     * Receives all results; each listener method checks it for null when the event fires, so
     * replacing it with setCallback redirects later events.
     */
    public AdEventListener callback;
    public SplashLoadListener splashListener;


    public SplashAdManager(Activity activity, String codeId) {
        this.activityRef = new WeakReference<>(activity);
        this.codeId = codeId;
        initAdNative();
    }

    public void destroy() {
        Log.d("穿山甲", "开屏广告销毁:");
        // The ad's mediation manager is released only when the ad is still reachable, but the
        // remaining fields are nulled either way, so the manager cannot be reused after destroy.
        if (splashAdRef != null && splashAdRef.get() != null) {
            if (splashAdRef.get().getMediationManager() != null) {
                splashAdRef.get().getMediationManager().destroy();
                splashAdRef = null;
            }
        }
        splashListener = null;
        adNative = null;
        activityRef = null;
        callback = null;
    }

    public void initAdNative() {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        // Uses whatever activity the weak reference holds at construction; it is called from the
        // constructor, so adNative is ready before loadSplashAd.
        adNative = ttAdManager.createAdNative(activityRef.get());
    }

    public void loadSplashAd(int codeID) {

        int width, height;
        DisplayMetrics metrics = new DisplayMetrics();
        activityRef.get().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

        // The requested size starts from the full screen height plus the status bar and takes 87%
        // of it, e.g. a 2200 px screen and 80 px status bar give 2280 px, so the image height is
        // (int) 1983.6 = 1983 px, with the same share in dp for the express view.
        height = (int) ViewUtils.getScreenHeight(activityRef.get());
        float expressViewWidth = ViewUtils.getScreenWidthDp(activityRef.get());
        width = ViewUtils.getScreenWidth(activityRef.get());
        height += ViewUtils.getStatusBarHeight(activityRef.get());
        float expressViewHeight = ViewUtils.pxToDp(activityRef.get(), height) * 87 / 100f;
        // The slot id comes from the codeId field, not from the codeID parameter; the mediation
        // extras ask for load-error detail and muted playback.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)  //广告位id
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)   //期望渲染的view的宽高，dp
                .setImageAcceptedSize(width, (int) (height * 87 / 100f))  //广告期望图片的宽高，px
                // 用于聚合广告位配置AdSlot的扩展数据
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("show_adn_load_error_detail", true)
                        .setMuted(true).setVolume(0)
                        .build())
                .build();

        Log.e("穿山甲", "广告位-开屏：" + codeId + this);
        // Each call makes a new listener that replaces the previous one; the int parameter only
        // goes to the SDK as the third argument of loadSplashAd.
        splashListener = new SplashLoadListener();
        adNative.loadSplashAd(adSlot, splashListener, codeID);
    }

    public class SplashLoadListener implements TTAdNative.CSJSplashAdListener {
        @Override
        public void onSplashLoadSuccess(CSJSplashAd ad) {
            Log.d("穿山甲", "splash load success");
            // A null ad on success is reported as a load failure with the fixed code -20002, and
            // nothing is stored.
            if(ad==null){
                if (callback != null) {
                    callback.onAdReport(AdErrorCode.AD_LOAD_FAIL, -20002, null,null,null);
                }
                return;
            }
            // Stored even when callback is null, so a later render success can still attach the
            // show listener.
            splashAdRef = new WeakReference<>(ad);
            if (callback!=null) {
                MediationBaseManager mediationManager = ad.getMediationManager();

                MediationAdEcpmInfo showEcpm = ad.getMediationManager().getShowEcpm();
                String sEcpm=showEcpm.getEcpm();
                String sdkName = showEcpm.getSdkName();
                String slotId = showEcpm.getSlotId();
                String requestId = showEcpm.getRequestId();

                Log.d("穿山甲", "sEcpm="+sEcpm+";sdkName="+sdkName+";slotId="+slotId+"requestId="+requestId+"isReady="+mediationManager.isReady());
                // The result is reported first, then the splash view is handed over together with
                // the slot id from codeId.
                callback.onAdResultReported(true, sEcpm, sdkName, slotId,requestId);
                callback.onAdViewVisible(true, splashAdRef.get().getSplashView(),codeId);
            }
        }


        @Override
        public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
            Log.d("穿山甲", "onSplashRenderSuccess ");
            // Render success is reported as a render failure when the loaded ad is no longer reachable.
            CSJSplashAd loadedAd = splashAdRef == null ? null : splashAdRef.get();
            MediationBaseManager mediationManager1 = csjSplashAd.getMediationManager();
            // Prefers the stored ad's manager while it is still reachable, otherwise the passed-in
            // ad's; both are used only for the readiness log.
            MediationBaseManager mediationManager = loadedAd == null ? mediationManager1 : loadedAd.getMediationManager();

            MediationAdEcpmInfo showEcpm = csjSplashAd.getMediationManager().getShowEcpm();
            String sEcpm=showEcpm.getEcpm();
            String sdkName = showEcpm.getSdkName();
            String slotId = showEcpm.getSlotId();
            String requestId = showEcpm.getRequestId();

            Log.d("穿山甲", "sEcpm="+sEcpm+";sdkName="+sdkName+";slotId="+slotId+"requestId="+requestId+"；isReady="+mediationManager.isReady()+"；isReady2="+mediationManager1.isReady());
            if (splashAdRef == null || splashAdRef.get() == null) {
                if (callback != null) {
                    callback.onAdReport(AdErrorCode.AD_RENDER_FAIL, -20003, sEcpm,sdkName, slotId);
                }
                return;
            }
            // Show, click and close events are delivered only after this point, and only for the
            // ad stored at load success.
            splashAdRef.get().setSplashAdListener(new SplashShowListener());
        }

        @Override
        public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
            Log.d("穿山甲开屏广告-加载展示监听", "splash render fail, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
            if (callback != null) {
                callback.onError(csjAdError.getCode(), "渲染失败");
                // onError goes first, then the failure report with whatever eCPM the stored ad
                // exposes.
                reportShowEcpm(AdErrorCode.AD_RENDER_FAIL, csjAdError.getCode());
            }
        }

        @Override
        public void onSplashLoadFail(CSJAdError err) {
            Log.d("穿山甲开屏广告-加载展示监听", "splash load fail, errCode: " + err.getCode() + ", errMsg: " + err.getMsg());
            if (callback != null) {
                callback.onError(err.getCode(), "加载失败");
                // If no ad was ever loaded, splashAdRef is still null, so reportShowEcpm falls
                // into its fallback and reports null eCPM fields.
                reportShowEcpm(AdErrorCode.AD_LOAD_FAIL, err.getCode());
            }
        }
    }

    public final void reportShowEcpm(AdErrorCode errorCode, int adNetWorkEr) {
        try {
            String sEcpm, sdkName, slotId;
            // Any exception here, including from a null splashAdRef or a collected ad, leads to
            // the same report with null eCPM, SDK name and slot.
            MediationAdEcpmInfo showEcpm = splashAdRef.get().getMediationManager().getShowEcpm();
            sEcpm=showEcpm.getEcpm();
            sdkName = showEcpm.getSdkName();
            slotId = showEcpm.getSlotId();
            if (callback != null) {
                callback.onAdReport(errorCode, adNetWorkEr, sEcpm,sdkName, slotId);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onAdReport(errorCode, adNetWorkEr, null,null, null);
            }
        }

    }

    public class SplashShowListener implements CSJSplashAd.SplashAdListener {

        @Override
        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
            Log.d("穿山甲", "splash show");

            // Reads the eCPM of the ad actually being shown, which is passed with its view to
            // onAdViewAction.
            MediationAdEcpmInfo showEcpm = csjSplashAd.getMediationManager().getShowEcpm();
            String sEcpm=showEcpm.getEcpm();
            String sdkName = showEcpm.getSdkName();
            String slotId = showEcpm.getSlotId();
            String requestId = showEcpm.getRequestId();

            if (callback != null) {
                callback.onAdViewAction(csjSplashAd.getSplashView(), sEcpm,sdkName,slotId,requestId);
            }
        }

        @Override
        public void onSplashAdClose(CSJSplashAd ad, int i) {
            Log.d("穿山甲", callback + "onSplashAdClose:" + i);
            // With a callback, closing is left to it through onAdToggled(true); without one the
            // manager finishes the activity itself, unless destroy has cleared the reference.
            if (callback != null) {
                callback.onAdToggled(true);
            } else {
                if (activityRef != null) {
                    activityRef.get().finish();
                }
            }
        }

        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
            Log.d("穿山甲", "splash click");
            if (callback != null) {
                callback.onAdClick();
            }
        }
    }


    /**
     * Can be set at any time, since the listeners read this field when each event fires.
     */
    public void setCallback(AdEventListener callback) {
        this.callback = callback;
    }


}
