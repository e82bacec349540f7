/*
 * Reports each RecyclerView item that becomes fully visible, at most once per adapter position.
 * reportVisibleItems walks the layout manager's attached children and tests each one with
 * isViewFullyVisible. For a position not yet marked true in reportedPositions, it calls the
 * listener with the position, the RecyclerView and exposureType, then marks that position.
 * resetAndReport clears the map so every fully visible item is reported again. The report methods
 * take their listener on each call.
 */
package com.velvitra.ellatia.sensors;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public class ExposureTracker {

    public RecyclerView recyclerView;
    /**
     * Maps a position to its reported flag. Only a true entry skips a position; a key mapped to
     * false does not block reporting.
     */
    public HashMap<Integer, Boolean> reportedPositions = new HashMap<>();

    public interface ExposureListener {
        void onItemExposed(Integer position, RecyclerView parentRecyclerView, int target);
    }

    public int exposureType;

    public ExposureTracker(RecyclerView recyclerView, int exposureType, ExposureListener listener) {
        this.recyclerView = recyclerView;
        this.exposureType = exposureType;
    }

    public void reportVisibleItems(ExposureListener exposureListener) {
        if (recyclerView == null || recyclerView.getLayoutManager() == null || exposureListener == null) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View itemView = layoutManager.getChildAt(i);

            if (itemView != null && isViewFullyVisible(itemView)) {
                // getPosition gives the adapter position, so deduplication follows the data item,
                // not the recycled view that shows it.
                int itemPosition = layoutManager.getPosition(itemView);

                // 已上报过的位置不再重复上报
                if (reportedPositions.containsKey(itemPosition) && !Boolean.FALSE.equals(reportedPositions.get(itemPosition))) {
                    continue;
                }

                exposureListener.onItemExposed(itemPosition, recyclerView, exposureType);
                reportedPositions.put(itemPosition, true);
            }
        }
    }

    public final Rect getScreenBounds(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Example: a view at screen point (0, 300) measuring 1080 by 200 gives Rect(0, 300, 1080,
        // 500).
        return new Rect(location[0], location[1], location[0] + v.getWidth(), location[1] + v.getHeight());
    }

    public final Rect getGlobalVisibleBounds(View v) {
        Rect globalVisibleRect = new Rect();
        v.getGlobalVisibleRect(globalVisibleRect);  // 返回当前 View 在 host window 中可见的矩形
        return globalVisibleRect;
    }


    /**
     * The view's whole screen rect must lie inside the visible rect of every View ancestor and
     * inside the window's visible display frame, so an item clipped by one pixel anywhere fails. A
     * view that is not shown, or that has zero width or height, never counts.
     */
    public final boolean isViewFullyVisible(View view) {
        if (view == null || !view.isShown()) return false;

        Rect bounds = getScreenBounds(view);

        if (bounds.isEmpty()) {
            return false;
        }

        ViewParent parent = view.getParent();

        // 逐级遍历父布局，检查是否有遮挡
        while (parent instanceof View) {
            View parentView = (View) parent;
            Rect parentBounds = getGlobalVisibleBounds(parentView);
            if (!parentBounds.contains(bounds)) {
                return false;
            }
            parent = parentView.getParent();
        }

        // 最后判断是否完全在窗口可视区域内
        Rect window = new Rect();
        view.getRootView().getWindowVisibleDisplayFrame(window);

        return window.contains(bounds);
    }



    // 重置状态并重新上报
    public void resetAndReport(ExposureListener exposureListener) {
        reportedPositions.clear();
        reportVisibleItems(exposureListener);
    }
}
