/*
 * Loads and shows one full-screen interstitial video ad, reporting each step through the inherited
 * burialPoint and passing results to an AdCallback. load stores its arguments in fields, builds
 * the shared adInfo record from the strategy config, then calls requestAd. requestAd creates a
 * fresh InterstitialAdHelper, attaches an AdEventListener that reports each event and relays it to
 * the listener, and starts loading. showCachedAd uses the same wiring without fetching, so an
 * already fetched ad is reported the same way. release destroys the helper and drops the listener.
 */
package app.ad.loader;

import ad.cache.AdConfigHelper;
import ad.config.AdErrorCode;
import ad.config.AdPosition;
import app.ad.AdManager;
import app.ads.InterstitialAdHelper;
import app.storage.CloudPrefs;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.ad.serve.AdCallback;
import com.velvitra.ellatia.ad.serve.AdEventListener;
import com.velvitra.ellatia.http.api.AdConfigApi;
import com.velvitra.ellatia.sensors.SensorSingle;
import com.velvitra.ellatia.sensors.bean.AdInfo;
import com.velvitra.ellatia.utils.DeviceInfo;

/**
 * 全屏视频加载器
 */
public class FullScreenVideoLoader extends AdLoader {

    /**
     * Replaced on every requestAd call and null after release.
     */
    public InterstitialAdHelper adLoader;
    public String slotId;
    public AdPosition adPosition;
    public Activity activity;
    public AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean config;
    public AdCallback listener;

    /**
     * The fields set here are read later by requestAd and showCachedAd, so load must run before
     * either. config must be non-null because its getters are called directly.
     */
    @Override
    public void load(
            AdPosition adPosition,
            Activity activity,
            AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean config,
            String slotId,
            int timeout,
            AdCallback listener) {
        this.listener = listener;
        this.slotId = slotId;
        this.config = config;
        this.activity = activity;
        this.adPosition = adPosition;
        // adInfo is attached to most reports in the callbacks below, so it is built before
        // requestAd wires them.
        adInfo = new AdInfo.AdInfoBuilder()
                .setEAdType("插全屏")
                .setEAdPosition(adPosition.getDescription())
                .setETacticsGroupId(config.getGroupId())
                .setETacticsGroupName(config.getGroupName())
                .setETacticsId(config.getStrategyId())
                .setETacticsName(config.getStrategyName())
                .setEOtypeId(config.getAdPositionId())
                .setEOtypeName(config.getAdPositionName())
                .setDeviceId(DeviceInfo.getAndroidId())//客户端唯一标识
                .setLevel1ActiveChannelId(SensorSingle.getInstance().getActiveChannelId())//视频所属主渠道
                .build();

        // Passing true both records a load report and starts a real fetch.
        requestAd(adPosition, true);
    }

    /**
     * The callbacks use the adPosition parameter, not the field. When shouldLoad is false, only
     * the helper and callback are prepared, for showCachedAd.
     */
    public final void requestAd(AdPosition adPosition, boolean shouldLoad) {
        adLoader = new InterstitialAdHelper(activity, slotId, adPosition);
        if (shouldLoad) {
            // Only a real fetch counts as a load, so showing a cached ad does not add a load
            // report.
            burialPoint.reportAdLoad(slotId, adInfo);
        }
        // The listener is attached before load() is called at the end of this method.
        adLoader.setAdCallback(new AdEventListener() {
            @Override
            public void onFullScreenVideoShow(TTFullScreenVideoAd ad, String ecpm, String sdkName, String adnSlotId, String requestId) {
                // The id reported on show comes from the ad object through AdManager, not from
                // slotId.
                String parsedId = AdManager.getInstance().getFullScreenAdId(ad);
                burialPoint.reportAdActionWithExtra(parsedId, adnSlotId, ecpm, sdkName, ad + "", adInfo);
                burialPoint.reportGdtAd(parsedId, ecpm, sdkName, adnSlotId, requestId, null, 2, false, "show", adPosition.getCode(), "show");
                if (listener != null) {
                    // Show passes false as the status; visibility changes arrive through
                    // onAdToggled.
                    listener.onAdStatus(false, burialPoint.getResult());
                }
            }

            @Override
            public void onFullScreenVideoEvent(boolean success, TTFullScreenVideoAd ad, String codeId, String ecpm, String sdkName, String adnSlotId, String requestId) {
                // The ad is marked as shown for the stored user id and codeId before reporting,
                // whatever the success flag is.
                AdConfigHelper.markAdShown(CloudPrefs.getString3(MyApplication.context, "userId"), codeId);
                burialPoint.reportAdEventWithExtra(codeId, adnSlotId, ecpm, sdkName, ad + "", adInfo);
                if (listener != null) {
                    Log.e("TTInterstitialAd", "loader回调=" + ad);
                    listener.onFullScreenVideoResult(success, ad, codeId);
                }
            }

          @Override
          public void onAdReport(AdErrorCode adErrorCode, int code, String ecpm, String sdkName, String adnSlotId) {
            burialPoint.reportAdShow(adErrorCode, code, slotId, adnSlotId, ecpm, sdkName, adInfo);
          }

          @Override
            public void onAdResultReported(boolean success, String ecpm, String sdkName, String adnSlotId, String requestId) {
            }

            @Override
            public void onAdToggled(boolean isShow) {
                if (listener != null) {
                    listener.onAdStatus(isShow, burialPoint.getResult());
                }
            }

            @Override
            public void onAdClick() {
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The 2 here is the same type code used in reportGdtAd on show; the listener gets
                // an empty result string instead of burialPoint.getResult().
                burialPoint.reportAdResult(slotId, 2, burialPoint.getAdPositionName(adPosition), adPosition.getCode(), code + msg);
                if (listener != null) {
                    listener.onAdStatus(false, "");
                }
            }

            // These view callbacks do nothing for full-screen video.
            @Override
            public void onAdViewVisible(boolean visible, View view, String codeId) {}

            @Override
            public void onAdViewAction(View view, String ecpm, String sdkName, String adnSlotId, String requestId) {}
        });

        if (shouldLoad) {
            adLoader.load();
        }
    }

    /**
     * 显示预加载的全屏视频广告
     * 
     * @param ad 预加载的广告对象
     */
    public void showCachedAd(TTFullScreenVideoAd ad) {
        // Builds a new helper and callback with no load report and no fetch, then hands the ad to
        // it; depends on activity, slotId and adPosition from an earlier load.
        requestAd(adPosition, false);
        // 直接显示广告
        adLoader.setAdAndShow(ad);
    }

    @Override
    public void release() {
        // Everything happens inside the null check, so a second release does nothing. In that case
        // listener stays as it is if adLoader was already null.
        if (adLoader != null) {
            adLoader.destroy();
            adLoader.setAdCallback(null);
            adLoader = null;
            listener = null;
        }
    }
}
