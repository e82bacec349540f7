/*
 * Draws a filled disc with a progress arc that starts at the top and sweeps clockwise through
 * progress degrees, from 0 to 360. A linear ValueAnimator drives progress from its current value
 * to 360 over the part of duration still left, redrawing on each frame, and calls progressListener
 * when it ends. running, completed and animator are shared by start, pause, resume, complete and
 * reset. Together they decide whether a restart begins from 0 or from the current angle.
 */
package com.velvitra.ellatia.ui.custom.floatingWindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velvitra.ellatia.R;

public class RotatingCircleProgressView extends View {

    public Paint progressPaint;
    public Paint trackPaint;
    public Paint fillPaint; // 用于填充圆心的画笔
    public RectF arcBounds;
    /**
     * Milliseconds for a full 360-degree sweep; the animator itself runs only the part not yet
     * covered.
     */
    public long duration = 5000;
    public float progress = 0; // 初始进度为0度
    public boolean completed = false; // 记录是否已经完成
    public ValueAnimator animator;

    public final int progressColor;
    public final int trackColor;
    public final int fillColor; // 圆心填充色
    public final int strokeWidth;
    /**
     * Tracks whether the sweep should be moving; pause and resume check it so repeated calls are
     * ignored.
     */
    public boolean running = false;

    public interface OnProgressListener {
        void onComplete();
    }

    public OnProgressListener progressListener;

    public RotatingCircleProgressView(Context context) {
        this(context, null);
    }

    /**
     * Only this two-argument constructor reads attributes; the stroke width is truncated to whole
     * pixels.
     */
    public RotatingCircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // 获取自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RotatingCircleProgressView);
        progressColor = a.getColor(R.styleable.RotatingCircleProgressView_progressColor, ContextCompat.getColor(context, R.color.N));  // 默认进度条颜色
        trackColor = a.getColor(R.styleable.RotatingCircleProgressView_trackColor, ContextCompat.getColor(context, R.color.L));   // 默认轨道颜色
        fillColor = a.getColor(R.styleable.RotatingCircleProgressView_fillColor, ContextCompat.getColor(context, R.color.h0));     // 默认填充颜色
        strokeWidth = (int) a.getDimension(R.styleable.RotatingCircleProgressView_strokeWidth, context.getResources().getDimension(R.dimen.l)); // 默认边框宽度
        a.recycle();

        initPaints();
    }

    public void setDuration(long duration) {
        this.duration = duration;
        if (animator != null) {
            if (animator.isStarted()) {
                // Keeps the current place in the sweep while the remaining part runs at the new rate.
                float fraction = animator.getAnimatedFraction();
                // Example: an animator built at progress 0 is half done when setDuration(8000) is
                // called at progress 180, so 4000 ms remain, total is 4000 / 0.5 = 8000 and the
                // seek goes to 4000, keeping the angle with 4000 ms of play left.
                long total = fraction < 1 ? (long) (getRemainingTime() / (1 - fraction)) : getRemainingTime();
                animator.setDuration(total);
                animator.setCurrentPlayTime((long) (fraction * total));
            } else {
                // When it has not started, the whole animator runs just the remaining time.
                animator.setDuration(getRemainingTime());
            }
        }
    }

    public final void initPaints() {
        // 填充圆心的画笔
        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(strokeWidth);
        fillPaint.setAntiAlias(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND); // 圆角连接

        // 轨道画笔
        trackPaint = new Paint();
        trackPaint.setColor(trackColor);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeJoin(Paint.Join.ROUND); // 圆角连接

        // 进度条画笔
        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeJoin(Paint.Join.ROUND); // 圆角连接

        arcBounds = new RectF(); // 初始化弧形范围
    }

    public float getProgress() {
        return progress;
    }

    public long getRemainingTime() {

        // Example: duration 5000 and progress 90 give 1250 ms elapsed and 3750 ms remaining;
        // progress above 360 would make this negative, hence the clamp at 0.
        float elapsedFraction = progress / 360;
        long currentTime = (long) (elapsedFraction * duration);
        long remainingTime = duration - currentTime;

        if(remainingTime<0){
            remainingTime = 0;
        }

        return remainingTime;
    }

    /**
     * Does not invalidate, so the change shows on the next draw; it also moves the start of the
     * next createAnimator and the result of getRemainingTime.
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }

    public final void onAnimatedValue (ValueAnimator animation) {
        progress = (float) animation.getAnimatedValue();
        invalidate();
    }

    public final void bindAnimatorUpdate() {
        if (animator != null) {
            // Clearing first keeps a single update listener, so each frame sets progress once.
            animator.removeAllUpdateListeners();
            animator.addUpdateListener(animation -> onAnimatedValue(animation));
        }
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
    }

    public void reset() {
        progressListener = null;
        if (animator != null) {
            // progressListener is already null here, so if cancel fires onAnimationEnd on a
            // started animator, progress resets to 0 without calling onComplete.
            animator.cancel();
            animator.removeAllListeners();
            animator = null;
        }
        running = false;
    }

    public void pauseAnimation() {
        if (running) {
            if (animator != null) {
                animator.pause();
            }
            running = false;
        }
    }

    public void resumeAnimation() {
        completed = false;
        if (!running) {
            if(animator != null){
                animator.resume();
            }
            running = true;
        }
    }

    public void completeProgress() {
        // Pauses rather than cancels, so onAnimationEnd and the listener do not fire for a sweep
        // completed this way.
        pauseAnimation();
        completed = true;
        progress = 360;
        invalidate();
    }

    public void createAnimator() {
        // Starts from the current progress, not 0, so a new animator continues the arc where it
        // stands.
        animator = ValueAnimator.ofFloat(progress, 360);
        animator.setDuration(getRemainingTime());
        animator.setRepeatCount(0);
        animator.setInterpolator(new LinearInterpolator());
        bindAnimatorUpdate();
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // progress is back at 0 and running false before onComplete is called.
                progress = 0;
                running = false;

                if (progressListener != null) {
                    progressListener.onComplete();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationEnd(animation);

            }
        });
    }

    public void startAnimation() {
        if (animator != null) {
            // Listeners are removed before cancel so the old animator's end callback cannot zero
            // progress or call onComplete.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
            running = false;
        }
        // Only a completed sweep restarts from 0; otherwise the new animator resumes from the
        // current angle.
        if (completed) {
            progress = 0;
        }
        createAnimator();
        completed = false;
        if (!running) {
            if(animator != null){
                animator.start();
            }
            running = true;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // While completed, any late animator value is overridden so the arc stays full.
        if (completed) {
            progress = 360;
        }

        // 绘制填充圆心
        canvas.drawArc(arcBounds, 0, 360, false, fillPaint);

        // 绘制进度条
        canvas.drawArc(arcBounds, -90, progress, false, progressPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Half the stroke lies outside the arc path, so this inset keeps it inside the view;
        // strokeWidth 8 in a 100 px view gives bounds from 6 to 94.
        int padding = strokeWidth / 2 + 2; // 向内多留 2 像素
        arcBounds.set(padding, padding, w - padding, h - padding);
    }
}
