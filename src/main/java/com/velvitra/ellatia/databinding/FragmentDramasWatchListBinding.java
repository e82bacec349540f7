/*
 * Holds the views of the watch-list screen as final fields, plus a view-model reference that the
 * subclass fills in and reads when it evaluates its expressions. The constructor passes the
 * binding component, root and observed-field count up to ViewDataBinding and stores the six views
 * it is given.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.ui.home.viewmodel.DramasWatchListVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDramasWatchListBinding extends ViewDataBinding {
    /**
     * Null until setVm runs; the subclass reads it during each binding pass.
     */
    public DramasWatchListVM mVm;

    public final LinearLayout contentLayout;

    public final LinearLayout emptyLayout;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final ImageView backImage;

    public final TextView titleText;

    public FragmentDramasWatchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout contentLayout, LinearLayout emptyLayout, RecyclerView recyclerView,
        SmartRefreshLayout refreshLayout, ImageView backImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.backImage = backImage;
        this.titleText = titleText;
    }
}
