/*
 * Holds final, typed references to a fragment layout's SlideRecyclerView and SmartRefreshLayout.
 * An implementing subclass locates both views and passes them in, and the constructor sets up the
 * base binding with the given local field count before storing them.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentShardAwardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.velvitra.ellatia.ui.custom.SlideRecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public FragmentShardAwardBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull com.velvitra.ellatia.ui.custom.SlideRecyclerView recyclerView
        , @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
