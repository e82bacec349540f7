/*
 * Declares the callbacks an ad loader uses to tell its caller about toggling, load results, shows,
 * views, clicks, failures and errors, passing the ecpm, SDK name, slot id and request id of the ad
 * involved. Seven methods are abstract and every implementer must provide them. The other five
 * default to doing nothing, so implementers override only the Draw Feed, full-screen and
 * completion events they need.
 */
package com.velvitra.ellatia.ad.serve;

import android.view.View;

import ad.config.AdErrorCode;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public interface AdEventListener {
    /**
     * 广告状态切换回调。
     */
    void onAdToggled(boolean toggleStatus);
    /**
     * 广告状态上报回调。
     *
     */
    void onAdResultReported(boolean success, String ecpm, String sdkName, String slotId, String requestId);

    /**
     * Draw Feed 广告事件回调。
     *
     */
    default void onDrawFeedAdEvent(boolean success, TTDrawFeedAd drawFeedAd, String ecpm, String sdkName, String slotId, String requestId, String codeId) {}


    /**
     * 全屏广告事件回调。
     */
    default void onFullScreenVideoEvent(boolean success, TTFullScreenVideoAd fullScreenVideoAd, String codeId, String ecpm, String sdkName, String slotId, String requestId) {}


    /**
     * 广告失败上报。
     */
    void onAdReport(AdErrorCode errorCode, int code, String ecpm, String sdkName, String slotId);

    /**
     * 广告完成的回调。
     */
    default void onComplete() {}

    /**
     * 全屏广告展示的回调。
     */
    default void onFullScreenVideoShow(TTFullScreenVideoAd fullScreenVideoAd, String ecpm, String sdkName, String slotId, String requestId) {}

    /**
     * Draw Feed 广告展示的回调。
     */
    default void onDrawFeedShow(TTDrawFeedAd drawFeedAd, String ecpm, String sdkName, String slotId, String requestId) {}

    /**
     * 广告视图状态回调。
     */
    void onAdViewVisible(boolean visible, View adView, String codeId);

    /**
     * 广告点击事件的回调。
     */
    void onAdClick();

    /**
     * 广告视图回调。
     */
    void onAdViewAction(View adView, String ecpm, String sdkName, String slotId, String requestId);


    /**
     * Takes a bare code and message, unlike onAdReport, which carries an AdErrorCode plus the ad's
     * ecpm, SDK name and slot id.
     */
    void onError(int code, String msg);
}
