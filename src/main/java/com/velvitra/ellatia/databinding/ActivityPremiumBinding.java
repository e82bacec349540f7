/*
 * Holds typed references to the premium screen's list container, recycler view and refresh layout,
 * plus a nullable PremiumVM. The constructor stores the views the subclass finds and forwards the
 * rest to ViewDataBinding.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPremiumBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout listContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    // variables
    @Nullable
    public com.velvitra.ellatia.ui.adolescent.viewmodel.PremiumVM mViewModel;

    /**
     * The subclass passes 0 for _localFieldCount because nothing is observed.
     */
    public ActivityPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount
         , android.widget.LinearLayout listContainer
         , androidx.recyclerview.widget.RecyclerView recyclerView
         , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
