/*
 * Overlays a set of status screens on top of content: loading, empty, error, back, network error
 * and reloading. All six layouts are inflated once, added as children of this frame and hidden.
 * setStateType then shows one of them, or hides the whole frame for the default and content
 * states. Button clicks inside those layouts come back through onClick and go to a single
 * OnStatusClickListener; retry clicks also move the layout into the loading or reloading state.
 * Both animations share the firstShow flag, and the first hide of either one clears it.
 */
package com.velvitra.ellatia.ui.custom;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.velvitra.ellatia.MyApplication;
import com.velvitra.ellatia.R;
import com.velvitra.ellatia.utils.ErrorToastUtils;
import com.velvitra.ellatia.utils.ToastHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;


import org.libpag.PAGImageView;
import app.ui.util.NetworkUtils;

public class StatusLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Starts at 0, which matches no STATUS_ constant, so the first setStateType call with any
     * constant takes effect.
     */
    public int stateType;
    public OnStatusClickListener statusListener;
    public View loadingView, emptyView, errorView,backView,networkErrorView,reloadingView;
    public PAGImageView loadingPag,reloadingPag;
    public ImageView loadingBackButton,emptyIcon,errorBackButton,backImage;
    public TextView tvNoData,emptyButton,errorTitle,networkRetryText;
    public TextView errorRetryButton;
    public ImageView errorIcon;
    public boolean pendingFlag = false;
    /**
     * Created on the thread that constructs the view; the delayed animation starts are posted
     * through it.
     */
    public Handler handler = new Handler();
    public ConstraintLayout loadingRoot, emptyRoot, errorRoot;
    /**
     * Stays true until hideLoading or hideReloading runs. While it is true, both animations start
     * after 1000 ms instead of 0.
     */
    public boolean firstShow = true;

    public StatusLayout(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public StatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public StatusLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        loadingView = View.inflate(getContext(), R.layout.layout_status_loading, null);
        emptyView = View.inflate(getContext(), R.layout.layout_status_empty, null);
        errorView = View.inflate(getContext(), R.layout.layout_status_error, null);
        backView = View.inflate(getContext(), R.layout.layout_status_back, null);
        networkErrorView = View.inflate(getContext(), R.layout.layout_status_network, null);
        reloadingView = View.inflate(getContext(), R.layout.layout_status_reloading, null);
        loadingRoot = loadingView.findViewById(R.id.loadStatus1CL);
        emptyRoot = emptyView.findViewById(R.id.no_dataLayout);
        errorRoot = errorView.findViewById(R.id.loadStatusCL);
        loadingPag = loadingView.findViewById(R.id.loadImageId);
        // Uses the same id as loadingPag but is looked up inside reloadingView, so it resolves to
        // that layout's own animation view.
        reloadingPag = reloadingView.findViewById(R.id.loadImageId);
        loadingBackButton = loadingView.findViewById(R.id.backButtonId);//展示加载页面返回按钮
        emptyIcon = emptyView.findViewById(R.id.imageId);
        tvNoData =  emptyView.findViewById(R.id.tv_no_data);
        emptyButton =  emptyView.findViewById(R.id.loadButtonIdTV);
        errorIcon = errorView.findViewById(R.id.loginImgErrorId);
        errorTitle = errorView.findViewById(R.id.errorTvId);
        errorRetryButton = errorView.findViewById(R.id.retryLoadTextId);
        errorBackButton = errorView.findViewById(R.id.backImgBtnId);//展示错误页面返回按钮
        backImage = backView.findViewById(R.id.backImage);
        networkRetryText = networkErrorView.findViewById(R.id.retryTextId);

        // All six clickable views share this listener, and onClick tells them apart by view id.
        emptyButton.setOnClickListener(this);
        errorRetryButton.setOnClickListener(this);
        backImage.setOnClickListener(this);
        loadingBackButton.setOnClickListener(this);
        errorBackButton.setOnClickListener(this);
        networkRetryText.setOnClickListener(this);

        addView(loadingView);
        addView(emptyView);
        addView(errorView);
        addView(backView);
        addView(networkErrorView);
        addView(reloadingView);

        // Every child starts invisible, so nothing shows until setStateType is called. The frame
        // itself stays visible.
        hideAllViews();

    }

    public final void hideAllViews() {
        loadingView.setVisibility(INVISIBLE);
        emptyView.setVisibility(INVISIBLE);
        errorView.setVisibility(INVISIBLE);
        backView.setVisibility(INVISIBLE);
        networkErrorView.setVisibility(INVISIBLE);
        reloadingView.setVisibility(INVISIBLE);

    }

    /**
     * The start always runs as a posted task on the handler, never inline, even when the delay is
     * 0.
     */
    public final void showLoading() {
        // 首次显示时延迟1s再播放loading动画
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The path, repeat count and play call are applied each time the task runs, so
                // every entry into the loading state restarts the animation from the asset.
                loadingPag.setPath("assets://load.pag");
                loadingPag.setRepeatCount(-1);
                loadingPag.play();
                loadingPag.setVisibility(VISIBLE);
            }
        }, firstShow ? 1000 : 0);
    }

    /**
     * This is called from the EMPTY, ERROR, BACK, NETWORK and CONTENT branches. Any of them therefore ends
     * the first-show delay.
     */
    public final void hideLoading() {
        loadingPag.setVisibility(GONE);
        loadingPag.pause();
        firstShow = false;
    }

    public final void showReloading() {
        // 首次显示时延迟1s再播放loading动画
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reloadingPag.setPath("assets://load.pag");
                reloadingPag.setRepeatCount(-1);
                reloadingPag.play();
                reloadingPag.setVisibility(VISIBLE);
            }
        }, firstShow ? 1000 : 0);
    }

    public int getStateType() {
        return this.stateType;
    }

    public TextView getTvNoData() {
        return tvNoData;
    }

    /**
     * Like hideLoading, this clears firstShow. After either animation has been hidden once, later
     * starts of both run without delay.
     */
    public final void hideReloading() {
        reloadingPag.setVisibility(GONE);
        reloadingPag.pause();
        firstShow = false;
    }

    /**
     * 更新错误页面样式
     */
    public void updateErrorStyle() {
        // Replaces the error icon, both text colours and the retry background with fixed
        // resources. setRetryBackground can later swap the background alone.
        errorIcon.setBackgroundResource(R.mipmap.ic_status_error);
        errorTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.status_error_title));
        errorRetryButton.setTextColor(ContextCompat.getColor(getContext(), R.color.status_retry_text));
        errorRetryButton.setBackground(ContextCompat.getDrawable(getContext(), com.velvitra.base.R.drawable.placeholderDrawableId));
    }

    /**
     * 设置重试按钮背景
     */
    public void setRetryBackground(){

        errorRetryButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_status_retry));

    }

    @Override
    public void onClick(View v) {
        // 空布局中的按钮点击
        if (v.getId() == R.id.loadButtonIdTV) {
            if (statusListener != null) {
                statusListener.onEmptyButtonClick();
            }
        }

        // 错误页面中的按钮点击
        else if (v.getId() == R.id.retryLoadTextId) {
            // With no network, only a toast is shown and the state is left unchanged. The click is
            // tracked here because the early return skips the tracking call at the end.
            if (!NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) {
                ToastHelper.showLongToast(ErrorToastUtils.ErrorCode.getMessage(-2));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }else {
                if (statusListener != null) {
                    // The state changes only when a listener exists, and it changes before
                    // onRetryClick. The listener therefore sees STATUS_LOADING already applied and
                    // may move to another state.
                    setStateType(STATUS_LOADING);
                    statusListener.onRetryClick();
                }
            }
        }

        // 默认状态返回按钮
        else if (v.getId() == R.id.backImage || v.getId() == R.id.backButtonId ||v.getId() == R.id.backImgBtnId) {
            // The back buttons of the back, loading and error layouts share this branch. onBack
            // does nothing unless the listener overrides its default.
            if (statusListener != null) {
                statusListener.onBack();
            }
        }

        // 丢失网络点击
        else if (v.getId() == R.id.retryTextId) {
            if (statusListener != null) {
                // Unlike the error retry, this branch checks no network state before switching to
                // STATUS_RELOAD.
                setStateType(STATUS_RELOAD);
                statusListener.onRetryClick();
            }
        }
        // Runs once for every branch except the offline error retry, which tracks the click itself
        // and returns early.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 设置loadingview的返回按钮
     *
     */
    public void setBackButton(int id){
        // Both buttons get the same image and both become visible. The back layout's own image is
        // left unchanged.
        loadingBackButton.setImageResource(id);
        loadingBackButton.setVisibility(VISIBLE);
        errorBackButton.setImageResource(id);
        errorBackButton.setVisibility(VISIBLE);
    }
    /**
     * 设置statusLayoutManager的背景颜色
     *
     * @param background background
     */
    public void setBackground(int background) {
        // This int overload takes a drawable resource id, not a Drawable. Each root gets its own
        // drawable, resolved with the loading root's context. The back, network and reloading
        // layouts are not touched.
        loadingRoot.setBackground(AppCompatResources.getDrawable(loadingRoot.getContext(), background));
        emptyRoot.setBackground(AppCompatResources.getDrawable(loadingRoot.getContext(), background));
        errorRoot.setBackground(AppCompatResources.getDrawable(loadingRoot.getContext(), background));
    }

    /**
     * 空布局中的按钮文本
     *
     * @param buttonText buttonText
     */
    public void setEmptyBt(String buttonText) {
        // Null or empty text leaves the button's current text and visibility as they are; this
        // method never hides the button.
        if (!TextUtils.isEmpty(buttonText)) {
            emptyButton.setText(buttonText);
            emptyButton.setVisibility(VISIBLE);
        }
    }

    /**
     * 空布局中内容文案
     *
     * @param emptyContent emptyContent
     */
    public void setEmptyContent(String emptyContent) {
        if (!TextUtils.isEmpty(emptyContent)) {
            tvNoData.setText(emptyContent);
        }
    }

    /**
     * 空布局中显示的icon
     *
     * @param resId int
     */
    public void setEmptyIcon(int resId) {
        // 0 and negative ids are skipped. The icon is applied as the view's background, not its
        // image.
        if (resId > 0) {
            emptyIcon.setBackgroundResource(resId);
        }
    }

    /**
     * 设置 错误布局的背景
     */
    public void setErrorLayoutBackgroundRes(int resourceId){
        // Applies to the whole error layout, which encloses errorRoot; setBackground styles
        // errorRoot separately.
        errorView.setBackgroundResource(resourceId);
    }

    /**
     * 设置 错误布局信息的显示位置
     * constraintLayout 布局中
     */
    public void setErrorLayoutGravity(int height){
        // findViewById searches this frame's whole hierarchy and returns the first match. The
        // match's parent must be a ConstraintLayout for the cast to succeed.
        LinearLayout linearLayout = findViewById(R.id.contentLLayout);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        // Converts the dp argument to pixels; for example, 40 dp on a density-2.0 screen gives 80
        // px. The content is pinned that far below the parent's top, and its bottom constraint is
        // cleared.
        layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height,getResources().getDisplayMetrics());
        linearLayout.setLayoutParams(layoutParams);
    }

    /**
     * 设置 回调
     *
     * @param listener OnStatusClickListener
     */
    public void setOnStatusClickListener(OnStatusClickListener listener) {
        this.statusListener = listener;
    }

    /**
     * 重置状态管理器视图状态
     *
     * @param stateType stateType
     */
    public void setStateType(int stateType) {
        // Repeating the current state does nothing, so a second setStateType(STATUS_LOADING) does
        // not restart the loading animation.
        if (this.stateType == stateType) {
            return;
        }
        this.stateType = stateType;
        switch (stateType) {
            // DEFAULT and CONTENT both hide the container. DEFAULT stops the reloading animation
            // and CONTENT stops both.
            case STATUS_DEFAULT:
                hideAllViews();
                setVisibility(GONE);
                hideReloading();
                break;
            case STATUS_LOADING:
                hideAllViews();
                setVisibility(VISIBLE);
                loadingView.setVisibility(VISIBLE);
                showLoading();
                break;
            case STATUS_EMPTY:
                hideAllViews();
                setVisibility(VISIBLE);
                emptyView.setVisibility(VISIBLE);
                hideLoading();
                break;
            case STATUS_ERROR:
                hideAllViews();
                setVisibility(VISIBLE);
                errorView.setVisibility(VISIBLE);
                hideLoading();
                break;
            case STATUS_BACK:
                hideAllViews();
                setVisibility(VISIBLE);
                backView.setVisibility(VISIBLE);
                hideLoading();
                break;
            case STATUS_NETWORK:
                hideAllViews();
                setVisibility(VISIBLE);
                networkErrorView.setVisibility(VISIBLE);
                hideReloading();
                hideLoading();
                break;
            case STATUS_RELOAD:
                hideAllViews();
                setVisibility(VISIBLE);
                reloadingView.setVisibility(VISIBLE);
                // Reloading is stopped only by the DEFAULT, NETWORK and CONTENT branches. Moving
                // from RELOAD to EMPTY, ERROR or BACK hides reloadingView but leaves reloadingPag
                // as it was.
                showReloading();
                break;
            case STATUS_CONTENT:
                hideAllViews();
                setVisibility(GONE);
                hideLoading();
                hideReloading();
                break;
        }
    }

    /**
     * setStateType compares these codes only by equality. Any other int is stored but changes no
     * views.
     */
    public static final int STATUS_DEFAULT = 8;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_BACK = 5;
    public static final int STATUS_NETWORK = 6;

    public static final int STATUS_ERROR = 2;
    public static final int STATUS_EMPTY = 3;

    public static final int STATUS_RELOAD = 7;
    public static final int STATUS_CONTENT = 4;

    /**
     * Callback for the status screens. onBack has an empty default, so implementers must supply
     * only the empty-button and retry handlers.
     */
    public interface OnStatusClickListener {
        void onEmptyButtonClick();
        void onRetryClick();
        default void onBack(){};
    }

}
