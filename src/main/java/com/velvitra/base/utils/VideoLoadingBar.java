/*
 * Draws a white bar that widens from the centre to both edges while fading out, looping every 600
 * ms; show and hide toggle visibility and the loop, and each animator update stores progress and
 * asks for a redraw.
 */
package com.velvitra.base.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Thin loading line of the player's status view: while shown, a bar grows from the centre to
 * both edges over and over; hidden, it is gone and the animation stops.
 */
public class VideoLoadingBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    /**
     * Animated fraction from 0 to 1, set by the update listener and read in onDraw.
     */
    private float progress;

    public VideoLoadingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        animator.setDuration(600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public void show() {
        setVisibility(VISIBLE);
        // Skips start when the loop is already running, so a repeated show does not restart the
        // cycle from the centre.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void hide() {
        animator.cancel();
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: width 400 and progress 0.5 give half 100, a rect from 100 to 300 and alpha 127;
        // at progress 1 the bar spans the full width at alpha 0.
        float half = getWidth() / 2f * progress;
        paint.setAlpha((int) (255 * (1f - progress)));
        canvas.drawRect(getWidth() / 2f - half, 0, getWidth() / 2f + half, getHeight(), paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless loop so it no longer redraws a view that has left the window.
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
