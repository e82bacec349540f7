/*
 * Feeds a ViewPager2 with two kinds of pages: drama pages bound from a records bean, and ad pages
 * that host one TTDrawFeedAd view. Both layouts are preloaded into an AsyncViewPool and handed out
 * from it in onCreateDefViewHolder. A full bind fills the cover, introduction, hint banner, corner
 * marker and tag list, while the payload bind only reacts to "showAd" on the page at adPosition.
 * Callers store the ad with setAd and its index with setAdPosition, then call showAd, which saves
 * the countdown and hint and triggers that payload bind to place the ad view and start the
 * countdown. The listener gets false when a countdown starts and true when it ends.
 */
package com.velvitra.ellatia.ui.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.PageuerySkitsApi;
import com.velvitra.ellatia.utils.AsyncViewPool;
import com.velvitra.ellatia.utils.CountDownHelper;
import com.velvitra.ellatia.utils.EmptyChecker;
import com.velvitra.ellatia.utils.ScreenUtils;
import com.velvitra.ellatia.utils.ViewUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;
import model.ActorItem;
import xyz.doikki.videoplayer.ui.CollectView;
import xyz.doikki.videoplayer.ui.HintLayoutView;
import xyz.doikki.videoplayer.ui.RecommendDramaDetailsView;
import xyz.doikki.videoplayer.ui.RecommendProgressView;
import xyz.doikki.videoplayer.ui.VideoPlayControllerView;

public class RecommendAdapter extends BaseMultiItemQuickAdapter<PageuerySkitsApi.Bean.RecordsBean, BaseViewHolder> {
    /**
     * Pool shared by the constructor's preloading and by onCreateDefViewHolder; per-layout cache
     * sizes come from createInflater.
     */
    public final AsyncViewPool viewInflater;

    /**
     * View-type keys registered with addItemType; onCreateDefViewHolder gives an ad holder to any
     * type other than TYPE_DRAMA.
     */
    public final int TYPE_DRAMA = 0;
    public final int TYPE_AD = 1;
    public final CountDownHelper countdownHelper = new CountDownHelper(); // 封装的帮助类
    /**
     * Only one ad is held at a time; setAd destroys the previous ad before replacing it.
     */
    public TTDrawFeedAd ad;
    /**
     * Binding positions start at 0, so while this stays -1 every "showAd" payload is ignored.
     */
    public int adPosition = -1; // 用于标记广告的位置
    /**
     * Zero or a negative value makes startCountdown skip the timer and show adHint right away.
     */
    public long countdownMillis;
    public String adHint; // 提示文本
    public Context context;
    /**
     * Scratch list that every drama bind clears and rebuilds; the same list instance is passed to
     * each page's setTags.
     */
    public List<ActorItem> actors = new ArrayList<>();

    public RecommendAdapter(Context context, ViewPager2 vp) {
        super();
        viewInflater = createInflater(context);
        // Both layouts are preloaded against the pager before addItemType registers them for the
        // adapter.
        viewInflater.preloadView(R.layout.item_recommended,vp);//预加载布局
        viewInflater.preloadView(R.layout.item_recommended_ad,vp);//预加载布局
        this.context = context;
        this.addItemType(TYPE_DRAMA, R.layout.item_recommended);
        this.addItemType(TYPE_AD, R.layout.item_recommended_ad);
    }

    // 配置 AsyncViewPool
    private AsyncViewPool createInflater(Context context) {
        AsyncViewPool inflater = new AsyncViewPool(context);
        // Drama pages get a pool of 10 views, ad pages a pool of 3.
        inflater.setCacheSize(R.layout.item_recommended,10);
        inflater.setCacheSize(R.layout.item_recommended_ad,3);
        return inflater;
    }
    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view;

