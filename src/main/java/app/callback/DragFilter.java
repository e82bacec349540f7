/*
 * Callback pair deciding, for a target view, whether a drag may start or end.
 */
package app.callback;

import android.view.View;

public interface DragFilter {

    boolean canDragStart(View targetView);

    boolean canDragEnd(View targetView);
}
