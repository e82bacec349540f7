/*
 * Moves a floating window with the finger and, on release, animates it to rest against a screen
 * edge. onDragTouch records where the finger grabbed the view and starts a drag once the base
 * class's isTouchMove reports enough movement. After that, each move goes to updateLocation.
 * Release and refreshPosition both go through clampAndMove, which picks a target and runs a
 * ValueAnimator through animateTo. In horizontal mode the chosen side and clamped Y are kept in
 * edgeSide and lastY and handed to the FloatMoveListener when the snap animation ends.
 */
package com.velvitra.ellatia.ui.custom.floatingWindow;

import window.DialogBuilder;

import draggable.DragFloatBase;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

public class FloatDragHelper extends DragFloatBase {
    /**
     * Only the Context constructor sets this, and dpToPx reads it. Helpers built with the int
     * constructor have no context and keep edgeMargin at 0.
     */
    private Context context;
    /**
     * Y chosen by the last horizontal snap. It stays -1 until clampAndMove first runs in
     * horizontal mode, and it is reported to the listener and through getLastY.
     */
    private float lastY = -1;
    /**
     * Pixel gap kept between the view and the screen edge it snaps to. It is 5 dp when the helper
     * is built from a Context.
     */
    private float edgeMargin;
    private int edgeSide; // 0 = 左侧，1 = 右侧

    /**
     * Finger position inside the view at ACTION_DOWN. It is subtracted from raw screen coordinates
     * so the same point of the view stays under the finger while it moves.
     */
    private float downX, downY;
    private boolean dragging;
    private FloatMoveListener listener;
    /**
     * When true, touch Y is taken from raw coordinates without subtracting the invisible height,
     * and the lowest allowed Y becomes that invisible height instead of 0.
     */
    private boolean anchorBottom;
    private final static int Horizontal = 0;

    private final static int Vertical = 1;

    // 当前移动方向，横向还是纵向
    private final int orientation;


    public FloatDragHelper(Context context) {
        this(Horizontal);
        this.context = context;
        this.edgeMargin = dpToPx(5);
    }

    /**
     * Any value other than Horizontal or Vertical is rejected. This constructor leaves context and
     * edgeMargin unset.
     */
    public FloatDragHelper(int orientation) {
        if (orientation == Horizontal || orientation == Vertical) {
            this.orientation = orientation;
        } else {
            throw new IllegalArgumentException("You cannot pass in directions other than horizontal or vertical");
        }

    }

