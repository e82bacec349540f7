/*
 * A video playback overlay that stacks a loading view and an error view and switches between them.
 * showLoading shows the overlay, starts the loading animation and arms a timeout. The timeout is a
 * 1000 ms delayed task under the key "videoPlayer" that starts a 60000 ms countdown. On any tick
 * without network, or when the countdown finishes, the overlay switches to the error view and
 * StatusListener.onError is called. stopLoading cancels both the pending animation start and the
 * timeout, and showError, showSuccess and hide all go through it.
 */
package com.velvitra.base.ui;

import app.ui.util.CountdownTimerHelper;
import app.ui.util.DelayedTaskManager;
import app.ui.util.ToastUtils2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvitra.base.R;
import com.velvitra.base.utils.VideoLoadingBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.libpag.PAGImageView;

public class PlayStatusLayout extends FrameLayout implements View.OnClickListener {
    public final String TAG = "PlayStatusLayout";
    /**
     * Single countdown shared by startCountdown and cancelTimeout.
     */
    public final CountdownTimerHelper timer = new CountdownTimerHelper();
    public boolean isError = false;
    /**
     * Set by scheduleTimeout and cleared only by cancelTimeout. Repeated showLoading calls
     * therefore keep the first countdown instead of restarting it.
     */
    public boolean timerStarted = false;
    public View loadingView;
    public View errorView;
    public ConstraintLayout errorContainer;
    public PAGImageView loadingAnimation;
    public VideoLoadingBar loadingBar;
    public TextView errorText;
    public TextView retryButton;
    /**
     * When true, the animation appears 1000 ms after scheduling instead of at once.
     */
    public boolean showDelay = false;
    public final int timeoutSeconds = 60;
    /**
     * The elapsed second at which a network warning toast is shown during the countdown.
     */
    public final int warningTick = 10;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept so that a later schedule or stopLoading can remove a start that has not run yet.
     */
    private Runnable pendingLoadingStart;

    public StatusListener statusListener;

