/*
 * Pull-to-refresh header for SmartRefreshLayout, built in code: a vertical LinearLayout holding a
 * centered 40dp PAG image sits inside this LinearLayout. onStateChanged starts a looping animation
 * on release or when refreshing begins, and onFinish pauses it. Drag, color and horizontal-drag
 * callbacks do nothing, and the header declines auto-open.
 */
package com.velvitra.ellatia.model.util;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshKernel;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;


import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import org.libpag.PAGImageView;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.blankj.utilcode.util.SizeUtils;

public class MRefreshHeader extends LinearLayout implements RefreshHeader {

    public PAGImageView loadingImage;

    public MRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        loadingImage = new PAGImageView(context);
        // 创建垂直 LinearLayout
        LinearLayout verticalLayout = new LinearLayout(context);
        verticalLayout.setOrientation(LinearLayout.VERTICAL); // 设置垂直方向
        // LayoutParams here resolves to LinearLayout.LayoutParams; full width lets
        // CENTER_HORIZONTAL center the image across the whole header.
        verticalLayout.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        ));

        // 创建加载动画视图
        loadingImage = new PAGImageView(context);
        // getLayoutParams(5, 5, 40, 40) gives a 40dp square with 5dp top and bottom margins, which
        // at density 3 is a 120 px square with 15 px margins; the minimum height set below adds
        // these up to 50dp, or 150 px.
        LayoutParams params = getLayoutParams(5, 5, 40, 40);
        loadingImage.setLayoutParams(params); // 设置宽高为 40dp

        // 将子视图添加到垂直 LinearLayout
        verticalLayout.addView(loadingImage);

        // 使子视图水平居中
        verticalLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        // 将垂直 LinearLayout 添加到当前容器
        this.addView(verticalLayout);

        // 设置当前容器的最小高度（动画高度加上下间距）
        this.setMinimumHeight(SizeUtils.dp2px(40f) + SizeUtils.dp2px(5f) + SizeUtils.dp2px(5f)); // 将 dp 转换为 px
    }

    /**
     * Converts each dp value to px with SizeUtils before building the params; left and right
     * margins stay 0, and the int arguments allow only whole dp.
     */
    private LayoutParams getLayoutParams(int top, int bottom, int width, int height) {
        top = SizeUtils.dp2px(top);
        bottom = SizeUtils.dp2px(bottom);
        width = SizeUtils.dp2px(width);
        height = SizeUtils.dp2px(height);

        LayoutParams spaceParams = new LayoutParams(width,
                height);
        // 设置上下间距
        spaceParams.setMargins(0, top, 0, bottom); // 单位为 px
        return spaceParams;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public boolean autoOpen(int duration, float velocity, boolean high) {
        return false;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // 100 is the delay in milliseconds before the layout closes the header.
        loadingImage.pause();
        return 100;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            // Fall-through: both states set the path and start an endless loop, so if both are
            // reached the path and play calls are repeated.
            case RefreshReleased:
            case Refreshing:
                loadingImage.setPath("assets://load.pag");
                loadingImage.setRepeatCount(-1);
                loadingImage.play();
                break;
            case RefreshFinish:
                // clearAnimation acts on the view's Android animations; the PAG playback itself is
                // paused in onFinish.
                loadingImage.clearAnimation();
                break;
        }
    }

    @Override
    public void onHorizontalDrag(float xOffset, int touchX, int touchY) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }
}
