/*
 * Holds final, typed references to a RecyclerView, a LinearLayout, a SmartRefreshLayout, a
 * TabLayout and a divider View, plus one nullable TheaterSubLevelVM variable. An implementing
 * subclass locates the views and passes them in, and its setter and binding pass write and read
 * viewModel.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTheaterSubLevelBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.view.View dividerView;
    // variables
    @Nullable
    public com.velvitra.ellatia.ui.fragment.viewmodel.TheaterSubLevelVM viewModel;

    /**
     * The base binding is set up with the given local field count before the views are stored, and
     * viewModel is left null until a setter assigns it.
     */
    public FragmentTheaterSubLevelBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.recyclerview.widget.RecyclerView recyclerView
        , @NonNull android.widget.LinearLayout linearLayout
        , @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , @NonNull com.google.android.material.tabs.TabLayout tabLayout
        , @NonNull android.view.View dividerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.linearLayout = linearLayout;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.dividerView = dividerView;
    }

}
