/*
 * A RecyclerView that takes each touch gesture away from its parents as soon as the gesture
 * starts. When its height is wrap_content, it also fixes its layout height at the first nonzero
 * measured height.
 */
package com.velvitra.ellatia.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class NestedRecyclerView extends RecyclerView {
    public NestedRecyclerView(Context context) {
        super(context);
    }

    public NestedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The parent clears the disallow flag at each new down, so the request is repeated on
        // every ACTION_DOWN.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(e);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        ViewGroup.LayoutParams params = getLayoutParams();

        // 只有高度为 wrap_content 时才处理
        if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT
                && getMeasuredHeight() > 0) {

            // 将测得的高度固定为布局高度
            int measuredHeight = getMeasuredHeight();

            // Once set, params.height is no longer WRAP_CONTENT, so this runs only once. For
            // example, a first measure of 480 px pins the height at 480 px, and later content
            // changes don't resize the list.
            if (measuredHeight > 0) {
                ViewGroup.LayoutParams newParams = getLayoutParams();

                newParams.height = measuredHeight;

                setLayoutParams(newParams);
            }
        }
    }
}
