/*
 * Abstract binding for the collection-list screen. It holds the title bar, back icon, list,
 * empty-state and list containers, title text and refresh wrapper as final fields, plus a mutable
 * view-model reference. The implementing subclass fills these views from its bindings array and
 * drives several of their visibilities from the view model's observable fields.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.ui.custom.CustomerTitle;
import com.velvitra.ellatia.ui.mine.collect.viewmodel.MyCollectListVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMyCollectListBinding extends ViewDataBinding {
    public final CustomerTitle titleBar;
    public final ImageView backImage;
    public final RecyclerView recyclerView;
    public final RelativeLayout emptyLayout;
    public final TextView titleText;
    public final RelativeLayout listLayout;
    public final SmartRefreshLayout refreshLayout;
    /**
     * This field is public and not final. The subclass setter writes it and executeBindings reads
     * it, and null is allowed there.
     */
    public MyCollectListVM mViewModel;

    public ActivityMyCollectListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomerTitle titleBar, ImageView backImage, RecyclerView recyclerView
        , RelativeLayout emptyLayout, TextView titleText, RelativeLayout listLayout
        , SmartRefreshLayout refreshLayout
    ) {
        // The implementing subclass passes 3 here, one observable slot for each visibility field
        // it watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.backImage = backImage;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.titleText = titleText;
        this.listLayout = listLayout;
        this.refreshLayout = refreshLayout;
    }
}
