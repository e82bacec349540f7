/*
 * Shows a dialog whose content is a data-binding layout tied to a view model that each subclass
 * supplies, and drives a separate loading dialog from that view model's events. onCreate runs
 * inflateBinding, sets the content to full screen width, attaches the lifecycle owner and event
 * observers when one was given, wraps the dismiss listener, then calls onSetupComplete. On dismiss
 * the wrapper unbinds the binding and drops the view model, and onStart rebuilds both the next
 * time the dialog is shown, so subclasses should read binding and viewModel afresh after each
 * show.
 */
package com.velvitra.ellatia.mvvm.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.velvitra.ellatia.R;
import com.velvitra.ellatia.http.bean.LoadingBean;

import com.velvitra.ellatia.utils.ScreenUtils;

import app.dialog.LoadingDialog;

/**
 * 弹窗
 */
public abstract class BaseLoadingVMDialog<VM extends BaseViewModel, B extends ViewDataBinding> extends Dialog {
    /**
     * Kept for the screen-width lookup and for building the loading dialog.
     */
    public Context context;

    public VM viewModel;
    public LifecycleOwner lifecycleOwner;
    /**
     * Null between a dismiss and the next onStart; onStart uses that null as its signal to inflate
     * again.
     */
    public B binding;
    public int variableId;
    // The dismiss listener last set; the one bindDismissListener sets calls the one set before it
    public OnDismissListener callerDismissListener;

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * isFull only picks between two dialog themes; without a lifecycle owner the binding is not
     * lifecycle-aware and no view model events are observed, so the loading dialog appears only
     * through direct calls.
     */
    public BaseLoadingVMDialog(@NonNull Context context, boolean isFull) {
        super(context, isFull ? R.style.d : R.style.c);
        this.context = context;
    }

    public BaseLoadingVMDialog(@NonNull Context context, boolean isFull, LifecycleOwner lifecycleOwner) {
        super(context, isFull ? R.style.d : R.style.c);
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    // 设置背景遮罩的透明度
    public void setBackgroundDimAmount(Float dimAmount) {  // 将 0.0f - 1.0f 之间
        // dimAmount is unboxed when passed to the window, so it must not be null.
        Window window = getWindow();
        if (window != null) {
            window.setDimAmount(dimAmount);  // 设置背景的透明度（0.0 完全透明，1.0 完全不透明）
        }
    }

    //加载中
    public LoadingDialog loadingDialog;

    /**
     * Does nothing if the loading dialog was never created or is already hidden; the instance is
     * kept for reuse.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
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

    public void onDismissed() {
        // 子类可以实现这个方法来进行一些后续操作
    }

    @Override
    public void dismiss() {
        // onDismissed is called only after the base dismissal has been requested.
        super.dismiss();
        onDismissed();
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        // Recording the listener lets bindDismissListener chain to whatever the caller set before
        // onCreate; the wrapper also passes through here, so afterwards this field holds the
        // wrapper.
        callerDismissListener = listener;
        super.setOnDismissListener(listener);
    }

    //监听dialog关闭 释放view model
    public void bindDismissListener() {
        // Captured before the call below overwrites callerDismissListener with the wrapper;
        // reading the field inside the callback instead would make the wrapper call itself.
        OnDismissListener callerListener = callerDismissListener;
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A listener set before the first show is still told.
                if (callerListener != null) {
                    callerListener.onDismiss(dialog);
                }
                // The view model is only dropped here, not destroyed; createViewModel supplies a
                // new one on the next show.
                if (viewModel != null) {
                    viewModel = null;
                }
                if (binding != null) {
                    // unbind detaches the binding from its views before the reference is cleared.
                    binding.unbind();
                    binding = null;
                }
            }
        });
    }

    /**
     * Order matters: the binding must exist before setVariable, and createViewModel runs on every
     * call, so each re-inflation binds a fresh view model.
     */
    public void inflateBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        variableId = getVariableId();
        viewModel = createViewModel();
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
        // Width becomes the full screen width after setContentView; the height keeps whatever the
        // theme and layout give.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth(context);
        window.setAttributes(params);

        // 设置生命周期绑定
        if (lifecycleOwner != null) {
            // The binding and the view model get the same owner; observing the events needs it, so
            // they are skipped without one.
            binding.setLifecycleOwner(lifecycleOwner);
            viewModel.attachLifecycleOwner(lifecycleOwner);

            observeUiChanges();
        }

        // Runs after the setup above so the wrapper releases the binding just created.
        bindDismissListener();

        // 调用子类的初始化方法
        onSetupComplete();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 再次显示时重新建立被关闭监听释放的 binding 和 view model
        if (binding == null) {
            // On the first show onCreate has just built the binding, so this branch runs only for
            // a show after a dismiss; it repeats onCreate's binding steps but not the window
            // sizing or the listener wrap, which stay on the dialog.
            inflateBinding();
            setContentView(binding.getRoot());
            if (lifecycleOwner != null) {
                binding.setLifecycleOwner(lifecycleOwner);
                viewModel.attachLifecycleOwner(lifecycleOwner);
                observeUiChanges();
            }
            onSetupComplete();
        }
    }

    /**
     * 监听 加载中 关闭等
     */
    public void observeUiChanges() {
        // All three observers are bound to the owner passed at construction, so they stop
        // delivering when that owner is destroyed, not when this dialog closes.
        viewModel.getUiChangeLiveData().obtainLoadingEvent().observe(getLifecycleOwner(), new Observer<LoadingBean>() {
            public void __onChanged(LoadingBean loadingBean) {
                showLoadingBean(loadingBean);
            }

            @Override
            public void onChanged(LoadingBean loadingBean) {
                __onChanged(loadingBean);
            }
        });
        viewModel.getUiChangeLiveData().obtainDismissEvent().observe(getLifecycleOwner(), new Observer<Void>() {
            public void __onChanged(Void unused) {
                dismissLoadingDialog();
            }

            @Override
            public void onChanged(Void unused) {
                __onChanged(unused);
            }
        });
        viewModel.getUiChangeLiveData().obtainFinishEvent().observe(getLifecycleOwner(), new Observer<Void>() {
            public void __onChanged(Void unused) {
                // A finish event closes this dialog itself, which in turn runs the dismiss
                // wrapper.
                dismiss();
            }

            @Override
            public void onChanged(Void unused) {
                __onChanged(unused);
            }
        });
    }

    // 显示加载框
    public void showLoading() {
        showLoadingDialog("", false);
    }

    public void showLoadingBean(LoadingBean bean) {
        // title and outClick are read from the bean, so a null bean fails here.
        showLoadingDialog(bean.title, bean.outClick);
    }

    public void showLoadingDialog(String title, boolean outClick) {
        // 显示加载对话框
        if (loadingDialog == null) {
            // The loading dialog is built once; later calls reuse it even with another title or
            // outClick, e.g. showLoadingDialog("Saving", true) then showLoadingDialog("Loading",
            // false) shows the first instance again.
            loadingDialog = new LoadingDialog(context, title, outClick);
        }
        // The isShowing check keeps repeated loading events from calling show() twice.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }
}
