/*
 * Feeds a ViewPager2 of clip items, where each item is shown as either a video row or an ad row,
 * with row views taken from an AsyncViewPool preloaded in the constructor. A full bind fills a
 * video row's thumbnail, drama details, introduction, actor head, follow state and like state.
 * Partial binds keyed by string payloads update only the row at currentPosition. The host calls
 * bindVideoPlayer and setCurrentPosition, then notifies that position with "addVideo", which moves
 * the shared VideoView and the controller's components into that row; hideVideoPlayView and
 * showVideoPlayView reach the row through the same payload route.
 */
package com.velvitra.ellatia.ui.play.adapter;


import android.content.Context;
import android.util.ArraySet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.ClipsDetailsApi;
import com.velvitra.ellatia.utils.AsyncViewPool;
import com.velvitra.ellatia.utils.CountFormatter;

import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.ui.ClipsDetailsView;
import xyz.doikki.videoplayer.ui.LikeView;
import xyz.doikki.videoplayer.ui.ProgressView;
import xyz.doikki.videoplayer.ui.TitleView;
import xyz.doikki.videoplayer.ui.VideoPlayControllerView;
import xyz.doikki.videoplayer.videocontroller.StandardVideoController;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.velvitra.ellatia.utils.EmptyChecker;

public class ClipsPlayAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public Context context;

    /**
     * View type codes. Any item type not added through registerType is bound as typeVideo.
     */
    public final int typeVideo = 0;
    public final int typeAd = 1;

    public StandardVideoController videoController;
    public TitleView titleView;
    public VideoView videoView;
    public LikeView.LikeListener likeListener;
    public ClipsDetailsView.DetailsListener detailsListener;
    public TitleView.TitleViewListener titleListener;

    /**
     * Static, so building another adapter replaces the pool used by every instance.
     */
    public static AsyncViewPool viewFactory;

    /**
     * Types added through registerType, consulted by getDefItemViewType.
     */
    public final ArraySet registeredTypes = new ArraySet<Integer>();

    /**
     * Adapter position of the page the host treats as current. Every payload update is applied
     * only when the bound row sits at this position.
     */
    public int currentPosition;

    /**
     * Last value set by hideVideoPlayView or showVideoPlayView, applied to the current row by the
     * "updateVideoPlayView" payload.
     */
    public boolean videoPlayVisible = true;

    public ClipsPlayAdapter(Context context, ViewPager2 viewPager2) {

        // The pool is built and both layouts are preloaded before the types are registered, so
        // onCreateDefViewHolder can draw views from it.
        viewFactory = createViewFactory(context);
        viewFactory.preloadView(R.layout.e2, viewPager2);
        viewFactory.preloadView(R.layout.X1, viewPager2);

        this.context = context;
        registerType(typeVideo, R.layout.e2);
        registerType(typeAd, R.layout.X1);

        // Registers these two child ids with the base adapter for child click callbacks.
        addChildClickViewIds(R.id.z, R.id.A);
    }

    private AsyncViewPool createViewFactory(Context context) {
        AsyncViewPool factory = new AsyncViewPool(context);
        // Per-layout cache sizes: 10 for the video row layout and 3 for the ad layout.
        factory.setCacheSize(R.layout.e2, 10);
        factory.setCacheSize(R.layout.X1, 3);
        return factory;
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Views come from the pool rather than being inflated by the base adapter. typeAd gets
        // ViewHolderAd, and every other type gets the video ViewHolder.
        if (viewType == typeAd) {
            return new ViewHolderAd(viewFactory.obtainView(R.layout.X1, parent));
        }
        return new ViewHolder(viewFactory.obtainView(R.layout.e2, parent));
    }

    // 注册布局
    private void registerType(int viewType, int layoutId) {
        registeredTypes.add(viewType);
        addItemType(viewType, layoutId);
    }

    @Override
    public int getDefItemViewType(int position) {
        // Example: an item reporting type 5 is not in registeredTypes, so it is shown as a video
        // row (0).
        int type = super.getDefItemViewType(position);
        return registeredTypes.contains(type) ? type : typeVideo;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MultiItemEntity item) {
        // Ad rows get nothing from a full bind. Every other row is cast to ViewHolder and
        // ClipsDetailsApi.Bean, so a non-ad item of another class fails the cast.
        if (baseViewHolder.getItemViewType() != typeAd) {
            ViewHolder holder = (ViewHolder) baseViewHolder;
            ClipsDetailsApi.Bean dramaBean = (ClipsDetailsApi.Bean) item;
            // Records the layout position on the holder as of this bind.
            holder.position = holder.getLayoutPosition();
            Glide.with(context).load(dramaBean.getFirstFrame()).into(holder.videoControllerView.getThumb());
            holder.videoControllerView.setTvIcpNumbers("");
            // Drama details show only for type 1 clips. A type 1 clip without video info hides
            // them again just below.
            holder.detailsView.setDramaDetailsLayoutVisibility(dramaBean.getType() == 1);
            if (dramaBean.getType() == 1) {
                if (dramaBean.getVideoInfo() != null) {
                    holder.detailsView.setVideoName(dramaBean.getVideoInfo().getName());
                    holder.detailsView.setCover(dramaBean.getVideoInfo().getCover());
                } else {
                    holder.detailsView.setDramaDetailsLayoutVisibility(false);
                }
            }

            String introText;
            if (dramaBean.getActorInfo() != null) {
                // With actor info the text reads "@name: title", e.g. actor A and title T give
                // "@A: T"; without it the text is only the title.
                introText = "@" + dramaBean.getActorInfo().getName() + ": " + dramaBean.getTitle();
                holder.detailsView.setItroduce(introText);
            } else {
                introText = dramaBean.getTitle();
                holder.detailsView.setItroduce(introText);
            }

            // The anthology flag is on for every clip whose type isn't 1.
            holder.likeView.setAnthologyGson(dramaBean.getType() != 1);
            // The head view flag defaults to true. It becomes false only when the actor has a
            // non-empty id, and only then are the head picture and follow state filled.
            holder.likeView.setHeadViewLayoutGson(true);

            if (dramaBean.getActorInfo() != null) {
                if (EmptyChecker.isNotEmpty(dramaBean.getActorInfo().getId())) {
                    holder.likeView.setHeadViewLayoutGson(false);
                    holder.likeView.setActorHeadView(dramaBean.getActorInfo().getHeadPic());
                    holder.likeView.setFollowState(dramaBean.getActorInfo().getCared());
                } else {
                    holder.likeView.setHeadViewLayoutGson(true);
                }
            } else {
                holder.likeView.setHeadViewLayoutGson(true);
            }

            // A full bind passes false as the second argument, while the "updateLike" payload
            // passes true.
            holder.likeView.setLikeState(dramaBean.getLiked(), false);
            holder.likeView.setLikeNum(CountFormatter.formatCount(dramaBean.getTotalLikeNum()));
        }
    }

    @Override
    public void convert(BaseViewHolder holder, MultiItemEntity item, List payloads) {

        // With no payloads the full convert runs. Otherwise each payload is applied in turn, and
        // strings not matched below are ignored.
        if (payloads.isEmpty()) {
            convert(holder, item);
        } else {
            for (Object payload : payloads) {
                // Ad rows have no payload handling, so they are skipped before the casts.
                if (holder.getItemViewType() == typeAd) {
                    continue;
                }
                ViewHolder vh = (ViewHolder) holder;
                ClipsDetailsApi.Bean dramaBean = (ClipsDetailsApi.Bean) item;
                if ("updateLike".equals(payload)) {
                    // 局部更新喜欢状态
                    if (currentPosition == holder.getBindingAdapterPosition()) {
                        vh.likeView.setLikeState(dramaBean.getLiked(), true);
                        vh.likeView.setLikeNum(CountFormatter.formatCount(dramaBean.getTotalLikeNum()));
                    }
                } else if ("updateFollow".equals(payload)) {
                    // 局部更新关注状态
                    if (currentPosition == holder.getBindingAdapterPosition()) {
                        if (dramaBean.getActorInfo() != null) {
                            vh.likeView.setFollowState(dramaBean.getActorInfo().getCared());
                        }
                    }
                } else if ("addVideo".equals(payload)) {
                    // 将播放器添加到当前条目
                    if (currentPosition == holder.getBindingAdapterPosition()) {
                        // Runs only for the current row. The shared controller calls I(), then
                        // takes this row's like, progress, controller and details views plus the
                        // shared title view as control components.
                        videoController.I();
                        videoController.addControlComponent(vh.likeView, true);
                        videoController.addControlComponent(vh.progressView, true);
                        videoController.addControlComponent(vh.videoControllerView, true);
                        videoController.addControlComponent(vh.detailsView, true);
                        videoController.addControlComponent(titleView, true);
                        vh.likeView.setOnLikeListener(likeListener);
                        vh.detailsView.setOnDramaDetailsListener(detailsListener);
                        // Inserted at index 0, so the video draws beneath the row's other
                        // children. ViewGroup.addView throws if videoView still has a parent, so
                        // it must be detached from the previous row before "addVideo" is sent.
                        vh.playContainer.addView(videoView, 0);
                        titleView.setOnTitleViewListener(titleListener);
                        titleView.hideViews();
                        // Playback starts here only for status 3. Any other status leaves the
                        // video attached but not started.
                        if (dramaBean.getStatus() == 3) {
                            videoView.start();
                        }
                    }
                } else if ("updateVideoPlayView".equals(payload)) {
                    if (currentPosition == holder.getBindingAdapterPosition()) {
                        vh.videoControllerView.setVisible(videoPlayVisible);
                    }
                }
            }
        }
    }

    /**
     * The flag changes even with empty data, but no change is posted then, so it applies only at a
     * later "updateVideoPlayView" payload.
     */
    public void hideVideoPlayView() {
        videoPlayVisible = false;
        if (!getData().isEmpty()) {
            notifyItemChanged(currentPosition, "updateVideoPlayView");
        }
    }

    public void showVideoPlayView() {
        videoPlayVisible = true;
        if (!getData().isEmpty()) {
            notifyItemChanged(currentPosition, "updateVideoPlayView");
        }
    }

    /**
     * Stores the shared player parts used by the "addVideo" payload. These fields start null, so
     * this must run before that payload is delivered.
     */
    public void bindVideoPlayer(StandardVideoController videoController, TitleView titleView, VideoView videoView, LikeView.LikeListener likeListener, ClipsDetailsView.DetailsListener detailsListener, TitleView.TitleViewListener titleListener) {
        this.videoController = videoController;
        this.titleView = titleView;
        this.videoView = videoView;
        this.likeListener = likeListener;
        this.detailsListener = detailsListener;
        this.titleListener = titleListener;
    }

    /**
     * Only stores the index; no rows are refreshed.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Looks up the row's child views once by id and sets itself as the item view's tag.
     */
    public static class ViewHolder extends BaseViewHolder {

        public FrameLayout playContainer;
        public VideoPlayControllerView videoControllerView;
        public LikeView likeView;
        public ProgressView progressView;
        public ClipsDetailsView detailsView;

        /**
         * Layout position written by convert on each full bind.
         */
        public int position;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            playContainer = (FrameLayout) itemView.findViewById(R.id.L1);
            videoControllerView = (VideoPlayControllerView) itemView.findViewById(R.id.Ej);
            likeView = (LikeView) itemView.findViewById(R.id.uj);
            progressView = (ProgressView) itemView.findViewById(R.id.Fj);
            detailsView = (ClipsDetailsView) itemView.findViewById(R.id.xj);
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
}
