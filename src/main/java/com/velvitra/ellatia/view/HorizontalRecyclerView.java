/*
 * Decides once per gesture whether this horizontal list keeps a touch or hands it to its parent.
 * On down it blocks parent interception. On the first move past 10 pixels, it keeps the gesture
 * only if the move is mainly horizontal and the list can still scroll that way. Otherwise it
 * releases the parent and rejects the event. downX, downY and isDragging carry this state between
 * events.
 */
package com.velvitra.ellatia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 主要解决的问题：
 * 避免不适合横滑的场景相互冲突。
 * 适合在使用RecyclerView横向滑动时需要和外部父View发生
 * 滑动冲突时。
 */
public class HorizontalRecyclerView extends RecyclerView {
    public float downX, downY;
    public boolean isDragging = false; // 用于标记是否正在拖动

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                isDragging = false;
                // Blocking interception up front lets the decision wait until the direction is
                // known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                // Once a horizontal drag is claimed, later moves skip these checks.
                if (!isDragging) {
                    float moveX = ev.getX();
                    float moveY = ev.getY();
                    float deltaX = Math.abs(moveX - downX);
                    float deltaY = Math.abs(moveY - downY);
                    // 当滑动方向超过一定阈值（10像素）时， 且判断主要方向
                    if (deltaX > 10 || deltaY > 10) {
                        if (deltaX > deltaY) { // 主要滑动方向是横向
                            float inDnX = moveX - downX; // 滑动的总量
                            //判断左右边界
                            boolean canScrollLeft = canScrollHorizontally(-1); // 是否可以向左滑动
                            boolean canScrollRight = canScrollHorizontally(1); // 是否可以向右滑动
                            // A positive delta is the finger moving right, which scrolls toward
                            // the start and so needs canScrollHorizontally(-1). At the first item,
                            // a rightward swipe falls through to the parent.
                            if ((inDnX > 0 && canScrollLeft) || (inDnX < 0 && canScrollRight)) {
                                // 处理可以横向滑动的情况
                                isDragging = true;
                                getParent().requestDisallowInterceptTouchEvent(true);
                            } else {
                                // 不可以滑动, 把触摸事件传给父View处理
                                getParent().requestDisallowInterceptTouchEvent(false);
                                // Returning false skips the RecyclerView's own handling of this
                                // event.
                                return false;
                            }
                        } else { // 主要是纵向滑动
                            getParent().requestDisallowInterceptTouchEvent(false);
                            return false;
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 触摸结束或取消，允许父View再次接管触摸事件
                getParent().requestDisallowInterceptTouchEvent(false);
                // Reset so the next gesture is judged afresh.
                isDragging = false;
                break;
        }
            return super.dispatchTouchEvent(ev);
    }
}
