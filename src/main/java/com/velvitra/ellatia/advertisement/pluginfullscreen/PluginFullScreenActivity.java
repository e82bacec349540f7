/*
 * Loads a full-screen video ad for a fixed code id as soon as the activity is created, and shows
 * it once the SDK reports the video cached. initListeners builds two listeners. The load listener
 * stores the ad in mTTFullScreenVideoAd. The interaction listener is attached just before showing
 * and finishes the activity when the ad closes. onDestroy releases the ad's mediation resources.
 */
package com.velvitra.ellatia.advertisement.pluginfullscreen;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.velvitra.ellatia.R;

public class PluginFullScreenActivity extends AppCompatActivity {

    /**
     * Set in onCreate before loading, and read by loadInterstitialFullAd when the request is
     * built.
     */
    public String mMediaId;

    //全屏视频广告
    private TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;
    /**
     * Null until a load or cached callback supplies the ad. showInterstitialFullAd and onDestroy
     * both check it before use.
     */
    private TTFullScreenVideoAd mTTFullScreenVideoAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cvideo);

        mMediaId = "YOUR_AD_CODE_ID";  //插屏
        //加载插屏全屏广告
        loadInterstitialFullAd();
    }


    /**
     * 加载插屏全屏广告
     */
    private void loadInterstitialFullAd() {
        // Asks for portrait playback; no image size is set on this slot.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mMediaId) //广告id
                .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
                .build();
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(this);

        // Must run before the request, because the listener field passed below is null until then.
        initListeners();
        adNativeLoader.loadFullScreenVideoAd(adSlot, mFullScreenVideoListener);
    }

    /**
     * 加载插屏全屏视频广告成功后，展示广告
     */
    private void showInterstitialFullAd() {
        // Covers the no-argument cached callback arriving before any ad was stored. In that case
        // nothing is shown and the activity stays open.
        if (mTTFullScreenVideoAd == null) {
            Log.d("穿山甲", "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        // Attached on every show so that closing the ad can finish the activity.
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
        mTTFullScreenVideoAd.showFullScreenVideoAd(this);
    }

    private void initListeners() {
        mFullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Only logged, so after a load error nothing is shown and the activity is not
                // finished.
                Log.d("穿山甲", "InterstitialFull onError code = " + code + " msg = " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.d("穿山甲", "InterstitialFull onFullScreenVideoLoaded");
                mTTFullScreenVideoAd = ttFullScreenVideoAd;

            }

            @Override
            public void onFullScreenVideoCached() {
                // The only place a show is triggered. It relies on mTTFullScreenVideoAd having
                // been set by an earlier load or cached callback.
                showInterstitialFullAd();
                Log.d("穿山甲", "InterstitialFull onFullScreenVideoCached");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.d("穿山甲", "InterstitialFull onFullScreenVideoCached");
                // This overload stores the ad but does not show it.
                mTTFullScreenVideoAd = ttFullScreenVideoAd;
            }
        };

        mFullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d("穿山甲", "InterstitialFull onAdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d("穿山甲", "InterstitialFull onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                // Closing the ad ends the activity, which then reaches onDestroy and releases the
                // ad.
                PluginFullScreenActivity.this.finish();
                Log.d("穿山甲", "InterstitialFull onAdClose");
            }

            @Override
            public void onVideoComplete() {
                Log.d("穿山甲", "InterstitialFull onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                Log.d("穿山甲", "InterstitialFull onSkippedVideo");
            }
        };

    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        if ( mTTFullScreenVideoAd  != null && mTTFullScreenVideoAd.getMediationManager() != null ){
            mTTFullScreenVideoAd.getMediationManager().destroy();
        }
    }

}
