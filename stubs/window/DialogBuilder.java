// Stand-in for the floating-window library the app names window.DialogBuilder (with its
// draggable.DragFloatBase), which no registry serves: a small window floating over an
// activity's content, placed by gravity and offsets, moved by its drag helper, shown, hidden,
// cancelled and recycled. It lives in the activity's own content view, so touches elsewhere
// reach the page under it.
package window;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import draggable.DragFloatBase;

public class DialogBuilder {

    private final Activity activity;
    private FrameLayout frame;
    private DragFloatBase dragHelper;
    private DialogListener listener;
    private int gravity = Gravity.TOP | Gravity.START;
    private int xOffset;
    private int yOffset;

    private DialogBuilder(Activity activity) {
        this.activity = activity;
        this.frame = new Frame(activity);
    }

    public static DialogBuilder with(Activity activity) {
        return new DialogBuilder(activity);
    }

    public DialogBuilder setContentView(View view) {
        frame.removeAllViews();
        // a view inflated without a parent has no layout params: it keeps its own size
        frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public DialogBuilder setDraggable(DragFloatBase dragHelper) {
        this.dragHelper = dragHelper;
        dragHelper.attach(this);
        return this;
    }

    public DialogBuilder setDragHelper(DragFloatBase dragHelper) {
        return setDraggable(dragHelper);
    }

    public DialogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogBuilder setXOffset(int xOffset) {
        this.xOffset = xOffset;
        return this;
    }

    public DialogBuilder setOffsetX(int xOffset) {
        return setXOffset(xOffset);
    }

    public DialogBuilder setYOffset(int yOffset) {
        this.yOffset = yOffset;
        return this;
    }

    public DialogBuilder setOffsetY(int yOffset) {
        return setYOffset(yOffset);
    }

    public DialogBuilder setListener(DialogListener listener) {
        this.listener = listener;
        return this;
    }

    public void setVisibility(int visibility) {
        if (frame != null) frame.setVisibility(visibility);
    }

    /** The activity's content view that the window floats in. */
    public ViewGroup getContainer() {
        return activity.findViewById(android.R.id.content);
    }

    public View getWindowView() {
        return frame;
    }

    public void show() {
        if (frame == null || activity.isFinishing()) return;
        if (frame.getParent() == null) {
            ViewGroup container = getContainer();
            if (container == null) return;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
            int horizontal = Gravity.getAbsoluteGravity(gravity, frame.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (horizontal == Gravity.RIGHT) params.rightMargin = xOffset; else params.leftMargin = xOffset;
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) params.bottomMargin = yOffset; else params.topMargin = yOffset;
            container.addView(frame, params);
        }
        frame.setVisibility(View.VISIBLE);
    }

    public boolean isShowing() {
        return frame != null && frame.getParent() != null && frame.getVisibility() == View.VISIBLE;
    }

    /** Moves the window's top-left corner to x, y inside its container. */
    public void updateLocation(float x, float y) {
        if (frame == null) return;
        frame.setTranslationX(0);
        frame.setTranslationY(0);
        frame.setTranslationX(x - frame.getLeft());
        frame.setTranslationY(y - frame.getTop());
    }

    public void cancel() {
        if (frame != null && frame.getParent() != null) {
            ViewGroup parent = (ViewGroup) frame.getParent();
            // a window of its own would leave the page's layout alone: mid-layout, it goes after it
            View window = frame;
            if (parent.isInLayout()) parent.post(() -> parent.removeView(window));
            else parent.removeView(frame);
            if (listener != null) listener.onWindowCancel(this);
        }
    }

    public void dismiss() {
        cancel();
    }

    public void recycle() {
        cancel();
        if (frame != null) frame.removeAllViews();
        frame = null;
        dragHelper = null;
        listener = null;
    }

    public void release() {
        recycle();
    }

    /** The window's root: hands each touch to the drag helper first, and to the content when it is not a drag. */
    private final class Frame extends FrameLayout {
        Frame(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            if (dragHelper != null && dragHelper.isDragEnabled() && dragHelper.onDragTouch(DialogBuilder.this, this, event)) {
                return true;
            }
            return super.dispatchTouchEvent(event);
        }

        @Override
        protected void onConfigurationChanged(android.content.res.Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            if (dragHelper != null) dragHelper.onConfigChanged();
        }
    }
}
