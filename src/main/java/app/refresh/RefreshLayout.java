/*
 * Control surface of a pull-to-refresh layout. It installs a header with a height, offsets the
 * content, sets the RefreshState, and creates, sets or cancels animators. Most setters return the
 * layout for chaining.
 */
package app.refresh;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface RefreshLayout {
    public abstract RefreshKernel getKernel();
    public abstract RefreshLayout setRefreshHeader(RefreshHeader header,int height);
    RefreshLayout setContentOffset(int offset, boolean isDragging);

    RefreshLayout cancelAnimation();

    RefreshLayout setAnimator(Animator animator, boolean immediate);

    ValueAnimator createAnimator(int mSpinner);

    RefreshLayout setState(RefreshState state);
}
