/*
 * Holds final, typed references to an ImageView, two LinearLayouts, two RelativeLayouts, a
 * ScalableTabLayout, a TextView and a ViewPager2, plus one nullable TheatersVM variable. An
 * implementing subclass locates the views and passes them in already cast. The constructor stores
 * them unchanged after setting up the base binding, and the subclass's setter and binding pass
 * write and read viewModel.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTheatersBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final android.widget.RelativeLayout containerLayout;
    @NonNull
    public final android.widget.LinearLayout tabContainer;
    @NonNull
    public final com.velvitra.ellatia.ui.custom.ScalableTabLayout scalableTabLayout;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    // variables
    @Nullable
    public com.velvitra.ellatia.ui.fragment.viewmodel.TheatersVM viewModel;

    /**
     * Each parameter is stored in the field of the same name, so a subclass must pass the views in
     * this order, and viewModel is left null until a setter assigns it.
     */
    public FragmentTheatersBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull android.widget.ImageView imageView
        , @NonNull android.widget.LinearLayout linearLayout
        , @NonNull android.widget.RelativeLayout relativeLayout
        , @NonNull android.widget.RelativeLayout containerLayout
        , @NonNull android.widget.LinearLayout tabContainer
        , @NonNull com.velvitra.ellatia.ui.custom.ScalableTabLayout scalableTabLayout
        , @NonNull android.widget.TextView textView
        , @NonNull androidx.viewpager2.widget.ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.containerLayout = containerLayout;
        this.tabContainer = tabContainer;
        this.scalableTabLayout = scalableTabLayout;
        this.textView = textView;
        this.viewPager = viewPager;
    }

}
