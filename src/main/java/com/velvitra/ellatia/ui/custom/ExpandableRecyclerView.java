/*
 * A RecyclerView that always measures as tall as its content needs, ignoring the parent's height
 * limit, so it can be nested in a scrolling parent.
 */
package com.velvitra.ellatia.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ExpandableRecyclerView extends RecyclerView {
    public ExpandableRecyclerView(Context context) {
        super(context);
    }

    public ExpandableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with an effectively unbounded height so every item is laid out.
        int measureSpec = Integer.MAX_VALUE >> 2;
        // The parent's height spec is discarded, even an exact one; AT_MOST lets the layout
        // manager choose the content height up to this bound.
        int heightSpec = MeasureSpec.makeMeasureSpec(measureSpec, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
