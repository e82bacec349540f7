/*
 * Holds the views of the found screen as final fields, including a PAGImageView, a ViewPager2 and
 * a SmartRefreshLayout, plus the FoundViewModel reference the subclass binds. The constructor
 * passes the component, root and observed-field count to ViewDataBinding and stores the seven
 * views in the order given.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velvitra.ellatia.ui.fragment.viewmodel.FoundViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.libpag.PAGImageView;

public abstract class FragmentFoundBinding extends ViewDataBinding {
    /**
     * Null until setVm runs; the subclass reads its two trigger fields during each binding pass.
     */
    public FoundViewModel mVm;

    public final ImageView backgroundImage;

    public final PAGImageView pagImage;

    public final LinearLayout container;

    public final RelativeLayout headerLayout;

    public final SmartRefreshLayout refreshLayout;

    public final TextView titleText;

    public final ViewPager2 viewPager;

    public FragmentFoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backgroundImage, PAGImageView pagImage, LinearLayout container,
        RelativeLayout headerLayout, SmartRefreshLayout refreshLayout, TextView titleText,
        ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.pagImage = pagImage;
        this.container = container;
        this.headerLayout = headerLayout;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}
