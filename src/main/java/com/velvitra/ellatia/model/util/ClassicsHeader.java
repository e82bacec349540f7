/*
 * Pull-to-refresh header for SmartRefreshLayout that shows a PAG animation instead of text. The
 * refresh layout drives it through the RefreshHeader callbacks. onStateChanged loads the asset and
 * plays it when the state becomes Refreshing, and pauses it on PullDownToRefresh or None.
 * onStartAnimator starts the same playback and onFinish pauses it. The drag-progress callbacks are
 * empty, so the animation does not follow the finger, and the Translate style moves the header
 * together with the content.
 */
package com.velvitra.ellatia.model.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import org.libpag.PAGImageView;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    /**
     * This is the layout's only child; it is created in the constructor so every callback can use
     * it.
     */
    private PAGImageView pagImageView;

    /**
     * This is the only constructor, so the header can be built in code but not inflated from XML,
     * which needs a (Context, AttributeSet) constructor.
     */
    public ClassicsHeader(Context context) {
        super(context);
        // 设置内容居中显示
        setGravity(Gravity.CENTER);
        // 创建 PAGImageView 并添加到内部
        pagImageView = new PAGImageView(context);
        addView(pagImageView);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel refreshKernel, int height, int maxDragHeight) {


    }

    public void onPulling(float percent, int offset, int height, int maxDragHeight) {

    }

    public void onReleasing(float percent, int offset, int height, int maxDragHeight) {



    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // 刷新开始时调用，开始播放动画
        pagImageView.setPath("assets://jiazai.pag");
        pagImageView.setRepeatCount(1);
        pagImageView.play();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // 刷新完成或重置时调用，停止播放动画
        pagImageView.pause();
        // The layout waits this many milliseconds before closing the header, so it stays visible
        // for 500 ms after the pause.
        return 500;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // 状态改变时调用
        switch (newState) {
            case PullDownToRefresh:
                // 开始下拉时停止动画
                pagImageView.pause();
                break;
            case Refreshing:
                // 正在刷新时播放动画
                pagImageView.setPath("assets://jiazai.pag");
                pagImageView.setRepeatCount(1);
                pagImageView.play();
                break;
            case None:
                pagImageView.pause();
                break;
        }
    }

    @NonNull
    @Override
    public View getView() {
        // The header is itself the view the refresh layout adds, so its centered gravity applies
        // directly.
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Returning false means the header gets no horizontal drag callbacks.
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }
}
