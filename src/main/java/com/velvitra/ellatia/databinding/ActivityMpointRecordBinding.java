/*
 * Abstract binding for the point-record screen that holds four views (title bar, list, refresh
 * wrapper and container) as final fields. They are set once in the constructor, and the component,
 * root and field count are passed on to ViewDataBinding.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.ui.custom.CustomerTitle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMpointRecordBinding extends ViewDataBinding {
    public final CustomerTitle titleBar;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout container;

    public ActivityMpointRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomerTitle titleBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout
        , RelativeLayout container
    ) {
        // The local field count tells the base class how many observable slots to allocate. The
        // implementing subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.container = container;
    }
}
