/*
 * Shows a column of action controls: like button and count, comment icon, follow icon and
 * container, share container, a round avatar and an anthology entry. Every tap goes through a
 * handler that checks for a LikeListener, drops repeat taps with ClickDebounce keyed on that
 * control's own view, calls the matching callback, and always tracks the tap. setLikeState swaps
 * the like icon's image. It can also play a one-shot PAG clip in pagView, which temporarily stands
 * in for the icon until the clip's end callback restores it. The frame's visibility follows the
 * attached PlayerProxy in the same way as the other overlay views, so attachPlayer must be called
 * before setProgressVisible or setFullScreen.
 */
package xyz.doikki.videoplayer.ui;


import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;


import app.player.PlayerProxy;
import app.player.PlayerView;

import org.libpag.PAGImageView;


import xyz.doikki.videoplayer.R;
import xyz.doikki.videoplayer.ui.custom.MyPAGImageView;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import app.util2.ClickDebounce;

public class LikeView extends FrameLayout implements
        PlayerView {
    public ImageView commentIcon;
    public RelativeLayout likeContainer;
    public ImageView likeIcon;
    public ImageView actionIcon;
    public TextView likeCountView;
    public ImageView headImage;
    public ImageView followIcon;
    public MyPAGImageView pagView;
    /**
     * The end listener currently attached to pagView. It is kept so the next playLikeAnimation can
     * remove it before adding a new one; otherwise old listeners would build up and each would
     * fire on every clip end.
     */
    private PAGImageView.PAGImageViewListener pagListener;
    /**
     * Null until attachPlayer runs; setProgressVisible and setFullScreen dereference it.
     */
    public PlayerProxy stateController;
    public TextView anthologyView;
    public LinearLayout shareContainer;
    public ConstraintLayout followContainer;
    /**
     * Null until setOnLikeListener. Every handler checks it before debouncing, so with no listener
     * a tap is only tracked.
     */
    public LikeListener likeListener;

    public LikeView(@NonNull Context context) {
        this(context, null);
    }

    public LikeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // All lookups below depend on this inflate having attached the children to this frame.
        LayoutInflater.from(getContext()).inflate(R.layout.j, this, true);
        likeContainer = (RelativeLayout) findViewById(R.id.m);
        followContainer = (ConstraintLayout) findViewById(R.id.v);
        likeIcon = (ImageView) findViewById(R.id.o);
        actionIcon = (ImageView) findViewById(R.id.q);
        likeCountView = (TextView) findViewById(R.id.t);
        headImage = (ImageView) findViewById(R.id.n);
        followIcon = (ImageView) findViewById(R.id.l);
        commentIcon = (ImageView) findViewById(R.id.i);
        shareContainer = (LinearLayout) findViewById(R.id.l0);
        pagView = findViewById(R.id.D);
        anthologyView = findViewById(R.id.O);
        // Each control gets its own handler so each is debounced separately. Rapid taps on two
        // different controls both go through.
        commentIcon.setOnClickListener((v) -> onCommentIconClick(v));
        // A tap on likeContainer reports onHeadClick.
        likeContainer.setOnClickListener((v) -> onHeadClick(v));
        followIcon.setOnClickListener((v) -> onFollowIconClick(v));
        followContainer.setOnClickListener((v) -> onFollowContainerClick(v));
        shareContainer.setOnClickListener((v) -> onShareClick(v));
        anthologyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likeListener != null) {
                    // The debounce check runs only when a listener exists; a repeat tap returns
                    // early after tracking.
                    if (ClickDebounce.isRepeatClick(anthologyView)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    likeListener.onAnthologyClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    public interface LikeListener {
        void onCommentClick();

        void onFollowClick();

        void onHeadClick();

        void onAnthologyClick();

        void onShareClick();

        void onFollowContainerClick();
    }

    @Nullable
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {

    }

    @Override
    public void setProgressVisible(boolean isProgress) {
        // Requires attachPlayer first. While the proxy reports showing, nothing changes; otherwise
        // isProgress true gives INVISIBLE.
        if (!stateController.isShowing()) {
            setVisibility(isProgress ? INVISIBLE : VISIBLE);
        }
    }

    /**
     * Tracking happens exactly once on each path: repeat tap, no listener, or delivered callback.
     */
    private void onCommentIconClick(View view) {
        if (likeListener != null) {
            if (ClickDebounce.isRepeatClick(commentIcon)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            likeListener.onCommentClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onHeadClick(View view) {
        if (likeListener != null) {
            // Debounced on likeContainer, the view this handler is wired to.
            if (ClickDebounce.isRepeatClick(likeContainer)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            likeListener.onHeadClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void setRenderMode(int renderMode) {

    }

    /**
     * Returns the top edge, in root-view coordinates, of the visible part of likeIcon, measured
     * into a fresh Rect on each call.
     */
    public int getLikeTop() {
        Rect mLikeIconRect = new Rect();
        likeIcon.getGlobalVisibleRect(mLikeIconRect);
        return mLikeIconRect.top;
    }

    @Override
    public void showWithAnimation(boolean isPortrait, Animation animation) {

    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        // Same rule as setProgressVisible: fullScreen true hides the frame only when the proxy is
        // not showing.
        if (!stateController.isShowing()) {
            setVisibility(fullScreen ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    public void attachPlayer(PlayerProxy controller) {
        this.stateController = controller;
        // Visibility is the inverse of the proxy's isShowing at attach time.
        setVisibility(controller.isShowing() ? INVISIBLE : VISIBLE);
    }


    @Override
    public void setInterceptTouch(boolean interceptTouch) {

    }

    @Override
    public void onSizeChanged(int duration, int position) {

    }

    @Override
    public void hideWithAnimation(boolean isPortrait, Animation animation) {
        // Portrait gives INVISIBLE and landscape gives VISIBLE. The animation is started either
        // way.
        setVisibility(isPortrait ? INVISIBLE : VISIBLE);
        startAnimation(animation);
    }


    /**
     * likeType 1 plays the like clip; any other value plays the unlike clip. The clip plays once,
     * and each call replaces the previously attached listener.
     */
    public final void playLikeAnimation(int likeType) {
        // The value 1 selects the like clip and any other value selects the unlike clip;
        // setLikeState only passes 1 or 0.
        String path = likeType == 1 ? "assets://clips_like.pag" : "assets://clips_unlike.pag";
        pagView.setPath(path);
        // A repeat count of 1 makes the clip play a single time, so onAnimationEnd fires once per
        // call.
        pagView.setRepeatCount(1);
        pagView.play();
        pagView.setVisibility(VISIBLE);
        // The old listener is removed first, so only the newest listener reacts when the clip
        // ends.
        if (pagListener != null) {
            pagView.removeListener(pagListener);
        }
        pagListener = new PAGImageView.PAGImageViewListener() {
            @Override
            public void onAnimationStart(PAGImageView pagImageView) {

            }

            @Override
            public void onAnimationEnd(PAGImageView pagImageView) {
                // At the end of the clip, the clip is hidden and likeIcon is shown again. This
                // undoes the GONE that setLikeState applies before a like clip.
                pagView.clearAnimation();
                pagView.setVisibility(GONE);
                likeIcon.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationCancel(PAGImageView pagImageView) {

            }

            @Override
            public void onAnimationRepeat(PAGImageView pagImageView) {

            }

            @Override
            public void onAnimationUpdate(PAGImageView pagImageView) {

            }
        };
        pagView.addListener(pagListener);
    }

    public void setActorHeadView(String image) {
        // CircleCrop crops the avatar to a circle. The same mipmap serves as placeholder while
        // loading, as error image, and as fallback when image is null.
        RequestOptions options = new RequestOptions().transform(new CircleCrop());
        Glide.with(getContext()).load(image).apply(options).
                placeholder(R.mipmap.i).
                error(R.mipmap.i).
                fallback(R.mipmap.i).into(headImage);

    }

    public void setAnthologyGson(boolean gone) {
        // true hides the anthology entry with GONE, so it gives up its space.
        anthologyView.setVisibility(gone ? GONE : VISIBLE);
    }

    public void setFollowState(int followState) {
        // Only 1 and 0 change the icon; any other value keeps the current image.
        if (followState == 1) {
            followIcon.setImageResource(R.mipmap.g);
        } else if (followState == 0) {
            followIcon.setImageResource(R.mipmap.h);
        }
    }

    public void setHeadViewLayoutGson(boolean gone) {
        // Uses INVISIBLE rather than GONE, so the avatar container keeps its space in the layout.
        likeContainer.setVisibility(gone ? INVISIBLE : VISIBLE);
    }

    public void setLikeNum(String likeNum) {
        // The string is shown as given; any formatting is up to the caller.
        likeCountView.setText(likeNum);
    }

    public void setOnLikeListener(LikeListener listener) {
        this.likeListener = listener;
    }

    /**
     * Wired from the constructor and public, so the host can also call it directly with the tapped
     * view.
     */
    public final void onFollowIconClick(View view) {
        if (likeListener != null) {
            if (ClickDebounce.isRepeatClick(followIcon)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            likeListener.onFollowClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void onFollowContainerClick(View view) {
        if (likeListener != null) {
            // Debounced on followContainer, separately from followIcon. Each reports a different
            // callback.
            if (ClickDebounce.isRepeatClick(followContainer)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            likeListener.onFollowContainerClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void onShareClick(View view) {
        if (likeListener != null) {
            if (ClickDebounce.isRepeatClick(shareContainer)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            likeListener.onShareClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Only 1 (liked) and 0 (not liked) do anything. Other values leave the icon and clip
     * untouched.
     */
    public void setLikeState(int likeState, boolean playAnimation) {

        Log.i("wyyyy", "=====2==" + likeState);
        if (likeState == 1) {
            if (playAnimation) {
                // The icon is hidden before the clip starts so the clip takes its place. The
                // clip's end listener shows the icon again.
                likeIcon.setVisibility(GONE);
                playLikeAnimation(likeState);
            }
            // The image is swapped right after playback starts, so the icon shows the liked image
            // when it reappears. Without animation, this is the only change.
            likeIcon.setImageResource(R.mipmap.c);
        } else if (likeState == 0) {
            // For the unlike case the icon stays visible during the clip; the end callback's
            // VISIBLE has no visible effect.
            if (playAnimation) {
                playLikeAnimation(likeState);
            }
            likeIcon.setImageResource(R.mipmap.d);
        }
    }
}
