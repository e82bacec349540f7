package com.velvitra.ellatia.model.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import toast.ActivityToast;

/**
 * DataBinding 基类封装 (activity twin of {@link BaseFragmentVB}).
 * The layout comes from getLayoutId(), or from initLayout() in the screens that name it so; the
 * binding is set before the init hooks run, in the order below.
 *
 * @param <DB> DataBinding类型
 */
public abstract class BaseActivityVB<DB extends ViewDataBinding> extends AppCompatActivity {
    public final String className = this.getClass().getName();
    public DB binding;
    /** The same binding under the name the older screens read. */
    public DB dataBinding;
    /** The same binding under the name the retention pay screen reads. */
    public DB vb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        dataBinding = binding;
        vb = binding;
        initImmersionBar();
        initView();
        initViews();
        initData();
        updateModeLabels();
        initListener();
        initEvents();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
            binding = null;
            dataBinding = null;
            vb = null;
        }
    }

    public int getLayoutId() {
        return initLayout();
    }

    public int initLayout() {
        return 0;
    }

    public void initImmersionBar() {
    }

    protected void initView() {
    }

    public void initViews() {
    }

    protected void initData() {
    }

    public void updateModeLabels() {
    }

    public void initListener() {
    }

    public void initEvents() {
    }

    public void bindListeners() {
    }

    public void showToast(String message) {
        ActivityToast.show(this, message);
    }

    public void showErrorToast(String message) {
        ActivityToast.show(this, message);
    }
}
