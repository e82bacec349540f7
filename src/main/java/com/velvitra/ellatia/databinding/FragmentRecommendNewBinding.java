/*
 * Holds final, typed references to a PAGImageView, a LinearLayout, a RelativeLayout, a
 * SmartRefreshLayout, a TextView and a ViewPager2, plus one nullable RecommendVM variable. An
 * implementing subclass locates the views and passes them in. The viewModel field is written by
 * that subclass's setter and read during its binding pass.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRecommendNewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final org.libpag.PAGImageView speedPagView;
    @NonNull
    public final android.widget.LinearLayout statusLayout;
    @NonNull
    public final android.widget.RelativeLayout speedLayout;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView speedText;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    // variables
    @Nullable
    public com.velvitra.ellatia.ui.fragment.viewmodel.RecommendVM viewModel;

    /**
     * viewModel is not touched here, so it stays null until a setter assigns it.
     */
    public FragmentRecommendNewBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull org.libpag.PAGImageView speedPagView
        , @NonNull android.widget.LinearLayout statusLayout
        , @NonNull android.widget.RelativeLayout speedLayout
        , @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , @NonNull android.widget.TextView speedText
        , @NonNull androidx.viewpager2.widget.ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.speedPagView = speedPagView;
        this.statusLayout = statusLayout;
        this.speedLayout = speedLayout;
        this.refreshLayout = refreshLayout;
        this.speedText = speedText;
        this.viewPager = viewPager;
    }

}
