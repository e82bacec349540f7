/*
 * Wraps one FeedAdLoader per load. load releases the previous one, builds a new one for the slot
 * with the position and refresh interval, wires its events to the caller's AdCallback and starts
 * it. Only toggles, visible views, clicks and errors are forwarded; result, report and view-action
 * events are dropped here. The current view stays reachable through getBannerView until the next
 * load or release.
 */
package app.ad.loader;

import ad.config.AdErrorCode;
import ad.config.AdPosition;
import app.ads.FeedAdLoader;

import android.app.Activity;
import android.view.View;

import com.velvitra.ellatia.ad.serve.AdCallback;
import com.velvitra.ellatia.ad.serve.AdEventListener;
import com.velvitra.ellatia.http.api.AdConfigApi;

/**
 * Banner positions (mine page, player bottoms): a feed ad shown as a banner that refreshes itself
 * every showPlayTime seconds of the position's config (10 s without one). The view shown is handed
 * to onAdViewResult; closing it and a failure go to onAdStatus.
 */
public class BannerAdLoader extends AdLoader {
    public FeedAdLoader bannerView;

    @Override
    public void load(AdPosition adPosition, Activity activity,
                     AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean config,
                     String slotId, int counts, AdCallback callback) {
        // Destroys the banner from an earlier load first, so calling load again does not leave the
        // old banner alive.
        release();
        // Refresh interval in milliseconds: showPlayTime 15 gives 15000, and with no config or no
        // content it is 0. The long literal keeps the product a long.
        long refresh = config != null && config.getContent() != null ? config.getContent().getShowPlayTime() * 1000L : 0;
        bannerView = new FeedAdLoader(activity, slotId);
        bannerView.configure(adPosition, refresh);
        bannerView.setCallback(new AdEventListener() {
            @Override
            public void onAdToggled(boolean isShow) {
                // Reports the banner showing or closing, with the burial point's current result as
                // the message rather than an SDK text.
                callback.onAdStatus(isShow, burialPoint.getResult());
            }

            @Override
            public void onAdResultReported(boolean success, String ecpm, String sdkName, String adnSlotId, String requestId) {
            }

            @Override
            public void onAdReport(AdErrorCode errorCode, int code, String ecpm, String sdkName, String adnSlotId) {
            }

            @Override
            public void onAdViewVisible(boolean visible, View adView, String codeId) {
                callback.onAdViewResult(visible, adView, codeId);
            }

            @Override
            public void onAdClick() {
                callback.onAdClick();
            }

            @Override
            public void onAdViewAction(View adView, String ecpm, String sdkName, String adnSlotId, String requestId) {
            }

            @Override
            public void onError(int code, String msg) {
                // A failed load reaches the caller as a hidden status carrying the SDK's message.
                callback.onAdStatus(false, msg);
            }
        });
        bannerView.loadAd();
    }

    public FeedAdLoader getBannerView() {
        return bannerView;
    }

    @Override
    public void release() {
        // Does nothing when no banner is held; clearing the field makes a second call do nothing
        // too.
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }
}
