/*
 * Reports each adapter position of a RecyclerView once, when its item view is fully on screen
 * after scrolling stops. Each time the list goes idle, the constructor's scroll listener cancels
 * any pending check and posts a new one 500 ms later. That check walks the layout manager's
 * attached children, tests each with isFullyVisible, and notifies the listener of positions not
 * yet in reportedPositions. reset clears the map and checks again at once.
 */
package com.velvitra.ellatia.sensors;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public class ItemExposureTracker {
    /**
     * Keys are Integer positions and values are always true; only whether a key is present is
     * read.
     */
    public HashMap reportedPositions = new HashMap();
    public RecyclerView recyclerView;

    public ItemExposureTracker(final RecyclerView recyclerView, final ExposureListener listener) {
        this.recyclerView = recyclerView;
        final Runnable local = new Runnable() {
            @Override
            public void run() {
                reportVisibleItems(listener);
            }
        };//创建一个runnable
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    // Calling removeCallbacks before postDelayed keeps at most one check pending,
                    // and each new idle state restarts the 500 ms wait.
                    getRecyclerView(ItemExposureTracker.this).removeCallbacks(local);
                    getRecyclerView(ItemExposureTracker.this).postDelayed(local, 500L);
                }
            }
        });
    }

    public static RecyclerView getRecyclerView(ItemExposureTracker tracker) {
        return tracker.recyclerView;
    }

    public void reportVisibleItems(ExposureListener listener) {
        if (this.recyclerView != null && this.recyclerView.getLayoutManager() != null) {//检测控件存在
            if (listener != null) {
                RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
                for (int i = 0; i < layoutManager.getChildCount(); i++) {
                    View view = layoutManager.getChildAt(i);//遍历子View
                    // Children that are only partly visible are not recorded, so a later check can
                    // still report them.
                    if (view != null && isFullyVisible(view)) {
                        int position = layoutManager.getPosition(view);//获取view的位置
                        if (!this.reportedPositions.containsKey(Integer.valueOf(position))) {//检测是否已上报
                            listener.onItemExposed(position);
                            this.reportedPositions.put(Integer.valueOf(position), true);
                        }
                    }
                }
            }
        }
    }

    public final Rect getLocationRect(View child) {//获取View的rect
        int[] location = new int[2];
        child.getLocationOnScreen(location);
        // For example, a location of (0, 300) with a size of 1080x200 gives the rect (0, 300,
        // 1080, 500).
        return new Rect(location[0], location[1], location[0] + child.getWidth(), location[1] + child.getHeight());
    }

    public final Rect getVisibleRect(View child) {//获取child的全局可见rect
        Rect rect = new Rect();
        child.getGlobalVisibleRect(rect);
        return rect;
    }

    public final boolean isFullyVisible(View view) {
        if (view != null && view.isShown()) {
            Rect viewRect = getLocationRect(view);//获取view在屏幕上的rect
            if (viewRect.isEmpty()) {//view的rect为空时，直接false
                return false;
            }
            ViewParent parent = view.getParent();
            // If any View ancestor's visible rect fails to contain the whole child rect, the child
            // does not count as fully visible.
            while (parent instanceof View) {//判断view的父布局是否是View
                View parentView = (View) parent;
                Rect parentRect = getVisibleRect(parentView);//遍历获取父布局的rect
                if (!parentRect.contains(viewRect)) {//view的rect完全包含在父布局的rect
                    return false;//任有任一父布局的rect没有包含view的rect则false
                }
                parent = parentView.getParent();//处理父布局
            }
            Rect rootRect = new Rect();
            // The last test is against the window's visible display frame, which leaves out system
            // decorations such as the status bar.
            view.getRootView().getWindowVisibleDisplayFrame(rootRect);
            boolean isFull = rootRect.contains(viewRect);
            return isFull;
        }
        return false;
    }


    public void reset(ExposureListener listener) {
        this.reportedPositions.clear();
        // Checking again at once reports items that are already fully visible without waiting for
        // a scroll.
        reportVisibleItems(listener);
    }

    public interface ExposureListener {
        void onItemExposed(Integer pos);
    }
}
