// Stand-in for XPopup 2.x (com.lxj.xpopup), which no registry serves: a popup shown in a
// full-screen transparent dialog over its activity. The first show() inflates getImplLayoutId()
// into a container that the subclass places (centre, bottom, full screen, beside a view) and
// calls onCreate(); each show then calls onShow(), each dismiss onDismiss(). The shadow
// behind it, a touch outside and the back key act as the builder's options say. It is a
// lifecycle owner: created on first show, resumed while shown, destroyed with its activity
// (or on dismiss when isDestroyOnDismiss), then onDestroy() runs.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.XPopup;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {

    private enum Status { Showing, Show, Dismissing, Dismiss }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public PopupInfo popupInfo;
    private final LifecycleRegistry mLifecycle = new LifecycleRegistry(this);
    private Status mStatus = Status.Dismiss;
    private FrameLayout mContainer;
    private Dialog mDialog;
    private Lifecycle mActivityLifecycle;
    private Runnable mDismissWith;
    private boolean mDestroyed;
    private final LifecycleEventObserver mActivityObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The layout of the popup's own content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Largest width of the content in px; 0 for no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Largest height of the content in px; 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Called once, after the content is inflated. */
    protected void onCreate() {}

    protected void beforeShow() {}

    /** Called each time the popup has come up. */
    protected void onShow() {}

    protected void beforeDismiss() {}

    /** Called each time the popup has gone. */
    protected void onDismiss() {}

    /** Called when the popup is destroyed. */
    protected void onDestroy() {}

    /** Return true to keep the popup up on the back key. */
    protected boolean onBackPressed() {
        return false;
    }

    /** Where the content's container sits in the full-screen popup. */
    protected FrameLayout.LayoutParams createContainerParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER);
    }

    /** Places the container just before each show (attach popups follow their view). */
    protected void positionContainer(FrameLayout container) {}

    public BasePopupView show() {
        if (mStatus == Status.Showing || mStatus == Status.Show || mDestroyed) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (mContainer == null) {
            mContainer = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
                }
            };
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), mContainer, true);
            }
            addView(mContainer, createContainerParams());
            if (activity instanceof LifecycleOwner) {
                mActivityLifecycle = ((LifecycleOwner) activity).getLifecycle();
                mActivityLifecycle.addObserver(mActivityObserver);
            }
            onCreate();
            mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated(this);
            }
        }
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? popupInfo.shadowBgColor : Color.TRANSPARENT);
        positionContainer(mContainer);
        if (mDialog == null) {
            mDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar) {
                @Override
                public void onBackPressed() {
                    if (BasePopupView.this.onBackPressed()) {
                        return;
                    }
                    if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(BasePopupView.this)) {
                        return;
                    }
                    if (Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
                        BasePopupView.this.dismiss();
                    }
                }
            };
            mDialog.setCancelable(false);
            mDialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = mDialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (!popupInfo.isRequestFocus) {
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
            if (XPopup.getNavigationBarColor() != 0) {
                window.setNavigationBarColor(XPopup.getNavigationBarColor());
            }
        }
        mStatus = Status.Showing;
        beforeShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeShow(this);
        }
        mDialog.show();
        MAIN.post(() -> {
            if (mStatus != Status.Showing) {
                return;
            }
            mStatus = Status.Show;
            mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            onShow();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onShow(this);
            }
        });
        return this;
    }

    public void dismiss() {
        if (mStatus == Status.Dismissing || mStatus == Status.Dismiss) {
            return;
        }
        mStatus = Status.Dismissing;
        beforeDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeDismiss(this);
        }
        mDialog.dismiss();
        mStatus = Status.Dismiss;
        if (mLifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        Runnable after = mDismissWith;
        mDismissWith = null;
        if (after != null) {
            after.run();
        }
        if (popupInfo.isDestroyOnDismiss) {
            destroy();
        }
    }

    /** Dismisses, then runs the action. */
    public void dismissWith(Runnable runnable) {
        mDismissWith = runnable;
        dismiss();
    }

    public void delayDismiss(long delay) {
        MAIN.postDelayed(this::dismiss, delay);
    }

    public void delayDismissWith(long delay, Runnable runnable) {
        MAIN.postDelayed(() -> dismissWith(runnable), delay);
    }

    public boolean isShow() {
        return mStatus != Status.Dismiss;
    }

    public boolean isDismiss() {
        return mStatus == Status.Dismiss;
    }

    /** The activity the popup shows over. */
    public Activity getActivity() {
        return findActivity(getContext());
    }

    /** The container of the content. */
    public View getPopupContentView() {
        return mContainer;
    }

    /** The inflated getImplLayoutId() view. */
    public View getPopupImplView() {
        return mContainer == null || mContainer.getChildCount() == 0 ? null : mContainer.getChildAt(0);
    }

    /** Dismisses without waiting and ends the popup's lifecycle. */
    public void destroy() {
        if (mDestroyed) {
            return;
        }
        mDestroyed = true;
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mStatus = Status.Dismiss;
        if (mActivityLifecycle != null) {
            mActivityLifecycle.removeObserver(mActivityObserver);
        }
        if (mLifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
        onDestroy();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mContainer != null) {
            Rect rect = new Rect();
            mContainer.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())
                    && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
                dismiss();
            }
        }
        return true;
    }

    private static int limit(int measureSpec, int max) {
        if (max <= 0) {
            return measureSpec;
        }
        int size = MeasureSpec.getSize(measureSpec);
        int mode = MeasureSpec.getMode(measureSpec);
        if (mode == MeasureSpec.UNSPECIFIED || size > max) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        return measureSpec;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
