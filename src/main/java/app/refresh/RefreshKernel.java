/*
 * Small handle on the refresh layout: its ViewGroup and a chainable switch for dragging.
 */
package app.refresh;

import android.view.ViewGroup;

public interface RefreshKernel {
    ViewGroup getLayout();
    RefreshKernel setDragEnabled(boolean isDragEnabled);
}
