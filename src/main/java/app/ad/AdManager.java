/*
 * Keeps one ad loader per AdPosition in a shared map, plus a shared AdCache holding loaded draw
 * and full-screen ads, and exposes both through a holder-based singleton. Every load entry point
 * funnels into loadAdInternal, which creates a loader for a position the first time and reuses it
 * afterwards. Banner and splash lookups wrap the stored loader in an Optional. doInitSdk turns off
 * several collection settings in the bundled ad SDKs before starting TTAdSdk, and preloadMediation
 * skips repeat requests for the same media id.
 */
package app.ad;

import app.ad.loader.AdLoader;
import app.ad.loader.AdLoaderFactory;
import app.ad.loader.BannerAdLoader;
import app.ad.loader.FullScreenVideoLoader;
import app.ad.loader.RewardAdLoader;
import app.ad.loader.SplashAdController;
import app.ads.FeedAdLoader;
import app.ads.SplashAdManager;

import ad.cache.AdCache;
import ad.cache.CachedAd;
import ad.config.AdErrorCode;
import ad.config.AdPosition;
import ad.config.AdSdkFactory;
import ad.config.AdType;

import app.monitor.AlertLevel;
import app.monitor.EventCategory;

import reporter.MonitorReporter;

import android.app.Activity;
import android.util.Log;

