/*
 * A RecyclerView whose rows can be swiped left to reveal a hidden second child.
 * onInterceptTouchEvent finds the row under a press and how far it can open, then takes over the
 * gesture once horizontal movement wins by speed or distance. onTouchEvent then scrolls that row's
 * content, and on release the Scroller settles it fully open or closed, with computeScroll driving
 * it each frame. A press on another row closes the previous one, and a touch that reaches
 * onTouchEvent without a slide closes the current row. It needs a LinearLayoutManager and rows
 * that are ViewGroups.
 */
package com.velvitra.ellatia.ui.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @desciption: 支持item侧滑展开的列表
 */
public class SlideRecyclerView extends RecyclerView {

    public VelocityTracker velocityTracker;//滑动速度变量
    public float downX;
    public float downY;
    public float lastX;//最后一次的位置
    /**
     * Width of the row's second child in pixels, or -1 when the row doesn't have exactly two
     * children and can't slide.
     */
    public int maxSlide;
    /**
     * Adapter position of the row being slid, or -1 when no row is under the touch.
     */
    public int slidingPosition;
    public int touchSlop;
    public boolean isSliding;
    public int touchX;
    public int touchY;
    public Scroller scroller;
    public ViewGroup slidingView;
    /**
     * Reused by findItemPosition so that hit testing doesn't create a new Rect on each press.
     */
    public Rect hitRect;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /**
     * Snaps the current row closed with no animation.
     */
    public void resetSlide() {
        if (slidingView != null) {
            if (slidingView.getScrollX() != 0) {
                slidingView.scrollTo(0, 0);
            }
        }
    }

    public final void addVelocityTracker(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * Recycling returns the tracker to the pool, and nulling the field makes the next
     * addVelocityTracker obtain a fresh one.
     */
    public final void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        touchX = (int) event.getX();
        touchY = (int) event.getY();
        addVelocityTracker(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops any settle still running, leaving the row where it is so the new gesture
                // continues from there.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastX = downX = touchX;
                downY = touchY;
                isSliding = false;

                slidingPosition = findItemPosition(touchX, touchY);
                if (slidingPosition == -1) {
                    break;
                }
                final ViewGroup oldSlidingView = slidingView;
                // The child index is the adapter position minus the first visible position,
                // undoing findItemPosition's offset: first visible 5 and touched child 2 give
                // position 7 and getChildAt(2).
                slidingView = (ViewGroup) getChildAt(slidingPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());

                if (oldSlidingView != null && slidingView != oldSlidingView) {
                    if (oldSlidingView.getScrollX() != 0) {
                        oldSlidingView.scrollTo(0, 0);
                    }
                }

                if (slidingView.getChildCount() == 2) {
                    View slideChild = slidingView.getChildAt(1);
                    maxSlide = slideChild.getWidth();
                } else {
                    maxSlide = -1;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // Velocity is in px/s. The gesture becomes a slide on a mostly horizontal speed
                // above 500 px/s or on a mostly horizontal distance of at least touchSlop.
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = velocityTracker.getXVelocity();
                float velocityY = velocityTracker.getYVelocity();

                if ((Math.abs(velocityX) > 500 && Math.abs(velocityX) > Math.abs(velocityY))
                        || (Math.abs(touchX - downX) >= touchSlop && Math.abs(touchX - downX) > Math.abs(touchY - downY))) {
                    isSliding = true;
                    // Returning true takes the gesture from the row's children; the rest of its
                    // events go to onTouchEvent.
                    return true;
                }

                break;
            case MotionEvent.ACTION_UP:
                releaseVelocityTracker();
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isSliding && slidingPosition != -1) {
            float currentX = event.getX();
            addVelocityTracker(event);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (maxSlide == -1) {
                        break;
                    }
                    // deltaX is positive when the finger moves left, which opens the row. A move
                    // is applied only if the new scroll lands in (0, maxSlide], and moves that
                    // would overshoot are dropped rather than clamped: with maxSlide 200 and
                    // scroll 190, a delta of 20 is skipped.
                    float deltaX = lastX - currentX;
                    if (slidingView.getScrollX() + deltaX <= maxSlide && slidingView.getScrollX() + deltaX > 0) {
                        slidingView.scrollBy((int) deltaX, 0);
                    }

                    lastX = currentX;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (maxSlide != -1) {
                        int scrollX = slidingView.getScrollX();

                        velocityTracker.computeCurrentVelocity(1000);
                        // A negative velocity is a leftward fling and opens the row, while ≥ 500
                        // closes it. Otherwise the half-way point decides. The duration in ms
                        // equals the distance in pixels: maxSlide 200 and a slow release at 120 →
                        // 120 ≥ 100 → opens by 80 px over 80 ms.
                        if (velocityTracker.getXVelocity() < -500) {

                            scroller.startScroll(scrollX, 0, maxSlide - scrollX, 0, Math.abs(maxSlide - scrollX));
                        } else if (velocityTracker.getXVelocity() >= 500) {

                            scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                        } else {
                            if (scrollX >= maxSlide / 2) {

                                scroller.startScroll(scrollX, 0, maxSlide - scrollX, 0, Math.abs(maxSlide - scrollX));
                            } else {

                                scroller.startScroll(scrollX, 0, -scrollX, 0, Math.abs(scrollX));
                            }
                        }
                        // Invalidating starts the redraws in which computeScroll steps the
                        // Scroller.
                        invalidate();
                    }
                    // Clears the slide state so the next gesture must qualify again in
                    // onInterceptTouchEvent.
                    maxSlide = -1;
                    isSliding = false;
                    slidingPosition = -1;
                    releaseVelocityTracker();
                    break;
            }
            return true;
        } else {
            // Any touch handled without a slide, such as a vertical scroll, closes the open row at
            // once.
            resetSlide();
            releaseVelocityTracker();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Walks the children from last to first so the topmost drawn child wins where views overlap.
     * It skips views that aren't visible and returns the first visible position plus the child
     * index, or -1.
     */
    public int findItemPosition(int x, int y) {
        final int childCount = getChildCount();
        final int firstItemPosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        // 寻找到达指定x,y的item view
        final Rect hitRect = this.hitRect != null ? this.hitRect : (this.hitRect = new Rect());
        for (int i = childCount - 1; i >= 0; i--) {
            final View view = getChildAt(i);
            if (view.getVisibility() != VISIBLE) continue;
            view.getHitRect(hitRect);
            if (hitRect.contains(x, y)) return firstItemPosition + i;
        }
        return -1;
    }

    /**
     * Moves the same slidingView that was current when the settle started, one step per frame, and
     * keeps invalidating until the Scroller finishes.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            slidingView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }
}
