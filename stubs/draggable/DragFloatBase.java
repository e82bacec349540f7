// Stand-in for the floating-window library's drag helper base (see window.DialogBuilder): turns
// touches on a floating window into moves, with the window's and its container's sizes and places
// for the subclass that decides where the window goes.
package draggable;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import window.DialogBuilder;

public class DragFloatBase {

    private DialogBuilder window;
    private boolean dragEnabled = true;
    private boolean outsideAllowed;

    public void attach(DialogBuilder window) {
        this.window = window;
    }

    /** Returns true while the touch is a drag, so that the window's content does not get it. */
    public boolean onDragTouch(DialogBuilder window, ViewGroup rootLayout, MotionEvent event) {
        return false;
    }

    public void onConfigChanged() {
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setEnabled(boolean enabled) {
        setDragEnabled(enabled);
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public DialogBuilder getFloatWindow() {
        return window;
    }

    /** Whether the finger has moved far enough from where it went down to count as a drag. */
    public boolean isTouchMove(float downX, float upX, float downY, float upY) {
        View view = window == null ? null : window.getWindowView();
        int slop = view == null ? 8 : ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        return Math.abs(upX - downX) >= slop || Math.abs(upY - downY) >= slop;
    }

    public void dispatchDragStart() {
    }

    public void dispatchDragStop() {
    }

    /** Whether the window may be dragged past the screen's edges (off unless set). */
    public void setOutsideAllowed(boolean allowed) {
        outsideAllowed = allowed;
    }

    public boolean isOutsideAllowed() {
        return outsideAllowed;
    }

    public void updateLocation(float x, float y) {
        if (window != null) window.updateLocation(x, y);
    }

    /** The container's left edge on the screen. */
    public int getWindowInvisibleWidth() {
        return containerOnScreen()[0];
    }

    /** The container's top edge on the screen. */
    public int getWindowInvisibleHeight() {
        return containerOnScreen()[1];
    }

    public int getWindowWidth() {
        ViewGroup container = window == null ? null : window.getContainer();
        return container == null ? 0 : container.getWidth();
    }

    public int getWindowHeight() {
        ViewGroup container = window == null ? null : window.getContainer();
        return container == null ? 0 : container.getHeight();
    }

    public int getViewWidth() {
        View view = window == null ? null : window.getWindowView();
        return view == null ? 0 : view.getWidth();
    }

    public int getViewHeight() {
        View view = window == null ? null : window.getWindowView();
        return view == null ? 0 : view.getHeight();
    }

    public int getViewOnScreenX() {
        return viewOnScreen()[0];
    }

    public int getViewOnScreenY() {
        return viewOnScreen()[1];
    }

    private int[] containerOnScreen() {
        int[] location = new int[2];
        ViewGroup container = window == null ? null : window.getContainer();
        if (container != null) container.getLocationOnScreen(location);
        return location;
    }

    private int[] viewOnScreen() {
        int[] location = new int[2];
        View view = window == null ? null : window.getWindowView();
        if (view != null) view.getLocationOnScreen(location);
        return location;
    }
}
