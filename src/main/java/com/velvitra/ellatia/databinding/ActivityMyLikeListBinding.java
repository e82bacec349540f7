/*
 * Abstract binding for the liked-items list screen. It holds the title bar, list and refresh
 * wrapper as final fields and keeps a mutable view-model reference that the subclass setter
 * writes.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.ui.custom.CustomerTitle;
import com.velvitra.ellatia.ui.mine.like.viewmodel.MyLikeListVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMyLikeListBinding extends ViewDataBinding {
    public final CustomerTitle titleBar;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public MyLikeListVM mViewModel;

    public ActivityMyLikeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomerTitle titleBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout
    ) {
        // The local field count goes to ViewDataBinding. The subclass passes 0, so no observable
        // slots exist.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
