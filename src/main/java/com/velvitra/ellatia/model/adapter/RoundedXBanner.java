/*
 * An XBanner that draws its children inside a rounded rectangle, with the corner radius read from
 * the dp_6 dimension by every constructor.
 */
package com.velvitra.ellatia.model.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.velvitra.ellatia.R;
import com.stx.xhb.xbanner.XBanner;

public class RoundedXBanner extends XBanner {
    private float cornerRadius;

    public RoundedXBanner(Context context) {
        super(context);
        init();
    }

    public RoundedXBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundedXBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        cornerRadius = getResources().getDimension(R.dimen.dp_6);
    }

    /**
     * The path is rebuilt from the current width and height on each draw, so the clip follows size
     * changes; clipping before super.dispatchDraw cuts every banner page to the rounded corners.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        Path path = new Path();
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }
}
