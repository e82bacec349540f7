/*
 * Makes smooth scrolling in a LinearLayoutManager end with the target item centred:
 * smoothScrollToPosition starts a CenterSmoothScroller, which works out the offset between the
 * item's centre and the box's centre, sets the pace from screen density and caps each scroll at
 * two seconds.
 */
package com.velvitra.ellatia.ui.custom;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ================================================
 * 描    述：自定义居中的 LayoutManager
 * <p>
 * ================================================
 */
public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        // The RecyclerView.State is not used; only the target position reaches the scroller.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * 滚动时将目标项居中
     */
    public class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        /**
         * snapPreference is ignored. Example: an item spanning 100 to 300 in a box from 0 to 1080
         * has centres 200 and 540, so this returns 340, the distance that brings the item's centre
         * onto the box's centre.
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // viewWidth 每个子View的宽度
            int viewWidth = viewEnd - viewStart;
            // boxWidth RecyclerView的宽度
            int boxWidth = boxEnd - boxStart;
            // viewCenter 每个子View的中心点位置
            int viewCenter = viewStart + (viewWidth / 2);
            // boxCenter RecyclerView的中心点位置
            int boxCenter = boxStart + (boxWidth / 2);
            // 每个子View居中时，相对于RecyclerView中心点的距离
            return boxCenter - viewCenter;
        }

        /**
         * At 480 dpi this is about 0.21 ms per pixel, so 1000 px takes about 208 ms, well under
         * the cap below.
         */
        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // 每一像素所花毫秒数，可以控制滚动速度
            return 100f / displayMetrics.densityDpi;
        }

        @Override
        public int calculateTimeForScrolling(int dx) {
            // 最大耗时2s
            return Math.min(2000, super.calculateTimeForScrolling(dx));
        }

        /**
         * Uses the enclosing manager's scroll direction, reached through the inner-class
         * reference, so the scroller knows which way the target lies.
         */
        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return CenterLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }
    }
}
