// Stand-in for NiftySlider's AnimationEffect (com.litao.slider.effect), which no registry serves:
// while the slider is touched its track and thumb grow from the src sizes and colours to the
// target ones, and go back when the touch ends.
package com.litao.slider.effect;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.view.animation.Interpolator;

import androidx.core.graphics.ColorUtils;

import com.litao.slider.NiftySlider;
import com.litao.slider.SliderEffect;

public class AnimationEffect implements SliderEffect<NiftySlider> {

    private final NiftySlider slider;
    private int srcTrackHeight;
    private int srcThumbHeight;
    private int srcThumbWidth;
    private int srcThumbRadius;
    private int srcThumbColor;
    private int srcTrackColor;
    private int srcInactiveTrackColor;
    private int targetTrackHeight;
    private int targetThumbHeight;
    private int targetThumbWidth;
    private int targetThumbRadius;
    private int targetThumbColor;
    private int targetTrackColor;
    private int targetInactiveTrackColor;
    private Interpolator interpolator;
    private ValueAnimator animator;
    private float progress;

    public AnimationEffect(NiftySlider slider) {
        this.slider = slider;
    }

    public void setSrcTrackHeight(int value) { srcTrackHeight = value; }

    /**
     * The thumb height and width setters, both src and target, only store their values in this
     * stub. apply never reads them and animates just the radius, because this slider draws a round
     * thumb. The library also animates the thumb's width and height.
     */
    public void setSrcThumbHeight(int value) { srcThumbHeight = value; }

    public void setSrcThumbWidth(int value) { srcThumbWidth = value; }

    public void setSrcThumbRadius(int value) { srcThumbRadius = value; }

    public void setSrcThumbColor(int value) { srcThumbColor = value; }

    public void setSrcTrackColor(int value) { srcTrackColor = value; }

    public void setSrcInactiveTrackColor(int value) { srcInactiveTrackColor = value; }

    public void setTargetTrackHeight(int value) { targetTrackHeight = value; }

    public void setTargetThumbHeight(int value) { targetThumbHeight = value; }

    public void setTargetThumbWidth(int value) { targetThumbWidth = value; }

    public void setTargetThumbRadius(int value) { targetThumbRadius = value; }

    public void setTargetThumbColor(int value) { targetThumbColor = value; }

    public void setTargetTrackColor(int value) { targetTrackColor = value; }

    public void setTargetInactiveTrackColor(int value) { targetInactiveTrackColor = value; }

    public void setInterpolator(Interpolator interpolator) { this.interpolator = interpolator; }

    @Override
    public void onStartTacking(NiftySlider slider) {
        animateTo(1f);
    }

    @Override
    public void onStopTacking(NiftySlider slider) {
        animateTo(0f);
    }

    private void animateTo(float end) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(progress, end);
        animator.setDuration(200);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(a -> apply((Float) a.getAnimatedValue()));
        animator.start();
    }

    private void apply(float p) {
        progress = p;
        slider.setTrackHeight(Math.round(srcTrackHeight + (targetTrackHeight - srcTrackHeight) * p));
        slider.setThumbRadius(Math.round(srcThumbRadius + (targetThumbRadius - srcThumbRadius) * p));
        slider.setThumbTintList(ColorStateList.valueOf(ColorUtils.blendARGB(srcThumbColor, targetThumbColor, p)));
        slider.setTrackTintList(ColorStateList.valueOf(ColorUtils.blendARGB(srcTrackColor, targetTrackColor, p)));
        slider.setTrackInactiveTintList(ColorStateList.valueOf(
                ColorUtils.blendARGB(srcInactiveTrackColor, targetInactiveTrackColor, p)));
    }
}
