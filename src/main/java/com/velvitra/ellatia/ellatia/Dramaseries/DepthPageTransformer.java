/*
 * Animates pages as a ViewPager is swiped. The current page, and a page leaving to the left, stays
 * fully visible at normal size. A page entering from the right fades in and grows from 75% to full
 * size while staying in place. Pages more than one page width away are hidden.
 */
package com.velvitra.ellatia.ellatia.Dramaseries;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f; // 最小缩放值
    @Override
    public void transformPage(@NonNull View page, float position) {
        // 获取页面宽度
        int pageWidth = page.getWidth();

        // 如果页面处于左边界之前，则透明度设置为0，即不可见
        if (position < -1) {
            page.setAlpha(0f);
        }
        // 当前页面或左边离场页面，位置[-1,0]
        else if (position <= 0) {
            page.setAlpha(1f); // 设置透明度为1，即完全可见
            page.setTranslationX(0f); // 位移设置为0
            page.setScaleX(1f); // 设置X方向的缩放比例为1，即不缩放
            page.setScaleY(1f); // 设置Y方向的缩放比例为1，即不缩放
        }
        // 右边进场页面，位置(0,1]
        else if (position <= 1) {
            page.setAlpha(1 - position); // 根据position计算透明度，position越大，透明度越低
            // Translating by -position times width cancels the pager's own sideways offset, so the
            // entering page seems to come from behind; e.g. position 0.5 on a 1080-pixel page
            // gives -540.
            page.setTranslationX(pageWidth * -position); // 根据position计算位移位置，position越大，位移越靠左

            // 计算缩放比例
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            // Example: position 0.5 gives 0.75 + 0.25 * 0.5 = 0.875, and position 1 gives 0.75.
            page.setScaleX(scaleFactor); // 设置X方向的缩放比例
            page.setScaleY(scaleFactor); // 设置Y方向的缩放比例
        }
        // 边界之后的页面，位置>1
        else {
            page.setAlpha(0f); // 设置透明度为0，即不可见
        }
    }
}
