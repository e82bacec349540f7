/*
 * Feeds a ViewPager2 of episode records, each shown as a video row or a draw-ad row, with views
 * taken from an AsyncViewPool preloaded in the constructor. Video rows take a thumbnail from
 * coverBitmaps or load the cover URL. If cacheDetails has stored the drama's details under the
 * record's video id, they also fill name, free flag, record number, introduction and anthology
 * text. Ad rows toggle two views by rewardAdVisible and skipAdVisible; only the row at adPosition
 * places the record's cached draw ad and runs the countdown configured by setAdCountdown, which
 * reports visibility through VisibilityListener.
 */
package com.velvitra.ellatia.ui.play.adapter;

import ad.config.AdType;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.ArraySet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.base.ui.PlayStatusLayout1;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.DetailsApi;
import com.velvitra.ellatia.http.bean.WatchEpisodeBean;
import com.velvitra.ellatia.utils.AsyncViewPool;
import com.velvitra.ellatia.utils.CountDownHelper;
import com.velvitra.ellatia.utils.ScreenUtils;
import com.velvitra.ellatia.utils.ViewUtils;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import image.ImageLoader;
import xyz.doikki.videoplayer.ui.CollectView;
import xyz.doikki.videoplayer.ui.DramaDetailsView;
import xyz.doikki.videoplayer.ui.GiftUpView;
import xyz.doikki.videoplayer.ui.PaymentView;
import xyz.doikki.videoplayer.ui.ProgressView;
import xyz.doikki.videoplayer.ui.VideoPlayControllerView;

public class PlayAdapter extends BaseMultiItemQuickAdapter<WatchEpisodeBean.RecordsBean, BaseViewHolder> {

    public Context context;

    /**
     * Keyed by play auth token. A non-null entry is drawn as the thumbnail instead of loading the
     * cover URL.
     */
    public Map coverBitmaps = new HashMap<>();
    /**
     * Filled by cacheDetails, keyed by the id's string form. A video row whose video id has no
     * entry stops after its thumbnail.
     */
    public Map detailsCache = new HashMap<>();

    public final int typeVideo = 0;
    public final int typeAd = 1;

    /**
     * Set together through setRewardVisibility and read only when ad rows are bound. Both default
     * to true.
     */
    public boolean rewardAdVisible = true;
    public boolean skipAdVisible = true;

    public final ArraySet registeredTypes = new ArraySet<Integer>();

    public final AsyncViewPool itemFactory;

    /**
     * One helper shared by all ad rows. setAdCountdown cancels whatever it is running, and release
     * cancels it and drops the reference.
     */
    public CountDownHelper countdownTimer = new CountDownHelper();
    /**
     * Milliseconds derived from seconds in setAdCountdown, e.g. 5 seconds gives 5000.
     */
    public long adCountdownMillis;
    public String adFallbackText;
    /**
     * Only the ad row bound at this adapter position gets the ad view and countdown. The default
     * -1 matches no row.
     */
    public int adPosition = -1;

    public VisibilityListener visibilityListener;

    /**
     * Destroyed and cleared in release.
     */
    public TTDrawFeedAd drawAd;

    public PlayAdapter(Context context, ViewPager2 viewPager2) {
        // The pool is created and both layouts are preloaded before the types are registered, so
        // onCreateDefViewHolder can draw prepared views. Here the pool is an instance field.
        itemFactory = createViewFactory(context);
        itemFactory.preloadView(R.layout.S2, viewPager2);
        itemFactory.preloadView(R.layout.X1, viewPager2);

        this.context = context;
        registerType(typeVideo, R.layout.S2);
        registerType(typeAd, R.layout.X1);

        addChildClickViewIds(R.id.z, R.id.A);
    }

    private AsyncViewPool createViewFactory(Context context) {
        AsyncViewPool factory = new AsyncViewPool(context);
        // Per-layout cache sizes: 5 for the video row layout and 1 for the ad layout.
        factory.setCacheSize(R.layout.S2, 5);
        factory.setCacheSize(R.layout.X1, 1);
        return factory;
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Views come from the pool. typeAd gets ViewHolderAd, and every other type gets the video
        // ViewHolder.
        if (viewType == typeAd) {
            return new ViewHolderAd(itemFactory.obtainView(R.layout.X1, parent));
        }
        return new ViewHolder(itemFactory.obtainView(R.layout.S2, parent));
    }

    // 注册布局
    private void registerType(int viewType, int layoutId) {
        registeredTypes.add(viewType);
        addItemType(viewType, layoutId);
    }

    @Override
    public int getDefItemViewType(int position) {
        // Example: an item reporting type 5 is not registered, so it is bound as a video row (0).
        int type = super.getDefItemViewType(position);
        return registeredTypes.contains(type) ? type : typeVideo;
    }

