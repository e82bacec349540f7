/*
 * Base for data-bound fragments. onCreate hands any arguments to onArgumentsReceived and registers
 * the permission launcher, and onCreateView inflates the layout chosen by getLayoutId into
 * binding. onViewCreated registers with EventBus when usesEventBus is true, then calls initView
 * and initData. Permission results go to onPermissionDenied or checkPermissionsRequested.
 * onDestroy unregisters from EventBus and dismisses and drops the loading dialog.
 */
package com.velvitra.ellatia.mvvm.base;

import android.app.Dialog;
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

import com.velvitra.ellatia.http.bean.LoadingBean;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.Map;

import app.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<B extends ViewDataBinding> extends RxFragment {
    public ActivityResultLauncher<String[]> permissionLauncher;
    public String[] permissions = new String[0];

    public B binding;


    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            onArgumentsReceived(getArguments());
        }
        // Registered in onCreate, before the fragment starts, as the activity-result API requires.
        // requestPermissions can use it from then on.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                this::onPermissionResult
        );
    }

    public abstract int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against container for layout parameters but not attached. The fragment manager
        // attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs again whenever the view is re-created, so the isRegistered check
        // keeps the fragment from registering twice.
        if (usesEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void onPermissionResult(Map<String, Boolean> permissions) {
        // Counts granted entries and compares them with the requested length. Requesting camera
        // and storage and getting one grant gives 1 != 2, so onPermissionDenied runs.
        if (permissions.values().stream().filter(BaseFragment::isTrue).count() != this.permissions.length) {
            onPermissionDenied();
        } else {
            checkPermissionsRequested();
        }
    }

    public abstract void initView();

    public abstract void initData();

    public void onArgumentsReceived(Bundle bundle) {
    }

    public void requestPermissions(String[] permissions) {
        this.permissions = permissions;
        permissionLauncher.launch(permissions);
    }

    public void checkPermissionsRequested() {
        if (permissions.length == 0) {
            Log.e("BaseFragment权限错误", "请调用requestPermissions()请求权限");
        }
    }

    public void onPermissionDenied() {

    }

    private static boolean isTrue(Boolean b) {
        return b;
    }

    public boolean usesEventBus() {
        return false;
    }

    public void dismissLoading() {
        Dialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing()) loadingDialog.dismiss();
    }

    public void showLoadingBean(LoadingBean loadingBean) {
        showLoadingDialog(loadingBean.title, loadingBean.outClick);
    }

    /**
     * The dialog is built from the host activity on the first call and reused afterwards. Later
     * titles and cancelable flags have no effect.
     */
    public void showLoadingDialog(String title, boolean canelable) {

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), title, canelable);
        }
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (usesEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The dialog is dismissed before the reference is dropped, so it does not stay on screen.
        if (loadingDialog != null) {
            dismissLoading();
            loadingDialog = null;
        }
    }


}
