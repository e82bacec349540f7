package com.velvitra.ellatia.ad.serve;

import android.view.View;

import ad.config.AdErrorCode;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Listener for ad load, show, click and report events. Only the methods without a default body
 * must be implemented: onAdToggled, onAdResultReported, onAdReport, onAdViewVisible, onAdClick,
 * onAdViewAction and onError.
 */
public interface AdEventListener {
    /**
     * 广告状态切换回调。
     */
    void onAdToggled(boolean toggleStatus);
    /**
     * 广告状态上报回调。
     *
     */
    void onAdResultReported(boolean toggleStatus, String result,String codeId,String code,String message);

    /**
     * Draw Feed 广告事件回调。
     *
     */
    default void onDrawFeedAdEvent(boolean eventType, TTDrawFeedAd drawFeedAd, String message, String slotId, String ecpm, String decodePom, String uniqueId) {}


    /**
     * 全屏广告事件回调。
     */
    default void onFullScreenVideoEvent(boolean eventType, TTFullScreenVideoAd fullScreenVideoResult, String message, String slotId, String ecpm, String decodePom, String uniqueId) {}


    /**
     * 广告失败上报。
     */
    void onAdReport(AdErrorCode adType, int eventType, String messageId, String codeId, String ecpm);

    /**
     * 广告完成的回调。
     */
    default void onComplete() {}

    /**
     * 全屏广告展示的回调。
     */
    default void onFullScreenVideoShow(TTFullScreenVideoAd fullScreenVideoResult, String scene, String codeId, String ecpm, String primaryKey) {}

    /**
     * Draw Feed 广告展示的回调。
     */
    default void onDrawFeedShow(TTDrawFeedAd headerDrawAd, String scene, String codeId, String ecpm, String primaryKey) {}

    /**
     * 广告视图状态回调。
     */
    void onAdViewVisible(boolean visibilityStatus, View adView, String metaGroup);

    /**
     * 广告点击事件的回调。
     */
    void onAdClick();

    /**
     * 广告视图回调。
     */
    void onAdViewAction(View adView, String adOperationType, String scene, String codeId, String ecpm);


    /**
     * Must be implemented; it has no default body.
     */
    void onError(int code, String msg);
}
