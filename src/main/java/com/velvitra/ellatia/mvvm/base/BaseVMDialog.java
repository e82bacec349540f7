package com.velvitra.ellatia.mvvm.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velvitra.ellatia.R;

import com.velvitra.ellatia.utils.ScreenUtils;

public abstract class BaseVMDialog<B extends ViewDataBinding, VM extends BaseViewModel> extends Dialog {
    public Context context;

    public VM viewModel;
    public LifecycleOwner lifecycleOwner;
    public B binding;
    public int variableId;
    // The dismiss listener last set; the one bindDismissListener sets calls the one set before it
    public OnDismissListener callerDismissListener;

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public BaseVMDialog(@NonNull Context context) {
        super(context, R.style.d);
        this.context = context;
        // Called from the base constructor, so the subclass's createViewModel runs before that
        // subclass's own fields are initialised.
        this.viewModel = createViewModel();
    }

    public BaseVMDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, R.style.d);
        this.context = context;
        this.viewModel = createViewModel();
        this.lifecycleOwner = lifecycleOwner;
    }

    // 抽象方法，强制子类提供 layoutId
    public abstract int getLayoutId();

    // 子类需要提供 variableId 作为变量 ID
    public abstract int getVariableId();

    // 创建 VM 实例， BaseViewModel是我们自定义的
    public abstract VM createViewModel();

    public void onSetupComplete() {
        // 子类可以实现这个方法来进行一些后续操作
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        callerDismissListener = listener;
        super.setOnDismissListener(listener);
    }

    //监听dialog关闭
    public void bindDismissListener() {
        OnDismissListener callerListener = callerDismissListener;
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A listener set before the first show is still told.
                if (callerListener != null) {
                    callerListener.onDismiss(dialog);
                }
            }
        });
    }

    public void inflateBinding() {
        // Must run before setContentView, which uses binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        variableId = getVariableId();
        // 设置 ViewModel 到 DataBinding
        binding.setVariable(variableId, viewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 使用 DataBindingUtil 初始化 Binding

        inflateBinding();

        setContentView(binding.getRoot());

        // 设置 Dialog 布局参数
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Stretches the dialog to the full screen width and anchors it to the bottom edge.
        params.width = ScreenUtils.getScreenWidth(context);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.f);
        window.setAttributes(params);

        // 设置生命周期绑定
        if (lifecycleOwner != null) {
            binding.setLifecycleOwner(lifecycleOwner);
            viewModel.attachLifecycleOwner(lifecycleOwner);
        }

        // onCreate runs on the first show(); a dismiss listener set before that is still called.
        bindDismissListener();

        // 调用子类的初始化方法
        onSetupComplete();
    }
}
