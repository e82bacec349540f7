/*
 * Abstract base for the top-ups screen binding, holding the MoreTopUpsVM variable and final
 * references to the screen's twelve views, including two RecyclerViews and an agreement CheckBox.
 * An implementing class supplies the views through the constructor, in its parameter order, which
 * differs from the field order.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.ui.member.viewmodel.MoreTopUpsVM;

abstract public class ActivityMoreTopUpsBinding extends ViewDataBinding {

    /**
     * The view model variable; it is not final and is not set by this constructor, so it starts
     * null and can be replaced later.
     */
    public MoreTopUpsVM viewModel;
    public final RelativeLayout bottomLayout;
    public final CheckBox cbAgreement;
    public final ImageView imageBack;
    public final RecyclerView recyclerViewOne;
    public final RecyclerView recyclerViewTwo;
    public final TextView textFour;
    public final TextView textOne;
    public final TextView textPrice;
    public final TextView textThree;
    public final TextView textTitle;
    public final TextView textTwo;
    public final RelativeLayout topLayout;

    /**
     * Several parameters share a type, such as the six TextViews and the two RecyclerViews, so
     * swapping two of them in a call would compile yet wire the wrong views.
     */
    public ActivityMoreTopUpsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textTitle
        , RelativeLayout topLayout
        , ImageView imageBack
        , CheckBox cbAgreement
        , RelativeLayout bottomLayout
        , TextView textPrice
        , RecyclerView recyclerViewOne
        , TextView textOne
        , RecyclerView recyclerViewTwo
        , TextView textTwo
        , TextView textThree
        , TextView textFour
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.cbAgreement = cbAgreement;
        this.imageBack = imageBack;
        this.recyclerViewOne = recyclerViewOne;
        this.recyclerViewTwo = recyclerViewTwo;
        this.textFour = textFour;
        this.textOne = textOne;
        this.textPrice = textPrice;
        this.textThree = textThree;
        this.textTitle = textTitle;
        this.textTwo = textTwo;
        this.topLayout = topLayout;
    }
}
