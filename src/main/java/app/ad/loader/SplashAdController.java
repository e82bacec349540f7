/*
 * Loads a splash ad through a SplashAdManager that is kept between loads, reporting events and
 * passing them to an AdCallback. load builds adInfo from the config stored under "open_screen",
 * falling back to a minimal record when that is empty. It then creates or reinitialises the
 * manager, reports the load, schedules an exposure report one second later, attaches the callback
 * and loads with the timeout. Close and click events also go to BannerEventReporter, with true for
 * a close and false for a click. release destroys the manager and clears the listener.
 */
package app.ad.loader;

import ad.cache.AdConfigHelper;
import ad.config.AdErrorCode;
import ad.config.AdPosition;
import app.ads.SplashAdManager;
import app.storage.CloudPrefs;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.ad.serve.AdCallback;
import com.velvitra.ellatia.ad.serve.AdEventListener;
import com.velvitra.ellatia.http.api.AdConfigApi;
import com.velvitra.ellatia.sensors.BannerEventReporter;
import com.velvitra.ellatia.sensors.SensorSingle;
import com.velvitra.ellatia.sensors.bean.AdInfo;
import com.velvitra.ellatia.utils.DeviceInfo;
import com.velvitra.ellatia.utils.EmptyChecker;

/**
 * 开屏广告控制器
 */
public class SplashAdController extends AdLoader {
    /**
     * The first load creates it; later loads reuse it through initAdNative until release clears
     * it.
     */
    public SplashAdManager splashAd;
    public AdCallback listener;

    /**
     * listener is cleared even when there is no manager, unlike the other loaders.
     */
    @Override
    public void release() {
        if (splashAd != null) {
            splashAd.destroy();
            splashAd.setCallback(null);  // 清空回调
            splashAd = null;
        }
        listener = null;
    }

    @Override
    public void load(
            AdPosition adPosition,
            Activity activity,
            AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean config,
            String slotId,
            int timeout,
            AdCallback callback) {
        this.listener = callback;
        // Declared final so the lambdas and callbacks below can capture it; it may be empty, in
        // which case the else branch builds adInfo.
        final AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean adConfig = AdConfigHelper.findAdConfig("open_screen");
        if (EmptyChecker.isNotEmpty(adConfig)) {
            adInfo = new AdInfo.AdInfoBuilder()
                    .setEAdType("开屏")
                    .setEAdPosition(AdPosition.AD_POSITION_SPLASH.getDescription())
                    .setETacticsGroupId(adConfig.getGroupId())//组ID
                    .setETacticsGroupName(adConfig.getGroupName())//广告组名称
                    .setETacticsId(adConfig.getStrategyId())//策略id
                    .setETacticsName(adConfig.getStrategyName())
                    .setEOtypeId(adConfig.getAdPositionId())//广告位ID
                    .setEOtypeName(adConfig.getAdPositionName())//广告位名称
                    .setDeviceId(DeviceInfo.getAndroidId())//客户端唯一标识
                    .setLevel1ActiveChannelId(SensorSingle.getInstance().getActiveChannelId())//视频所属主渠道
                    .build();
        } else {
            adInfo = new AdInfo.AdInfoBuilder()
                    .setEAdType("开屏")
                    .setEAdPosition(AdPosition.AD_POSITION_SPLASH.getDescription())
                    .setDeviceId(DeviceInfo.getAndroidId())//客户端唯一标识
                    .setLevel1ActiveChannelId(SensorSingle.getInstance().getActiveChannelId())//视频所属主渠道
                    .build();
        }
        // Reusing an existing manager keeps its state; initAdNative resets only what that method
        // resets.
        if (splashAd == null) {
            splashAd = new SplashAdManager(activity, slotId);
        } else {
            splashAd.initAdNative();
        }
        burialPoint.reportAdLoad(slotId, adInfo);

        // The exposure report is posted one second after load starts, whether the ad succeeds or
        // not, and it uses adConfig even when that is empty.
        if (activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            activity.getWindow().getDecorView().postDelayed(() -> reportOpenScreen(adConfig), 1000L);
        }
        // The callback is attached after the manager is ready and before loadSplashAd.
        splashAd.setCallback(new AdEventListener() {
            @Override
            public void onAdToggled(boolean isShow) {
                if (listener != null) {
                    listener.onAdStatus(isShow, burialPoint.getResult());
                }
                // The true flag marks this as a close; onAdClick passes false.
                BannerEventReporter.reportAdCloseOrJump(adConfig, null, null, true);
            }

            @Override
            public void onAdResultReported(boolean success, String ecpm, String sdkName, String adnSlotId, String requestId) {
                burialPoint.reportAdEvent(slotId, adnSlotId, ecpm, sdkName, adInfo);
            }

            @Override
            public void onAdReport(AdErrorCode adErrorCode, int code, String ecpm, String sdkName, String adnSlotId) {
                burialPoint.reportAdShow(adErrorCode, code, slotId, adnSlotId, ecpm, sdkName, adInfo);
            }


            @Override
            public void onAdViewVisible(boolean visible, View view, String codeId) {
                // Marks the ad as shown by codeId when its view becomes visible, then gives the
                // view to the listener to place.
                AdConfigHelper.markAdShown(CloudPrefs.getString3(MyApplication.context, "userId"), codeId);
                if (listener != null) {
                    listener.onAdViewResult(true, view, codeId);
                }
            }

            @Override
            public void onAdViewAction(View view, String ecpm, String sdkName, String adnSlotId, String requestId) {
                burialPoint.reportAdAction(slotId, adnSlotId, ecpm, sdkName, adInfo);
                // Type code 2 and prefetch false, with the splash position code.
                burialPoint.reportGdtAd(slotId, ecpm, sdkName, adnSlotId, requestId, null, 2, false, "show", AdPosition.AD_POSITION_SPLASH.getCode(), "show");
            }

            @Override
            public void onAdClick() {
                if (listener != null) {
                    listener.onAdClick();
                }
                BannerEventReporter.reportAdCloseOrJump(adConfig, null, null, false);
            }

            @Override
            public void onError(int code, String msg) {
                // On error the listener gets false with no view and no code. The failure is
                // reported after that, under the literal name "openScreen".
                if (listener != null) {
                    Log.e("穿山甲", "onErroronErroronError");
                    listener.onAdViewResult(false, null, null);
                }
                burialPoint.reportAdResult(slotId, 2, "openScreen", AdPosition.AD_POSITION_SPLASH.getCode(), code + msg);
            }
        });
        // timeout is used only here.
        splashAd.loadSplashAd(timeout);
    }

    public SplashAdManager getSplashAd() {
        return splashAd;
    }

    /**
     * 上报开屏广告曝光
     */
    public static void reportOpenScreen(AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean config) {
        BannerEventReporter.reportAdExposure(config, null, null);
    }
}
