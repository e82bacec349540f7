/*
 * Shows playback progress as a slider with position and duration text, and turns slider drags into
 * seeks on the attached PlayerProxy. attachPlayer stores that proxy, and every slider callback and
 * onSizeChanged read it, so attachPlayer must run before the first drag or progress update. Touch
 * start sets dragging, which makes onSizeChanged skip updates until touch stop seeks and clears
 * it. Play-state changes switch the track between a thin idle look with no thumb and a thicker
 * look with a 3dp thumb.
 */
package xyz.doikki.videoplayer.ui.teenager;

import com.litao.slider.effect.AnimationEffect;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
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

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.player.PlayerProxy;
import app.player.PlayerView;



import xyz.doikki.videoplayer.R;
import com.velvitra.ellatia.utils.ScreenUtils;
import kotlin.Unit;
import xyz.doikki.videoplayer.util.PlayerUtils;
import xyz.doikki.videoplayer.player.VideoView;

public class TeenagerProgressView extends FrameLayout implements
        PlayerView,
        NiftySlider.OnValueChangeListener,
        NiftySlider.OnSliderTouchListener {

    public NiftySlider slider;
    public LinearLayout fastForwardLayout;
    public TextView positionText;
    public TextView durationText;
    public PlayerProxy controller;
    /**
     * True from touch start until touch stop; while set, onSizeChanged leaves the slider, the
     * texts and the listener alone.
     */
    public boolean dragging;
    /**
     * Player position under the thumb when the drag began, scaled from the slider value to the
     * duration.
     */
    public long seekPosition;
    public OnProgressListener progressListener;

    /**
     * Gets each progress update that onSizeChanged applies, with duration first and position
     * second, but none while dragging.
     */
    public interface OnProgressListener {
        void onProgressChanged(int duration, int position);
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
    }

    /**
     * Inflates the layout and looks up the children before setupSlider, which needs slider to be
     * non-null.
     */
    public TeenagerProgressView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.n, this, true);
        slider = findViewById(R.id.b);
        fastForwardLayout = findViewById(R.id.s);
        positionText = findViewById(R.id.Z);
        durationText = findViewById(R.id.Y);
        setupSlider();
    }

    /**
     * Same setup as the one-argument constructor, used when the view is inflated from XML.
     */
    public TeenagerProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.n, this, true);
        slider = findViewById(R.id.b);
        fastForwardLayout = findViewById(R.id.s);
        positionText = findViewById(R.id.Z);
        durationText = findViewById(R.id.Y);
        setupSlider();
    }

    private void setupSlider() {
        // The thumb colour is R.color.c at alpha 221 of 255 laid over opaque black, so the result
        // is fully opaque.
        int thumbColor = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.c), 221), 0xFF000000);
        int trackActive = ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.b), 221);
        // White at alpha 30, used as the inactive track colour both before and after the effect.
        int inactive = ColorUtils.setAlphaComponent(0xFFFFFFFF, 30);

        // The effect moves the slider between the source values (a thin track and a zero-size
        // thumb) and the target values, which are raw numbers that do not go through dpToPx.
        AnimationEffect effect = new AnimationEffect(slider);
        effect.setSrcTrackHeight(ScreenUtils.dpToPx(getContext(), 1.5f));
        effect.setSrcThumbHeight(0);
        effect.setSrcThumbWidth(0);
        effect.setSrcThumbRadius(ScreenUtils.dpToPx(getContext(), 1.5f));
        effect.setSrcThumbColor(thumbColor);
        effect.setSrcTrackColor(trackActive);
        effect.setSrcInactiveTrackColor(inactive);
        effect.setTargetTrackHeight(40);
        effect.setTargetThumbHeight(50);
        effect.setTargetThumbWidth(20);
        effect.setTargetThumbRadius(8);
        effect.setTargetThumbColor(0xFFFFFFFF);
        effect.setTargetTrackColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.a), 221));
        effect.setTargetInactiveTrackColor(inactive);
        effect.setInterpolator(new FastOutLinearInInterpolator());

        slider.setEffect(effect);
        // These tints match the effect's source colours, so the slider starts in the same look the
        // effect begins from.
        slider.setTrackTintList(ColorStateList.valueOf(trackActive));
        slider.setTrackInactiveTintList(ColorStateList.valueOf(inactive));
        slider.setThumbTintList(ColorStateList.valueOf(thumbColor));
        slider.setThumbElevation(0f);

        slider.setOnSliderTouchStartListener(new Function1<NiftySlider, Unit>() {
            @Override
            public Unit invoke(NiftySlider niftySlider) {
                // Maps the slider value to a position: value 50 with valueTo 100 and duration
                // 120000 gives 60000.
                long duration = controller.getDuration();
                seekPosition = (long) ((niftySlider.getValue() * duration) / slider.getValueTo());
                dragging = true;
                // Keeps the controls up for the drag and enters fast-forward mode; the stop
                // listener hides the controls, leaves fast-forward and hides the layout again.
                controller.resetTimer();
                controller.showControls();
                onFastForwardChanged(true);
                controller.setFastForward(true);
                fastForwardLayout.setVisibility(View.VISIBLE);
                return null;
            }
        });

        slider.setOnSliderTouchStopListener(new Function1<NiftySlider, Unit>() {
            @Override
            public Unit invoke(NiftySlider niftySlider) {
                long duration = controller.getDuration();
                // Same mapping as at touch start; the result is narrowed to int before seekTo.
                long seekTo = (long) ((niftySlider.getValue() * duration) / slider.getValueTo());
                controller.seekTo((int) seekTo);
                // Cleared after the seek, so the next onSizeChanged updates the slider again.
                dragging = false;
                controller.resetControls();
                controller.hideControls();
                onFastForwardChanged(false);
                controller.setFastForward(false);
                fastForwardLayout.setVisibility(View.INVISIBLE);
                // A drag always leaves the player started, even if it was paused before.
                if (!controller.isPlaying()) {
                    controller.start();
                }
                return null;
            }
        });

        slider.setOnValueChangeListener(new Function3<NiftySlider, Float, Boolean, Unit>() {
            @Override
            public Unit invoke(NiftySlider niftySlider, Float value, Boolean fromUser) {
                // Only changes flagged fromUser update the text, so the position label follows the
                // thumb during a drag.
                if (!fromUser) return null;
                long duration = controller.getDuration();
                long newPosition = (long) ((value * duration) / slider.getValueTo());
                // Clamped to 0..duration before formatting, so a value past valueTo still shows
                // the full duration.
                if (newPosition < 0) newPosition = 0;
                if (newPosition > duration) newPosition = duration;
                positionText.setText(PlayerUtils.stringForTime((int) newPosition));
                return null;
            }
        });
    }

    @Override
    @Nullable
    public View getView() {
        return this;
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        // When true the slider swallows all touches, so it cannot be dragged.
        if (isVisible) {
            slider.setOnTouchListener((v, e) -> TeenagerProgressView.consumeTouch(v, e));
        } else {
            // Returning false lets the slider handle touches itself.
            slider.setOnTouchListener((v, e) -> TeenagerProgressView.ignoreTouch(v, e));
        }
    }

    private static boolean consumeTouch(View v, MotionEvent e) {
        return true;
    }

    private static boolean ignoreTouch(View v, MotionEvent e) {
        return false;
    }

    /**
     * Left empty, so this call has no effect on this view.
     */
    @Override
    public void showWithAnimation(boolean isChecked, final Animation animation) {
    }

    @Override
    public void onSizeChanged(int duration, int position) {
        // Progress updates are ignored while the user drags the slider.
        if (dragging) return;
        if (slider != null) {
            // A duration of zero or less disables the slider instead of dividing by it.
            if (duration > 0) {
                slider.setEnabled(true);
                // Position 30000 of duration 120000 with valueTo 100 gives 25, truncated by the
                // int cast.
                int newMax = (int) ((position * 1.0) / duration * slider.getValueTo());
                slider.setValue(newMax, true);
            } else {
                slider.setEnabled(false);
            }
            // Buffered percentage is scaled onto the slider range: 40 percent gives 40 with
            // valueTo 100 and 400 with valueTo 1000. It is set even when the duration is zero or
            // less.
            slider.setSecondaryValue(controller.getBufferedPercentage() * slider.getValueTo() / 100f);
        }
        if (durationText != null) {
            // The same values, in the same order, go to the listener.
            durationText.setText(PlayerUtils.stringForTime(duration));
        }
        if (positionText != null) {
            positionText.setText(PlayerUtils.stringForTime(position));
        }
        if (progressListener != null) {
            progressListener.onProgressChanged(duration, position);
        }
    }

    @Override
    public void hideWithAnimation(boolean b, Animation animation) {
    }

    @Override
    public void attachPlayer(PlayerProxy controller) {
        // Stores the proxy used by all slider callbacks; the hideWithAnimation call that follows
        // does nothing in this class.
        this.controller = controller;
        hideWithAnimation(controller.isShowing(), null);
    }

    @Override
    public void setInterceptTouch(boolean isInterceptTouch) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States not listed here leave the slider as it is.
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                // Idle and completed clear both the primary and the secondary slider value.
                slider.setValue(0f, true);
                slider.setSecondaryValue(0f);
                break;
            case VideoView.STATE_PLAYING:
                // Playing resets the controls and switches to the thin idle look with no thumb.
                controller.resetControls();
                applyIdleStyle();
                break;
            case VideoView.STATE_PAUSED:
                this.applyActiveStyle();
                break;
            case VideoView.STATE_BUFFERING:
                controller.resetTimer();
                break;
        }
    }

    /**
     * Used on pause; applyIdleStyle sets each of the same properties again, so the two can
     * alternate without leaving stale values.
     */
    private void applyActiveStyle() {
        slider.setTrackHeight(ScreenUtils.dpToPx(getContext(), 2.0f));
        slider.setThumbRadius(ScreenUtils.dpToPx(getContext(), 3.0f));
        int trackActive = ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.e), 221);
        slider.setTrackTintList(ColorStateList.valueOf(trackActive));
        slider.setThumbShadowColor(trackActive);
    }

    /**
     * Restores the track height and tint that setupSlider gave the slider; a zero thumb radius
     * hides the thumb.
     */
    private void applyIdleStyle() {
        slider.setTrackHeight(ScreenUtils.dpToPx(getContext(), 1.5f));
        slider.setThumbRadius(ScreenUtils.dpToPx(getContext(), 0.0f));
        int trackActive = ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.b), 221);
        slider.setTrackTintList(ColorStateList.valueOf(trackActive));
        slider.setThumbShadowColor(trackActive);
    }

    /**
     * Empty here; called with true at touch start and false at touch stop.
     */
    public void onFastForwardChanged(boolean isShow) {
    }

    @Override
    public void setRenderMode(int mode) {
    }

    /**
     * These listener methods are empty; the slider's behaviour comes from the lambdas registered
     * in setupSlider.
     */
    @Override
    public void onStartTrackingTouch(NiftySlider slider) {
    }

    @Override
    public void onValueChange(NiftySlider slider, float value, boolean fromUser) {
    }

    @Override
    public void onStopTrackingTouch(NiftySlider slider) {
    }

    @Override
    public void setFullScreen(boolean isLandscape) {
    }

    /**
     * Forwards a touch event to the slider's own onTouchEvent, so the slider reacts as if touched
     * directly; coordinates are passed unchanged.
     */
    public void setProgressMotionEvent(MotionEvent event) {
        slider.onTouchEvent(event);
    }
}
