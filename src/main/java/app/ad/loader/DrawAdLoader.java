/*
 * Holds one DrawAdManager per load. load drops the old manager, builds and configures a new one,
 * and attaches a listener that forwards draw-feed results, shown ads, clicks and errors to the
 * AdCallback before it starts loading. Toggle, visibility, view-action and report events are
 * ignored. release destroys the manager and clears the field, so the next load starts fresh.
 */
package app.ad.loader;

import ad.config.AdErrorCode;
import ad.config.AdPosition;
import app.ads.DrawAdManager;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.velvitra.ellatia.ad.serve.AdCallback;
import com.velvitra.ellatia.ad.serve.AdEventListener;
import com.velvitra.ellatia.http.api.AdConfigApi;

/**
 * Draw (full-screen feed) positions: loads through DrawAdManager in its order (load builds the
 * slot, createAdListener the listener, then loadAd). A rendered ad goes to onDrawFeedAdResult, an
 * ad that has been shown to onDrawFeedLoaded (the feed then asks for the next), a failure to
 * onAdStatus(false, ..).
 */
public class DrawAdLoader extends AdLoader {
    public DrawAdManager drawAd;

    @Override
    public void load(AdPosition adPosition, Activity activity,
                     AdConfigApi.AdConfigBean.AdvertiseConfigVOListBean config,
                     String slotId, int counts, AdCallback callback) {
        // Any manager from an earlier load is destroyed before it is replaced.
        release();
        drawAd = new DrawAdManager();
        // Requests at least one ad: counts 0 or below becomes 1, while counts 3 stays 3.
        drawAd.load(activity, slotId, adPosition, Math.max(counts, 1), 0);
        drawAd.createAdListener();
        // Attached before loadAd below, so results coming from the load already have a listener to
        // reach.
        drawAd.setAdListener(new AdEventListener() {
            @Override
            public void onAdToggled(boolean isShow) {
            }

            @Override
            public void onAdResultReported(boolean success, String ecpm, String sdkName, String adnSlotId, String requestId) {
            }

            @Override
            public void onDrawFeedAdEvent(boolean success, TTDrawFeedAd ad, String ecpm, String sdkName, String adnSlotId, String requestId, String codeId) {
                // Passes on success, the ad and its code id; the ecpm and SDK details are dropped.
                callback.onDrawFeedAdResult(success, ad, codeId);
            }

            @Override
            public void onDrawFeedShow(TTDrawFeedAd ad, String ecpm, String sdkName, String adnSlotId, String requestId) {
                // Reports true for a shown ad, together with the ad itself.
                callback.onDrawFeedLoaded(true, ad);
            }

            @Override
            public void onAdReport(AdErrorCode errorCode, int code, String ecpm, String sdkName, String adnSlotId) {
            }

            @Override
            public void onAdViewVisible(boolean visible, View adView, String codeId) {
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
                callback.onAdStatus(false, msg);
            }
        });
        drawAd.loadAd();
    }

    @Override
    public void release() {
        // Does nothing when no manager is held, and clearing the field makes repeated calls do
        // nothing.
        if (drawAd != null) {
            drawAd.destroy();
            drawAd = null;
        }
    }
}
