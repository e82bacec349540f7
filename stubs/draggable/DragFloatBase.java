// Stand-in for the float-window library's draggable base (package draggable), which no registry
// serves: it takes the touches on the window's content and moves the window (popup.DialogBuilder)
// to absolute screen coordinates; subclasses decide how a touch drags and where it snaps.
package draggable;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import popup.DialogBuilder;

public abstract class DragFloatBase {

    private DialogBuilder floatWindow;
    private ViewGroup rootLayout;
    private boolean dragEnabled = true;
    private boolean outsideAllowed;

    /** Called by the window when it first shows: from now on its touches come here. */
    public void start(DialogBuilder window, ViewGroup root) {
        floatWindow = window;
        rootLayout = root;
        root.setOnTouchListener((v, event) -> dragEnabled && onDragTouch(floatWindow, rootLayout, event));
    }

    /** Handles one touch on the window; true while it is a drag. */
    public abstract boolean onDragTouch(DialogBuilder window, ViewGroup rootLayout, MotionEvent event);

    /** The screen size or orientation changed. */
    public void onConfigChanged() {
    }

    public DialogBuilder getFloatWindow() {
        return floatWindow;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isOutsideAllowed() {
        return outsideAllowed;
    }

    public void setOutsideAllowed(boolean allowed) {
        outsideAllowed = allowed;
    }

    /** Whether the finger moved far enough from the down point to count as a drag. */
    protected boolean isTouchMove(float downX, float upX, float downY, float upY) {
        int slop = rootLayout != null ? ViewConfiguration.get(rootLayout.getContext()).getScaledTouchSlop() : 0;
        return Math.abs(upX - downX) >= slop || Math.abs(upY - downY) >= slop;
    }

    protected void dispatchDragStart() {
    }

    protected void dispatchDragStop() {
    }

    /** Moves the window's top-left corner to (x, y) in window coordinates. */
    public void updateLocation(float x, float y) {
        Window window = floatWindow != null ? floatWindow.getWindow() : null;
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = android.view.Gravity.TOP | android.view.Gravity.START;
        params.x = (int) x;
        params.y = (int) y;
        window.setAttributes(params);
    }

    private int[] locationOnScreen() {
        int[] location = new int[2];
        if (rootLayout != null) {
            rootLayout.getLocationOnScreen(location);
        }
        return location;
    }

    public int getViewOnScreenX() {
        return locationOnScreen()[0];
    }

    public int getViewOnScreenY() {
        return locationOnScreen()[1];
    }

    /** How far the window's coordinate space starts right of the screen's left edge. */
    public int getWindowInvisibleWidth() {
        Window window = floatWindow != null ? floatWindow.getWindow() : null;
        return window == null ? 0 : getViewOnScreenX() - window.getAttributes().x;
    }

    /** How far the window's coordinate space starts below the screen's top (the status bar). */
    public int getWindowInvisibleHeight() {
        Window window = floatWindow != null ? floatWindow.getWindow() : null;
        return window == null ? 0 : getViewOnScreenY() - window.getAttributes().y;
    }

    private DisplayMetrics metrics() {
        return rootLayout != null ? rootLayout.getResources().getDisplayMetrics()
                : android.content.res.Resources.getSystem().getDisplayMetrics();
    }

    public int getWindowWidth() {
        return metrics().widthPixels;
    }

    public int getWindowHeight() {
        return metrics().heightPixels;
    }

    public int getViewWidth() {
        return rootLayout != null ? rootLayout.getWidth() : 0;
    }

    public int getViewHeight() {
        return rootLayout != null ? rootLayout.getHeight() : 0;
    }
}
