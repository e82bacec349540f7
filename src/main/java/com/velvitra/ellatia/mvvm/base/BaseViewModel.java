/*
 * Holds the shared state behind a screen: an optional repository, a lazily built holder of
 * single-delivery loading, dismiss and finish events that views observe, a weak lifecycle-owner
 * reference also handed to the repository, and a status page that can be swapped in over the
 * content view. initStatusLayout must run before any status method has an effect, and onDestroy
 * releases both the owner reference and the status page.
 */
package com.velvitra.ellatia.mvvm.base;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.velvitra.ellatia.http.bean.LoadingBean;
import com.velvitra.ellatia.mvvm.base.event.SingleLiveEvent;
import com.velvitra.ellatia.ui.custom.LayoutSwitcher;
import com.velvitra.ellatia.ui.custom.StatusLayout;

import java.lang.ref.WeakReference;

public class BaseViewModel<M extends BaseRepository> extends AndroidViewModel
        implements IBaseViewModel {
    public M repository;
    public UIChangeLiveData uiChangeLiveData;
    public WeakReference<LifecycleOwner> lifecycleOwnerRef;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        // createRepository runs inside this constructor, before a subclass's own field
        // initializers, so it cannot rely on them; attachLifecycleOwner tries again while the
        // repository is still null.
        if (repository == null) {
            repository = createRepository();
        }
    }

    public M createRepository() {
        // The default gives no repository; the null checks elsewhere allow that.
        return null;
    }

    public void dismissDialog() {
        // Creates the change holder and dismiss event on first use if the fragment has not yet
        // done so in observeUiChanges.
        getUiChangeLiveData().obtainDismissEvent().call();
    }

    public LifecycleOwner getLifecycleOwner() {
        // Null when no owner was attached, after onDestroy, or once the owner has been collected.
        return lifecycleOwnerRef != null && lifecycleOwnerRef.get() != null ?
                lifecycleOwnerRef.get() : null;
    }

    public UIChangeLiveData getUiChangeLiveData() {
        // Lazy so either the observer or the poster may touch the events first; both then get the
        // same holder.
        if (uiChangeLiveData == null) {
            uiChangeLiveData = new UIChangeLiveData();
        }
        return uiChangeLiveData;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
    }

    public void attachLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (repository == null) {
            repository = createRepository();
        }

        // A new reference replaces any earlier one, and the same object goes to the repository so
        // both lose the owner together.
        lifecycleOwnerRef = new WeakReference<>(lifecycleOwner);
        if (repository != null) {
            repository.setLifecycleOwnerRef(lifecycleOwnerRef);
        }
    }

    @Override
    public void onDestroy() {
        if (lifecycleOwnerRef != null) {
            // Clearing the shared reference also empties the repository's view of the owner.
            lifecycleOwnerRef.clear();
            lifecycleOwnerRef = null;
        }

        if (statusLayout != null) {
            // Removing the child views and click listener drops view-side references before the
            // fields are cleared.
            statusLayout.removeAllViews();
            statusLayout.setOnStatusClickListener(null);
        }
        rootView = null;
        statusLayout = null;
        if (statusPageHelper != null) {
            statusPageHelper.clearContainer();
            statusPageHelper = null;
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onStart() {
    }

    public void showLoading() {
        // postValue works off the main thread; observers receive the value later on the main
        // thread.
        getUiChangeLiveData().obtainLoadingEvent().postValue(new LoadingBean(true));
    }

    public void hideLoading() {
        LoadingBean loadingBean = new LoadingBean(false);
        // postValue lets this be called off the main thread. Like dismissDialog, it creates
        // the loading event on first use.
        getUiChangeLiveData().obtainLoadingEvent().postValue(loadingBean);
    }

    public final static class UIChangeLiveData extends SingleLiveEvent {
        public SingleLiveEvent loadingEvent;
        public SingleLiveEvent dismissEvent;
        public SingleLiveEvent finishEvent;

        public static SingleLiveEvent getLoadingEvent(UIChangeLiveData uiChangeLiveData) {
            // Returns the field as is, null if obtainLoadingEvent has not run yet.
            return uiChangeLiveData.loadingEvent;
        }

        public static SingleLiveEvent getDismissEvent(UIChangeLiveData uiChangeLiveData) {
            return uiChangeLiveData.dismissEvent;
        }

        public final SingleLiveEvent ensureEvent(SingleLiveEvent singleLiveEvent) {
            // Creates an event only when none exists; the obtain methods store the result so
            // posters and observers share one instance.
            return singleLiveEvent == null ? new SingleLiveEvent() : singleLiveEvent;
        }

        public SingleLiveEvent obtainDismissEvent() {
            dismissEvent = ensureEvent(dismissEvent);
            return dismissEvent;
        }

        public SingleLiveEvent obtainFinishEvent() {
            finishEvent = ensureEvent(finishEvent);
            return finishEvent;
        }

        public SingleLiveEvent obtainLoadingEvent() {
            loadingEvent = ensureEvent(loadingEvent);
            return loadingEvent;
        }

        @Override
        public void observe(LifecycleOwner owner, Observer observer) {
            super.observe(owner, observer);
        }
    }

    public int getStatusType() {
        // Returns 4 when no status layout exists, that is before initStatusLayout or after
        // onDestroy.
        return rootView != null && statusLayout != null ? statusLayout.getStateType() : 4;
    }

    public void setStatusType(int statusType) {
        if (rootView != null && statusLayout != null) {
            statusLayout.setStateType(statusType);
            // Values 4 and 8 restore the original content and any other value swaps in the status
            // layout, e.g. setStatusType(8) calls showOriginal; nothing happens before
            // initStatusLayout.
            if (statusType == 4 || statusType == 8) {
                statusPageHelper.showOriginal();
            } else {
                //显示新页面
                statusPageHelper.showView(statusLayout);
            }
        }
    }

    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    public void setStatusBackground(int colorResId) {
        if (rootView != null && statusLayout != null) {
            statusLayout.setBackground(colorResId);
        }
    }

    public void setEmptyButtonText(String emptyButtonText) {
        if (rootView != null && statusLayout != null) {
            statusLayout.setEmptyBt(emptyButtonText);
        }
    }

    public void showErrorStatus() {
        if (rootView != null && statusLayout != null) {
            statusLayout.setRetryBackground();
        }
    }

    public void showContentStatus() {
        if (rootView != null && statusLayout != null) {
            statusLayout.updateErrorStyle();
        }
    }

    public void setBackButton(int currentTitleColor) {
        if (rootView != null && statusLayout != null) {
            statusLayout.setBackButton(currentTitleColor);
        }
    }


    /**
     * Set together by initStatusLayout and cleared by onDestroy; each status method checks
     * rootView and statusLayout first.
     */
    public View rootView;
    public StatusLayout statusLayout;

    public LayoutSwitcher statusPageHelper;

    /**
     * 初始化页面 展示类
     */
    public void initStatusLayout(View contentView, StatusLayout.OnStatusClickListener onStatusClickListener) {
        // Calling this again replaces the previous helper and layout without clearing them.
        rootView = contentView;
        statusPageHelper = new LayoutSwitcher(contentView);
        statusLayout = new StatusLayout(contentView.getContext());
        statusLayout.setOnStatusClickListener(onStatusClickListener);
    }

    public void setEmptyContentText(String content) {
        if (rootView != null && statusLayout != null) {
            statusLayout.setEmptyContent(content);
        }
    }
}
