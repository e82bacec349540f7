/*
 * Shows a drama's cover, title, folding introduction, episode entry, free badge, corner marker and
 * a row of actor tags next to the player, and sends taps to a DetailsListener. Every click handler
 * first asks ClickDebounce whether the tap repeats a recent one. Repeated taps are only reported
 * to SensorsDataAutoTrackHelper, while new taps also reach the listener. The view hides itself
 * (INVISIBLE) when the controller is showing, when progress is visible or in full screen. setTags
 * measures tags off-screen to find how many fit in the container's width, then builds and adds
 * that many.
 */
package xyz.doikki.videoplayer.ui;


import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;


import java.util.List;

import app.player.PlayerProxy;
import app.player.PlayerView;

import listener.DetailsListener;


import model.ActorItem;

import xyz.doikki.videoplayer.R;
import xyz.doikki.videoplayer.ui.custom.CornerImageView;
import xyz.doikki.videoplayer.ui.custom.expandtext.CollapseTextViewUtil;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.velvitra.ellatia.utils.ScreenUtils;
import app.util2.ClickDebounce;

/**
 * 推荐剧集详情视图
 */
public class RecommendDramaDetailsView extends FrameLayout implements PlayerView {

    /**
     * May be null; every handler checks it before calling.
     */
    public DetailsListener detailsListener;

    public CornerImageView coverImage;
    public TextView videoNameText;
    public CollapseTextViewUtil introduceText;
    public TextView fullEpisodeText;
    public TextView freeBadge;
    public ImageView markerImage;
    public LinearLayout tagContainer;
    public View mainView;

    public PlayerProxy playerController;

    public RecommendDramaDetailsView(@NonNull Context context) {
        this(context, null);
    }

    public RecommendDramaDetailsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // attachToRoot is true so the layout's views can be found through this view.
        LayoutInflater.from(getContext()).inflate(R.layout.recommend_drama_details_view_layout, this, true);

