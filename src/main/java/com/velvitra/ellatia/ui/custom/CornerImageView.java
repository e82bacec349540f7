/*
 * Clips the drawn image to a rounded rectangle that is rebuilt on every draw from the current size
 * and the radii array. The setters only fill the array and invalidate, so a change shows on the
 * next frame.
 */
package com.velvitra.ellatia.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view with rounded corners: all four ({@link #setRadius}) or only the top two
 * ({@link #setRadiusTop}, for a cover that sits on a card). Radii are in pixels.
 */
public class CornerImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    /**
     * Holds x and y radius pairs clockwise from top-left, as addRoundRect reads them: indices 0–3
     * are the top corners and 4–7 the bottom ones.
     */
    private final float[] radii = new float[8];

    public CornerImageView(Context context) {
        super(context);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRadius(int radius) {
        setRadii(radius, radius);
    }

    public void setRadiusTop(int radius) {
        setRadii(radius, 0);
    }

    private void setRadii(float top, float bottom) {
        for (int i = 0; i < 4; i++) radii[i] = top;
        for (int i = 4; i < 8; i++) radii[i] = bottom;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        // Restoring to this save count lifts the clip, so it does not reach later drawing on the
        // shared canvas.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
