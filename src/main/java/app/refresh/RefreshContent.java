/*
 * Contract for the content view inside a pull-to-refresh layout. It receives scroll offsets and
 * touch events, exposes its view and scrollable child, reports whether it can scroll or load more,
 * and builds the update listener for a spinner animation.
 */
package app.refresh;

import app.callback.DragFilter;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

public interface RefreshContent {
    void onScrollOffset(int offsetX, int maxOffsetX, int offsetY);

    void onMotionEvent(MotionEvent event);
    View getView();
    View getScrollableView();
    void setEnableRefresh(boolean isEnableRefresh);
    boolean canScroll();
    boolean canLoadMore();
    void setScrollBoundaryDecider(DragFilter boundary);

    void onBind(RefreshLayout layout, View content, View scrollableView);
    ValueAnimator.AnimatorUpdateListener createScrollListener(int mSpinner);
}