        mainView = findViewById(R.id.details_layout);
        coverImage = findViewById(R.id.cover_image);
        videoNameText = findViewById(R.id.video_name_text);
        introduceText = findViewById(R.id.introduce_text);
        fullEpisodeText = findViewById(R.id.full_episode_text);
        freeBadge = findViewById(R.id.badge_tip_text);
        tagContainer = findViewById(R.id.layout_video_tabs);
        markerImage = findViewById(R.id.iv_corner_marker);

        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeat tap is still tracked but does not call the listener.
                if (ClickDebounce.isRepeatClick(coverImage))
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                else {
                    if (detailsListener != null) {
                        detailsListener.onCoverClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }
        });

        videoNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the cover image as its debounce key, so cover and title taps are throttled
                // together; both lead to onCoverClick.
                if (ClickDebounce.isRepeatClick(coverImage))
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                else {
                    if (detailsListener != null) {
                        detailsListener.onCoverClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }
        });

        fullEpisodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickDebounce.isRepeatClick(fullEpisodeText))
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                else {
                    if (detailsListener != null) {
                        detailsListener.onFullEpisodeClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }
        });

        // Expanding the introduction fades mainView in; collapsing fades it out, and it ends up
        // GONE.
        introduceText.setOnExpandListener(new CollapseTextViewUtil.OnExpandListener() {
            @Override
            public void onExpand(boolean isExpand) {
                if (isExpand) {
                    fadeIn(mainView);
                } else {
                    fadeOut(mainView);
                }
            }
        });
    }

    @Override
    public void attachPlayer(PlayerProxy playerController) {
        this.playerController = playerController;
        // Inverse of the controller state: hidden while the controls show, visible otherwise.
        setVisibility(playerController.isShowing() ? INVISIBLE : VISIBLE);
    }

    @Nullable
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onSizeChanged(int duration, int position) {

    }

    @Override
    public void onPlayStateChanged(int playState) {

    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        setVisibility(isVisible ? INVISIBLE : VISIBLE);
    }

    @Override
    public void showWithAnimation(boolean add_remove, Animation switch_in) {
    }

    @Override
    public void hideWithAnimation(boolean add_remove, Animation switch_out) {
        // add_remove true hides the view; switch_out is then started on the whole view either way.
        setVisibility(add_remove ? INVISIBLE : VISIBLE);

        startAnimation(switch_out);
    }

    @Override
    public void setRenderMode(int render) {

    }

    @Override
    public void setFullScreen(boolean isFullScreen) {
        setVisibility(isFullScreen ? INVISIBLE : VISIBLE);  //显示全屏的时候隐藏详情页
    }

    @Override
    public void setInterceptTouch(boolean right) {
    }

    public void setFoldSpacing(int lineHeight, int textWidth) {
        introduceText.setSpanRange(lineHeight, textWidth);
    }

    /**
     * Visibility is set right after the animation starts, so the view is shown while its alpha
     * ramps from 0 to 1 over 500 ms.
     */
    public void fadeIn(View view) {
        // 创建一个透明度动画，从0.0到1.0
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        // 设置动画持续时间，这里设置为0.5秒
        animation.setDuration(500);
        // 开始动画
        view.startAnimation(animation);
        // 显示视图
        view.setVisibility(VISIBLE);
    }

    /**
     * The view stays visible for the 500 ms fade and only turns GONE in onAnimationEnd, so it does
     * not vanish before the fade finishes.
     */
    public void fadeOut(View view) {
        // 创建一个透明度动画，从1.0到0.0
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        // 设置动画持续时间，这里设置为0.5秒
        animation.setDuration(500);
        // 设置动画监听器，在动画结束后隐藏视图
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // 动画开始时不需要做任何事情
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画结束时隐藏视图
                view.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // 动画重复时不需要做任何事情
            }
        });
        // 开始动画
        view.startAnimation(animation);
    }

    public void setCollapseLines(int lines) {
        introduceText.setViewWidth(lines);
    }

    public void setFullEpisode(String text) {
        // Null or empty text leaves the previous text in place; TextUtils.isEmpty covers both.
        if (!TextUtils.isEmpty(text)) fullEpisodeText.setText(text);
    }

    public void setItroduce(String text) {
        // Same rule: a null or empty intro keeps the old folded text.
        if (!TextUtils.isEmpty(text)) introduceText.setFoldText(text);
    }

    /**
     * One request loads the url into coverImage with rounded corners and the placeholder
     * resources.
     */
    public void setCover(String url) {
        // RoundedCorners takes the radius in pixels, here 10.
        RequestOptions roundedCornersTransform = RequestOptions.bitmapTransform(new RoundedCorners(10));
        // fallback covers a null url, and error covers a failed load, so the same placeholder
        // shows in every case where no cover is available.
        Glide.with(getContext()).load(url)
                .apply(roundedCornersTransform)
                .placeholder(R.mipmap.ic_cover_placeholder)
                .error(R.mipmap.ic_cover_placeholder)
                .fallback(R.mipmap.ic_cover_placeholder)
                .into(coverImage);
    }

    public void setVideoName(String videoName) {
        videoNameText.setText(videoName);
    }

    public void setFree(boolean isFree) {
        // INVISIBLE keeps the badge's space in the layout; the marker below uses GONE and
        // collapses.
        freeBadge.setVisibility(isFree ? VISIBLE : INVISIBLE);
    }

    public ImageView getmIvCornerMarker() {
        return markerImage;
    }

    public void setMarkerLayoutVisibility(boolean visibility) {
        markerImage.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * Old tags are always cleared first, so a null or empty list leaves an empty, hidden
     * container.
     */
    public void setTags(List<ActorItem> actorInfoList) {
        //清除旧的标签
        tagContainer.removeAllViews();

        if (actorInfoList == null || actorInfoList.isEmpty()) {
            tagContainer.setVisibility(GONE);
            return;
        }

        tagContainer.setVisibility(VISIBLE);


        //获取容器的可用宽度
        int availableWidth = tagContainer.getWidth() - tagContainer.getPaddingLeft() - tagContainer.getPaddingRight();
        //计算可以容纳的标签数量
        int tagCount = 0;
        int totalWidth = 0;

        //至少保留两个标签的位置
        for (int i = 0; i < actorInfoList.size(); i++) {
            TextView tagView = new TextView(getContext());
            styleTag(tagView, actorInfoList.get(i));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = i == 0 ? 0 : ScreenUtils.dpToPx(getContext(), 4f);
            tagView.setLayoutParams(layoutParams);
            // UNSPECIFIED specs let each tag report its natural width, including the 6-em cap for
            // type 1 names.
            tagView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // The left margin counts toward the width, so every tag after the first costs an extra
            // 4dp.
            int tagWidth = tagView.getMeasuredWidth() + layoutParams.leftMargin;
            // 如果添加当前标签后超出可用宽度，且已经至少显示了2个标签，停止添加
            if (i >= 2 && totalWidth + tagWidth > availableWidth) {
                break;
            }
            totalWidth += tagWidth;
            tagCount++;
        }

        //显示容纳的标签
        for (int i = 0; i < tagCount; i++) {
            TextView tagView = new TextView(getContext());
            final ActorItem actorInfo = actorInfoList.get(i);
            styleTag(tagView, actorInfo);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = i == 0 ? 0 : ScreenUtils.dpToPx(getContext(), 4f);
            tagView.setLayoutParams(layoutParams);

            // Each listener captures its own tagView and actorInfo, so a click reports the actor
            // for that tag.
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(tagView, actorInfo, v);
                }
            });

            tagContainer.addView(tagView);
        }
    }


    public void setOnDramaDetailsListener(DetailsListener detailsListener) {
        this.detailsListener = detailsListener;
    }

    public final void onTagClick(TextView tagView, final ActorItem actorInfo, View view) {
        if (detailsListener != null) {
            // Repeat check with a 1000 ms window, applied only when a listener is set; a repeated
            // tap is tracked but does not reach the listener.
            if (ClickDebounce.checkRepeatClick(tagView, 1000)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            detailsListener.onActorClick(actorInfo);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 设置标签样式
     */
    public final void styleTag(TextView view, ActorItem actorInfo) {
        view.setText(actorInfo.getName());
        view.setTextSize(12);
        view.setMaxLines(1);
        // Type 1 names are capped at 6 ems and end in an ellipsis; other types show the full name
        // on one line.
        if (actorInfo.getType() == 1) {
            view.setMaxEms(6);// 设置最大宽度为6个字宽
            view.setEllipsize(TextUtils.TruncateAt.END);
        }
        // Parsed as ARGB: white with alpha 0xDE.
        view.setTextColor(Color.parseColor("#DEFFFFFF"));
        view.setBackgroundResource(R.drawable.bg_active_function_button);
        view.setPadding(
                ScreenUtils.dpToPx(getContext(), 6f),
                ScreenUtils.dpToPx(getContext(), 4f),
                ScreenUtils.dpToPx(getContext(), 6f),
                ScreenUtils.dpToPx(getContext(), 4f)
        );
    }
}
