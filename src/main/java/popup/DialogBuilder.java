/*
 * Setters chain on one builder, and show() makes its Dialog on first use and keeps it for later
 * shows. Each show() applies the window's size, gravity, y offset, dim and animation again. The
 * static tag map links each tag to the last builder shown under it: show() checks it first, and
 * cancel() releases it. A main-thread handler runs cancel() once the duration has passed.
 */
package popup;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

/**
 * A small window shown over an activity (the app's toasts and notices): its content view at a
 * gravity and offset, gone again after the duration when one is set, or on cancel(). As a phone's
 * toast it takes no focus (the back key stays the screen's) and no touches outside it; one shown
 * under the tag of one still showing opens no second window.
 */
public class DialogBuilder {

    /** The builder showing under each tag. */
    private static final Map<String, DialogBuilder> SHOWING = new HashMap<>();

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance, so that removeCallbacks finds the one that was posted.
     */
    private final Runnable autoCancel = this::cancel;
    private View contentView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int gravity = Gravity.CENTER;
    private int yOffset;
    private int duration;
    private int animStyle;
    private boolean dimEnabled;
    private String tag;
    private DialogListener listener;
    /**
     * Built on the first show() only; content view and listener set after that don't reach it.
     */
    private Dialog dialog;

    private DialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public static DialogBuilder with(Activity activity) {
        return new DialogBuilder(activity);
    }

    public DialogBuilder setContentView(View view) {
        this.contentView = view;
        return this;
    }

    public DialogBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public DialogBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    /** Milliseconds before the window closes by itself; 0 keeps it until cancel(). */
    public DialogBuilder setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public DialogBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public DialogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogBuilder setYOffset(int yOffset) {
        this.yOffset = yOffset;
        return this;
    }

    public DialogBuilder setBackgroundDimEnabled(boolean enabled) {
        this.dimEnabled = enabled;
        return this;
    }

    /** Touches outside the window reach the activity below whatever is set here. */
    public DialogBuilder setOutsideTouchable(boolean touchable) {
        return this;
    }

    public DialogBuilder setDialogAnimStyle(int style) {
        this.animStyle = style;
        return this;
    }

    public DialogBuilder setDialogListener(DialogListener listener) {
        this.listener = listener;
        return this;
    }

    public DialogBuilder setOnClickListener(DialogListener listener) {
        return setDialogListener(listener);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        // Nothing shows without content or for a finishing activity, and the tag is left
        // untouched.
        if (activity == null || activity.isFinishing() || contentView == null) {
            return;
        }
        if (tag != null) {
            DialogBuilder shown = SHOWING.get(tag);
            // Another builder blocks this one only while its dialog shows in a live activity; a
            // dismissed or finishing holder is replaced.
            if (shown != null && shown != this && shown.isShowing() && !shown.activity.isFinishing()) {
                return;
            }
            SHOWING.put(tag, this);
        }
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            if (listener != null) {
                // The whole content view takes the click and passes this builder to the listener.
                contentView.setOnClickListener(v -> listener.onClick(this));
            }
        }
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent background, so only the content view is seen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(width, height);
            window.setGravity(gravity);
            WindowManager.LayoutParams params = window.getAttributes();
            params.y = yOffset;
            window.setAttributes(params);
            if (!dimEnabled) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            // NOT_FOCUSABLE keeps keys with the activity, and NOT_TOUCH_MODAL passes touches
            // outside to the windows behind.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            if (animStyle != 0) {
                window.setWindowAnimations(animStyle);
            }
        }
        dialog.show();
        // The old countdown is dropped first, so showing again restarts it: with duration 2000, a
        // second show() at 1500 ms closes the window 2000 ms after that call.
        handler.removeCallbacks(autoCancel);
        if (duration > 0) {
            handler.postDelayed(autoCancel, duration);
        }
    }

    public void cancel() {
        handler.removeCallbacks(autoCancel);
        // The tag is only freed when this builder holds it, so cancelling an older builder leaves
        // a newer one's claim in place.
        if (tag != null && SHOWING.get(tag) == this) {
            SHOWING.remove(tag);
        }
        // No dismiss for a finishing activity; the timer and the tag are still cleared above.
        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