    /**
     * Returns true while a drag is in progress. For ACTION_UP and ACTION_CANCEL it clears the flag
     * and returns whether the gesture had become a drag, so a plain tap yields false.
     */
    @Override
    public boolean onDragTouch(DialogBuilder window,
                               ViewGroup rootLayout,
                               MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();                 // 手指距控件左边
                downY = e.getY();                 // 手指距控件上边 / 底边
                dragging = false;
                break;

            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    // Moves below the base-class threshold change nothing. The first move that
                    // passes it only flags the drag and does not reposition the view.
                    if (isTouchMove(downX, e.getX(), downY, e.getY())) {
                        dragging = true;
                        dispatchDragStart();
                    }
                } else {
                    // Raw coordinates minus the area outside the window give window-relative
                    // values. For example, rawX 500, invisible width 0 and downX 40 put the view's
                    // left edge at 460.
                    float touchX = e.getRawX() - getWindowInvisibleWidth();
                    float touchY = e.getRawY() - (anchorBottom ? 0 : getWindowInvisibleHeight());


                    touchX -= downX;
                    touchY -= downY;

                    // Only the left edge and the top (or bottom-anchored) limit are clamped while
                    // dragging. The far edges are handled by clampAndMove on release.
                    if (!isOutsideAllowed()) {            // 不允许移出时限制在屏幕内
                        touchX = Math.max(touchX, 0);         // 贴左
                        touchY = Math.max(touchY, anchorBottom ? getWindowInvisibleHeight() : 0);          // 贴顶 / 底
                    }
                    updateLocation(touchX, touchY);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 返回松手前是否处于拖动状态
                boolean wasDragging = dragging;
                if (dragging) {
                    dispatchDragStop();
                    // The release point still has downX and downY subtracted inside clampAndMove,
                    // the same as during the drag.
                    clampAndMove(e.getRawX(), e.getRawY());  // 边界校正 + 吸附
                }
                dragging = false;
                return wasDragging;
        }
        return dragging;
    }

    /**
     * 刷新位置
     */
    @Override
    public void onConfigChanged() {
        super.onConfigChanged();
        refreshPosition();
    }

    /**
     * 刷新当前位置
     */
    public void refreshPosition() {
        // getViewOnScreenX/Y give the view's own corner rather than a finger point, so the grab
        // offsets are zeroed before clampAndMove subtracts them.
        downX = 0;
        downY = 0;
        clampAndMove(getViewOnScreenX(), getViewOnScreenY());
    }

    /**
     * 入场和横竖屏对齐
     */
    protected void clampAndMove(float rawX, float rawY) {
        // Also used by refreshPosition(), which clears downX/downY first.
        float touchX = rawX - getWindowInvisibleWidth();
        float touchY = rawY - (anchorBottom ? 0 : getWindowInvisibleHeight());        // 底部锚点换算
        // In horizontal mode this keeps the view at least 85 dp above the bottom of the window.
        float margin = dpToPx(85);


        //向屏幕两边吸附停靠
        if (orientation == Horizontal) {
            float startX = Math.max(touchX - downX, edgeMargin);
            float maxX = getWindowWidth();
            // The side is chosen from the finger position touchX, not from the view's left edge.
            // In a 1080 px window with a 200 px view and a 10 px margin, touchX 700 goes right
            // with endX 1080 - 200 - 10 = 870, while touchX 400 keeps endX at the margin.
            float endX = edgeMargin;

            //为true则是向左
            if (touchX < maxX / 2) {
                //然后做动画吸附到左边
                edgeSide = 0;
            } else {
                // The outer max keeps endX at edgeMargin or more when the view is wider than the
                // window.
                endX = Math.max(maxX - getViewWidth() - edgeMargin, edgeMargin);
                //不为true则是向右，就靠向右边
                edgeSide = 1;
            }
            // Y is held between 0 (or the invisible height when bottom-anchored) and windowHeight
            // - viewHeight - 85 dp. If that upper bound falls below the lower one, Math.min makes
            // the upper bound win.
            float realY = Math.min(Math.max(touchY - downY, anchorBottom ? getWindowInvisibleHeight() : 0), getWindowHeight() - getViewHeight() - margin);
            // Stored before the animation starts, so onAnimEnd receives the final Y.
            lastY = realY;
            animateSnapTo(startX, endX, realY);
        } else if (orientation == Vertical) {

            //垂直方向吸附到屏幕顶部或底部
            float realX = touchX - downX;
            // Vertical mode snaps to the top (0) or the bottom (windowHeight - viewHeight)
            // depending on the finger's Y. It leaves edgeSide and lastY unchanged.
            float realY = Math.max(touchY - downY, edgeMargin);
            float maxY = getWindowHeight();
            float clampedY = 0;
            if (!(touchY < maxY / 2)) {
                clampedY = Math.max(maxY - getViewHeight(), 0);
            }
            // The animation is skipped when the view already sits on the target.
            if (!floatsEqual(realY, clampedY)) {
                animateMoveVertical(realX, realY, clampedY);
            }

        } else {
            return;
        }

    }


    protected float dpToPx(float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }


    protected boolean floatsEqual(float a, float b) {
        return Math.abs(a - b) < 0.00001f;
    }

    /**
     * Allows half a millisecond per pixel of travel, kept between 200 and 800 ms. So 1000 px gives
     * 500 ms, 100 px gives 200 ms, and 2000 px gives 800 ms.
     */
    private long computeAnimDuration(float startY, float endY) {
        return Math.min(Math.max((long) (Math.abs(endY - startY) / 2.0f), 200), 800);
    }

    /**
     * The edgeSide and lastY sent here are the values clampAndMove set before starting this
     * animation. Nothing is sent unless both a float window and a listener exist.
     */
    private void notifyAnimationEnd(Animator animation) {
        DialogBuilder floatWindow = getFloatWindow();
        if (floatWindow == null) {
            return;
        }
        if (listener == null) {
            return;
        }
        listener.onAnimEnd(floatWindow, animation, edgeSide, lastY);
    }

    private void notifyAnimationStart(Animator animation) {
        DialogBuilder floatWindow = getFloatWindow();
        if (floatWindow == null) {
            return;
        }
        if (listener == null) {
            return;
        }
        listener.onAnimStart(floatWindow, animation);
    }

    /**
     * The update listener moves the window on each frame, and the animator's start and end are
     * forwarded to the FloatMoveListener.
     */
    protected void animateTo(float startValue, float endValue, long duration, ValueAnimator.AnimatorUpdateListener listener) {

        ValueAnimator animator = ValueAnimator.ofFloat(startValue, endValue);
        animator.setDuration(duration);
        if (listener != null) {
            animator.addUpdateListener(listener);
        }
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                notifyAnimationEnd(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                notifyAnimationStart(animation);
            }
        });
        animator.start();
    }

    protected void updateYFromAnim(float x, ValueAnimator valueAnimator) {
        // ValueAnimator.ofFloat produces Float animated values, so this cast holds.
        float v = (Float) valueAnimator.getAnimatedValue();
        updateLocation(x, v);
    }

    protected void animateMoveVertical(float x, float startY, float endY) {
        animateMoveVertical(x, startY, endY, computeAnimDuration(startY, endY));
    }

    protected void animateMoveVertical(float x, float startY, float endY, long duration) {
        animateTo(startY, endY, duration, valueAnimator -> updateYFromAnim(x, valueAnimator));
    }

    protected void animateSnapTo(float startX, float endX, float y) {
        long duration = computeAnimDuration(startX, endX);
        animateMove(startX, endX, y, duration);
    }

    protected void animateMove(float startX, float endX, float y, long duration) {
        animateTo(startX, endX, duration, valueAnimator -> updateXFromAnim(y, valueAnimator));

    }

    protected void updateXFromAnim(float y, ValueAnimator valueAnimator) {
        float v = (Float) valueAnimator.getAnimatedValue();
        updateLocation(v, y);
    }

    public int getEdgeSide() {
        return edgeSide;
    }

    public float getEdgeMargin() {
        return edgeMargin;
    }

    public float getLastY() {
        return lastY;
    }


    public void setAnchorBottom(boolean anchorBottom) {
        this.anchorBottom = anchorBottom;
    }

    public void setEdgeSide(int edge) {
        edgeSide = edge;
    }

    public void setListener(FloatMoveListener listener) {
        this.listener = listener;
    }

    /**
     * onAnimEnd reports the snapped side (0 left, 1 right) and the Y of the last horizontal snap.
     */
    public interface FloatMoveListener {
        void onAnimStart(DialogBuilder window, Animator animator);

        void onAnimEnd(DialogBuilder window,
                       Animator animator,
                       int edgeSide,
                       float lastY);
    }
}
