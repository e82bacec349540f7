// Stand-in for XPopup 2.x (com.lxj.xpopup), which no registry serves: a popup shown just below
// the builder's atView, its right edge under the view's right edge, on a rounded bubble of the
// colour set (no arrow drawn).
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BubbleAttachPopupView extends BasePopupView {

    private int bubbleBgColor = Color.WHITE;

    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
    }

    /** Colour of the rounded bubble behind the content. */
    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubbleBgColor = color;
        return this;
    }

    @Override
    protected FrameLayout.LayoutParams createContainerParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
    }

    @Override
    protected void positionContainer(FrameLayout container) {
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(bubbleBgColor);
        bubble.setCornerRadius(6 * getResources().getDisplayMetrics().density);
        container.setBackground(bubble);
        if (popupInfo.atView == null) {
            return;
        }
        int[] location = new int[2];
        popupInfo.atView.getLocationOnScreen(location);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        params.topMargin = location[1] + popupInfo.atView.getHeight();
        params.rightMargin = Math.max(0, screenWidth - location[0] - popupInfo.atView.getWidth());
        container.setLayoutParams(params);
    }
}
