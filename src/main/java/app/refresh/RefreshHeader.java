/*
 * Contract for a pull-to-refresh header. It is told its height and maximum drag through
 * onInitialized, receives drag progress through onMoving and horizontal drags through
 * onHorizontalDrag, and gets the kernel in onReleased, onStartAnimator and onFinish. It also
 * reports its spinner style and horizontal-drag support, takes theme colours, and can be asked to
 * open.
 */
package app.refresh;

import app.callback.TransitionListener;

import android.view.View;

import priority.AdOptions;

public interface RefreshHeader extends TransitionListener {
    AdOptions getSpinnerStyle();

    View getView();

    boolean isSupportHorizontalDrag();

    void onInitialized(RefreshLayout layout, int height, int maxDragHeight);

    void onStartAnimator(RefreshKernel layout, int height, int maxDragHeight);

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onReleased(RefreshKernel layout, int height, int maxDragHeight);

    int onFinish(RefreshKernel layout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean requestOpen(int duration, float dragRate, boolean animationOnly);

    void setPrimaryColors(int... colors);
}
