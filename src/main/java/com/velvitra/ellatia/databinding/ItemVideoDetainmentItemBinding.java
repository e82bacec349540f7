/*
 * Abstract holder for five views of a video list row, handed in by a subclass that locates them in
 * the inflated layout.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.ui.custom.CornerImageView;

public abstract class ItemVideoDetainmentItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final CornerImageView cornerImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView durationText;

    /**
     * Arguments are stored by position, not by name: collectImage goes to imageView, descText to
     * titleText and titleTitle to durationText.
     */
    public ItemVideoDetainmentItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout rootLayout, ImageView collectImage,
        CornerImageView cornerImage, TextView descText, TextView titleTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = collectImage;
        this.cornerImage = cornerImage;
        this.titleText = descText;
        this.durationText = titleTitle;
    }

}
