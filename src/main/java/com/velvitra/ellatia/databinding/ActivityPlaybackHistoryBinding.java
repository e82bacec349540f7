/*
 * Declares the typed view fields of the playback history screen and the PlayHistoryVM variable
 * that the subclass binds. The constructor only forwards the component, root and observed-field
 * count to ViewDataBinding and stores each view reference. The subclass finds the views in its
 * slot array, passes them in, and owns the dirty flags and the binding logic.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPlaybackHistoryBinding extends ViewDataBinding {
    @NonNull
    public final com.velvitra.ellatia.ui.custom.CustomerTitle titleView;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final android.widget.TextView historyTitle;
    /**
     * The subclass sets its visibility from the view model's editVisibility.
     */
    @NonNull
    public final android.widget.LinearLayout historyContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView historyRecycler;
    /**
     * The subclass shows or hides it together with the scroll view, using listVisibility.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView playRecycler;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tagRecycler;
    /**
     * The subclass sets its visibility from earlierVisibility.
     */
    @NonNull
    public final android.widget.TextView countText;
    /**
     * The subclass sets its visibility from todayVisibility.
     */
    @NonNull
    public final android.widget.TextView hintText;
    /**
     * The subclass sets its visibility from yesterdayVisibility.
     */
    @NonNull
    public final android.widget.TextView clearText;
    /**
     * No expression sets this view; it is only found by id.
     */
    @NonNull
    public final android.widget.TextView refreshText;
    // variables
    @Nullable
    public com.velvitra.ellatia.ui.mine.history.viewmodel.PlayHistoryVM mViewModel;

    /**
     * _localFieldCount sizes the table of observed objects. The subclass passes 5, one for each
     * ObservableInt it watches.
     */
    public ActivityPlaybackHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
         , com.velvitra.ellatia.ui.custom.CustomerTitle titleView
         , android.widget.RelativeLayout headerLayout
         , android.widget.TextView historyTitle
         , android.widget.LinearLayout historyContainer
         , androidx.recyclerview.widget.RecyclerView historyRecycler
         , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
         , androidx.recyclerview.widget.RecyclerView playRecycler
         , androidx.recyclerview.widget.RecyclerView tagRecycler
         , android.widget.TextView countText
         , android.widget.TextView hintText
         , android.widget.TextView clearText
         , android.widget.TextView refreshText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.historyTitle = historyTitle;
        this.historyContainer = historyContainer;
        this.historyRecycler = historyRecycler;
        this.refreshLayout = refreshLayout;
        this.playRecycler = playRecycler;
        this.tagRecycler = tagRecycler;
        this.countText = countText;
        this.hintText = hintText;
        this.clearText = clearText;
        this.refreshText = refreshText;
    }
}
