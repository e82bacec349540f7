package com.velvitra.ellatia.ad.serve;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * 广告加载回调的接口
 * 需要加载广告的地方，实现此接口，处理回调逻辑。
 */
public interface AdCallback {

    /**
     * 广告加载结果回调。
     * @param success true 表示加载成功，false 表示加载失败。
     */
    default void onAdResult(boolean success, String scene, String message) {}

    /**
     * 全屏视频广告加载结果回调。
     *
     * @param success 是否成功加载广告。
     */
    default void onFullScreenVideoResult(boolean success, TTFullScreenVideoAd fullScreenVideoResult, String scene) {}

    /**
     * Draw 视频广告加载结果回调。
     *
     * @param success true 表示加载成功，false 表示加载失败。
     */
    default void onDrawFeedLoaded(boolean success, TTDrawFeedAd headerDrawAd) {}

    /**
     * 广告状态回调。
     */
    default void onAdStatus(boolean success, String scene) {}

    /**
     * 广告视图结果回调。
     */
    default void onAdViewResult(boolean success, View adResult, String message) {}

    /**
     * Draw 视频广告结果回调。
     */
    default void onDrawFeedAdResult(boolean success, TTDrawFeedAd adResult, String message) {}

    /**
     * 广告被点击时的回调。
     */
    default void onAdClick() {}
}
