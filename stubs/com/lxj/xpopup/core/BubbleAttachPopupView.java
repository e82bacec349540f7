// Stand-in for XPopup 2.x (com.lxj.xpopup), which no registry serves: a popup shown just below
// the builder's atView, its right edge under the view's right edge (no bubble arrow drawn).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BubbleAttachPopupView extends BasePopupView {

    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams createContainerParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
    }

    @Override
    protected void positionContainer(FrameLayout container) {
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