    public PlayStatusLayout(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public PlayStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PlayStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    //开始动画
    public final void scheduleLoadingAnimation() {
        long delay = showDelay ? 1000 : 0;
        // Dropping the earlier start first means only the most recent call's animation is queued.
        handler.removeCallbacks(pendingLoadingStart);
        handler.postDelayed(pendingLoadingStart = new Runnable() {
            @Override
            public void run() {
                loadingAnimation.setPath("assets://load.pag");
                loadingAnimation.setRepeatCount(-1);
                loadingAnimation.play();
                loadingAnimation.setVisibility(View.VISIBLE);
                loadingBar.show();
            }
        }, delay);
    }

    public final void stopLoading() {
        handler.removeCallbacks(pendingLoadingStart);
        loadingAnimation.setVisibility(GONE);
        loadingAnimation.pause();
        loadingBar.hide();
        // Ending the loading also disarms the timeout, so no error fires after loading stops.
        cancelTimeout();
    }

    public final void cancelTimeout() {
        DelayedTaskManager.getInstance().cancel("videoPlayer");
        timer.cancel();
        timerStarted = false;
    }

    //展示加载页面
    public void showLoading() {
        Log.e("wyyyy", "显示loading动画");
        // Cleared so that a later hide() may set the overlay to GONE.
        isError = false;
        setVisibility(VISIBLE);
        // Does nothing if a countdown is already armed.
        scheduleTimeout();
        scheduleLoadingAnimation();

        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(INVISIBLE);
    }



    //展示失败页面
    public void showError() {
        Log.e(TAG, "显示错误页面");
        isError = true;
        setVisibility(VISIBLE);
        // stopLoading also cancels the countdown, so the error view is not shown a second time by
        // a later onFinish.
        stopLoading();
        loadingView.setVisibility(INVISIBLE);
        errorView.setVisibility(View.VISIBLE);
    }

    //展示成功页面
    public void showSuccess() {
        Log.e(TAG, "显示成功页面");
        isError = false;
        // Only acts when the overlay is not already GONE, so a repeated call is a no-op apart from
        // clearing isError.
        if (getVisibility() != GONE) {
            setVisibility(GONE);
            hideViews();
            stopLoading();
        }
    }

    public void hide() {
        stopLoading();
        // While the error view is up, the overlay stays visible so the retry button remains
        // reachable.
        if (isError) {
            return;
        }
        setVisibility(GONE);
    }

    public final void initViews(Context context) {
        // Both views are inflated without a parent and then added. The error view is added second,
        // so it draws above the loading view.
        loadingView = inflate(getContext(), R.layout.loadingLayoutId, null);
        errorView = inflate(getContext(), R.layout.errorLayoutId, null);

        errorContainer = errorView.findViewById(R.id.errorContainerId);

        loadingAnimation = loadingView.findViewById(R.id.loadingAnimationId);
        loadingBar = loadingView.findViewById(R.id.loadingBarId);

        errorText = errorView.findViewById(R.id.errorTextId);

        retryButton = errorView.findViewById(R.id.retryButtonId);
        retryButton.setOnClickListener(this);

        addView(loadingView);
        addView(errorView);

        // Both children start INVISIBLE, but the overlay's own visibility is left unchanged.
        hideViews();
    }


    public final void hideViews() {
        loadingView.setVisibility(INVISIBLE);
        errorView.setVisibility(INVISIBLE);
    }

    public boolean isNetworkAvailable(Context context) {
        boolean isAvailable = false;
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null result, meaning no active network, counts as unavailable.
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                isAvailable = networkInfo.isAvailable();
            }
        }
        return isAvailable;
    }

    public boolean isError() {
        return isError;
    }

    public void setOnStatusClickListener(StatusListener listener) {
        this.statusListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.retryButtonId) {
            // Without a network the click only shows a toast and skips onRetry. The click is
            // tracked on both paths.
            if (!isNetworkAvailable(getContext())) {
                ToastUtils2.showToast(R.string.networkErrorMessageId);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (statusListener != null) {
                statusListener.onRetry();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setBackground(int resId) {
        // Only the error container's background changes. resId may name a drawable or a colour
        // resource.
        errorContainer.setBackground(AppCompatResources.getDrawable(errorContainer.getContext(), resId));
    }

    public final void scheduleTimeout() {
        if (timerStarted) return;
        timerStarted = true;
        String key = "videoPlayer";
        // Any delayed task still queued under the key is cancelled, so only one countdown start is
        // pending.
        if (DelayedTaskManager.getInstance().hasPending(key)) {
            DelayedTaskManager.getInstance().cancel(key);
        }

        DelayedTaskManager.getInstance().post(key, this::startTimeout,1000L
        );
    }

    public final void startTimeout() {
        startCountdown();
    }


    public final void startCountdown() {
        timer.start(60000L, new CountdownTimerHelper.CountdownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Converts the time left into whole seconds elapsed using integer division. For
                // example, 50000 ms left gives 60 − 50 = 10, the warning tick, and 49500 ms left
                // gives 60 − 49 = 11.
                int tick = (int) (timeoutSeconds - millisUntilFinished / 1000L);
                Log.e("播放状态", "ontick= " + tick);
                // Losing the network ends the wait early: the countdown is cancelled, the error
                // view is shown and the listener is notified.
                if (!isNetworkAvailable(getContext())) {
                    ToastUtils2.showToast(R.string.networkErrorMessageId);
                    cancelTimeout();
                    showError();
                    if (statusListener != null) {
                        statusListener.onError();
                    }
                    return;
                }
                // The network is up but loading is still running after 10 s, so a single toast is
                // shown.
                if (tick == warningTick) {
                    ToastUtils2.showToast(R.string.networkErrorMessageId);
                }
            }

            @Override
            public void onFinish() {
                Log.e("播放状态", "onTimerFinish");
                // The full countdown ran without stopLoading, so loading is treated as failed.
                showError();
                if (statusListener != null) {
                    statusListener.onError();
                }
            }
        });
    }

    /**
     * onRetry is called from a retry click when a network is available. onError is called from the
     * countdown on a timeout or a lost network.
     */
    public interface StatusListener {
        void onRetry();

        void onError();  //完全失败的时候
    }
}
