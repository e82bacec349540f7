/*
 * Holds a shared RecyclerView touch listener that swallows upward drags unless the static
 * interceptEnabled flag is true. It also holds an instance helper that classifies a gesture as
 * vertical or horizontal from its down point.
 */
package com.velvitra.ellatia.utils;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class TouchHelper {

    /**
     * 是否切换  true:不能切换  false:可以切换
     */
    public static boolean interceptEnabled = false;

    /**
     * 获取当前状态
     *
     * @return true/false
     */
    public static boolean isInterceptEnabled() {
        return interceptEnabled;
    }

    /**
     * There is one static instance, so any RecyclerView it is added to shares lastDownY and the
     * flag.
     */
    public static RecyclerView.SimpleOnItemTouchListener interceptListener = new RecyclerView.SimpleOnItemTouchListener() {

        public float lastDownY;

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (isInterceptEnabled()) {
                return false;
            }

            // 当手指抬起时，不执行拦截
            if (e.getAction() == MotionEvent.ACTION_UP) {
                return false;
            }

            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                lastDownY = e.getY();
                return false;
            }

            if (e.getAction() == MotionEvent.ACTION_MOVE) {
                if (isInterceptEnabled()) {
                    return false;
                } else if (e.getY() - lastDownY < 0) {
                    // Returning true on a MOVE above the down point hands the rest of the gesture
                    // to this listener, whose inherited onTouchEvent does nothing, so the
                    // RecyclerView neither scrolls nor passes the gesture on.
                    return true;
                }
            }
            return false;
        }
    };

    public int downX;
    public int downY;

    /**
     * 判断是否为竖向手势：移动时横向位移大于纵向位移返回false，否则返回true
     */
    public boolean isVerticalGesture(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) (ev.getX() + 0.5F);
                downY = (int) (ev.getY() + 0.5F);
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) (ev.getX() + 0.5F);
                int moveY = (int) (ev.getY() + 0.5F);
                int dx = moveX - downX;
                int dy = moveY - downY;
                // A down at (100, 100) and a move to (130, 110) give dx 30 and dy 10, so the
                // result is false; ties, DOWN, UP and other actions return true.
                if (Math.abs(dx) > Math.abs(dy)) {
                    return false;
                }
                break;
        }

        return true;
    }
}
