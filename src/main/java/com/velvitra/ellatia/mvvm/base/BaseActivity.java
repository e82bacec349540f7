/*
 * Base for data-bound activities. It fixes the font scale, sets a transparent status bar with dark
 * icons, inflates the layout from getLayoutId into binding and runs the subclass hooks. onCreate
 * keeps a fixed order: EventBus registration when usesEventBus is true, push onto ActivityStack,
 * binding, onIntentExtras, initView, initData, and last the permission launcher. onDestroy undoes
 * the registration and the stack entry. One LoadingDialog is created on first use and reused
 * afterwards.
 */
package com.velvitra.ellatia.mvvm.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.http.bean.LoadingBean;
import com.velvitra.ellatia.utils.ActivityStack;
import com.velvitra.ellatia.utils.ToastHelper;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import app.dialog.LoadingDialog;

public abstract class BaseActivity<B extends ViewDataBinding> extends RxFragmentActivity {

    /**
     * Assigned only at the end of onCreate. requestPermissions can therefore use it only after
     * onCreate has returned, not from initView or initData.
     */
    public ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * The names from the last request. The result handler compares the number of granted entries
     * with this array's length.
     */
    public String[] permissions = new String[0];

    public void requestPermissions(String[] permissions) {
        this.permissions = permissions;
        permissionLauncher.launch(permissions);
    }

    public B binding;

    public LoadingDialog loadingDialog;

    public void setNavigationBarColor(int color) {
        try {
            // Any exception from the window call is ignored.
            getWindow().setNavigationBarColor(color);
        } catch (Exception e) {

        }
    }

    /**
     * Forces a font scale of 1.0 on the base context, so text sizes ignore the system font-size
     * setting.
     */
    private static Context withNormalFontScale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.fontScale = 1.0f;
        return context.createConfigurationContext(configuration);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(withNormalFontScale(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // usesEventBus has to return the same value here and in onDestroy, since both decide by
        // it.
        if (usesEventBus()) {
            EventBus.getDefault().register(this);
        }
        ActivityStack.getInstance().push(this);

        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();

        binding = DataBindingUtil.setContentView(this, getLayoutId());
        if (getIntent().getExtras() != null) {
            onIntentExtras(getIntent().getExtras());
        }

        initView();
        initData();

        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                permissions -> {
                    // Any refused permission brings the granted count below the requested length.
                    // For example, two requested and one granted gives 1 != 2, so
                    // onPermissionDenied runs. Duplicate names in the request appear only once in
                    // the result map, so they also lead here.
                    if (permissions.values().stream().filter(b -> b).count() != this.permissions.length) {
                        onPermissionDenied();
                    } else {
                        checkPermissionsRequested();
                    }
                }
        );

    }

    public void onIntentExtras(Bundle bundle) {

    }

    @Override
    public void onDestroy() {
        // ImmersionBar releases an activity's bar settings itself when the activity is destroyed.
        super.onDestroy();
        if (usesEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityStack.getInstance().remove(this);
    }

    public abstract void initView();

    public abstract void initData();

    public abstract int getLayoutId();

    /**
     * Runs once every requested permission is granted, and subclasses override it to continue. The
     * base version only logs an error when the request array is empty.
     */
    public void checkPermissionsRequested() {
        if (permissions.length == 0) {
            Log.e("BaseFragment权限错误", "请调用requestPermissions()请求权限");
        }
    }

    public void onPermissionDenied() {

    }

    public void showLoading() {
        showLoadingDialog("", false);
    }

    public void dismissLoading() {
        Dialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing()) loadingDialog.dismiss();
    }

    public boolean usesEventBus() {
        return false;
    }

    public void showLoadingBean(LoadingBean loadingBean) {
        showLoadingDialog(loadingBean.title, loadingBean.outClick);
    }

    /**
     * Title and cancelable take effect only when the dialog is first created. Later calls reuse
     * that dialog and show it if it is hidden.
     */
    public void showLoadingDialog(String title, boolean canelable) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, title, canelable);
        }
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    public void openActivity(Context context, Class c) {
        openActivityWithBundle(context, c, null);
    }

    public void openActivityWithBundle(Context context, Class c, Bundle bundle) {
        Intent intent = new Intent(context, c);
        if (bundle != null) intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void showToast(String message) {
        ToastHelper.showLongToast(message);
    }

    public void showErrorToast(String message) {
        ToastHelper.showBottomLongToast(message);
    }
}
