/*
 * Shows playback progress on a NiftySlider and turns the user's drags on it into seeks on the
 * attached PlayerProxy. The player pushes position updates through onSizeChanged, state changes
 * through onPlayStateChanged and buffer status through onBufferUpdate; attachPlayer must run first
 * because these paths read the controller field. While a drag is in progress, the seeking flag
 * blocks incoming position updates, and onSeekEnd clears it after seeking. Slider values map
 * linearly onto the duration through the slider's valueTo.
 */
package xyz.doikki.videoplayer.ui;

import com.litao.slider.effect.AnimationEffect;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import com.litao.slider.NiftySlider;

import app.player.PlayerProxy;
import app.player.PlayerView;


import xyz.doikki.videoplayer.R;
import com.velvitra.ellatia.utils.ScreenUtils;
import xyz.doikki.videoplayer.util.PlayerUtils;
import xyz.doikki.videoplayer.player.VideoView;

public class RecommendProgressView extends FrameLayout implements PlayerView,
        NiftySlider.OnValueChangeListener, NiftySlider.OnSliderTouchListener {

    /**
     * Set by attachPlayer. The touch lambdas and onSeekEnd return early when it is null, but the
     * state, buffer and progress callbacks use it directly.
     */
    public PlayerProxy controller;

    public NiftySlider slider;
    public LinearLayout seekContainer;
    public TextView totalTimeView, currentTimeView;
    /**
     * True from drag start until onSeekEnd; while it is set, onSizeChanged ignores player updates
     * so the slider stays under the finger.
     */
    public boolean seeking;
    /**
     * Position computed when a drag starts; the seek itself uses the slider value at release
     * instead.
     */
    public long seekPosition;
    /**
     * Last value from onBufferUpdate; setProgressMotionEvent forwards touches only when it equals
     * 3.
     */
    public int loadingStatus;
    public ProgressListener progressListener;

    /**
     * Called at the end of each onSizeChanged update that gets past the seeking check, with the
     * duration and position the player passed in.
     */
    public interface ProgressListener {
        void onProgressChanged(int duration, int position);
    }

    /**
     * Both constructors inflate the same layout into this view and look up the slider, the seek
     * container and the two time labels before initSlider, which needs the slider to exist.
     */
    public RecommendProgressView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.recommend_progress_view, this, true);
        slider = findViewById(R.id.b);
        seekContainer = findViewById(R.id.s);
        totalTimeView = findViewById(R.id.Z);
        currentTimeView = findViewById(R.id.Y);
        initSlider();
    }

    public RecommendProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.recommend_progress_view, this, true);
        slider = findViewById(R.id.b);
        seekContainer = findViewById(R.id.s);
        totalTimeView = findViewById(R.id.Z);
        currentTimeView = findViewById(R.id.Y);
        initSlider();
    }

    private void initSlider() {
        // 使用 ColorUtils 处理颜色
        int color_a = ColorUtils.compositeColors(
                ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.c), 221),
                0xFF000000);
        // Active track uses color b at alpha 221; the inactive track is white at alpha 30 and is
        // used in both the src and target states.
        int color_b = ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.b), 221);
        int color_c = ColorUtils.setAlphaComponent(0xFFFFFFFF, 30);

        // 配置进度条效果
        AnimationEffect effect = new AnimationEffect(slider);
        effect.setSrcTrackHeight(ScreenUtils.dpToPx(getContext(), 1.5f));
        // With a zero-size src thumb, only the 1.5dp track is drawn in that state.
        effect.setSrcThumbHeight(0);
        effect.setSrcThumbWidth(0);
        effect.setSrcThumbRadius(ScreenUtils.dpToPx(getContext(), 1.5f));
        effect.setSrcThumbColor(color_a);
        effect.setSrcTrackColor(color_b);
        effect.setSrcInactiveTrackColor(color_c);
        effect.setTargetTrackHeight(40);
        effect.setTargetThumbHeight(50);
        effect.setTargetThumbWidth(20);
        effect.setTargetThumbRadius(8);
        effect.setTargetThumbColor(Color.WHITE);
        effect.setTargetTrackColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.a), 221));
        effect.setTargetInactiveTrackColor(color_c);
        effect.setInterpolator(new FastOutLinearInInterpolator());

        // The tint lists repeat the src colors on the slider itself, and the thumb gets no
        // elevation.
        slider.setEffect(effect);
        slider.setTrackTintList(ColorStateList.valueOf(color_b));
        slider.setTrackInactiveTintList(ColorStateList.valueOf(color_c));
        slider.setThumbTintList(ColorStateList.valueOf(color_a));
        slider.setThumbElevation(0);

        // 设置进度条滑动监听器
        slider.setOnSliderTouchStartListener(niftySlider -> {
            if (controller == null) return null;
            long duration = controller.getDuration();
            seekPosition = (long) (duration * niftySlider.getValue() / slider.getValueTo());
            seeking = true;
            controller.resetTimer();
            controller.showControls();
            updateFastForward(true);
            controller.setFastForward(true);
            seekContainer.setVisibility(VISIBLE);
            return null;
        });

        // Drag end delegates to onSeekEnd, which the buffering state also reaches.
        slider.setOnSliderTouchStopListener(niftySlider -> {
            onSeekEnd(niftySlider);
            return null;
        });

        // Only user drags update the label; programmatic setValue calls from onSizeChanged pass
        // fromUser false and are ignored. The position is clamped to 0..duration before
        // formatting.
        slider.setOnValueChangeListener((niftySlider, value, fromUser) -> {
            if (!fromUser) return null;
            if (controller == null) return null;
            long duration = controller.getDuration();
            long position = (long) (duration * value / slider.getValueTo());
            if (position < 0) position = 0;
            if (position > duration) position = duration;
            // The dragged position goes into totalTimeView, the same label that onSizeChanged
            // fills with the player position.
            totalTimeView.setText(PlayerUtils.stringForTime((int) position));
            return null;
        });
    }

    /**
     * Seeks to the given slider's value scaled by this slider's valueTo, then undoes the
     * drag-start setup: it clears seeking, resets and hides the controls, turns fast-forward off
     * and hides the seek container. Playback starts if the player is not playing, so releasing a
     * drag while paused resumes it.
     */
    public final void onSeekEnd(NiftySlider slider) {
        if (controller == null) return;
        long duration = controller.getDuration();
        // The product is computed in float before the cast; duration 60000, value 50 and valueTo
        // 100 give a seek target of 30000.
        long position = (long) (duration * slider.getValue() / this.slider.getValueTo());
        controller.seekTo((int) position);
        seeking = false; // 拖动结束时设置 seeking 为 false
        controller.resetControls();
        controller.hideControls();
        updateFastForward(false);
        controller.setFastForward(false);
        seekContainer.setVisibility(INVISIBLE);
        if (!controller.isPlaying()) controller.start();
    }

    /**
     * Touch listeners for setProgressVisible. Returning false lets the slider handle the event
     * itself; returning true consumes the event before the slider sees it.
     */
    private static boolean ignoreTouch(View v, MotionEvent event) {
        return false;
    }

    private static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Needs an attached controller; resetTimer runs before the slider is taken out of layout with
     * GONE.
     */
    public void hideProgress() {
        controller.resetTimer();
        slider.setVisibility(GONE);
    }

    public void showProgress() {
        slider.setVisibility(VISIBLE);
    }

    /**
     * Visible installs consumeTouch, which stops the slider from reacting to direct touches; not
     * visible installs ignoreTouch, which lets them through.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) slider.setOnTouchListener(RecommendProgressView::consumeTouch);
        else slider.setOnTouchListener(RecommendProgressView::ignoreTouch);
    }

    @Override
    public void attachPlayer(PlayerProxy playerProxy) {
        // Stored for all later callbacks; the hideWithAnimation call that follows has an empty
        // body in this class.
        controller = playerProxy;
        hideWithAnimation(controller.isShowing(), null);
    }

    /**
     * The animation, touch-interception and fullscreen hooks from PlayerView do nothing in this
     * view.
     */
    @Override
    public void showWithAnimation(boolean show, Animation anim) {
    }

    @Override
    public void setInterceptTouch(boolean intercept) {
    }

    @Override
    public void hideWithAnimation(boolean hide, Animation anim) {
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
    }

    @Nullable
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Idle and completed reset both values to zero. Playing switches to the thin style and
        // paused to the thick one.
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                slider.setValue(0, true);
                // The secondary value holds the buffered amount, so it is cleared together with
                // the main value.
                slider.setSecondaryValue(0);
                break;
            case VideoView.STATE_PLAYING:
                Log.e("播放", "开始刷新进度");
                controller.resetControls();
                applyInactiveStyle();
                break;
            case VideoView.STATE_PAUSED:
                applyActiveStyle();
                break;
            case VideoView.STATE_BUFFERING:
                // Buffering ends any drag: onSeekEnd seeks to the slider's current value and
                // starts playback if the player is not playing.
                onSeekEnd(slider);
                break;
            case VideoView.STATE_BUFFERED:
                controller.resetControls();
                break;
        }
    }

    @Override
    public void onBufferUpdate(int percent) {
        // Only a value of exactly 3 shows the slider. Any other value, such as 0 or 100, hides it
        // and resets the controller timer.
        this.loadingStatus = percent;
        Log.e("播放", "进度loadingStatus：" + percent);
        if (percent == 3) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    /**
     * Has an empty body, so the calls from drag start and onSeekEnd have no effect here.
     */
    public void updateFastForward(boolean updateVisible) {
    }

    @Override
    public void setRenderMode(int renderMode) {
    }

    /**
     * These listener interface methods are empty; drag handling lives in the lambdas registered in
     * initSlider.
     */
    @Override
    public void onStartTrackingTouch(NiftySlider niftySlider) {
    }

    @Override
    public void onValueChange(NiftySlider niftySlider, float value, boolean fromUser) {
    }

    @Override
    public void onStopTrackingTouch(NiftySlider niftySlider) {
    }

    @Override
    public void onSizeChanged(int duration, int position) {
        // Skipped while dragging, so player updates do not pull the slider away from the user's
        // finger.
        if (seeking) return;

        if (slider != null) {
            // A duration of zero or less disables the slider and keeps the division below from
            // running with a zero divisor.
            if (duration > 0) {
                slider.setEnabled(true);
                // Multiplying by 1.0 makes the ratio a double, where plain int division of 30 by
                // 120 would give 0. Example: position 30, duration 120 and valueTo 100 give 25.
                int pos = (int) (1.0 * position / duration * slider.getValueTo());
                slider.setValue(pos, true);
            } else {
                slider.setEnabled(false);
            }
            // Runs even when the slider is disabled; a buffered percentage of 40 with valueTo 100
            // sets the secondary value to 40.
            slider.setSecondaryValue(controller.getBufferedPercentage() / 100f * slider.getValueTo());
        }
        // currentTimeView receives the duration and totalTimeView the position, the same label the
        // drag lambda writes to.
        if (currentTimeView != null)
            currentTimeView.setText(PlayerUtils.stringForTime(duration));
        if (totalTimeView != null)
            totalTimeView.setText(PlayerUtils.stringForTime(position));
        // 回调进度变化
        if (progressListener != null) {
            // Also reached when duration is zero or less, with the values unchanged.
            progressListener.onProgressChanged(duration, position);
        }
    }

    @Override
    public void release() {
        // Only logs; nothing is detached or cleared.
        Log.e("wyyyy", "release=进度中释放");
    }

    /**
     * 设置进度变化监听器
     */
    public void setOnProgressListener(ProgressListener listener) {
        // Replaces any earlier listener; passing null stops the callbacks.
        this.progressListener = listener;
    }

    public void setProgressMotionEvent(MotionEvent event) {
        // 仅在加载状态为 3 时把触摸事件交给进度条
        if (loadingStatus == 3) {
            // Calls onTouchEvent directly, so the OnTouchListener installed by setProgressVisible
            // is not consulted.
            slider.onTouchEvent(event);
        }
    }

    /**
     * Thick style for the paused state: a 3dp track, a 2.4dp thumb radius, and color e at alpha
     * 128 for both the track and the thumb shadow.
     */
    private void applyActiveStyle() {
        slider.setTrackHeight(ScreenUtils.dpToPx(getContext(), 3f));
        slider.setThumbRadius(ScreenUtils.dpToPx(getContext(), 2.4f));
        int color = ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.e), 128);
        slider.setTrackTintList(ColorStateList.valueOf(color));
        slider.setThumbShadowColor(color);
    }

    /**
     * Thin style for the playing state: a 1.5dp track, a zero thumb radius, and color b at alpha
     * 128.
     */
    private void applyInactiveStyle() {
        slider.setTrackHeight(ScreenUtils.dpToPx(getContext(), 1.5f));
        slider.setThumbRadius(ScreenUtils.dpToPx(getContext(), 0f));
        int color = ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.b), 128);
        slider.setTrackTintList(ColorStateList.valueOf(color));
        slider.setThumbShadowColor(color);
    }
}
