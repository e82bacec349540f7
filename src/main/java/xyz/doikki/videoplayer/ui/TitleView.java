/*
 * Top bar of the player with a title, a back control, a speed label and a more button, whose
 * clicks go to a TitleViewListener. Tapping the speed label or view g opens a new SpeedPopup
 * seeded with the controller's current speed; a chosen speed goes through setSpeed to the
 * controller, the label and the listener, and closing the popup reaches the listener through
 * DismissListener. Visibility follows the player: setProgressVisible hides the bar while progress
 * shows unless paused, and showWithAnimation acts only after playback completes. attachPlayer must
 * run first, since these read the controller.
 */
package xyz.doikki.videoplayer.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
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

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.player.PlayerProxy;
import app.player.PlayerView;

import popup.SpeedPopup;

import xyz.doikki.videoplayer.R;

public class TitleView extends FrameLayout implements PlayerView {

    public final LinearLayout topContainer;
    public final TextView titleText;
    public ImageView backButton, moreButton;
    public TextView speedText;
    public PlayerProxy controller;
    /**
     * Receives back, more, speed and dismiss events; every call site checks it for null.
     */
    public TitleViewListener listener;
    /**
     * Holds the most recent popup so dismissSpeedPopup can close it; it is null until the first
     * popup is shown.
     */
    public SpeedPopup speedPopup;
    /**
     * 300 ms fades used by setVisible; showWithAnimation takes its animation from the caller
     * instead.
     */
    public Animation showAnimation, hideAnimation;
    public Handler handler;