        // Only TYPE_DRAMA gets the drama layout; every other type falls through to the ad layout,
        // and the casts in convert rely on this mapping.
        if (viewType == TYPE_DRAMA) {
            view = viewInflater.obtainView(R.layout.item_recommended,parent);
            return new ViewHolder(view);
        } else {
            view = viewInflater.obtainView(R.layout.item_recommended_ad,parent);
            return new ViewHolderAd(view);
        }

    }
    @Override
    public void convert(BaseViewHolder holder, PageuerySkitsApi.Bean.RecordsBean item) {
        // Any type other than TYPE_AD is cast to ViewHolder, matching the drama branch of
        // onCreateDefViewHolder.
        if (holder.getItemViewType() != TYPE_AD) {
            ViewHolder dramaHolder = (ViewHolder) holder;
            // 绑定剧集相关数据
            dramaHolder.layoutPosition = dramaHolder.getLayoutPosition();
            dramaHolder.detailsView.setCover(item.getCover());
            dramaHolder.detailsView.setVideoName(item.getName());
            dramaHolder.detailsView.setFree(item.getFree() == 1);
            // Only the first free episode supplies the thumbnail and the episode number; when the
            // list is empty, neither the thumbnail nor the introduction is set in this bind.
            if (!item.getFreeEpisodeList().isEmpty()) {
                PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean freeEpisodeListBean = item.getFreeEpisodeList().get(0);
                ImageView imgThumb = dramaHolder.playController.getThumb();
                ImageLoader.load(context, freeEpisodeListBean.getCover(), imgThumb);
                bindDetails(dramaHolder.detailsView, item.getShotIntroduce(), freeEpisodeListBean.getEpisodeNo());

            }
            dramaHolder.detailsView.setFullEpisode("看全集");

            // Actors are added first, with type 1 and at most two, then type-4 tags fill the list
            // up to three entries in total.
            actors.clear();

            if (item.getActorList() != null && !item.getActorList().isEmpty()) {
                // 限制只遍历actors数组中的前两个元素
                int numberOfActors = Math.min(item.getActorList().size(), 2); // 如果元素少于2个，则按照实际的元素个数来遍历
                for (int i = 0; i < numberOfActors; i++) {
                    PageuerySkitsApi.Bean.Actor actor = item.getActorList().get(i);
                    actors.add(new ActorItem("演员·" + actor.getName(), 1));
                }

            }

            // The banner and the marker are hidden first so a recycled page shows them only if
            // this item's hints switch them on; when several type 1, 2 or 5 hints appear, the last
            // one sets the text.
            dramaHolder.hintLayout.setHintLayoutVisibility(false);
            dramaHolder.detailsView.setMarkerLayoutVisibility(false);
            if (EmptyChecker.isNotEmpty(item.getHintList())) {
                for (PageuerySkitsApi.Bean.Hint hint: item.getHintList()
                     ) {
                    switch (hint.getType()) {
                        case 1:
                        case 2: {
                            dramaHolder.hintLayout.setHintLayoutVisibility(true);
                            dramaHolder.hintLayout.getmHintCenterTextView().setText(hint.getHintValue());
                            // Type 1 uses the primary color and icon, type 2 the secondary ones.
                            dramaHolder.hintLayout.getmHintCenterTextView().setTextColor(Color.parseColor(hint.getType() == 1 ? "#FFAD33" : "#FE9345"));
                            dramaHolder.hintLayout.getmHintLeftImageView().setImageResource(hint.getType() == 1 ? R.mipmap.ic_hint_primary : R.mipmap.ic_hint_secondary);
                        }
                        break;
                        case 3: {
                            dramaHolder.detailsView.setMarkerLayoutVisibility(true);
                            // A hint value of exactly "1" picks the type-one marker; any other
                            // value picks the default marker.
                            dramaHolder.detailsView.getmIvCornerMarker().setBackgroundResource("1".equals(hint.getHintValue()) ? R.mipmap.ic_corner_marker_type_one : R.mipmap.ic_corner_marker_default);
                        }
                        break;
                        case 4: {
                            // 按逗号拆分标签，总数最多3个
                            String[] tags = hint.getHintValue().split(",");
                            // With two actors already listed, one slot is left, so "a,b,c" adds
                            // only "a" as type 2; once three entries exist, freeSlots is 0 or less
                            // and nothing is added, even across several type-4 hints.
                            int freeSlots = 3 - actors.size();
                            for (int i = 0; i < Math.min(freeSlots, tags.length); i++) {
                                actors.add(new ActorItem(tags[i], 2));
                            }
                            }
                        break;
                        // Type 5 renders the same as type 1: the same color and the primary icon.
                        case 5: {
                            dramaHolder.hintLayout.setHintLayoutVisibility(true);
                            dramaHolder.hintLayout.getmHintCenterTextView().setText(hint.getHintValue());
                            dramaHolder.hintLayout.getmHintCenterTextView().setTextColor(Color.parseColor("#FFAD33"));
                            dramaHolder.hintLayout.getmHintLeftImageView().setImageResource(R.mipmap.ic_hint_primary);
                        }

                        break;

                    }

                }

            }
            // Logs each collected label under the "http" tag.
            if (EmptyChecker.isNotEmpty(actors.size())) {
                for (int i = 0; i < actors.size(); i++) {
                    ActorItem actor = actors.get(i);
                    Log.i("http", "当前的剧：" + item.getName() + "--长度" + actor.getLabel());
                }
            }
            dramaHolder.detailsView.setTags(actors);
        } else {
            // 广告条目隐藏封面和跳过时间
            holder.setGone(R.id.iv_cover_img,true);
            holder.setGone(R.id.tv_jump_time_text,true);
        }
    }

    /**
     * With a positive episode, the formatted episode label and a "  |  " separator are put before
     * the introduction, and setFoldSpacing gets the range from 0 to the label's length. An episode
     * of 0 or less leaves the introduction unchanged. The collapse width is the screen width minus
     * the offset dimension, for example 1080 − 96 = 984 px.
     */
    public final void bindDetails(RecommendDramaDetailsView detailsView, String introduce, int episode) {
        String introduceText = introduce;

        if (episode > 0) {
            String episodeText = String.format(this.context.getResources().getString(R.string.episode_format), episode);
            introduceText = episodeText + "  |  " + introduce;
            detailsView.setFoldSpacing(0, episodeText.length());
        }

        int screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        int offsetWidth = (int) this.context.getResources().getDimension(R.dimen.introduce_horizontal_offset);
        int maxWidth = screenWidth - offsetWidth;

        detailsView.setCollapseLines(maxWidth);
        detailsView.setItroduce(introduceText);
    }
    @Override
    public void convert(BaseViewHolder holder, PageuerySkitsApi.Bean.RecordsBean item, List list) {
        // An empty payload list means a full rebind; with payloads, drama pages return at once and
        // ad pages handle only "showAd".
        if (list.isEmpty()) {
            convert(holder, item);
        } else {
            if (this.getItemViewType(holder.getBindingAdapterPosition()) != TYPE_AD) {
                return;
            }
            for (Object payload : list) {
                if ("showAd".equals(payload)) {
                    // 广告开始倒计时
                    if (adPosition == holder.getBindingAdapterPosition()) {
                        if (ad != null) {
                            if (ad.getAdView() != null) {
                                ViewHolderAd viewHolderAd = (ViewHolderAd) holder;
                                FrameLayout mAdContainer = viewHolderAd.adContainer;
                                // A view can have only one parent, and adding one that still has a
                                // parent throws, so the ad view is detached from any earlier
                                // container first.
                                ViewUtils.removeFromParent(ad.getAdView());
                                // 获取广告的 eCPM 信息
                                MediationAdEcpmInfo bestEcpm = ad.getMediationManager().getBestEcpm();
                                String showEcpm = bestEcpm.getEcpm();  // 获取当前广告的 eCPM
                                String sdkName = bestEcpm.getSdkName();  // 获取当前广告平台名称
                                // 打印 eCPM 和其他信息
                                Log.d("ttd", "convert--->sEcpm="+showEcpm+";sdkName="+sdkName+";slotId="+bestEcpm.getSlotId()
                                        +";requestId="+bestEcpm.getRequestId()+"；isReady="
                                        + ad.getMediationManager().isReady());
                                FrameLayout.LayoutParams layoutParams;
                                // The "ks" source gets an explicit 9:16 size, for example 1080 px
                                // wide and 1920 px high; other sources fill the container. Both
                                // are centered.
                                if (sdkName.equals("ks")) {
                                    int screenWidth = ScreenUtils.getScreenWidth(context);
                                    layoutParams = new FrameLayout.LayoutParams(
                                            screenWidth,
                                            (int) (screenWidth * 16.0f / 9.0f));
                                } else {
                                    layoutParams = new FrameLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT);
                                }
                                layoutParams.gravity = Gravity.CENTER;
                                // Clears any earlier ad view so the container holds only the
                                // current one.
                                mAdContainer.removeAllViews();
                                mAdContainer.addView(ad.getAdView(), layoutParams);

                            }
                            // The countdown starts whenever an ad is set, even when getAdView
                            // returned null and nothing was attached.
                            startCountdown(holder.getView(R.id.tv_ad_skip_time)); // 启动倒计时

                        }
                    }
                }
            }
        }
    }


    public TTDrawFeedAd getAd() {
        return ad;
    }

    // 释放广告资源
    public void releaseAd() {
        // The field still points to the destroyed ad afterwards, until setAd replaces it.
        if (ad != null) {
            ad.destroy();
        }
    }
    /**
     * Looks up the drama page's views once and stores the holder as the item view's tag.
     */
    public static class ViewHolder extends BaseViewHolder {
        public FrameLayout adContainer;
        public VideoPlayControllerView playController;
        public CollectView collectView;//收藏
        public RecommendProgressView progressView;
        public RecommendDramaDetailsView detailsView;
        public HintLayoutView hintLayout;

        public int layoutPosition;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.video_container_play);
            playController = itemView.findViewById(R.id.recommended_controller);
            collectView = itemView.findViewById(R.id.iv_collect);
            progressView = itemView.findViewById(R.id.video_progress);
            detailsView = itemView.findViewById(R.id.video_details);
            hintLayout = itemView.findViewById(R.id.hint_layout);
            itemView.setTag(this);


        }


    }
    /**
     * Ad holder with just the container that receives the ad view in the payload bind.
     */
    public static class ViewHolderAd extends BaseViewHolder {
        public FrameLayout adContainer;

        public ViewHolderAd(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.ad_container);
            itemView.setTag(this);

        }

    }

    public void cancelCountdown() {
        // Stops the timer without calling onFinish, so the listener never gets true for the
        // cancelled countdown.
        countdownHelper.cancelTimer();
    }
    public interface  AdStateListener{
        void onStateChanged(boolean showSkitsView);
    }
    /**
     * Sends false when a countdown starts and true when it ends; does nothing if no listener is
     * set.
     */
    public final void notifyListener(boolean showSkitsView) {
        if (listener != null) {
            listener.onStateChanged(showSkitsView);
        }
    }
    public void setListener(AdStateListener listener) {
        this.listener = listener;
    }
    public AdStateListener listener;
    // 启动倒计时
    public final void startCountdown(TextView countdownText) {
        // Each tick shows whole seconds rounded up by integer division: 4300 ms left gives
        // 4300/1000 + 1 = 5 s. When the timer finishes, the text switches to adHint.
        if (countdownMillis > 0) {
            // 通知开始倒计时
            notifyListener(false); // 倒计时开始
            countdownHelper.startCountdown(countdownMillis, new CountDownHelper.CountdownListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // 更新UI显示剩余时间
                    countdownText.setText(MessageFormat.format("{0}s  后可继续上滑观看短剧", millisUntilFinished / 1000 + 1));
                }

                @Override
                public void onFinish() {
                    // 倒计时完成后的操作
                    notifyListener(true); // 倒计时结束
                    countdownText.setText(adHint);
                }
            });
        } else {
            // 没有倒计时，直接显示提示文本
            countdownText.setText(adHint);
        }
    }
    public void setAdPosition(int adPosition) {
        this.adPosition = adPosition;
    }
    /**
     * Cancels any running timer first so two countdowns don't update the same text. It then stores
     * the values that startCountdown reads and rebinds adPosition with the "showAd" payload.
     */
    public void showAd(long countdownMillis, String adHint) {
        countdownHelper.cancelTimer();
        this.countdownMillis = countdownMillis;
        this.adHint = adHint;
        this.notifyItemChanged(adPosition, "showAd");
    }

    /**
     * Destroys the previously held ad before storing the new one.
     */
    public void setAd(TTDrawFeedAd ad) {
        releaseAd();
        this.ad = ad;
    }
}
