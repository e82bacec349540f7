/*
 * Drives a NiftySlider and two time labels from player position updates, and turns user drags on
 * the slider back into seeks on the attached PlayerProxy. onSizeChanged scales position against
 * duration into the slider's 0..valueTo range and passes the raw numbers on to an optional
 * ProgressListener. A drag flows through three callbacks set in setupSeekBar: touch start sets the
 * seeking flag and shows the controls and preview, value changes rewrite the current-time text,
 * and touch stop seeks, clears the flag and starts playback if it is not running. Play state
 * changes switch the track between a normal and a paused style.
 */
package xyz.doikki.videoplayer.ui;

import slider.SliderEffect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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

import org.libpag.PAGImageView;



import xyz.doikki.videoplayer.R;
import com.velvitra.ellatia.utils.ScreenUtils;
import kotlin.Unit;
import xyz.doikki.videoplayer.util.PlayerUtils;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 进度条
 */
public class ProgressView extends FrameLayout implements PlayerView, NiftySlider.OnValueChangeListener {

    public LinearLayout speedLayout;
    public TextView tipText;
    /**
     * Set by attachPlayer; onSizeChanged, the play state handlers and hideSeekBar dereference it
     * without a null check, so it must be attached before they run.
     */
    public PlayerProxy playerController;
    public LinearLayout previewLayout;   //预览播放位置
    public TextView currentTimeText;
    public PAGImageView speedAnimView;
    public NiftySlider seekBar;
    public TextView durationText;
    /**
     * True from touch start to touch stop; while true onSizeChanged returns at once, so player
     * ticks cannot move the thumb under the user's finger.
     */
    public boolean seeking;
    /**
     * Position worked out from the slider value at the moment a drag begins.
     */
    public long seekPosition;

    /**
     * Single optional listener; it gets each onSizeChanged update that is not skipped during a
     * drag.
     */
    public ProgressListener anthologyListener;

    public ProgressView(@NonNull Context context) {
        this(context, null);
    }

    public ProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated views become children of this FrameLayout and the
        // findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.player_progress_view_layout, this, true);

