/*
 * Abstract binding for the novel-list screen. It keeps the title bar, list and refresh wrapper as
 * final fields set in the constructor, plus a public view-model reference that the subclass setter
 * writes.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.ui.custom.CustomerTitle;
import com.velvitra.ellatia.ui.mine.novel.viewmodel.MyNovelVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMyNovelListBinding extends ViewDataBinding {
    public final CustomerTitle titleBar;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public MyNovelVM mViewModel;

    public ActivityMyNovelListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomerTitle titleBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout
    ) {
        // The field count is passed through to ViewDataBinding. The implementation passes 0
        // because it watches no observables.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
