/*
 * Base fragment that inflates a data-binding layout with the font scale pinned to 1.0, then runs
 * the subclass hooks initView and initData before returning the root view. The layout id comes
 * from getLayoutId, which by default defers to initLayout. A subclass must override one of the
 * two, or inflation fails with IllegalStateException. The binding is published under two field
 * names, and onDestroy clears both together. A multiple-permission launcher is registered during
 * view creation and routes its results to onPermissionResult, which counts grants against the
 * permissions field. Lifecycle and visibility callbacks are forwarded to the analytics tracking
 * helper.
 */
package com.velvitra.ellatia.model.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Map;

import toast.ActivityToast;

/**
 * DataBinding 基类封装
 * @param <DB> DataBinding类型
 */
public abstract class BaseFragmentVB<DB extends ViewDataBinding> extends Fragment {
    /**
     * Runtime name of the concrete subclass, used in the missing-layout error message.
     */
    public final String className = this.getClass().getName();
    public DB binding;
    /** The same binding under the name the older fragments read. */
    public DB dataBinding;
    /**
     * Assigned in onCreateView, so it is null until the view has been created.
     */
    public ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * Expected permission list. onPermissionResult compares the number of granted results with its
     * length, so subclasses must keep it in step with what they request.
     */
    public String[] permissions = new String[0];

    /**
     * 强制禁用 Fragment 的字体缩放
     */
    @Override
    public void onAttach(@NonNull Context context) {
        // The layout is inflated with a context whose fontScale is fixed at 1.0, so sp text sizes
        // ignore the system font-size setting.
        Context fixedContext = applyDefaultFontScale(context);
        super.onAttach(fixedContext);
    }
    /**
     * Works on a copy of the configuration, so the original context keeps the user's font scale.
     * The theme is copied so that styled attributes resolve as they do in the host context.
     */
    private static Context applyDefaultFontScale(Context context) {
        // 获取配置并重置字体缩放
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.fontScale = 1.0f; // 固定缩放比例

        // 创建覆盖配置的上下文
        Context fixedContext = context.createConfigurationContext(config);
        fixedContext.getTheme().setTo(context.getTheme());
        return fixedContext;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 绑定布局
        binding = DataBindingUtil.inflate(inflater.cloneInContext(applyDefaultFontScale(inflater.getContext())), getLayoutId(), container, false);
        dataBinding = binding;
        // Both hooks run inside onCreateView, so binding is ready but getView() still returns null
        // at this point.
        initView();
        initData();
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                this::onPermissionResult
        );
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard covers a fragment whose view was never inflated. Clearing happens in onDestroy
        // rather than onDestroyView, so the binding stays referenced while the fragment sits on
        // the back stack.
        if (binding != null) {
            binding.unbind();
            binding = null;
            dataBinding = null;
        }
    }

    public int getLayoutId() {
        return initLayout();
    }

    /** The layout under the name the older fragments give it (they override this, not getLayoutId). */
    protected int initLayout() {
        // Reached only when a subclass overrides neither getLayoutId nor initLayout.
        throw new IllegalStateException(className + " gives no layout");
    }

    protected abstract void initView();
    protected abstract void initData();


    /**
     * 处理权限结果
     */
    public final void onPermissionResult(Map<String, Boolean> result) {
        // Only true values are counted, and a null value would throw NullPointerException when
        // unboxed. Example: permissions has 2 entries and 1 is granted, so 1 != 2 and
        // onPermissionDenied runs. If 2 are granted, logPermissionError runs instead. An empty
        // result against an empty array also counts as all granted.
        boolean allGranted = result.values().stream()
                .filter(BaseFragmentVB::isGranted)
                .count() == permissions.length;
        if (!allGranted) {
            onPermissionDenied();
        }else{
            logPermissionError();
        }
    }

    /**
     * 权限被拒绝回调
     */
    public void onPermissionDenied() {
        // 子类可以重写实现特定逻辑
    }
    /**
     * Logs only when permissions is empty, which means a result arrived with no expected list set.
     */
    public void logPermissionError() {
        if (permissions.length == 0) {
            Log.e("BaseFragment权限错误", "请调用requestPermissions()请求权限");
        }
    }

    /**
     * Unboxes the map value, and exists so it can serve as a method reference in the stream
     * filter.
     */
    public static boolean isGranted(Boolean isGranted) {
        return isGranted;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each tracking override calls super first and then reports the event for this fragment to
        // the analytics helper.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public void showToast(String message) {
        ActivityToast.show(getActivity(), message);
    }
}