        seekBar = findViewById(R.id.seek_bar);
        previewLayout = findViewById(R.id.controller_layout_preview);
        durationText = findViewById(R.id.duration_text);
        currentTimeText = findViewById(R.id.current_time_text);
        speedLayout = findViewById(R.id.controller_text_speed);
        tipText = findViewById(R.id.right_tip_text);
        speedAnimView = findViewById(R.id.iv_speed);
        // Must run after seekBar has been looked up, because every setup call below targets it.
        setupSeekBar();
    }

    @Override
    public void attachPlayer(PlayerProxy playerController) {
        this.playerController = playerController;
        hideWithAnimation(playerController.isShowing(), null);
    }

    @Nullable
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onSizeChanged(int duration, int position) {
        if (seeking) return;

        if (seekBar != null) {
            // A non-positive duration disables the slider and leaves its value as it was. This
            // also keeps the division below from running with a zero divisor.
            if (duration > 0) {
                seekBar.setEnabled(true);
                // Double division avoids integer truncation to 0; e.g. position 30000 of duration
                // 120000 with valueTo 1000 gives 0.25 * 1000 = 250.
                int progress = (int) (((double) position / duration) * seekBar.getValueTo());
                seekBar.setValue(progress, true);
            } else {
                seekBar.setEnabled(false);
            }
            // Buffered percentage 0..100 is rescaled to the slider range; 40 with valueTo 1000
            // gives 400. This runs even when the duration is not positive.
            seekBar.setSecondaryValue(playerController.getBufferedPercentage() * seekBar.getValueTo() / 100f);
        }

        // The listener receives the values as they came.
        if (currentTimeText != null) {
            currentTimeText.setText(PlayerUtils.stringForTime(position));
        }
        if (durationText != null) {
            durationText.setText(PlayerUtils.stringForTime(duration));
        }

        if (anthologyListener != null) {
            anthologyListener.onProgressUpdate(duration, position);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Idle and completed reset both the primary and secondary values to the start. States not
        // listed change nothing.
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                // 重置进度
                seekBar.setValue(0f, true);
                seekBar.setSecondaryValue(0f);
                break;
            case VideoView.STATE_PLAYING:
                // Playing restores the controls and the thin 1.5dp track; paused uses the thicker
                // 3dp track with a 2.4dp thumb.
                playerController.resetControls();
                applyNormalStyle();
                break;
            case VideoView.STATE_PAUSED:
                applyPausedStyle();
                break;
            case VideoView.STATE_BUFFERED:
                playerController.resetControls();
                break;
        }
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        if (isVisible) {
            speedLayout.setVisibility(View.VISIBLE);
            speedAnimView.setPath("assets://pag_speed.pag");
            // A repeat count of -1 keeps the animation looping until pause() in the other branch.
            speedAnimView.setRepeatCount(-1);
            speedAnimView.play();
            // Shares the slider's single touch-listener slot with setDisableProgressBar, so
            // whichever of the two runs last decides whether drags get through.
            seekBar.setOnTouchListener(((v, event) -> {
                //返回 true 消费触摸事件，禁止拖动
                return true;
            }));
        } else {
            speedLayout.setVisibility(GONE);
            speedAnimView.pause();
            seekBar.setOnTouchListener(((v, event) -> {
                //返回 false，交给进度条处理
                return false;
            }));
        }
    }

    @Override
    public void showWithAnimation(boolean add_remove, Animation switch_in) {
    }

    @Override
    public void hideWithAnimation(boolean add_remove, Animation switch_out) {
    }

    @Override
    public void setRenderMode(int render) {

    }

    public void setAnthology(String name) {

    }

    @Override
    public void setFullScreen(boolean isFullScreen) {
    }

    @Override
    public void setInterceptTouch(boolean right) {

    }

    @Override
    public void release() {

    }

    @Override
    public void onBufferUpdate(int playState) {
        switch (playState) {
            // Only state 3 shows the slider; every other value hides it and also resets the
            // controller timer.
            case 3:
                showSeekBar();
                break;
            default:
                hideSeekBar();
                break;
        }
    }

    /**
     * 显示ProgressBar
     */
    public void showSeekBar() {
        seekBar.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏ProgressBar
     */
    public void hideSeekBar() {
        // Needs an attached controller, unlike showSeekBar.
        playerController.resetTimer();
        seekBar.setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setDisableProgressBar(boolean isDisableProgressBar) {
        if (isDisableProgressBar) {
            // A listener that returns true consumes every touch, so the slider never starts a
            // drag; returning false hands events back to the slider.
            seekBar.setOnTouchListener((v, event) -> true);
        } else {
            seekBar.setOnTouchListener((v, event) -> false);
        }
    }

    /**
     * 供子类重写
     */
    public void onSeekingChanged(boolean isSeeking) {

    }


    public final void setupSeekBar() {
        // 滑块颜色：与黑色混合后得到不透明颜色
        int thumbColor = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.seek_bar_color), 221), Color.BLACK);
        // 进度条颜色
        int progressColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.seek_bar_progress_color), 221);
        // 未激活部分颜色
        int inactiveColor = ColorUtils.setAlphaComponent(Color.WHITE, 30);
        // Unfocused and focused sizes and colors are all set on the effect before it is attached
        // to the slider by setEffect.
        SliderEffect sliderEffect = new SliderEffect(seekBar);
        sliderEffect.setInactiveTrackHeight(ScreenUtils.dpToPx(getContext(), 1.5f));
        sliderEffect.setDividerWidth(0);
        sliderEffect.setTickWidth(0);
        sliderEffect.setActiveTrackHeight(ScreenUtils.dpToPx(getContext(), 1.5f));
        sliderEffect.setThumbColor(thumbColor);
        sliderEffect.setActiveTrackColor(progressColor);
        sliderEffect.setDividerColor(inactiveColor);

        // Focused sizes are passed as raw numbers, unlike the track heights above, which go
        // through dpToPx.
        sliderEffect.setFocusedThumbWidth(40);
        sliderEffect.setFocusedThumbHeight(50);
        sliderEffect.setFocusedDividerWidth(20);
        sliderEffect.setFocusedTickWidth(8);
        sliderEffect.setFocusedTickColor(Color.WHITE);
        sliderEffect.setFocusedTrackColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.seek_bar_focus_track_color), 221));
        sliderEffect.setFocusedDividerColor(inactiveColor);
        sliderEffect.setInterpolator(new FastOutLinearInInterpolator());

        seekBar.setEffect(sliderEffect);

        // Tints are also set directly on the slider, using the same colors that were given to the
        // effect.
        seekBar.setTrackTintList(ColorStateList.valueOf(progressColor));        // 进度条
        seekBar.setTrackInactiveTintList(ColorStateList.valueOf(inactiveColor));   // 底部
        seekBar.setThumbTintList(ColorStateList.valueOf(thumbColor));
        seekBar.setThumbElevation(0);

        seekBar.setOnSliderTouchStartListener(new Function1<NiftySlider, Unit>() {

            @Override
            public Unit invoke(NiftySlider niftySlider) {
                // A touch before attachPlayer is ignored; returning null satisfies the Unit return
                // type.
                if (playerController == null) return null;

                long duration = playerController.getDuration();
                // Reverse of the onSizeChanged scaling: value 250 of valueTo 1000 with duration
                // 120000 gives 30000.
                long newPosition = (long) (duration * niftySlider.getValue() / getSeekBar().getValueTo());
                setSeekPosition(newPosition);
                // Set after the start position is taken; from here on onSizeChanged leaves the
                // slider and labels alone.
                seeking = true;
                playerController.resetTimer();
                playerController.showControls();
                onSeekingChanged(true);

                // 设置快进标识
                playerController.setFastForward(true);

                previewLayout.setVisibility(View.VISIBLE);
                return null;
            }
        });

        seekBar.setOnSliderTouchStopListener(new Function1<NiftySlider, Unit>() {
            @Override
            public Unit invoke(NiftySlider niftySlider) {
                if (playerController != null) {
                    // Recomputed from the final slider value, so the seek uses where the thumb was
                    // released, not where it was picked up.
                    long newPosition = (long) (playerController.getDuration() * niftySlider.getValue() / getSeekBar().getValueTo());
                    playerController.seekTo((int) newPosition);
                    // Cleared only after seekTo, so the next position update redraws the slider
                    // from the new position.
                    seeking = false;
                    playerController.resetControls();
                    playerController.hideControls();
                    onSeekingChanged(false);

                    // 取消快进标识
                    playerController.setFastForward(false);
                    previewLayout.setVisibility(View.INVISIBLE);

                    // Releasing a drag on a paused player also starts it.
                    if (!playerController.isPlaying()) {
                        playerController.start();
                    }
                }
                return null;
            }
        });

        // Value change. Only calls whose third argument is true are handled. The dragged position,
        // clamped to 0..duration, is written into currentTimeText, and onSizeChanged cannot overwrite
        // it while seeking is set.
        seekBar.setOnValueChangeListener(new Function3<NiftySlider, Float, Boolean, Unit>() {
            @Override
            public Unit invoke(NiftySlider niftySlider, Float value, Boolean fromUser) {
                if (!fromUser) return null;

                if (playerController == null) return null;

                long duration = playerController.getDuration();
                long newPosition = (long) (duration * value / getSeekBar().getValueTo());
                if (newPosition < 0) newPosition = 0;
                if (newPosition > duration) newPosition = duration;
                // The clamped value is cast to int for stringForTime.
                currentTimeText.setText(PlayerUtils.stringForTime((int) newPosition));

                return null;
            }
        });
    }

    /**
     * Thick track and visible thumb; the track and the thumb shadow share the paused color at
     * alpha 128 (half opacity).
     */
    public final void applyPausedStyle() {
        seekBar.setTrackHeight(ScreenUtils.dpToPx(getContext(), 3f));
        seekBar.setThumbRadius(ScreenUtils.dpToPx(getContext(), 2.4f));
        int thumbColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.seek_bar_paused_color), 128);
        // 进度条颜色
        seekBar.setTrackTintList(ColorStateList.valueOf(thumbColor));
        // 设置 Thumb 阴影的颜色
        seekBar.setThumbShadowColor(thumbColor);
    }

    /**
     * Restores the 1.5dp track, a thumb radius of 0, and the progress color at alpha 128.
     */
    public final void applyNormalStyle() {
        seekBar.setTrackHeight(ScreenUtils.dpToPx(getContext(), 1.5f));
        seekBar.setThumbRadius(ScreenUtils.dpToPx(getContext(), 0f));

        int thumbColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), R.color.seek_bar_progress_color), 128);
        // 进度条颜色
        seekBar.setTrackTintList(ColorStateList.valueOf(thumbColor));
        // 设置 Thumb 阴影的颜色
        seekBar.setThumbShadowColor(thumbColor);
    }

    private TextView getDurationText() {
        return durationText;
    }

    /**
     * Only the touch-start callback calls this.
     */
    private void setSeekPosition(long seekPosition) {
        this.seekPosition = seekPosition;
    }

    private NiftySlider getSeekBar() {
        return seekBar;
    }

    /**
     * Replaces any earlier listener; passing null stops the forwarding in onSizeChanged.
     */
    public void setOnAnthologyListener(ProgressListener anthologyListener) {

        this.anthologyListener = anthologyListener;
    }

    /**
     * Value changes are handled by the Function3 listener registered in setupSeekBar, not here.
     */
    @Override
    public void onValueChange(NiftySlider niftySlider, float value, boolean fromUser) {
    }

    /**
     * Receives duration and position exactly as onSizeChanged got them.
     */
    public interface ProgressListener {
        void onProgressUpdate(int duration, int position);
    }
}
