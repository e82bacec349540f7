/*
 * Gives a NestedScrollView a rubber-band effect: when the user pulls beyond the top or bottom, the
 * single child is shifted by a damped amount, then animated back on release. The child is captured
 * after inflation; on each gesture the down event records its original rectangle, move events
 * relayout it offset by an accumulated distance, and up or cancel restores it and starts an
 * ease-out rebound. All touches are still passed to the base class, so normal scrolling works
 * alongside.
 */
package com.velvitra.ellatia.ui.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class ElasticScrollView extends NestedScrollView {

    /**
     * downY is where the gesture started, lastY the previous move position; their difference from
     * currentY drives direction and per-event delta.
     */
    public int lastY = 0;
    public int downY = 0;
    public int currentY = 0;
    public int deltaY = 0;
    public View contentView;// 包含一个唯一的子View
    public Rect originRect = new Rect();// 用于记录原始矩形

    /******************
     * 以下属性与'操作view平移'相关
     **************/
    // 平移距离
    public float translationY = 0;

    public ElasticScrollView(@NonNull Context context) {
        this(context,null);
    }

    public ElasticScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ElasticScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the child to at least the viewport height, so short content can still be
        // pulled.
        setFillViewport(true);
    }

    // 在布局加载完成时回调
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // Only the first child is used, and only at inflation; with no child, contentView
            // stays null and touches pass straight through.
            contentView = getChildAt(0);
        }
    }

    // 回弹动画：从当前位置回到原始位置
    public final void startReboundAnimation(){
        // Runs from an offset equal to the child's current top to the recorded original top over
        // 600 ms; dispatchTouchEvent relayouts the child to the original rectangle right after
        // this, and it only calls here after its null check.
        Animation animation = new TranslateAnimation(0, 0, contentView.getTop(), originRect.top);
        animation.setDuration(600);
        animation.setFillAfter(true);// 保留最终状态
        animation.setInterpolator(new EaseOutQuintInterpolator());
        contentView.setAnimation(animation);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return super.dispatchTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) ev.getY();
                lastY = downY;
                // The rectangle is saved at each down so the stretch can be undone at release.
                originRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
                translationY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                currentY = (int) ev.getY();
                deltaY = currentY - lastY;// 每次滑动记录与上一次的偏移量
                lastY = currentY;
                int slop = 10;// 这个slop参数可调

                // Applies only when this event moved the finger down by at least 10 px and the
                // view cannot scroll further in the direction pulled from the start point.
                if (deltaY >= slop && ((!canScrollVertically(-1) && currentY - downY > 0)              // 如果不可向下滑动 手指向下扯 布局下移
                        || (!canScrollVertically(1) && currentY - downY < 0))) {       // 如果不可向上划动 手指向上扯 布局上移

                    // The damping factor falls as the pull grows: with height 1000 and a 200 px
                    // pull down, it is (1000 - 200) / 1000 = 0.8, then 0.8 × 0.25 + 0.25 = 0.45,
                    // so a 20 px move adds 9 px.
                    float scale = currentY - downY;
                    if(scale < 0){
                        scale *= -1;
                    }
                    double radio = 1;
                    if(getHeight() != 0){
                        radio = scale > getHeight() ? 0 : (getHeight() - scale) / getHeight();
                    }else {
                        radio = 0.5;
                    }

                    // For a pull above the start point the factor is inverted, so 0.8 becomes 0.2
                    // and ends at 0.3; in all cases it stays between 0.25 and 0.5.
                    if((currentY - downY < 0)){
                        // 向上移动
                        radio = 1 - radio;
                    }
                    radio *= 0.25;
                    radio += 0.25;

                    translationY += deltaY * (float) radio;// 此处可以调整阻尼系数，降低或增加translationY增长速率

                    // Moves the child by relayouting it at the offset rather than scrolling,
                    // leaving the scroll position unchanged.
                    contentView.layout(originRect.left, (int) (originRect.top + translationY), originRect.right, (int) (originRect.bottom + translationY));// 操作contentView平移
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An empty rectangle means no down was recorded for this gesture, so there is
                // nothing to restore.
                if (!originRect.isEmpty()) {
                    startReboundAnimation();// ReboundAnimation
                    contentView.layout(originRect.left, originRect.top, originRect.right, originRect.bottom);// 操作contentView回到原位
                }
                downY = 0;
                currentY = 0;
                // lastY and translationY are not cleared here; the next down resets them.
                originRect.setEmpty();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 插值器
     * 五次方缓出效果
     */
    public class EaseOutQuintInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float input) {
            float remaining = 1 - input;
            // With input 0.5, remaining is 0.5 and 0.5 to the fifth power is 0.03125, giving
            // 0.96875: most of the motion happens early.
            return 1 - remaining * remaining * remaining * remaining * remaining;// easing out
        }
    }
}
