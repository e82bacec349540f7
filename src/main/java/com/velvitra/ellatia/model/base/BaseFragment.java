/*
 * Base for data-binding fragments. onCreateView sets a transparent status bar and inflates the
 * layout chosen by getLayoutResId. It keeps the binding under both binding and dataBinding,
 * creates the view model, and runs initView and then initData before returning the root view. Both
 * view-release callbacks unbind the binding and clear both fields. Lifecycle and visibility
 * callbacks are passed on to FragmentTrackHelper after the framework call.
 */
package com.velvitra.ellatia.model.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseFragment<DB extends ViewDataBinding, VM extends ViewModel> extends Fragment {

    public final String className = getClass().getName();
    /** The log tag the older fragments write under. */
    protected final String TAG = getClass().getSimpleName();
    public DB binding;
    /** The same binding under the name the older fragments read. */
    public DB dataBinding;
    public VM viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        dataBinding = binding;
        // The view model is created before initView and initData, so both can use it.
        viewModel = createViewModel();
        // initView and initData run before onCreateView returns, so getView() is still null inside
        // them. Subclasses must reach their views through binding.
        initView();
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // A fragment kept on the back stack loses its view while the fragment object stays alive.
        // Unbinding here releases the old views, and the next onCreateView makes a new binding.
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
            binding = null;
            dataBinding = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // binding is released with the view as well, so it is null once the fragment is destroyed.
        if (binding != null) {
            binding.unbind();
            binding = null;
            dataBinding = null;
        }

    }


    /**
     * 创建或获取ViewModel实例。
     * 此方法子类实现。
     *
     */
    @NonNull
    protected abstract VM createViewModel();

    /**
     * 初始化数据。
     */
    protected abstract void initData();

    /**
     * 获取布局文件ID。
     *
     * @return 布局文件ID
     */
    public int getLayoutResId() {
        // Subclasses override either this method or initLayout. If neither is overridden,
        // inflation in onCreateView throws IllegalStateException naming the class.
        return initLayout();
    }

    /** The layout under the name the older fragments give it (they override this, not getLayoutResId). */
    protected int initLayout() {
        throw new IllegalStateException(className + " gives no layout");
    }

    /**
     * 初始化视图。
     */
    protected abstract void initView();
    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each tracking hook calls super first, then passes the same event to FragmentTrackHelper.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }
    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }
    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
