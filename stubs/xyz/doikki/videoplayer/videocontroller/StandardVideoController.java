// Stand-in for the video player fork's StandardVideoController
// (xyz.doikki.videoplayer.videocontroller), which no registry serves: the served
// GestureVideoController with the fork's switches the players set. A single tap can be turned
// off; a long press plays at double speed until the finger lifts (unless turned off), then the
// speed before comes back; clear-screen mode hides the added control components; gestures are
// reported to the listener.
package xyz.doikki.videoplayer.videocontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.controller.IControlComponent;

public class StandardVideoController extends GestureVideoController {

    /** Gestures on the player, told to the page. */
    public interface OnVideoGestureListener {
        default void onSingleTap() {}

        default void onDoubleTap() {}

        /** True when a long press starts double speed, false when it ends. */
        default void onLongPressSpeed(boolean speeding) {}
    }

    private static final float LONG_PRESS_SPEED = 2f;

    private OnVideoGestureListener gestureListener;
    private boolean pressSingleDisabled;
    private boolean longPressSpeed = true;
    private boolean speeding;
    private float speedBefore = 1f;
    private boolean clearScreen;

    public StandardVideoController(Context context) {
        super(context);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    public void setOnVideoGestureListener(OnVideoGestureListener listener) {
        gestureListener = listener;
    }

    /** true: a single tap does nothing. */
    public void setPressSingleDisabled(boolean disabled) {
        pressSingleDisabled = disabled;
    }

    /** false: a long press does not speed playback up. */
    public void setLongPressSpeed(boolean enabled) {
        longPressSpeed = enabled;
    }

    /** true hides every added control component, false shows them again. */
    public void setClearScreen(boolean clear) {
        clearScreen = clear;
        for (IControlComponent component : mControlComponents.keySet()) {
            component.getView().setVisibility(clear ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public boolean isClearScreen() {
        return clearScreen;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (pressSingleDisabled) {
            return true;
        }
        if (gestureListener != null) {
            gestureListener.onSingleTap();
        }
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (gestureListener != null) {
            gestureListener.onDoubleTap();
        }
        return super.onDoubleTap(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        if (!longPressSpeed || mControlWrapper == null || !mControlWrapper.isPlaying()) {
            return;
        }
        speeding = true;
        speedBefore = mControlWrapper.getSpeed();
        mControlWrapper.setSpeed(LONG_PRESS_SPEED);
        if (gestureListener != null) {
            gestureListener.onLongPressSpeed(true);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (speeding && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            speeding = false;
            mControlWrapper.setSpeed(speedBefore);
            if (gestureListener != null) {
                gestureListener.onLongPressSpeed(false);
            }
        }
        return super.onTouch(v, event);
    }
}
