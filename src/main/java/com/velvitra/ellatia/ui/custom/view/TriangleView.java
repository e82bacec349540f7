/*
 * Fills an upward-pointing triangle spanning the view's full width and height in a fixed
 * semi-opaque colour. The Paint and Path are created once, and the path is rebuilt on every draw
 * from the current size.
 */
package com.velvitra.ellatia.ui.custom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class TriangleView extends View {
    public Paint paint;
    public Path path;

    public TriangleView(Context context) {
        super(context);
        initPaint();
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#ee9F8869"));
        paint.setStyle(Paint.Style.FILL);
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reset drops the previous frame's outline; a 40 by 20 view gives the points (20,0),
        // (0,20) and (40,20).
        path.reset();
        int width = getWidth();
        int height = getHeight();
        path.moveTo(width / 2f, 0); // Top center
        path.lineTo(0, height); // Bottom left
        path.lineTo(width, height); // Bottom right
        path.close();
        canvas.drawPath(path, paint);
    }
}
