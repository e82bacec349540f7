/*
 * Loads a single native feed ad through the ad SDK, binds it into one of three inflated layouts,
 * and can reload it on a timer. Callers construct the loader, call configure to inflate the layout
 * and build the AdSlot, set a listener, and then call loadAd. The listener built by ensureListener
 * receives each result, keeps the first ad, renders it with renderAd, and reports visibility and
 * eCPM data. startAutoRefresh posts a repeating Runnable that calls loadAd every refreshInterval
 * milliseconds until stopAutoRefresh or destroy removes it. These paths share feedAd, the view
 * fields, needReload and a per-code-ID failure map.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.velvitra.ellatia.R;
import ad.config.AdErrorCode;
import ad.config.AdPosition;
import com.velvitra.ellatia.ad.serve.AdEventListener;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.GlideUtils;
import com.velvitra.ellatia.utils.ViewUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedAdLoader {

    public String tag = "TTFeedAd";
    ;
    /**
     * The ad currently bound to the views; each successful load destroys the previous one before
     * replacing it.
     */
    public TTFeedAd feedAd;
    public TTAdNative mTTAdNative;
    public String mCodeId;
    public AdEventListener callback;
    /**
     * Held weakly so the loader does not keep the Activity alive; get() returns null once it is
     * collected, which renderAd checks before binding views.
     */
    public WeakReference<Activity> activityRef;
    public ImageView coverImage;
    public ImageView logoImage;

    public TextView titleText;
    public TextView descriptionText;
    public TextView actionButton;
    public ImageView closeButton;
    public FrameLayout videoContainer;
    public View adContainer;
    public TTAdNative.FeedAdListener feedAdListener;
    public AdPosition adPosition;

    // 状态常量
    public final int STATE_IDLE = 0;
    public final int STATE_LOADING = 1;
    public final int STATE_LOADED = 2;
    public final int STATE_FAILED = 3;
    public final int STATE_SHOWN = 4;
    public final int STATE_CLOSED = 5;

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the loader must
     * be built on a Looper thread, and refresh ticks run on that thread.
     */
    public Handler handler = new Handler();
    public Runnable refreshTask;
    /**
     * Stops startAutoRefresh from posting a second chain of ticks; a tick also reads it before
     * scheduling the next one.
     */
    public boolean isAutoRefreshEnabled = false; // 是否应该自动刷新
    /**
     * In milliseconds; configure replaces any non-positive value with 10000.
     */
    public long refreshInterval = 10 * 1000; // 默认10秒刷新一次
    public AdSlot adSlot;
    /**
     * Raw map from code ID to an Integer count; onError increments it, and stopAutoRefresh resets
     * it to 0.
     */
    public HashMap failCounts = new HashMap(); // 用于跟踪每个ID的失败次数
    /**
     * Set by the small-banner close button; while true, successful loads are dropped in
     * onFeedAdLoad. The next refresh tick clears it before calling loadAd.
     */
    public boolean needReload = false;

    /**
     * Releases the ad and every view and listener reference, so the loader cannot be reused;
     * loadAd returns early afterwards because mTTAdNative is null.
     */
    public void destroy() {

        failCounts.clear();
        // Pending refresh ticks are removed before the handler is nulled, because the queued
        // runnable would call loadAd on a torn-down loader. After this, stopAutoRefresh returns
        // early because mTTAdNative is null.
        handler.removeCallbacks(refreshTask);
        handler = null;
        if (feedAd != null) {
            Log.d(tag, "destroy-->" + feedAd);
            // The SDK ad view is detached from whatever parent holds it before the ad is
            // destroyed, so the host layout no longer references it.
            ViewUtils.removeFromParent(feedAd.getAdView());
            feedAd.destroy();
        }

        coverImage = null;
        titleText = null;
        descriptionText = null;
        actionButton = null;
        closeButton = null;
        // Relies on configure having inflated a layout, since videoContainer is only assigned
        // there.
        videoContainer.removeAllViews();
        videoContainer = null;
        adContainer = null;
        activityRef = null;
        refreshTask = null;

        feedAdListener = null;
        callback = null;
        feedAd = null;
        mTTAdNative = null;
    }

    /**
     * No layout or AdSlot exists yet; configure must run before loadAd so adSlot is built.
     */
    public FeedAdLoader(Activity activity, String codeId) {
        activityRef = new WeakReference<>(activity);
        mCodeId = codeId;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
    }

    /**
     * 返回 4： 表示视频广告（图片模式为 5、15 或 166）。
     * 返回 0： 表示广告视图的类型自定义，由开发者根据广告素材的信息展示相应的广告内容。
     */
    public int getAdViewType() {
        Log.d(tag, "getAdViewType=: " + feedAd.getImageMode());
        if (feedAd == null) {
            return 0;
        }
        // For example, image mode 15 returns 4 and renderAd takes the video branch; mode 3 returns
        // 0 and the image branch runs.
        if (feedAd.getImageMode() == 5 ||
                feedAd.getImageMode() == 15 ||
                feedAd.getImageMode() == 166) {
            return 4;
        } else {
            return 0;
        }
    }

    // 按需创建加载回调
    public void ensureListener() {
        // Built once and reused for every load, so each refresh result runs through the same
        // callbacks and reads the loader's current fields.
        if (feedAdListener == null) {
            feedAdListener = new TTAdNative.FeedAdListener() {
                @Override
                public void onError(int code, String msg) {
                    Log.d(tag, "load fail, errCode: " + code + ", errMsg: " + msg + "--" + mCodeId);
                    // A missing entry reads as null and is treated as 0, so the first failure
                    // stores 1 and the second stores 2.
                    Integer failCount = (Integer) failCounts.get(mCodeId);
                    if (EmptyChecker.isEmpty(failCount)) {
                        failCount = 0;
                    }
                    failCount++;
                    failCounts.put(mCodeId, failCount);
                    if (callback != null) {
                        callback.onError(code, "加载失败");
                        // reportAdEvent reads the current ad's eCPM; if no ad has loaded yet, the
                        // exception is caught and the report carries nulls.
                        reportAdEvent(AdErrorCode.AD_LOAD_FAIL, code); // 上报失败信息
                    }
                }

                @Override
                public void onFeedAdLoad(List<TTFeedAd> list) {

                    // An empty result is reported as error -1 plus a load-fail report with -20002,
                    // and the ad already on screen is left unchanged.
                    if (list == null || list.isEmpty()) {
                        Log.d(tag, "load success, but list is null");

                        if (callback != null) {
                            callback.onError(-1, "load success, but list is null");
                            callback.onAdReport(AdErrorCode.AD_LOAD_FAIL, -20002, null, null, null); // 上报为-20002
                        }
                        return;
                    }
                    Log.d(tag, "load success");
                    // Returns before feedAd is replaced, so once a small banner is closed, a load
                    // already in flight neither renders nor reports.
                    if (needReload) {
                        Log.d(tag, "load success-->" + needReload);
                        return;
                    }
                    if (feedAd != null) {
                        feedAd.destroy();
                        feedAd = null;
                    }
                    // The slot requests a single ad, so only the first entry is used.
                    feedAd = list.get(0);

                    renderAd();
                    if (callback != null) {
                        // Visibility is reported only after renderAd has filled adContainer, so
                        // the caller receives a bound view to attach.
                        MediationAdEcpmInfo showEcpm = feedAd.getMediationManager().getShowEcpm();
                        String sEcpm = showEcpm.getEcpm();
                        String sdkName = showEcpm.getSdkName();
                        String slotId = showEcpm.getSlotId();
                        String requestId = showEcpm.getRequestId();
                        callback.onAdViewVisible(true, adContainer, mCodeId);

                        callback.onAdResultReported(true, sEcpm, sdkName, slotId, requestId);
                    }
                }
            };
        }
    }

    /**
     * The layout is inflated without a parent, and the caller attaches adContainer after
     * onAdViewVisible. Unlike the small-banner handler, this close handler leaves needReload
     * false, so a load already in flight still renders.
     */
    public final void inflateBannerLayout() {
        adContainer = LayoutInflater.from(activityRef.get()).inflate(R.layout.f0, null);
        coverImage = adContainer.findViewById(R.id.t);
        closeButton = adContainer.findViewById(R.id.r);
        titleText = adContainer.findViewById(R.id.v);
        descriptionText = adContainer.findViewById(R.id.s);
        actionButton = adContainer.findViewById(R.id.q);

        videoContainer = adContainer.findViewById(R.id.w);
        logoImage = adContainer.findViewById(R.id.u);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(tag, "feed closed");
                stopAutoRefresh();
                if (feedAd != null) {
                    feedAd.destroy();
                }
                if (callback != null) {
                    callback.onAdToggled(true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public final void inflateSmallBannerLayout() {
        adContainer = LayoutInflater.from(activityRef.get()).inflate(R.layout.g0, null);
        coverImage = adContainer.findViewById(R.id.t);
        closeButton = adContainer.findViewById(R.id.r);
        titleText = adContainer.findViewById(R.id.v);
        descriptionText = adContainer.findViewById(R.id.s);
        actionButton = adContainer.findViewById(R.id.q);
        videoContainer = adContainer.findViewById(R.id.w);
        logoImage = adContainer.findViewById(R.id.u);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(tag, "feed closed" + callback);
                // Makes any load still in flight be discarded when its result arrives.
                needReload = true;
                stopAutoRefresh();
                if (feedAd != null) {
                    feedAd.destroy();
                }
                if (callback != null) {
                    callback.onAdToggled(true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });
    }

    /**
     * The full layout binds no close button, so closeButton is not assigned here.
     */
    public final void inflateFullLayout() {
        adContainer = LayoutInflater.from(activityRef.get()).inflate(R.layout.h0, null, false);
        coverImage = adContainer.findViewById(R.id.t);
        videoContainer = adContainer.findViewById(R.id.w);
        logoImage = adContainer.findViewById(R.id.u);
        titleText = adContainer.findViewById(R.id.v);
        descriptionText = adContainer.findViewById(R.id.s);
        actionButton = adContainer.findViewById(R.id.q);

    }

    /**
     * Requires configure first, because the request uses the adSlot it builds.
     */
    public void loadAd() {
        if (mTTAdNative == null) {
            Log.e(tag, mCodeId + "mTTAdNative为null，无法加载广告...");
            return;
        }
        Integer failCount = (Integer) failCounts.get(mCodeId);
        if (EmptyChecker.isNotEmpty(failCount) && failCount > 5) {
            Log.d(tag, mCodeId + "此广告位ID失败次数过多...");

        }
        ensureListener();
        if (callback != null) {
            // onComplete fires when the request starts, before any result arrives.
            callback.onComplete();
        }

        // The result arrives asynchronously in feedAdListener, which renders and reports it.
        mTTAdNative.loadFeedAd(adSlot, feedAdListener);
    }


    public void setCallback(AdEventListener callback) {
        this.callback = callback;
    }

    /**
     * Reads the eCPM of the current ad. Any exception, such as feedAd being null before the first
     * success, falls back to null fields, so a report is still sent whenever a callback is set.
     */
    public final void reportAdEvent(AdErrorCode cause, int errorCode) {
        try {
            MediationAdEcpmInfo showEcpm = feedAd.getMediationManager().getShowEcpm();
            String sEcpm = showEcpm.getEcpm();
            String sdkName = showEcpm.getSdkName();
            String slotId = showEcpm.getSlotId();

            if (callback != null) {
                callback.onAdReport(cause, errorCode, sEcpm, sdkName, slotId);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onAdReport(cause, errorCode, null, null, null);
            }

        }

    }


    /**
     * Picks the layout and the requested image size by position. For example, an interval of 0
     * becomes 10000 ms. Banner and the two small-banner positions request 340 by 120 dp converted
     * to pixels; any other position requests the full screen width by 340 dp.
     */
    public void configure(AdPosition adPosition, long refreshInterval) {
        this.refreshInterval = refreshInterval;
        this.adPosition = adPosition;

        if (refreshInterval <= 0)
            this.refreshInterval = 10 * 1000;
        int cWidth;
        int cHeight;
        if (adPosition == AdPosition.AD_POSITION_BANNER) {
            inflateBannerLayout();
            cWidth = ViewUtils.dipToPx(activityRef.get(), 340f);
            cHeight = ViewUtils.dipToPx(activityRef.get(), 120f);
        } else if (adPosition == AdPosition.AD_POSITION_TWO_INSERT_BANNER || adPosition == AdPosition.AD_POSITION_ELLATIA_BTM_BANNER) {
            inflateSmallBannerLayout();
            cWidth = ViewUtils.dipToPx(activityRef.get(), 340f);
            cHeight = ViewUtils.dipToPx(activityRef.get(), 120f);

        } else {

            inflateFullLayout();

            cWidth = ViewUtils.getScreenWidth(activityRef.get());
            cHeight = ViewUtils.dipToPx(activityRef.get(), 340f);

        }
        // Asks for one ad with muted video at volume 0. The video option goes to the mediation
        // slot as an extra object, together with a flag to show detailed load errors.
        adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId) // 广告位ID
                .setImageAcceptedSize(cWidth, cHeight)
                .setAdCount(1) // 请求广告数量为1
                .setAdLoadType(TTAdLoadType.LOAD)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject("show_adn_load_error_detail", true)
                        .setExtraObject(
                                "key_gdt_video_option",
                                new VideoOption.Builder()
                                        .setAutoPlayMuted(true)
                                        .setAutoPlayPolicy(1)
                                        .build()
                        )
                        .setMuted(true)
                        .setVolume(0.0f)
                        .build())
                .build();

    }

    /**
     * Binds feedAd to the inflated views. It returns without effect when there is no ad or the
     * Activity is gone or destroyed.
     */
    public void renderAd() {
        Log.d(tag, "showAd  start1" + adPosition.getDescription());


        Log.d(tag, "showAd  start---mTTFeedAd=" + feedAd + "--------isAutoRefreshEnabled=" + isAutoRefreshEnabled);
        if (feedAd == null || activityRef == null || activityRef.get() == null || activityRef.get().isDestroyed()) {

            return;
        }
        // The cover image is the click view, the whole container is the creative view, and the
        // button is the action view.
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(coverImage);
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(adContainer);
        List<View> actionViewList = new ArrayList<>();
        actionViewList.add(actionButton);

        // Detaches the container from its previous parent so the caller can add it again after
        // each refresh; Android throws if a view that already has a parent is added.
        ViewUtils.removeFromParent(adContainer);

        // 根据广告类型处理视图
        if (getAdViewType() == 4) {
            Log.d(tag, "视频广告类型" + activityRef.get().isDestroyed() + "===logo="
                    + feedAd.getAdLogo() + "--url=" + feedAd.getCustomVideo().getVideoUrl());
            videoContainer.setVisibility(View.VISIBLE);
            coverImage.setVisibility(View.GONE);

            logoImage.setImageBitmap(feedAd.getAdLogo());

            // 视频广告布局
            View videoView = feedAd.getAdView();

            int bannerVideo = videoContainer.getWidth();
            int videoWidth = feedAd.getAdViewWidth();
            int videoHeight =  feedAd.getAdViewHeight();
            Log.d(tag, "bannerVideo=" + bannerVideo + "===videoWidth=" + videoWidth + "--videoHeight=" + videoHeight);

            // The SDK view is added only if it is not attached elsewhere; on a refresh, the new
            // ad's view replaces the old one inside the container.
            if (videoView != null && videoView.getParent() == null) {
                Log.d(tag, "视频广告类型--add");
                videoContainer.removeAllViews();
                videoContainer.addView(videoView);
            }
        } else {
            // 普通图片广告处理
            videoContainer.setVisibility(View.GONE);
            coverImage.setVisibility(View.VISIBLE);
            logoImage.setImageBitmap(feedAd.getAdLogo());
            Log.d(tag, "图片广告类型" + activityRef.get().isDestroyed() + "===logo="
                    + feedAd.getAdLogo());

            if (feedAd.getImageList() != null && !feedAd.getImageList().isEmpty()) {
                TTImage image = feedAd.getImageList().get(0);
                Log.d(tag, "banner is image type" + activityRef.get().isDestroyed());
                if (image != null && EmptyChecker.isNotEmpty(image.getImageUrl()) && !activityRef.get().isDestroyed()) {
                    Log.d(tag, "glide loadImage" + image.getImageUrl());
                    String imageUrl = image.getImageUrl();
                    // 判断是否需要替换协议
                    if (imageUrl.startsWith("http://")) {
                        imageUrl = imageUrl.replaceFirst("http://", "https://");
                    }
                    GlideUtils.loadImageWithPlaceholder(coverImage, imageUrl, R.mipmap.w1);

                }


            }
        }

        // 设置文本信息
        titleText.setText(feedAd.getTitle());
        // Interaction types 2 and 3 share one label. Types not listed keep the button's existing
        // text, which after a refresh is the previous ad's label.
        descriptionText.setText(feedAd.getDescription());

        // 设置操作按钮文本
        switch (feedAd.getInteractionType()) {
            case 4:
                actionButton.setText("立即下载");
                break;
            case 5:
                actionButton.setText("立即拨打");
                break;
            case 2:
            case 3:
                actionButton.setText("查看详情");
                break;
        }

        // 注册视图交互
        feedAd.registerViewForInteraction(
                (ViewGroup) adContainer,
                clickViewList,
                creativeViewList,
                actionViewList,
                closeButton,
                new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        Log.d(tag, "feed click");
                        if (callback != null) {
                            callback.onAdClick();

                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        Log.d(tag, "onAdCreativeClick");
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        Log.d(tag, "feed show--" + FeedAdLoader.this);

                        // Reads eCPM only while an ad is still held, so show events are not
                        // reported after destroy or close have cleared feedAd.
                        if (callback != null && feedAd != null) {

                            MediationAdEcpmInfo showEcpm = feedAd.getMediationManager().getShowEcpm();
                            String sEcpm = showEcpm.getEcpm();
                            String sdkName = showEcpm.getSdkName();
                            String slotId = showEcpm.getSlotId();
                            String requestId = showEcpm.getRequestId();

                            Log.d(tag, "sEcpm=" + sEcpm + ";sdkName=" + sdkName + ";slotId=" + slotId + ";requestId="
                                    + requestId + "；isReady=" + feedAd.getMediationManager().isReady() + "；androidId=" + mCodeId);
                            callback.onAdViewAction(null, sEcpm, sdkName, slotId, requestId);

                        }


                    }
                }


        );
    }

    /**
     * Returns if the loader was destroyed or refresh is already running. The first tick comes
     * after one full interval, not immediately.
     */
    public void startAutoRefresh() {
        Log.d(tag, "startAutoRefresh();mTTAdNative=" + mTTAdNative + ";isAutoRefreshEnabled=" + isAutoRefreshEnabled);
        if (mTTAdNative == null) {
            return;
        }

        if (isAutoRefreshEnabled) {
            return;
        }
        isAutoRefreshEnabled = true;
        // The Runnable is created once and reused, so removeCallbacks in stopAutoRefresh and
        // destroy matches every posted tick.
        if (refreshTask == null) {
            refreshTask = new Runnable() {
                @Override
                public void run() {
                    Log.d(tag, "刷新广告..." + needReload);
                    if (refreshInterval <= 0) { // 刷新间隔异常
                        Log.d(tag, "时间出错...");
                        stopAutoRefresh();
                        return;
                    }
                    // Clears the flag so the load started by this tick is kept and rendered.
                    if (needReload) {
                        Log.d(tag, "真正停止...");
                        needReload = false;
                    }
                    loadAd();

                    // 安排下一次刷新
                    if (isAutoRefreshEnabled) {
                        handler.postDelayed(refreshTask, refreshInterval);
                    }
                }
            };
        }
        // 延迟一段时间后再开始第一次刷新

        handler.postDelayed(refreshTask, refreshInterval);


    }

    /**
     * Resets the failure count so counting restarts and stops future ticks. refreshTask is kept,
     * so a later startAutoRefresh re-posts the same Runnable.
     */
    public void stopAutoRefresh() {
        if (mTTAdNative == null) {
            return;
        }
        failCounts.put(mCodeId, 0);
        isAutoRefreshEnabled = false;
        if (handler != null && refreshTask != null) {
            Log.d(tag, "stopAutoRefresh()");
            handler.removeCallbacks(refreshTask);
        }
    }
}
