/*
 * Abstract binding for the skeleton of a drama rank item. It holds the root ConstraintLayout, a
 * rounded cover image, two LinearLayout lines and a title text. The constructor forwards the root
 * and local field count to ViewDataBinding, then stores each supplied view as a final field so
 * callers can reach them without lookups.
 */
package com.velvitra.ellatia.databinding;

import androidx.annotation.NonNull;

public abstract class ItemDramaRankSkeletonBinding extends androidx.databinding.ViewDataBinding {

    public ItemDramaRankSkeletonBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.velvitra.ellatia.ui.custom.CornerImageView coverImage
        , android.widget.LinearLayout firstLine
        , android.widget.LinearLayout secondLine
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.titleText = titleText;
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.velvitra.ellatia.ui.custom.CornerImageView coverImage;
    @NonNull
    public final android.widget.LinearLayout firstLine;
    @NonNull
    public final android.widget.LinearLayout secondLine;
    @NonNull
    public final android.widget.TextView titleText;

}
