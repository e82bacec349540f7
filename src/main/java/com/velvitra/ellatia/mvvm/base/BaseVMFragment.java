/*
 * Extends a binding fragment with a view model found from the subclass's generic type, scoped to
 * the fragment and tied to its view lifecycle. onViewCreated resolves the view model, subscribes
 * to its loading, dismiss and finish events, then binds it to the layout and registers it as a
 * lifecycle observer before the superclass method runs. onDestroyView calls the view model's
 * onDestroy and clears the field, so the next onViewCreated wires it up again.
 */
package com.velvitra.ellatia.mvvm.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velvitra.ellatia.http.bean.LoadingBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseVMFragment<B extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseFragment<B>
        implements View.OnClickListener {

    public VM viewModel;

    public ViewModel createViewModel(Fragment fragment, Class cls) {
        // ViewModelProvider keys the instance by class in the fragment's store, so repeated calls
        // for one fragment return the same object until the fragment itself is destroyed.
        return new ViewModelProvider(fragment).get(cls);
    }

    public void initViewModel() {
        if (viewModel == null) {
            // Reads the type arguments of the direct superclass: for class Foo extends
            // BaseVMFragment<FooBinding, FooVM>, index 1 is FooVM; a class extending Foo without
            // type arguments sees a plain Class here and falls back to BaseViewModel.
            Type type = getClass().getGenericSuperclass();
            Class modelClass;
            if (type instanceof ParameterizedType) {
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                modelClass = BaseViewModel.class;
            }
            viewModel = (VM) createViewModel(this, modelClass);
        }
    }

    /**
     * Observers use the view lifecycle, so they are removed with the view and re-added by the next
     * onViewCreated without piling up.
     */
    public void observeUiChanges() {
        // 监听加载事件
        viewModel.getUiChangeLiveData().obtainLoadingEvent().observe(getViewLifecycleOwner(),
                new Observer<LoadingBean>() {
                    public void handleLoading(LoadingBean loadingBean) {
                        showLoadingBean(loadingBean);
                    }

                    @Override
                    public void onChanged(LoadingBean t) {
                        handleLoading(t);
                    }
                });
        // 取消
        viewModel.getUiChangeLiveData().obtainDismissEvent().observe(getViewLifecycleOwner(),
                new Observer<Void>() {
                    public void handleDismiss(Void unused) {
                        dismissLoading();
                    }

                    @Override
                    public void onChanged(Void t) {
                        handleDismiss(t);
                    }
                });
        // 结束
        viewModel.getUiChangeLiveData().obtainFinishEvent().observe(getViewLifecycleOwner(),
                new Observer<Void>() {
                    public void handleFinish(Void unused) {
                        // A finish event closes the host activity, not just this fragment.
                        getActivity().finish();
                    }

                    @Override
                    public void onChanged(Void t) {
                        handleFinish(t);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initViewModel must come first because observeUiChanges dereferences viewModel.
        initViewModel();
        observeUiChanges();
        if (binding != null && viewModel != null) {
            // The view model is bound as layout variable 31 and the binding follows the view
            // lifecycle, while the view model observes the fragment's own lifecycle.
            binding.setVariable(31, viewModel);
            binding.setLifecycleOwner(getViewLifecycleOwner());
            getLifecycle().addObserver(viewModel);
            viewModel.attachLifecycleOwner(this);
        }

        // Called last, so the superclass method runs with the view model already bound.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null) {
            // Clears the owner reference and status views the view model held, since the instance
            // itself outlives the view in the provider's store.
            viewModel.onDestroy();
            viewModel = null;
        }
    }
}