import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo;
import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.ad.serve.AdBurialPointServer;
import com.velvitra.ellatia.ad.serve.AdCallback;
import com.velvitra.ellatia.http.api.AdConfigApi;
import com.velvitra.ellatia.http.api.GDTAdvertisingApi;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class AdManager {
    /**
     * Raw map from AdPosition to AdLoader, holding at most one loader per position; entries leave
     * only through removeLoader or releaseAll.
     */
    public final Map loaders = new HashMap<>();
    public final AdCache adRepository = new AdCache();
    /**
     * Media id of the last preloadMediation request, so back-to-back calls with the same id are
     * ignored.
     */
    public String lastPreloadedId = "";

    /**
     * Public, so a second instance would get its own loader map and cache, separate from the
     * shared INSTANCE.
     */
    public AdManager() {}

    public static AdManager getInstance() {
        return AdManagerHolder.getInstance();
    }

    /**
     * Drops expired entries first, then destroys the cached ads for the given ids.
     */
    public void cacheAds(List ids) {
        adRepository.removeExpired();
        adRepository.destroyAds(ids);
    }

    /**
     * Releases the loader before dropping it; an unknown position is a no-op.
     */
    public void removeLoader(AdPosition position) {
        AdLoader loader = (AdLoader) loaders.get(position);
        if (loader != null) {
            loader.release();
        }
        loaders.remove(position);
    }

    /**
     * After this the map is empty, so the next load for any position builds a new loader.
     */
    public void releaseAll() {
        for (AdLoader loader : (Collection<AdLoader>) loaders.values()) {
            loader.release();
        }
        loaders.clear();
    }

    public String getDrawAdId(TTDrawFeedAd ad) {
        return adRepository.findDrawAdUnitId(ad);
    }

    public String getFullScreenAdId(TTFullScreenVideoAd ad) {
        return adRepository.findFullScreenAdUnitId(ad);
    }

    /**
     * Empty when no loader is registered for the position or getBannerView returns null; the cast
     * assumes the stored loader is a BannerAdLoader, otherwise it throws ClassCastException.
     */
    public Optional<FeedAdLoader> findEllatiaBottomBanner() {
        return Optional.ofNullable(
                        (BannerAdLoader) loaders.get(AdPosition.AD_POSITION_ELLATIA_BTM_BANNER))
                .map(BannerAdLoader::getBannerView);
    }

    public Optional<FeedAdLoader> findBanner() {
        return Optional.ofNullable(
                        (BannerAdLoader) loaders.get(AdPosition.AD_POSITION_BANNER))
                .map(BannerAdLoader::getBannerView);
    }

    public Optional<FeedAdLoader> findTwoInsertBanner() {
        return Optional.ofNullable(
                        (BannerAdLoader) loaders.get(AdPosition.AD_POSITION_TWO_INSERT_BANNER))
                .map(BannerAdLoader::getBannerView);
    }

    public AdLoader getLoader(AdPosition position) {
        return (AdLoader) loaders.get(position);
    }

    /**
     * Delegates to the cache, asking for up to count ads for this media id.
     */
    public List getCachedAds(String mediaId, int count) {
        return adRepository.getAds(mediaId, count);
    }

    /**
     * Returns the cache's remaining capacity for the media id rather than a count of stored ads.
     */
    public int getCachedAdCount(String mediaId) {
        return adRepository.getRemainingCapacity(mediaId);
    }

    public Optional<SplashAdManager> findSplashLoader() {
        return Optional.ofNullable(
                (SplashAdController) loaders.get(AdPosition.AD_POSITION_SPLASH)
        ).map(SplashAdController::getSplashAd);
    }

    /**
     * Failures are logged and also sent as a tracking request whose message carries the error
     * code.
     */
    public void initSdk() {
        doInitSdk(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.i("穿山甲", "初始化成功");
            }

            @Override
            public void fail(int code, String msg) {
                Log.e("穿山甲", "初始化失败：code=" + code + "；message:" + msg);
                new AdBurialPointServer().sendRequest(
                        new GDTAdvertisingApi.Builder(code + "=广告初始化出错").build());
            }
        });
    }

    /**
     * When the SDK is already ready, success is called right away on this thread and init is
     * skipped; otherwise init runs with the factory config and start reports back through the
     * callback.
     */
    public void doInitSdk(TTAdSdk.Callback callback) {
        Map<String, Boolean> map = new HashMap<>();
        map.put("hieib", Boolean.FALSE);
        GlobalSetting.setConvOptimizeInfo(map);
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        MobadsPermissionSettings.setPermissionAppUpdate(false);
        MobadsPermissionSettings.setPermissionAppList(false);
        boolean isReady = TTAdSdk.isSdkReady();
        if (isReady) {
            callback.success();
        } else {
            TTAdSdk.init(MyApplication.context, AdSdkFactory.createAdConfig());
            TTAdSdk.start(callback);
        }
    }

    /**
     * Uses zero delay and a limit of -1, and always takes the non-preload path.
     */
    public void loadAdWithBean(
            AdPosition adPosition,
            Activity activity,
            AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean vOListBean,
            String mediaId,
            int counts,
            AdCallback adCallback) {
        loadAdInternal(adPosition, activity, false, vOListBean, mediaId, 0, -1, counts, adCallback);
    }

    public void loadAd(
            AdPosition adPosition,
            Activity activity,
            String mediaId,
            int counts,
            AdCallback adCallback) {
        // Same as loadAdWithBean with no config bean.
        loadAdWithBean(adPosition, activity, null, mediaId, counts, adCallback);
    }

    public void loadAdInternal(
            AdPosition adPosition,
            Activity activity,
            boolean preload,
            AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean vOListBean,
            String mediaId,
            int showCounts,
            int limit,
            int counts,
            AdCallback adCallback) {
        // Get-or-create: the first call for a position builds the loader, and later calls reuse it
        // with all of its state.
        AdLoader loader = (AdLoader) loaders.get(adPosition);
        if (loader == null) {
            loader = AdLoaderFactory.createLoader(adPosition);
            loaders.put(adPosition, loader);
        }
        // Both values are overwritten on every call. For example, loadAd sets delay 0 and limit
        // -1, replacing whatever an earlier caller set.
        loader.delay = showCounts;
        loader.limit = limit;
        // Only the preload path passes the flag on to loadInternal; load gets no preload argument.
        if (preload) {
            loader.loadInternal(adPosition, activity, preload, vOListBean, mediaId, counts, adCallback);
        } else {
            loader.load(adPosition, activity, vOListBean, mediaId, counts, adCallback);
        }
    }

    /**
     * Like loadAdWithBean, but the caller chooses between the preload and normal paths.
     */
    public void loadAdWithMode(
            AdPosition adPosition,
            Activity activity,
            boolean preload,
            AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean vOListBean,
            String mediaId,
            int counts,
            AdCallback adCallback) {
        loadAdInternal(adPosition, activity, preload, vOListBean, mediaId, 0, -1, counts, adCallback);
    }

    public void closeInsertAds() {
        // The two-insert banner loader is released and removed from the map; the reward and
        // full-screen loaders below are only released and stay mapped, so a later load for their
        // positions reuses the released instance.
        removeLoader(AdPosition.AD_POSITION_TWO_INSERT_BANNER);
        clearCache();
        for (AdLoader loader : (Collection<AdLoader>) loaders.values()) {
            if (loader instanceof RewardAdLoader) {
                loader.release();
            }
            if (loader instanceof FullScreenVideoLoader) {
                loader.release();
            }
        }
    }

    public void preloadMediation(Activity activity, String mediaId) {
        // Empty ids and a repeat of the previous id return before any request is built.
        if (EmptyChecker.isEmpty2(mediaId) || lastPreloadedId.equals(mediaId)) {
            return;
        }
        // The id is recorded before the manager null check, so if no mediation manager exists the
        // same id is still not retried until a different id comes in between.
        lastPreloadedId = mediaId;
        List<String> ids = new ArrayList<>();
        ids.add(mediaId);
        MediationPreloadRequestInfo info = new MediationPreloadRequestInfo(
                7,
                AdSdkFactory.createAdSlot(mediaId),
                ids);
        List<IMediationPreloadRequestInfo> requests = new ArrayList<>();
        requests.add(info);
        if (TTAdSdk.getMediationManager() != null) {
            TTAdSdk.getMediationManager().preload(activity, requests, 2, 2);
        }
    }

    /**
     * Removes only the entries the cache treats as invalid; unexpired valid ads stay.
     */
    public void clearCache() {
        adRepository.removeInvalid();
    }

    public void onDrawAdLoaded(String mediaId, TTDrawFeedAd ad, int num, AdType adType, int counts) {
        // A missing ad type is reported as critical and the ad is not cached.
        if (adType == null) {
            MonitorReporter.report(EventCategory.AD, AlertLevel.CRITICAL, AdErrorCode.AD_DRAW_TYPE_FAIL.getCode(), AdErrorCode.AD_DRAW_TYPE_FAIL.getMessage());
        } else {
            adRepository.putDrawAd(mediaId, ad, num, adType, counts);
        }
    }

    public void onFullScreenAdLoaded(String mediaId, TTFullScreenVideoAd ad, int num, AdType adType, int counts) {
        // Uses the same error code as the draw path for a missing ad type.
        if (adType == null) {
            MonitorReporter.report(EventCategory.AD, AlertLevel.CRITICAL, AdErrorCode.AD_DRAW_TYPE_FAIL.getCode(), AdErrorCode.AD_DRAW_TYPE_FAIL.getMessage());
        } else {
            adRepository.putFullScreenAd(mediaId, ad, num, adType, counts);
        }
    }

    /**
     * Marks the ad as shown in the cache.
     */
    public void handleRequest(CachedAd ad) {
        adRepository.markShown(ad);
    }

    /**
     * Passes the key and event type straight to the cache's setMaxCount.
     */
    public void reportAdEvent(String adKey, int eventType) {
        adRepository.setMaxCount(adKey, eventType);
    }

    /**
     * The JVM creates INSTANCE once, when this class is initialized, which happens on the first
     * getInstance call.
     */
    public abstract static class AdManagerHolder {
        public static final AdManager INSTANCE = new AdManager();

        public static AdManager getInstance() {
            return INSTANCE;
        }
    }
}