    public void cacheDetails(DetailsApi.Bean dramaDetails) {

        // Null details are ignored. The key is the id as a string, so id 42 is stored under "42".
        if (dramaDetails == null) {
            return;
        }
        detailsCache.put("" + dramaDetails.getId(), dramaDetails);
    }

    /**
     * Cancels the countdown and then drops the helper. drawAd is destroyed if set and cleared
     * either way.
     */
    public void release() {
        countdownTimer.cancelTimer();
        countdownTimer = null;
        if (drawAd != null){
            drawAd.destroy();
        }

        drawAd = null;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, WatchEpisodeBean.RecordsBean record) {
        if (baseViewHolder.getItemViewType() == typeAd) {
            FrameLayout adContainer = baseViewHolder.getView(R.id.D);
            // View B shows only when rewardAdVisible is on and the record has a reward ad. With
            // rewardAdVisible off it is always gone.
            if (rewardAdVisible) {
                baseViewHolder.setGone(R.id.B, !record.hasRewardAd);
            }else {
                baseViewHolder.setGone(R.id.B, true);
            }

            // View q0 is made visible when skipAdVisible is on and gone otherwise.
            if (skipAdVisible) {
                baseViewHolder.setVisible(R.id.q0, true);
            } else {
                baseViewHolder.setGone(R.id.q0, true);
            }

            baseViewHolder.setText(R.id.L2, record.getFreeAdTime());

            // The ad view and countdown are set up only for the row at adPosition. Other ad rows
            // get only the toggles and text above.
            if (baseViewHolder.getBindingAdapterPosition() == adPosition) {
                if (record.getDrawCacheAd() != null) {
                    if (record.getDrawCacheAd().getDrawAd() != null) {
                        // Detaches the ad view from any earlier parent first, since a view can
                        // only be added to one parent.
                        ViewUtils.removeFromParent(record.getDrawCacheAd().getDrawAd().getAdView());
                        MediationBaseManager manager = record.getDrawCacheAd().getDrawAd().getMediationManager();
                        FrameLayout.LayoutParams params;
                        // When the mediation winner's SDK name is "ks", the ad gets the screen
                        // width and a 16:9 portrait height, e.g. width 1080 gives 1920. Any other
                        // SDK fills the container.
                        if (manager.getBestEcpm().getSdkName().equals("ks")) {
                            int width = ScreenUtils.getScreenWidth(context);
                            int height = (int) (width * 16.0f / 9.0f);
                            params = new FrameLayout.LayoutParams(width, height);
                        }else {
                            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        }

                        params.gravity = Gravity.CENTER;
                        // The container is cleared before the readiness check, so an ad that isn't
                        // ready leaves it empty.
                        adContainer.removeAllViews();
                        Log.e("TTDrawAd", manager.isReady() + "adapter显示" + record.getDrawCacheAd().getDrawAd());
                        if (manager.isReady()) {
                            adContainer.addView(record.getDrawCacheAd().getDrawAd().getAdView(), params);
                        }
                    }
                }

                if (record.getDrawCacheAd() != null && record.getDrawCacheAd().getAdType() == AdType.CUSTOMER_DRAW_STRONG && record.getDrawCacheAd().getIndex() == 1) {
                    // 强插广告且mode为1时隐藏countdownContainer
                    baseViewHolder.setVisible(R.id.zd, false);
                } else {
                    // 其余情况显示countdownContainer并开始倒计时
                    baseViewHolder.setVisible(R.id.zd, true);
                    TextView textView = baseViewHolder.getView(R.id.P1);
                    // Starts or skips the countdown according to adCountdownMillis, using this
                    // row's text view.
                    startCountdown(textView);
                }
            }
        } else {
            // Non-ad rows are cast to the video ViewHolder.
            ViewHolder holder = (ViewHolder) baseViewHolder;
            // Records the layout position on the holder as of this bind.
            holder.position = holder.getLayoutPosition();
            if (coverBitmaps.get(record.getPlayAuthToken()) != null) {
                Glide.with(context).load((Bitmap) coverBitmaps.get(record.getPlayAuthToken())).into(holder.videoControllerView.getThumb());
            }else {
                ImageView imageView = holder.videoControllerView.getThumb();
                ImageLoader.load(context, record.getCover(), imageView);
            }

            DetailsApi.Bean details = (DetailsApi.Bean) detailsCache.get(record.getVideoId());
            // With no cached details the row keeps only its thumbnail and nothing below runs.
            if (details == null) {
                return;
            }

            holder.dramaDetailsView.setVideoName(details.getName());

            holder.dramaDetailsView.setFree(details.getFree() == 1);
            holder.videoControllerView.setTvIcpNumbers(details.getRecordNumber());
            updateIntroduce(holder.dramaDetailsView, details.getShotIntroduce(), record.getEpisodeNo());
            // The anthology text comes from buildAnthology, using the update status and total
            // episode count.
            holder.progressView.setAnthology(buildAnthology(details.getUpdateStatus(), details.getTotalEpisode()));
            holder.collectView.setControlPosition(1);
        }
    }

