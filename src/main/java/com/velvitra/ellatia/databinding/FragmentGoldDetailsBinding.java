/*
 * Holds the RecyclerView and SmartRefreshLayout of the gold-details screen and a GoldDetailsVM
 * reference. The constructor passes the base arguments to ViewDataBinding and stores both views.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.ui.withdrawal.viewmodel.GoldDetailsVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentGoldDetailsBinding extends ViewDataBinding {
    /**
     * Filled by setVm in the subclass.
     */
    public GoldDetailsVM mVm;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public FragmentGoldDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
