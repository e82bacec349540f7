/*
 * A TextView that restyles itself by selection state: bold default face at 18sp when selected,
 * normal sans-serif at 17sp otherwise, with the choice made again on every draw.
 */
package com.velvitra.ellatia.view.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class BoldTextView extends TextView {

    public BoldTextView(Context context) {
        super(context);
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads isSelected on each call, so the style follows setSelected without a listener; the bare
     * numbers passed to setTextSize are taken as sp.
     */
    private void initSize() {
        if (isSelected()) {
            // 选中时字号为18sp
            setTextSize(18);
            // 加粗
            setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        } else {
            // 不选中不加粗
            setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            setTextSize(17);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after the superclass has drawn, so the frame just drawn still uses the previous
        // style and a changed style shows on a later pass.
        initSize();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
