/*
 * Gathers view helpers: detaching a view, tuning the touch slop of ViewPager2 and its inner
 * RecyclerView through reflection on private fields, and converting between dp and px by display
 * density. It also scrolls a NestedScrollView to a child, sets SmartRefreshLayout defaults and
 * measures the screen and status bar. The reflection helpers print and swallow a missing field or
 * an access failure, leaving the view unchanged.
 */
package com.velvitra.ellatia.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;

public class ViewUtils {


    public static void removeFromParent(View view) {

        // Null views, views with no parent, and views whose parent is not a ViewGroup are left
        // alone.
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }

    }

    public static void reducePagerTouchSlop(@NonNull Context context, @NonNull ViewPager2 viewPager2) {
        try {
            Field fieldSlop = ViewPager2.class.getDeclaredField("mTouchSlop");
            fieldSlop.setAccessible(true);
            // Starts from the system paging slop rather than the current field value, so repeated
            // calls give the same result; 48 becomes 16 with integer division.
            int originalSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
            // 减小触摸阈值（数值越小，响应越灵敏）
            fieldSlop.set(viewPager2, originalSlop / 3);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void increaseRecyclerTouchSlop(ViewPager2 viewPager2) {
        try {
            // 获取内部的 RecyclerView
            Field fieldRecyclerView = ViewPager2.class.getDeclaredField("mRecyclerView");
            fieldRecyclerView.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) fieldRecyclerView.get(viewPager2);

            // 修改 RecyclerView 的 mTouchSlop 字段
            Field fieldTouchSlop = RecyclerView.class.getDeclaredField("mTouchSlop");
            fieldTouchSlop.setAccessible(true);
            // Reads the current value, so each call multiplies again: two calls leave nine times
            // the original slop.
            int touchSlop = (int) fieldTouchSlop.get(recyclerView);
            fieldTouchSlop.set(recyclerView, touchSlop * 3); // 增大触摸阈值
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * dp转px
     */
    public static int dipToPx(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds the result: 10 dp at density 2.75 is 27.5, and
        // adding 0.5 gives 28 px.
        return (int) (dip * scale + 0.5f);
    }

    /**
     * px转dp
     */
    public static int pxToDp(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().density;

        // Falls back to 1 so that a zero or negative density never reaches the division.
        if (scale <= 0) {
            scale = 1;
        }

        return (int) (px / scale + 0.5f);
    }


    public static void scrollToView(final NestedScrollView scrollView, final View targetView) {
        // 获取目标视图在屏幕上的位置
        int[] targetLocation = new int[2];
        // Both positions are on screen, so their difference plus the current scroll gives the
        // target's y in the scroll content. A target at 900 and a scroll view at 200, already
        // scrolled by 300, give 1000. Both views must be laid out.
        targetView.getLocationOnScreen(targetLocation);

        // 获取 NestedScrollView 的位置
        int[] scrollViewLocation = new int[2];
        scrollView.getLocationOnScreen(scrollViewLocation);

        // 计算目标视图相对于 NestedScrollView 的偏移量
        int offset = targetLocation[1] - scrollViewLocation[1] + scrollView.getScrollY();

        // 平滑滚动到目标位置
        scrollView.smoothScrollTo(0, offset);
    }


    public static void setupRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
        // The rebound takes 350 ms; overscroll bounce and drag are also turned off.
        smartRefreshLayout.setReboundDuration(350);
        smartRefreshLayout.setReboundInterpolator(new LinearInterpolator()); // 线性动画
        smartRefreshLayout.setEnableOverScrollBounce(false);
        smartRefreshLayout.setEnableOverScrollDrag(false);
        smartRefreshLayout.setOverScrollMode(View.OVER_SCROLL_NEVER); // 禁用越界滚动
    }


    public static int getFullScreenHeight(Context context) {
        // Adds the status bar height to the display height and truncates the float sum: 2340 plus
        // 63 gives 2403.
        return (int) (getScreenHeight(context) + getStatusBarHeight(context));
    }


    /**
     * 获取屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度（像素）
     */
    public static int getScreenHeight(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取状态栏高度（像素）
     *
     * @return px
     */
    public static float getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name; getIdentifier returns 0
        // when it is absent, and the height is then 0.
        int resourceId = context.getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * 获取屏幕宽度（dp）
     */
    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float density = metrics.density;
        if (density <= 0) {
            density = 1;
        }
        // The result stays a float, so the added 0.5 shifts the value rather than rounding it:
        // 1080 px at density 2.75 is about 392.7, returned as about 393.2.
        return metrics.widthPixels / density + 0.5f;
    }
}
