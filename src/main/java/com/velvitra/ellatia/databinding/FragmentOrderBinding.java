/*
 * Holds the two views of the order screen, a SlideRecyclerView and a SmartRefreshLayout, with no
 * view-model field. The constructor passes the base arguments to ViewDataBinding and stores both
 * views.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.ui.custom.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentOrderBinding extends ViewDataBinding {
    public final SlideRecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public FragmentOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SlideRecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
