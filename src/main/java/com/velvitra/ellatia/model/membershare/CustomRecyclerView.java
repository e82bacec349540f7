/*
 * Lets a parent container intercept vertical drags only while the list is scrolled to its top, and
 * keeps public flags for the top state and whether a drag is in progress.
 */
package com.velvitra.ellatia.model.membershare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {
    public boolean isDragging = false;
    public boolean isAtTop = true;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On each new touch the list checks whether it can still scroll up. If it can, the
                // parent is told not to intercept this gesture, so the list scrolls instead of the
                // parent.
                isAtTop = !canScrollVertically(-1);
                getParent().requestDisallowInterceptTouchEvent(!isAtTop);
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // isDragging turns true on a move seen here and false again when the gesture ends
                // or is cancelled. The event is still passed on to RecyclerView's own intercept
                // logic.
                isDragging = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
