/*
 * Blocks swiping past chosen page limits on a vertical pager while a countdown runs, and shows a
 * toast instead. An item touch listener on the RecyclerView compares the drag direction and the
 * pager's current item with upLimit and downLimit. startCountdown writes the remaining seconds
 * into a TextView; on finish it shows finishedText and resets both limits, so swiping is free
 * again. attach and detach add and remove the listener.
 */
package com.velvitra.ellatia.ui.play.helper;

import android.util.Log;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.velvitra.ellatia.utils.CountDownHelper;
import com.velvitra.ellatia.utils.ToastHelper;

import java.text.MessageFormat;

/**
 * 滑动倒计时限制功能类：
 * 控制 ViewPager2 + RecyclerView 的滑动拦截，并显示倒计时。
 */
public class SlideCountdownGuard {

    public final ViewPager2 viewPager;
    public final RecyclerView recyclerView;
    public int pageIndex;

    // 允许滑动的区间边界
    public int upLimit = Integer.MIN_VALUE; // 上限：禁止往上继续滑
    /**
     * With these extreme defaults no real page sits on either limit, so nothing is blocked until a
     * setter runs.
     */
    public int downLimit = Integer.MAX_VALUE; // 下限：禁止往下继续滑

    // 倒计时配置与计时器
    public long durationMs;             // 倒计时总时长（毫秒）
    public String countdownText = "倒计时结束后可滑动";      // 向上滑动被拦截时的提示
    public String slideReadyText = "倒计时结束后可滑动";     // 向下滑动被拦截时的提示
    public String finishedText;         // 倒计时结束文本

    public boolean counting;            // 是否正在倒计时
    public CountDownHelper countDownTimer = new CountDownHelper();

    // 触摸辅助
    public final float[] touchStartY = new float[1];

    public SlideCountdownGuard(ViewPager2 viewPager, RecyclerView recyclerView) {
        this.viewPager = viewPager;
        this.recyclerView = recyclerView;
    }

    /**
     * 绑定触摸拦截监听
     */
    public void attach() {
        recyclerView.addOnItemTouchListener(touchListener);
    }

    /** 解除触摸拦截并取消倒计时 */
    public void detach() {
        recyclerView.removeOnItemTouchListener(touchListener);
        countDownTimer.cancelTimer();
        counting = false;
    }

    /**
     * 设置倒计时参数（不会立刻开始倒计时）
     *
     * @param durationMs 倒计时时长（毫秒）
     * @param finishText 倒计时结束时显示的文本
     */
    public void setCountdown(long durationMs, String finishText) {
        // Cancels any running timer; the new duration only takes effect on the next
        // startCountdown.
        countDownTimer.cancelTimer();
        this.durationMs = durationMs;

        this.finishedText = finishText;
    }

    /**
     * 设置下限。
     *
     * @param downLimitIndex 下限位置
     */
    public void setDownLimit(int downLimitIndex) {
        this.downLimit = downLimitIndex;
        Log.i("广告插入","setDownLimit："+downLimitIndex);
    }

    public void setUpLimit(int upLimitIndex) {
        Log.i("广告插入","限制区域setUpLimit："+upLimitIndex);
        this.upLimit = upLimitIndex;

    }

    /** 重置所有限制（清除上下限并取消计时器） */
    public void reset() {
        this.upLimit = Integer.MIN_VALUE;
        this.downLimit = Integer.MAX_VALUE;
        countDownTimer.cancelTimer();
    }

    // ===== 倒计时控制 =====

    public void startCountdown(TextView textView,boolean isXi) {
        // Repeat calls are ignored while counting is set; detach clears it.
        if (counting) return;
        counting = true;

        countDownTimer.startCountdown(durationMs, new CountDownHelper.CountdownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 4500 ms shows 5 and 999 ms shows 1.
                long seconds = millisUntilFinished / 1000 + 1;
                textView.setText(MessageFormat.format("上下滑看{0}s小视频，可继续看短剧", seconds));

            }

            @Override
            public void onFinish() {
                textView.setText(finishedText);
                // Lifts both limits, so the limit pages stop blocking.
                reset();

            }
        });
    }

    // ===== 触摸拦截逻辑 =====
    public final RecyclerView.OnItemTouchListener touchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            int actionMasked = e.getActionMasked();
            // Read on every event, so the limits are checked against the page shown at that
            // moment.
            pageIndex = viewPager.getCurrentItem();
            switch (actionMasked) {
                case MotionEvent.ACTION_DOWN:
                    touchStartY[0] = e.getY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    // 基于“正在滑动”的方向，结合上/下限进行拦截
                    float dy = e.getY() - touchStartY[0];

                    // 当前不在可拦截区间直接不拦截
                    if (pageIndex < upLimit || pageIndex > downLimit) {
                        return false;
                    }

                    // Together with the range check above, blocking happens only on a limit page
                    // itself, after the finger has moved more than 10 pixels. Example with upLimit
                    // 3 and downLimit 5: on page 3 a drag of +20 is blocked, on page 5 a drag of
                    // -20 is blocked, and pages 4 and 6 swipe freely.
                    if (dy > 10 && pageIndex <= upLimit) {
                        // 处于上限或更上方 -> 试图继续往上滑（dy>0）
                        showTip(countdownText);
                        // Returning true makes RecyclerView send the rest of the gesture to the
                        // no-op onTouchEvent. The page does not move, and the tip shows once per
                        // gesture.
                        return true;

                    } else if (dy < -10 && pageIndex >= downLimit) {
                        // 处于下限或再往下 -> 试图继续往下滑（dy<0）
                        showTip(slideReadyText);
                        return true;
                    }
                    break;
                default:
                    break;
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            // no-op
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            // no-op
        }
    };

    public final void showTip(String text) {
        ToastHelper.showLongToast(text);
    }
}
