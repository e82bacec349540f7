package com.velvitra.ellatia.model.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.velvitra.ellatia.R;

import com.gyf.immersionbar.ImmersionBar;

import toast.ActivityToast;

/**
 * Base for data-binding screens. binding and viewModel have the subclass's type arguments.
 */
public abstract class BaseActivity<DB extends ViewDataBinding, VM extends ViewModel> extends AppCompatActivity {

    public final String className = getClass().getName();
    public DB binding;
    /** The same binding under the name the older main screen reads. */
    public DB dataBinding;
    public VM viewModel;

    @Override
    public Resources getResources() {
        // Replaces the configuration with defaults on every lookup, so the system font-size
        // setting never scales this app's text.
        Resources resources = super.getResources();//恢复字体大小
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
       return resources;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentStatusBar().init();
        binding = DataBindingUtil.setContentView(this, getLayoutResId());
        dataBinding = binding;
        // Lets LiveData used in the layout follow this activity's lifecycle.
        binding.setLifecycleOwner(this);
        viewModel = createViewModel();
        binding.setVariable(getViewModelVariableId(), viewModel);
        // Failure to set the navigation bar color is ignored so the rest of setup still runs.
        try {
            Window window = getWindow();
            window.setNavigationBarColor(ContextCompat.getColor(this,R.color.i0));//设置底部导航栏颜色
        } catch (Exception e) {}
        // initView runs before initData, and binding is already set for both.
        initView();
        initData();
    }
    @Override
    protected void onDestroy() {
        // ImmersionBar releases an activity's bar settings itself when the activity is destroyed.
        super.onDestroy();
        // binding is null from here on, so code that runs later must check it.
        if (binding != null) {
            binding.unbind();
            binding = null;
            dataBinding = null;
        }


    }

    public void showToast(String message) {
        ActivityToast.show(this, message);
    }

    /**
     * 创建或获取ViewModel实例。
     * 此方法子类实现。
     *
     */
    @NonNull
    protected abstract VM createViewModel();

    /**
     * 获取ViewModel变量ID。
     *
     * @return ViewModel变量ID
     */
    public int getViewModelVariableId() {
        return getViewModelId();
    }

    /** The older main screen's name for getViewModelVariableId. */
    protected int getViewModelId() {
        return 0;
    }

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
        return initLayout();
    }

    /** The older main screen's name for getLayoutResId. */
    public int initLayout() {
        return 0;
    }

    /**
     * 初始化视图。
     */
    protected abstract void initView();
}
