// Stand-in for libpag's PAGImageView (org.libpag), whose native renderer cannot load here: a plain
// view that draws nothing. play() runs one cycle of fixed length (1 s; the .pag file is not read)
// as often as setRepeatCount says (0 or less: without end) and tells the listeners start, repeat,
// end or cancel, as the real view does.
package org.libpag;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGImageView extends View {

    public interface PAGImageViewListener {
        void onAnimationStart(PAGImageView view);

        void onAnimationEnd(PAGImageView view);

        void onAnimationCancel(PAGImageView view);

        void onAnimationRepeat(PAGImageView view);

        default void onAnimationUpdate(PAGImageView view) {}
    }

    private static final long CYCLE_MS = 1000;

    private final List<PAGImageViewListener> listeners = new ArrayList<>();
    private String path;
    private int repeatCount = 1;
    private ValueAnimator animator;

    public PAGImageView(Context context) {
        super(context);
    }

    public PAGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the file to play (an "assets://" path or a file path); false when it is empty. */
    public boolean setPath(String path) {
        stopAnimator();
        this.path = path;
        return path != null && !path.isEmpty();
    }

    public String getPath() {
        return path;
    }

    /** How many times play() runs the animation; 0 or less runs it without end. */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void play() {
        if (isPlaying() || path == null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(CYCLE_MS);
        animator.setRepeatCount(repeatCount <= 0 ? ValueAnimator.INFINITE : repeatCount - 1);
        animator.addUpdateListener(a -> {
            for (PAGImageViewListener listener : new ArrayList<>(listeners)) {
                listener.onAnimationUpdate(this);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator a) {
                for (PAGImageViewListener listener : new ArrayList<>(listeners)) {
                    listener.onAnimationStart(PAGImageView.this);
                }
            }

            @Override
            public void onAnimationRepeat(Animator a) {
                for (PAGImageViewListener listener : new ArrayList<>(listeners)) {
                    listener.onAnimationRepeat(PAGImageView.this);
                }
            }

            @Override
            public void onAnimationCancel(Animator a) {
                cancelled = true;
                for (PAGImageViewListener listener : new ArrayList<>(listeners)) {
                    listener.onAnimationCancel(PAGImageView.this);
                }
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (animator == a) {
                    animator = null;
                }
                if (cancelled) {
                    return;
                }
                for (PAGImageViewListener listener : new ArrayList<>(listeners)) {
                    listener.onAnimationEnd(PAGImageView.this);
                }
            }
        });
        animator.start();
    }

    /** Stops where it is; the listeners hear a cancel. */
    public void pause() {
        stopAnimator();
    }

    public boolean isPlaying() {
        return animator != null && animator.isRunning();
    }

    public void addListener(PAGImageViewListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PAGImageViewListener listener) {
        listeners.remove(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimator();
    }

    private void stopAnimator() {
        ValueAnimator running = animator;
        animator = null;
        if (running != null) {
            running.cancel();
        }
    }
}
