package draggable;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import popup.DialogBuilder;

/**
 * Moves a floating window with the finger: the window hands each touch on its content to
 * onDragTouch, and the subclass decides where the window goes (updateLocation). Sizes are of the
 * window's content and of the activity's window; the invisible width and height are what the
 * system bars take from the screen at the left and top.
 */
public abstract class DragFloatBase {

    private DialogBuilder floatWindow;
    private boolean dragEnabled = true;
    private boolean enabled = true;
    private boolean outsideAllowed;
    private int lastWidth;
    private int lastHeight;

    /** Called by the window when it shows. */
    @SuppressLint("ClickableViewAccessibility")
    public void start(DialogBuilder window) {
        floatWindow = window;
        View content = window.getContentView();
        if (content == null) return;
        content.setOnTouchListener((v, event) -> enabled && dragEnabled
                && onDragTouch(floatWindow, (ViewGroup) content.getRootView(), event));
        View decor = window.getActivity().getWindow().getDecorView();
        lastWidth = decor.getWidth();
        lastHeight = decor.getHeight();
        decor.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (r - l != lastWidth || b - t != lastHeight) {
                lastWidth = r - l;
                lastHeight = b - t;
                onConfigChanged();
            }
        });
    }

    /** Returns whether the touch was taken as a drag (so the content's click does not fire). */
    public abstract boolean onDragTouch(DialogBuilder window, ViewGroup rootLayout, MotionEvent event);

    /** The activity's window changed size (rotation, split screen). */
    public void onConfigChanged() {
    }

    public void dispatchDragStart() {
    }

    public void dispatchDragStop() {
    }

    public DialogBuilder getFloatWindow() {
        return floatWindow;
    }

    public boolean isTouchMove(float downX, float upX, float downY, float upY) {
        if (floatWindow == null) return false;
        int slop = ViewConfiguration.get(floatWindow.getActivity()).getScaledTouchSlop();
        return Math.abs(downX - upX) >= slop || Math.abs(downY - upY) >= slop;
    }

    public void updateLocation(float x, float y) {
        if (floatWindow != null) floatWindow.updateLocation((int) x, (int) y);
    }

    public int getViewWidth() {
        View content = content();
        return content == null ? 0 : content.getWidth();
    }

    public int getViewHeight() {
        View content = content();
        return content == null ? 0 : content.getHeight();
    }

    public int getViewOnScreenX() {
        return onScreen()[0];
    }

    public int getViewOnScreenY() {
        return onScreen()[1];
    }

    public int getWindowWidth() {
        return floatWindow == null ? 0 : visibleFrame().width();
    }

    public int getWindowHeight() {
        return floatWindow == null ? 0 : visibleFrame().height();
    }

    public int getWindowInvisibleWidth() {
        return floatWindow == null ? 0 : visibleFrame().left;
    }

    public int getWindowInvisibleHeight() {
        return floatWindow == null ? 0 : visibleFrame().top;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isOutsideAllowed() {
        return outsideAllowed;
    }

    public void setOutsideAllowed(boolean outsideAllowed) {
        this.outsideAllowed = outsideAllowed;
    }

    private View content() {
        return floatWindow == null ? null : floatWindow.getContentView();
    }

    private int[] onScreen() {
        int[] location = new int[2];
        View content = content();
        if (content != null) content.getLocationOnScreen(location);
        return location;
    }

    private Rect visibleFrame() {
        Rect frame = new Rect();
        floatWindow.getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame;
    }
}