    /**
     * Joins the w0 string, the M string formatted with totalEpisode, and the Y0 string with "·".
     */
    public final String buildAnthology(int updateStatus, int totalEpisode) {
        String anthology = updateStatus == 2 ? String.format(context.getResources().getString(R.string.M), totalEpisode) : String.format(context.getResources().getString(R.string.M), totalEpisode);
        return context.getResources().getString(R.string.w0) + "·" + anthology + "·" + context.getResources().getString(R.string.Y0);
    }

    public void setAdPosition(int adPosition) {
        this.adPosition = adPosition;
    }

    /**
     * Cancels any running countdown and stores the new duration; the countdown starts only when
     * the ad row at adPosition is next bound. Example: 15 seconds becomes 15000 ms.
     */
    public void setAdCountdown(long countdownSeconds, String fallbackText) {
        countdownTimer.cancelTimer();

        this.adCountdownMillis = countdownSeconds * 1000;
        this.adFallbackText = fallbackText;
    }

    private void startCountdown(TextView textView) {
        // A positive duration reports false to the listener now and true when the countdown
        // finishes. Zero or negative just shows the fallback text.
        if (adCountdownMillis > 0) {
            notifyVisibility(false);
            countdownTimer.startCountdown(adCountdownMillis, new CountDownHelper.CountdownListener() {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Seconds are shown rounded up by integer division plus one, e.g. 4300 ms left
                    // gives 4 + 1 = 5.
                    textView.setText(MessageFormat.format("{0}s  后可继续上滑观看短剧", (millisUntilFinished / 1000L + 1)));
                }

                @Override
                public void onFinish() {
                    // Visibility is reported before the fallback text is set.
                    notifyVisibility(true);
                    textView.setText(adFallbackText);
                }

            });
        } else {
            textView.setText(adFallbackText);
        }
    }

    /**
     * Only stores the flags; rows pick them up at their next bind.
     */
    public void setRewardVisibility(boolean rewardAdVisible, boolean skipAdVisible) {
        this.rewardAdVisible = rewardAdVisible;
        this.skipAdVisible = skipAdVisible;
    }

    /**
     * Looks up the row's child views once by id and sets itself as the item view's tag.
     */
    public static class ViewHolder extends BaseViewHolder {

        public FrameLayout playContainer;
        public VideoPlayControllerView videoControllerView;
        public CollectView collectView;
        public ProgressView progressView;
        public DramaDetailsView dramaDetailsView;
        public PaymentView paymentView;
        public GiftUpView giftUpView;
        public PlayStatusLayout1 statusLayout;

        /**
         * Layout position written by convert on each full bind.
         */
        public int position;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            playContainer = (FrameLayout) itemView.findViewById(R.id.L1);
            videoControllerView = (VideoPlayControllerView) itemView.findViewById(R.id.Ej);
            collectView = (CollectView) itemView.findViewById(R.id.uj);
            progressView = (ProgressView) itemView.findViewById(R.id.Fj);
            dramaDetailsView = (DramaDetailsView) itemView.findViewById(R.id.xj);
            paymentView = (PaymentView) itemView.findViewById(R.id.Cj);
            giftUpView = (GiftUpView) itemView.findViewById(R.id.yj);
            statusLayout = (PlayStatusLayout1) itemView.findViewById(R.id.Me);
            itemView.setTag(this);
        }
    }

    /**
     * Ad row holder: keeps the ad container found by id and tags the item view with itself.
     */
    public static class ViewHolderAd extends BaseViewHolder {

        public FrameLayout adContainer;

        public ViewHolderAd(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.D);
            itemView.setTag(this);
        }
    }

    private void notifyVisibility(boolean visible) {
        // Does nothing when no listener has been set.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(visible);
        }
    }

    /**
     * Builds "episode  |  introduce" from the a0 string formatted with episodeNo, or only the
     * episode text when introduce is empty. setIntroLines gets 0 and the episode text's length, so
     * that span covers the episode part of the text set next.
     */
    public final void updateIntroduce(DramaDetailsView view, String introduce, int episodeNo) {
        String episode = String.format(context.getResources().getString(R.string.a0), episodeNo);
        String content;
        if (!TextUtils.isEmpty(introduce)) {
            content = episode + "  " + "|" + "  " + introduce;
        } else {
            content = episode;
        }
        view.setIntroLines(0, episode.length());
        view.setItroduce(content);
    }

    public void setVisibilityListener(VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    /**
     * Receives false when an ad countdown starts and true when it finishes.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }
}