    /**
     * All three constructors inflate layout r into this view and wire the same click handlers.
     */
    public TitleView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.r, this, true);
        topContainer = findViewById(R.id.M);

        // This local shadows the backButton field. View a receives the back-click handler, while
        // the field is assigned view g, which opens the speed popup.
        ImageView backButton = findViewById(R.id.a);

        titleText = findViewById(R.id.L);
        this.backButton = findViewById(R.id.g);

        this.speedText = findViewById(R.id.a0);

        this.moreButton = findViewById(R.id.A);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBackClick();
                }
                // The click is reported to SensorsData auto-tracking after the listener runs.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // View g and the speed label share the popup handler.
        findViewById(R.id.g).setOnClickListener(createClickListener());
        speedText.setOnClickListener(createClickListener());

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMoreClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 初始化动画
        showAnimation = new AlphaAnimation(0.0f, 1.0f);
        showAnimation.setDuration(300);
        hideAnimation = new AlphaAnimation(1.0f, 0.0f);
        hideAnimation.setDuration(300);
        // The no-argument Handler binds to the Looper of the thread that builds the view.
        handler = new Handler();
    }

    /**
     * Same setup as the one-argument constructor.
     */
    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.r, this, true);
        topContainer = findViewById(R.id.M);

        ImageView backButton = findViewById(R.id.a);

        titleText = findViewById(R.id.L);
        this.backButton = findViewById(R.id.g);

        this.speedText = findViewById(R.id.a0);

        this.moreButton = findViewById(R.id.A);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBackClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.g).setOnClickListener(createClickListener());
        speedText.setOnClickListener(createClickListener());

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMoreClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 初始化动画
        showAnimation = new AlphaAnimation(0.0f, 1.0f);
        showAnimation.setDuration(300);
        hideAnimation = new AlphaAnimation(1.0f, 0.0f);
        hideAnimation.setDuration(300);
        handler = new Handler();
    }

    /**
     * Same setup as the one-argument constructor.
     */
    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.r, this, true);
        topContainer = findViewById(R.id.M);

        ImageView backButton = findViewById(R.id.a);

        titleText = findViewById(R.id.L);
        this.backButton = findViewById(R.id.g);

        this.speedText = findViewById(R.id.a0);

        this.moreButton = findViewById(R.id.A);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBackClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.g).setOnClickListener(createClickListener());
        speedText.setOnClickListener(createClickListener());

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMoreClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 初始化动画
        showAnimation = new AlphaAnimation(0.0f, 1.0f);
        showAnimation.setDuration(300);
        hideAnimation = new AlphaAnimation(1.0f, 0.0f);
        hideAnimation.setDuration(300);
        handler = new Handler();
    }

    @Override
    public void attachPlayer(PlayerProxy playerProxy) {
        // Only stored, but the visibility methods and the speed popup use it directly, so it must
        // be set before they run.
        this.controller = playerProxy;
    }

    @Override
    public void setInterceptTouch(boolean intercept) {
    }

    @Override
    public void setFullScreen(boolean isFullScreen) {
    }

    @Override
    public void hideWithAnimation(boolean hide, Animation anim) {
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Ignored while paused. Otherwise the bar is the inverse of the progress: visible true
        // makes it INVISIBLE and false makes it VISIBLE.
        if (!controller.isPaused()) {
            this.setVisibility(visible ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    public void showWithAnimation(boolean show, Animation anim) {
        // Does nothing until the controller reports completion. It only switches between GONE and
        // VISIBLE, so an INVISIBLE bar is left as it is, and the animation starts only when the
        // visibility actually changes.
        if (controller.isCompleted()) {
            if (show) {
                if (getVisibility() == GONE) {
                    setVisibility(VISIBLE);
                    if (anim != null) {
                        this.startAnimation(anim);
                    }
                }
            } else {
                if (getVisibility() == VISIBLE) {
                    setVisibility(GONE);
                    if (anim != null) {
                        this.startAnimation(anim);
                    }
                }
            }
        }
    }

    @Nullable
    @Override
    public View getView() {
        return this;
    }

    /**
     * 播放状态改变
     */
    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void setRenderMode(int orientation) {
    }

    /**
     * Both window-attachment overrides only call the superclass.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onSizeChanged(int duration, int position) {
    }

    // 事件处理接口
    public void setOnTitleViewListener(TitleViewListener listener) {
        this.listener = listener;
    }

    public final View.OnClickListener createClickListener() {
        // Routes clicks to showSpeedPopup; used for both view g and the speed label.
        return this::showSpeedPopup;
    }

    // 显示倍速弹窗
    public final void showSpeedPopup(View v) {
        if (listener != null) {
            // The listener hears about the popup before the popup is built and shown.
            listener.onSpeedPopupShow();
        }

        // Each tap creates a fresh popup seeded with the controller's current speed and replaces
        // the reference held in speedPopup.
        speedPopup = new SpeedPopup(getContext(), controller.getSpeed());
        speedPopup.setOnSpeedSelectedListener(this::setSpeed);
        // Anchored below speedText with no offset and right gravity.
        speedPopup.showAsDropDown(speedText, 0, 0, Gravity.RIGHT);
        // The dismiss listener is attached after the popup is shown; it forwards the dismissal to
        // onPopupDismissed.
        speedPopup.setOnDismissListener(new DismissListener(TitleView.this));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // 更新播放速度
    public final void setSpeed(float newSpeed) {
        // The controller gets the new speed first, then the label is updated, then the listener is
        // told.
        controller.setSpeed(newSpeed);
        updateSpeedText(newSpeed);
        if (listener != null) {
            listener.onSpeedChanged(newSpeed);
        }
    }

    // 更新倍速文本
    public final void updateSpeedText(float speed) {
        // Uses Java's float-to-string conversion, so 1.5f shows as 1.5x and 1f as 1.0x.
        this.speedText.setText(speed + "x");
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void dismissSpeedPopup() {
        if (speedPopup != null) {
            // Does nothing before the first popup is created; otherwise it dismisses the latest
            // one.
            speedPopup.dismiss();
        }
    }

    /**
     * Toggles between GONE and VISIBLE with the built-in fades. A bar left INVISIBLE by
     * setProgressVisible matches neither branch, so both setVisible(true) and setVisible(false)
     * leave it unchanged.
     */
    public void setVisible(boolean visible) {
        if (visible) {
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
                if (showAnimation != null) {
                    startAnimation(showAnimation);
                }
            }
        } else {
            if (getVisibility() == VISIBLE) {
                setVisibility(GONE);
                if (hideAnimation != null) {
                    startAnimation(hideAnimation);
                }
            }
        }
    }

    public void hideViews() {
        // Hides the field views: g, the speed label and more. View a, which carries the back
        // handler, stays visible.
        backButton.setVisibility(GONE);
        speedText.setVisibility(GONE);
        moreButton.setVisibility(GONE);
    }

    /**
     * Only onBackClick must be implemented; the other callbacks default to doing nothing.
     */
    public interface TitleViewListener {
        void onBackClick();

        default void onSpeedPopupShow() {}

        default void onPopupDismissed() {}

        default void onMoreClick() {}

        default void onSpeedChanged(float newSpeed) {}
    }
}
