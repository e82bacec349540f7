/*
 * Backs a ViewPager2 whose pages are either video items (FoundEllatiaApi.Bean) or ad slots. Page
 * views come from a static AsyncViewPool that is set up in the constructor, and
 * onCreateDefViewHolder wraps them in ViewHolder or ViewHolderAd. A full bind fills the cover,
 * details and like and follow state. Partial binds keyed by string payloads touch only the holder
 * at currentPosition; among them, "addVideo" attaches the one shared VideoView and its controller
 * components. videoPlayVisible is shared by the show and hide methods, the "updateVideoPlayView"
 * payload and onProgressChanged.
 */
package com.velvitra.ellatia.ui.fragment.adapter;


import android.content.Context;
import android.util.ArraySet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.api.FoundEllatiaApi;
import com.velvitra.ellatia.utils.CountFormatter;
import com.velvitra.ellatia.utils.AsyncViewPool;

import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.ui.ClipsDetailsView;
import xyz.doikki.videoplayer.ui.LikeView;
import xyz.doikki.videoplayer.ui.RecommendProgressView;
import xyz.doikki.videoplayer.ui.VideoPlayControllerView;
import xyz.doikki.videoplayer.videocontroller.StandardVideoController;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import cn.hutool.core.util.StrUtil;

public class FoundEllatiaAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>
    implements RecommendProgressView.ProgressListener {
  /**
   * Both bind paths and onCreateDefViewHolder test only for TYPE_AD, so anything else is handled
   * as a video page.
   */
  public final int TYPE_VIDEO = 0;
  public final int TYPE_AD = 1;
  // 预加载 View
  public static AsyncViewPool sharedViewPool;
  // 当前播放位置
  public int currentPosition;

  // 控制器
  public StandardVideoController videoController;
  /**
   * These stay null until setVideoPlayer is called.
   */
  public VideoView videoView;
  public LikeView.LikeListener likeListener;
  public ClipsDetailsView.DetailsListener dramaDetailsListener;

  public Context context;
  /**
   * Filled by registerItemType. getDefItemViewType consults it to map unregistered types to
   * TYPE_VIDEO.
   */
  public final ArraySet multiItemTypes = new ArraySet<>();

  /**
   * When false, the current page's play controller is hidden, and onProgressChanged calls
   * videoView.w() on each progress callback.
   */
  public boolean videoPlayVisible = true;

  public FoundEllatiaAdapter(Context context, ViewPager2 pager) {
    // 初始化对象池
    sharedViewPool = createViewPool(context);
    // 预加载视频播放Item布局
    sharedViewPool.preloadView(R.layout.A2, pager);
    // 预加载广告Item布局
    sharedViewPool.preloadView(R.layout.X1, pager);
    this.context = context;
    // 视频和广告
    registerItemType(TYPE_VIDEO, R.layout.A2);
    registerItemType(TYPE_AD, R.layout.X1);
    // 设置事件处理ID
    addChildClickViewIds(R.id.z, R.id.A);
  }

  /**
   * 未注册的类型按视频类型处理
   */
  @Override
  public int getDefItemViewType(int position) {
    // For example, an item reporting type 5, which was never registered, is bound with the video
    // layout A2.
    int itemType = super.getDefItemViewType(position);
    if (multiItemTypes.contains(itemType)) {
      return itemType;
    }
    return TYPE_VIDEO;
  }

  /**
   * 创建布局预加载池
   */
  public final AsyncViewPool createViewPool(Context context) {
    AsyncViewPool viewPool = new AsyncViewPool(context);
    viewPool.setCacheSize(R.layout.A2, 10);
    viewPool.setCacheSize(R.layout.X1, 3);
    return viewPool;
  }

  @Override
  public void convert(BaseViewHolder holder, MultiItemEntity item) {
    // Returning here also keeps the casts below from running on a ViewHolderAd, which would throw
    // ClassCastException.
    if (holder.getItemViewType() == TYPE_AD) {
      return;
    }
    // Non-ad holders are always ViewHolder, as created in onCreateDefViewHolder, and the item must
    // be a FoundEllatiaApi.Bean.
    ViewHolder viewHolder = (ViewHolder) holder;
    FoundEllatiaApi.Bean data = (FoundEllatiaApi.Bean)item;

    // Stores the layout position at bind time on the holder.
    viewHolder.boundPosition = viewHolder.getLayoutPosition();
    Glide.with(context)
        .load(data.getFirstFrame())
        .into(viewHolder.playController.getThumb());

    // Cleared on every full bind so a reused holder shows no earlier text.
    viewHolder.playController.setTvIcpNumbers("");
    // The block is first shown only for type 1 and is then hidden again below if that item has no
    // video info. It ends up visible only for type 1 items that have video info.
    viewHolder.detailsView.setDramaDetailsLayoutVisibility(data.getType() == 1);
    if (data.getType() == 1) {
      //剧集
      if (data.getVideoInfo() != null){
        viewHolder.detailsView.setVideoName(data.getVideoInfo().getName());
        viewHolder.detailsView.setCover(data.getVideoInfo().getCover());
      } else {
        viewHolder.detailsView.setDramaDetailsLayoutVisibility(false);
      }
    }
    // With an actor, the introduction reads "@name: title", so actor "A" and title "Ep 1" give
    // "@A: Ep 1". Without an actor, it is the bare title.
    if (data.getActorInfo() != null) {
      viewHolder.detailsView.setItroduce(
          "@" + data.getActorInfo().getName() + ": " + data.getTitle());
    } else {
      viewHolder.detailsView.setItroduce(data.getTitle());
    }

    // Passes true for every type other than 1.
    viewHolder.likeView.setAnthologyGson(data.getType() != 1);
    // The head image and follow state are set only when actor info has a non-empty id. In both
    // other cases setHeadViewLayoutGson(true) is called instead.
    if (data.getActorInfo() != null) {
      if (StrUtil.isNotEmpty(data.getActorInfo().getId())) {
        viewHolder.likeView.setHeadViewLayoutGson(false);
        //演员头像
        viewHolder.likeView.setActorHeadView(data.getActorInfo().getHeadPic());
        //是否关注
        viewHolder.likeView.setFollowState(data.getActorInfo().getCared());
      } else {
        viewHolder.likeView.setHeadViewLayoutGson(true);
      }
    } else {
      viewHolder.likeView.setHeadViewLayoutGson(true);
    }
    //是否点赞
    viewHolder.likeView.setLikeState(data.getLiked(), false);
    //点赞数
    viewHolder.likeView.setLikeNum(CountFormatter.formatCount(data.getTotalLikeNum()));
  }

  @Override
  public void convert(BaseViewHolder holder, MultiItemEntity item, List payloads) {
    // An empty payload list means a full rebind. Otherwise each payload string selects one partial
    // update, and unknown strings are ignored.
    if (payloads.isEmpty()) {
      convert(holder, item);
    } else {
      if (holder.getItemViewType() == TYPE_AD) {
        return;
      }
      for (Object payload : payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        FoundEllatiaApi.Bean data = (FoundEllatiaApi.Bean)item;
        if ("updateLike".equals(payload)) {
          // With currentPosition 3, an "updateLike" notified for position 5 changes nothing.
          if (currentPosition == holder.getBindingAdapterPosition()) {
            viewHolder.likeView.setLikeState(data.getLiked(), true);
            viewHolder.likeView.setLikeNum(CountFormatter.formatCount(data.getTotalLikeNum()));
          }
        } else if ("updateFollow".equals(payload)) {
          if (currentPosition == holder.getBindingAdapterPosition()) {
            if (data.getActorInfo() != null) {
              //是否关注
              viewHolder.likeView.setFollowState(data.getActorInfo().getCared());
            }
          }
        } else if ("addVideo".equals(payload)) {
          if (currentPosition == holder.getBindingAdapterPosition()) {
            // Order: the controller call I() runs first, then this holder's four components are
            // added, then the VideoView is inserted at child index 0 so it sits beneath the
            // holder's other views in the container.
            videoController.I();
            videoController.addControlComponent(viewHolder.likeView, true);
            videoController.addControlComponent(viewHolder.progressView, true);
            videoController.addControlComponent(viewHolder.playController, true);
            videoController.addControlComponent(viewHolder.detailsView, true);
            viewHolder.likeView.setOnLikeListener(likeListener);
            viewHolder.detailsView.setOnDramaDetailsListener(dramaDetailsListener);
            //将播放器添加至视图
            viewHolder.container.addView(videoView, 0);
            if (data.getActorInfo() != null) {
              viewHolder.likeView.setFollowState(data.getActorInfo().getCared());
            }
            // Progress callbacks from this page route back to this adapter's onProgressChanged.
            viewHolder.progressView.setOnProgressListener(this::onProgressChanged);
            // Playback starts here only for status 3. With any other status the player stays
            // attached but is not started.
            if (data.getStatus() == 3) {
              videoView.start();
            }
          }
        } else if ("updateVideoPlayView".equals(payload)) {
          if (currentPosition == holder.getBindingAdapterPosition()) {
            // Applies the shared flag most recently set by showVideoPlayView or hideVideoPlayView.
            viewHolder.playController.setVisible(videoPlayVisible);
          }
        }
      }
    }
  }

  /**
   * The flag is stored before notifying so the payload bind reads the new value. With an empty
   * list no notify is sent, but the flag still changes what onProgressChanged does.
   */
  public void hideVideoPlayView() {
    videoPlayVisible = false;
    if (!getData().isEmpty()) {
      notifyItemChanged(currentPosition, "updateVideoPlayView");
    }
  }

  /**
   * After this, onProgressChanged stops calling videoView.w().
   */
  public void showVideoPlayView() {
    videoPlayVisible = true;
    if (!getData().isEmpty()) {
      notifyItemChanged(currentPosition, "updateVideoPlayView");
    }
  }

  /**
   * Looks up one video page's views once in the constructor and stores itself as the item view's
   * tag.
   */
  public static class ViewHolder extends BaseViewHolder {
    public int boundPosition;
    //播放器容器
    public FrameLayout container;
    //封面、标题、控制器
    public VideoPlayControllerView playController;
    //点赞、关注
    public LikeView likeView;
    //进度条
    public RecommendProgressView progressView;
    //剧集详情
    public ClipsDetailsView detailsView;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      container = itemView.findViewById(R.id.L1);
      playController = itemView.findViewById(R.id.Ej);
      likeView = itemView.findViewById(R.id.uj);
      progressView = itemView.findViewById(R.id.Fj);
      detailsView = itemView.findViewById(R.id.xj);
      itemView.setTag(this);
    }
  }

  /**
   * Only the frame at R.id.D is looked up, and this adapter binds nothing into it.
   */
  public static class ViewHolderAd extends BaseViewHolder {

    public FrameLayout adContainer;

    public ViewHolderAd(@NonNull View itemView) {
      super(itemView);
      adContainer = itemView.findViewById(R.id.D);
      itemView.setTag(this);
    }
  }

  /**
   * Both arguments are ignored. Before setVideoPlayer it returns at once; while the play view is
   * hidden, each callback calls videoView.w().
   */
  @Override
  public void onProgressChanged(int position, int duration) {
    if (videoView == null) {
      return;
    }
    if (!videoPlayVisible) {
      videoView.w();
    }
  }

  /**
   * The type is recorded for getDefItemViewType before its layout is registered with the base
   * adapter. A type added through addItemType alone would be mapped to TYPE_VIDEO.
   */
  public final void registerItemType(int type, @LayoutRes int layoutResId) {
    multiItemTypes.add(type);
    addItemType(type, layoutResId);
  }

  /**
   * Must be called before the "addVideo" payload reaches the current page, since that path uses
   * videoController and videoView without null checks.
   */
  public void setVideoPlayer(
      StandardVideoController videoController,
      VideoView videoView,
      LikeView.LikeListener likeListener,
      ClipsDetailsView.DetailsListener dramaDetailsListener) {
    this.videoController = videoController;
    this.videoView = videoView;
    this.likeListener = likeListener;
    this.dramaDetailsListener = dramaDetailsListener;
  }

  /**
   * Only sets the page that later payloads target and triggers no rebind by itself.
   */
  public void setCurrentPosition(int currentPosition) {
    this.currentPosition = currentPosition;
  }

  @Override
  public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
    // Views come from the shared pool instead of being inflated here. Any type other than TYPE_AD
    // gets a ViewHolder, which is what the cast in convert relies on.
    if (viewType == TYPE_AD) {
      return new ViewHolderAd(sharedViewPool.obtainView(R.layout.X1, parent));
    }
    return new ViewHolder(sharedViewPool.obtainView(R.layout.A2, parent));
  }
}
