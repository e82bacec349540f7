/*
 * Holds four views of a titled, pull-to-refresh list layout as final fields set once in the
 * constructor: a LinearLayout, a RecyclerView, a SmartRefreshLayout and a CustomerTitle.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.ui.custom.CustomerTitle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityConsumptionRecordBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final RecyclerView recordList;
    public final SmartRefreshLayout refreshLayout;
    public final CustomerTitle title;

    /**
     * Parameters come in the same order as the fields, and a subclass must pass its cast views in
     * this order.
     */
    public ActivityConsumptionRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout
        , RecyclerView recordList
        , SmartRefreshLayout refreshLayout
        , CustomerTitle title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.recordList = recordList;
        this.refreshLayout = refreshLayout;
        this.title = title;
    }

}
