/*
 * A timeout-free variant of the playback overlay, in which darkBackground decides both the loading
 * background and what stopLoading leaves on screen. startLoading shows the loading view with a
 * dark or light background, forced dark when the error view is already visible. stopLoading then
 * either reveals the error view (dark) or hides the overlay (light). firstLoad delays only the
 * first animation start by 1000 ms: stopLoadingAnimation clears it and reset restores it. The
 * retry button checks connectivity before calling StatusClickListener.onRetry.
 */
package com.velvitra.base.ui;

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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvitra.base.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.libpag.PAGImageView;

public class PlayStatusLayout1 extends FrameLayout implements View.OnClickListener {
    public final String TAG = "PlayStatusLayout1";
    /**
     * Set by showError and by a dark stopLoading, and cleared by showSuccess and reset.
     */
    public boolean showingError = false;
    public View loadingView;
    public View errorView;
    public ConstraintLayout loadingContainer;
    public ConstraintLayout errorContainer;
    public PAGImageView loadingAnimation;
    public ImageView errorIcon;
    public TextView errorText;
    public TextView retryButton;
    public StatusClickListener statusClickListener;
    /**
     * Set by startLoading, showError and showSuccess, and read by stopLoading to pick the error
     * view or hiding the overlay.
     */
    public boolean darkBackground;
    public boolean active = false;
    /**
     * True until the first stopLoadingAnimation, which gives the first animation start a 1000 ms
     * delay.
     */
    public boolean firstLoad = true;
    public Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pendingLoadingTask;

    public PlayStatusLayout1(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public PlayStatusLayout1(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PlayStatusLayout1(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        loadingView = inflate(getContext(), R.layout.loadingLayoutId, null);
        errorView = inflate(getContext(), R.layout.errorLayoutId, null);

        loadingContainer = loadingView.findViewById(R.id.loadingContainerId);
        errorContainer = errorView.findViewById(R.id.errorContainerId);

        loadingAnimation = loadingView.findViewById(R.id.loadingAnimationId);
        errorIcon = errorView.findViewById(R.id.errorIconId);
        errorText = errorView.findViewById(R.id.errorTextId);

        retryButton = errorView.findViewById(R.id.retryButtonId);
        retryButton.setOnClickListener(this);

        addView(loadingView);
        addView(errorView);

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
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                isAvailable = networkInfo.isAvailable();
            }
        }
        return isAvailable;
    }


    //开始动画
    public final void scheduleLoadingAnimation() {
        // For example, after reset the first start waits 1000 ms. Once any stop has run, later
        // starts are immediate until the next reset.
        long delay = firstLoad ? 1000 : 0;
        handler.removeCallbacks(pendingLoadingTask);
        handler.postDelayed(pendingLoadingTask = new Runnable() {
            @Override
            public void run() {
                loadingAnimation.setPath("assets://load.pag");
                loadingAnimation.setRepeatCount(-1);
                loadingAnimation.play();
                loadingAnimation.setVisibility(View.VISIBLE);
            }
        }, delay);
    }

    public final void stopLoadingAnimation() {
        handler.removeCallbacks(pendingLoadingTask);
        loadingAnimation.setVisibility(GONE);
        loadingAnimation.pause();
        // Any stop, including those from showError and showSuccess, ends the first-load delay.
        firstLoad = false;
    }

    //展示加载页面
    /** The next episode starts with no loading or error shown. */
    public void reset() {
        // The animation is stopped first so a queued delayed start cannot reappear after the
        // reset. firstLoad is restored afterwards because stopLoadingAnimation sets it to false.
        stopLoadingAnimation();
        hideViews();
        showingError = false;
        firstLoad = true;
    }

    public void startLoading(boolean darkBackground) {
        Log.e(TAG, "startLoading=" + darkBackground);
        //之前本来就是失败页面.
        if(errorView.getVisibility() == VISIBLE){
            Log.e(TAG, "之前本来就是失败页面");
            // Forcing dark means the next stopLoading returns to the error view rather than hiding
            // the overlay. Only showSuccess or a later light startLoading clears it.
            darkBackground = true;
        }
        this.darkBackground = darkBackground;
        setVisibility(VISIBLE);
        scheduleLoadingAnimation();


        // The background is a colour resource chosen from the resolved flag, so a retry from the
        // error page loads on the dark background.
        loadingContainer.setBackground(AppCompatResources.getDrawable(
                loadingContainer.getContext(),
                this.darkBackground ? R.color.darkBackgroundColorId : R.color.lightBackgroundColorId));

        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(INVISIBLE);
    }

    public void stopLoading() {
        Log.e(TAG, "stopLoading=" + darkBackground);
        stopLoadingAnimation();
        loadingView.setVisibility(INVISIBLE);
        // Dark case: the overlay stays visible with the error view showing. Light case: the
        // overlay is hidden, but only if it is currently VISIBLE, so an INVISIBLE overlay is left
        // as it is.
        if (darkBackground) {
            errorView.setVisibility(View.VISIBLE);
            showingError = true;
            Log.e(TAG, "stopLoading=如果是黑色背景停止");
            return;
        }
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }

    public void setStateLoading(boolean enableLoadingState) {
        // False does nothing. True hides both children, leaving the overlay's own visibility and
        // any running animation untouched.
        if (enableLoadingState) {
            hideViews();
        }
    }

    //展示失败页面
    public void showError() {
        Log.e(TAG, "显示错误页面");
        showingError = true;
        // Marks the state as dark, so a later stopLoading keeps the error view on screen.
        darkBackground = true;
        setVisibility(VISIBLE);
        stopLoadingAnimation();
        loadingView.setVisibility(INVISIBLE);
        errorView.setVisibility(View.VISIBLE);
    }

    //展示成功页面
    public void showSuccess() {
        Log.e(TAG, "显示成功页面");
        showingError = false;
        darkBackground = false;
        hideViews();
        setVisibility(GONE);

        // Resets the loading background to light so it does not stay dark after a success.
        loadingContainer.setBackground(AppCompatResources.getDrawable(
                loadingContainer.getContext(),
                R.color.lightBackgroundColorId));
        stopLoadingAnimation();
    }


    //    绑定函数
    public void setOnStatusClickListener(StatusClickListener listener) {
        this.statusClickListener = listener;
    }

    public void setDarkMode(boolean enabled) {
    }

    //    点击重试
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
            if (statusClickListener != null) {
                statusClickListener.onRetry();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setBackground(int resId) {
        loadingContainer.setBackground(AppCompatResources.getDrawable(loadingContainer.getContext(), resId));
        // Both containers get the same resource, resolved with the loading container's context. A
        // later startLoading overwrites the loading container's background.
        errorContainer.setBackground(AppCompatResources.getDrawable(loadingContainer.getContext(), resId));
    }

    /**
     * Only retry is reported, since this variant has no timeout path.
     */
    public interface StatusClickListener {
        void onRetry();
    }
}
