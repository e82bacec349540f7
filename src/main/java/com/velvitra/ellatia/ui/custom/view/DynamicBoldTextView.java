/*
 * Draws text heavier than the font alone gives by turning on fake bold and also stroking every
 * glyph outline with a width taken from boldness. That width starts at 1.0, can be read from an
 * XML attribute when the view is built and can be changed later through setBoldness, which forces
 * a redraw.
 */
package com.velvitra.ellatia.ui.custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.velvitra.ellatia.R;

/**
 * 简单的动态加粗字体控件
 */
public class DynamicBoldTextView extends AppCompatTextView {

    public float boldness = 1.0f;

    public DynamicBoldTextView(Context context ) {
        super(context);
        loadAttributes(null);
    }

    public DynamicBoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public DynamicBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }

    /**
     * With null attrs, as from the one-argument constructor, boldness keeps its field default of
     * 1.0; the TypedArray is recycled once the single value is read.
     */
    public final void loadAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.u);
            boldness = ta.getFloat(R.styleable.u_v, 1.0f);
            ta.recycle();
        }
    }

    public float getBoldness() {
        return boldness;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The paint is reconfigured on every draw, so a new boldness shows on the next frame;
        // FILL_AND_STROKE centres the stroke on each outline, widening a glyph by about half the
        // width on each side.
        Paint paint = getPaint();
        paint.setFakeBoldText(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(boldness);
        super.onDraw(canvas);
    }


    /**
     * 设置加粗程度
     */
    public void setBoldness(float boldness) {
        this.boldness = boldness;
        invalidate(); // 重新绘制
    }
}
