/*
 * A RecyclerView whose touch interception depends on a TouchHelper check and cannot be blocked by
 * its children.
 */
package com.velvitra.ellatia.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.utils.TouchHelper;

public class TouchResolveRecyclerView extends RecyclerView {
    public final TouchHelper touchResolver = new TouchHelper();

    public TouchResolveRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public TouchResolveRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchResolveRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Because super is never called, the request is also not passed up to ancestors.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // 空实现，防止子视图阻止父视图拦截事件。
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The && short-circuits, so super.onInterceptTouchEvent runs, and can intercept, only when
        // isVerticalGesture returns true for this event.
        return touchResolver.isVerticalGesture(event) && super.onInterceptTouchEvent(event);
    }

}
