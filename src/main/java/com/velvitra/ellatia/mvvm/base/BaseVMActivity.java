/*
 * Adds a view model to BaseActivity. The model class is read from the subclass's generic type
 * arguments, fetched from a ViewModelProvider scoped to this activity and given the activity as
 * lifecycle owner. Its loading, dismiss and finish events drive the loading dialog and finish. All
 * of this runs before super.onCreate, so initView and initData can already use the view model.
 */
package com.velvitra.ellatia.mvvm.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.velvitra.ellatia.http.bean.LoadingBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseVMActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<B> implements View.OnClickListener {

    public VM viewModel;

    public void initViewModel() {
        if (viewModel == null) {
            Class modelClass;
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                // For MainActivity extends BaseVMActivity<MainBinding, MainVM>, index 1 yields
                // MainVM. A subclass of such a class has a non-generic superclass and falls back
                // to BaseViewModel.
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                modelClass = BaseViewModel.class;
            }
            // After a configuration change, the provider returns the existing instance for this
            // activity.
            viewModel = (VM) new ViewModelProvider(this).get(modelClass);
            viewModel.attachLifecycleOwner(this);
        }
    }

    public void observeViewModel() {
        viewModel.getUiChangeLiveData().obtainLoadingEvent().observe(this, new Observer<LoadingBean>() {
            @Override
            public void onChanged(LoadingBean s) {
                showLoadingBean(s);
            }
        });
        viewModel.getUiChangeLiveData().obtainDismissEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                dismissLoading();
            }
        });
        viewModel.getUiChangeLiveData().obtainFinishEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                finish();
            }
        });
    }

    /**
     * Subclasses that override onClick keep click tracking only if they call super.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initViewModel();
        observeViewModel();
        super.onCreate(savedInstanceState);
        // The binding exists only after super.onCreate has set the content view, so the variable
        // is set afterwards.
        if (null != binding) {
            // data binding variable id of the view model
            binding.setVariable(33, viewModel);
            binding.setLifecycleOwner(this);
        }
    }

    @Override
    public void onDestroy() {
        // The view model's own onDestroy runs after the activity's teardown.
        super.onDestroy();
        if (null != viewModel) {
            viewModel.onDestroy();
        }
    }

}
