/*
 * Shows a tappable hint bar made of a left image, a center text and a right image inside
 * hintLayout. Taps are debounced and forwarded to an optional DetailsListener. The frame's
 * visibility follows the attached PlayerProxy. attachPlayer stores the proxy and hides the frame
 * while the proxy reports showing. setProgressVisible and setFullScreen change the frame only
 * while the proxy is not showing, so attachPlayer must come before either of them.
 */
package xyz.doikki.videoplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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

import listener.DetailsListener;


import xyz.doikki.videoplayer.R;
import app.util2.ClickDebounce;

public class HintLayoutView extends FrameLayout implements
        PlayerView {

    public ImageView leftImageView;
    public TextView centerTextView;
    public ImageView rightImageView;
    /**
     * Assigned in attachPlayer. It stays null until then, and setProgressVisible and setFullScreen
     * dereference it.
     */
    public PlayerProxy stateController;
    public DetailsListener dramaDetailsListener;
    public LinearLayout hintLayout;

    public HintLayoutView(@NonNull Context context) {
        this(context, null);
    }

    public HintLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Children are looked up right after inflating into this frame; the lookups would fail
        // before it.
        LayoutInflater.from(getContext()).inflate(R.layout.player_hint_layout_view, this, true);
        leftImageView = (ImageView) findViewById(R.id.y);
        centerTextView = (TextView) findViewById(R.id.x);
        rightImageView = (ImageView) findViewById(R.id.z);
        hintLayout = findViewById(R.id.w);
        hintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickDebounce flags a repeat tap, the listener is skipped but the tap is
                // still tracked, so every path tracks once.
                if (ClickDebounce.isRepeatClick(hintLayout)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The listener is optional; without one, a tap is only tracked.
                if (dramaDetailsListener != null){
                    dramaDetailsListener.onDetailsClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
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
        // While the proxy reports showing, this call changes nothing. Otherwise isProgress true
        // gives INVISIBLE, which keeps the layout space, and false gives VISIBLE.
        if (!stateController.isShowing()) {
            setVisibility(isProgress ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    public void setRenderMode(int renderMode) {

    }

    /**
     * These getters let the host set the hint's images and text directly.
     */
    public TextView getmHintCenterTextView() {
        return centerTextView;
    }

    public ImageView getmHintLeftImageView() {
        return leftImageView;
    }

    public ImageView getmHintRightImageView() {
        return rightImageView;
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
        // The inverse of isShowing: a showing proxy gives INVISIBLE, otherwise the frame is
        // VISIBLE.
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
        // Portrait gives INVISIBLE and landscape gives VISIBLE. The animation starts in both
        // cases.
        setVisibility(isPortrait ? INVISIBLE : VISIBLE);
        startAnimation(animation);
    }

    public void setHintLayoutVisibility(boolean isSetVisibility){
        // Toggles only the inner hintLayout, using GONE when false. The outer frame keeps
        // following the player rules above.
        hintLayout.setVisibility(isSetVisibility? VISIBLE : GONE);
    }

    public void setOnDramaDetailsListener(DetailsListener listener){
        this.dramaDetailsListener = listener;
    }

}
