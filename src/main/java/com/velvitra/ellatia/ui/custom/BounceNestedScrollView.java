/*
 * Gives a NestedScrollView a rubber-band effect at its ends: while a drag goes on at the top or
 * bottom scroll edge, the first child is shifted by half the finger movement through direct layout
 * calls, and on release it animates back. onFinishInflate captures the child, onMeasure works out
 * how far the content can scroll, and onTouchEvent passes each event to handleTouch before normal
 * scrolling. originalRect holds the child's resting bounds, and while it is non-empty a bounce is
 * in progress.
 */
package com.velvitra.ellatia.ui.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * ================================================
 * 描    述：回弹ScrollView
 * <p>
 * ================================================
 */
public class BounceNestedScrollView extends NestedScrollView {

    /**
     * Contents child layout content
     */
    public View content;

    /**
     * Last Y coordinate
     */
    public float lastY;

    public int viewportWidth;

    public int viewportHeight;

    /**
     * nestedScrollView content height - nestedScrollView show height
     * <br>nestedScrollView 内容高度-nestedScrollView 显示高度
     */
    public int maxScroll;

    /**
     * Child layout relative to the initial position of the parent layout
     */
    public Rect originalRect = new Rect();
    /**
     * Set by the first ACTION_MOVE; until then the move offset is forced to zero because lastY is
     * stale. It is cleared only when a bounce is undone on release.
     */
    public boolean pulling = false;

    public BounceNestedScrollView(@NonNull Context context) {
        this(context, null);
    }

    public BounceNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BounceNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Scroll requests are ignored; the content is moved by layout instead
     */
    @Override
    public void scrollTo(int x, int y) {
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is tracked; with no child, content stays null and onTouchEvent
        // skips handleTouch.
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewportWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewportHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Requires content to be set and its layout params to be MarginLayoutParams, or this cast
        // fails.
        MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
        // Example: measured height 1500, margins 20 and 20, viewport 1000 gives 460. Content
        // shorter than the viewport makes this negative, so isAtEdge then holds at any
        // non-negative scroll.
        maxScroll = content.getMeasuredHeight() - lp.topMargin - lp.bottomMargin - viewportHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content != null) {
            handleTouch(ev);
        }
        return super.onTouchEvent(ev);
    }

    public void handleTouch(MotionEvent ev) {
        int action = ev.getAction();
        float y = ev.getY();
        if (MotionEvent.ACTION_MOVE == action) {
            // Positive when the finger moves up: lastY 300 and y 260 give 40, so the content is
            // laid out 20 px higher.
            int offset = (int) (lastY - y);
            if (!pulling) {
                offset = 0;
            }
            lastY = y;
            if (isAtEdge()) {
                // Saved once per bounce, so later moves shift the content from where it is while
                // the resting bounds stay fixed.
                if (originalRect.isEmpty()) {
                    originalRect.set(content.getLeft(), content.getTop(), content.getRight(), content.getBottom());
                }
                //Simulate the resistance effect: the content only follows half of the finger offset
                content.layout(content.getLeft(), content.getTop() - offset / 2,
                        content.getRight(), content.getBottom() - offset / 2);
            }
            pulling = true;
        }
        if (MotionEvent.ACTION_UP == action) {
            if (isBounced()) { //Determine if bounce has occurred
                resetPosition();
                pulling = false;
            }
        }
    }

    public boolean isBounced() {
        return !originalRect.isEmpty();
    }

    /**
     * Judgment at the side
     */
    public boolean isAtEdge() {
        return getScrollY() == 0 || getScrollY() >= maxScroll;
    }

    /**
     * rebound
     */
    public void resetPosition() {
        // The animation runs from the displaced top to the saved top; the layout call then
        // restores the real bounds, and setEmpty ends the bounce so the next edge drag records
        // fresh bounds.
        TranslateAnimation anim = new TranslateAnimation(0, 0, content.getTop(), originalRect.top);
        anim.setDuration(200);
        anim.setFillAfter(true);
        content.startAnimation(anim);
        content.layout(originalRect.left, originalRect.top, originalRect.right,
                originalRect.bottom);
        originalRect.setEmpty();
    }
}
