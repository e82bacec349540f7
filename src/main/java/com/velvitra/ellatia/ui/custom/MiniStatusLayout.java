/*
 * Shows a small status area that switches between a looping loading animation, an error message
 * with an action button, and hidden, driven by an integer state code. Each constructor inflates
 * one child layout and caches its subviews. setStateType is the one place that turns a code into
 * visibility, while the text setters only change text before or alongside it. A tap on the action
 * button with a listener set moves error state 2 back to loading and then calls onRetry, so the
 * host reloads and sets the resulting state later.
 */
package com.velvitra.ellatia.ui.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.utils.ResourceUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;


import org.libpag.PAGImageView;
import app.ui.util.NetworkUtils;

/**
 * @desciption: 微型组件页面状态样式
 */
public class MiniStatusLayout extends FrameLayout implements View.OnClickListener {
    public View contentView;
    public LinearLayout loadingLayout;
    public PAGImageView loadingView;
    public TextView titleView;
    public LinearLayout errorLayout;
    public TextView errorTextView;
    public TextView actionButton;
    /**
     * 状态类型（1：加载中，2：加载错误，3：错误布局，4：隐藏)
     */
    public int statusType;
    public OnStatusClickListener listener;

    public MiniStatusLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MiniStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MiniStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The layout is inflated without a parent, so addView gives it FrameLayout's default
     * match_parent size in both directions; every find must succeed, since the other methods use
     * these fields without null checks.
     */
    public final void initView(Context context) {
        contentView = inflate(getContext(), R.layout.p0, null);
        loadingLayout = contentView.findViewById(R.id.i7);
        loadingView = contentView.findViewById(R.id.ab);
        titleView = contentView.findViewById(R.id.di);
        errorLayout = contentView.findViewById(R.id.x6);
        errorTextView = contentView.findViewById(R.id.Jh);
        actionButton = contentView.findViewById(R.id.Ih);
        actionButton.setOnClickListener(this);
        addView(contentView);
    }

    /**
     * Setting the path on each call reloads the asset, and the infinite repeat count keeps it
     * looping until hideLoading pauses it.
     */
    public final void showLoading() {
        loadingView.setPath("assets://load.pag");
        loadingView.setRepeatCount(ValueAnimator.INFINITE);
        loadingView.play();
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Pausing rather than stopping keeps the animation's position; the next showLoading sets the
     * path again anyway.
     */
    public final void hideLoading() {
        loadingView.setVisibility(View.GONE);
        loadingView.pause();
    }

    /**
     * A null or empty text leaves the previous text in place, and the state is applied last. For
     * example, (2, "X", null) with the network up ends by showing the fixed string from
     * setStateType, not "X", because the state-2 branch overwrites the error text; this happens
     * only when the state actually changes.
     */
    public void setStateWithTexts(int state, String errorMsg, String actionMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            errorTextView.setText(errorMsg);
        }

        if (!TextUtils.isEmpty(actionMsg)) {
            actionButton.setText(actionMsg);
        }
        setStateType(state);

    }

    /**
     * hideButton is unboxed, so it must be non-null. INVISIBLE keeps the button's space in the
     * layout, and the value is applied before the state, so it holds whatever state follows.
     */
    public void setStateWithTextsAndButton(int state, String errorMsg, String actionMsg, Boolean hideButton) {
        if (!TextUtils.isEmpty(errorMsg)) {
            errorTextView.setText(errorMsg);
        }

        if (!TextUtils.isEmpty(actionMsg)) {
            actionButton.setText(actionMsg);
        }
        actionButton.setVisibility(hideButton ? INVISIBLE : VISIBLE);
        setStateType(state);

    }

    public int getStateType() {
        return statusType;
    }

    /**
     * Retry runs only when a listener is set. From state 2 the view switches to loading before
     * onRetry, so the host sees the loading state; other states are left as they are. The tracking
     * call runs for every click.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.Ih) {
            if (listener != null) {
                if (statusType == 2) {
                    setStateType(1);
                }
                listener.onRetry();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 设置加载区域的背景
     *
     * @param background drawable 资源 id
     */
    public void setBackground(int background) {
        // Only the loading area gets this drawable; the error area keeps its own background.
        loadingLayout.setBackground(AppCompatResources.getDrawable(loadingLayout.getContext(), background));
    }

    /**
     * 设置并显示状态按钮文字
     *
     * @param errorButton 按钮文字
     */
    public void setErrorBt(String errorButton) {
        // Makes the button visible again even if setStateWithTextsAndButton hid it, but only when
        // the text is non-empty.
        if (!TextUtils.isEmpty(errorButton)) {
            actionButton.setText(errorButton);
            actionButton.setVisibility(VISIBLE);
        }
    }

    public void setErrorContent(String errorContent) {
        if (!TextUtils.isEmpty(errorContent)) {
            errorTextView.setText(errorContent);
        }
    }

    public void setOnStatusClickListener(OnStatusClickListener listener) {
        this.listener = listener;
    }

    /**
     * Calling with the current type does nothing, so repeated loading calls don't restart the
     * animation and error text isn't reset. A value outside 1 to 4 is stored but changes no view.
     */
    public void setStateType(int type) {
        if (statusType == type) {
            return;
        }

        statusType = type;

        switch (statusType) {
            case 4:
                // State 4 hides the whole status view, not just its inner layouts, and stops the
                // animation.
                this.setVisibility(View.GONE);
                hideLoading();
                break;

            case 1:
                setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.INVISIBLE);
                loadingLayout.setVisibility(View.VISIBLE);
                showLoading();
                break;
            case 2:
                setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.INVISIBLE);
                errorLayout.setVisibility(View.VISIBLE);
                hideLoading();
                // When the network is available, the error text is replaced with a fixed string
                // resource, overriding any caller text. When it isn't, the text set by the caller
                // stays.
                if (NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) {
                    errorTextView.setText(ResourceUtils.getString(R.string.z0));
                }

                break;
            case 3:
                setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.INVISIBLE);
                errorLayout.setVisibility(View.VISIBLE);
                hideLoading();
                break;
        }

    }

    public interface OnStatusClickListener {
        void onRetry();
    }
}
