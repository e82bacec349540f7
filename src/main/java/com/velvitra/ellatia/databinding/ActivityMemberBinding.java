/*
 * Abstract base for the member-center screen binding: it holds final references to the layout's
 * views and to the current MemberCenterVM, which the implementing class fills in and binds. The
 * subclass passes each view through the constructor. That parameter order differs from the field
 * order, and the subclass's casts must follow it.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.ui.custom.CustomerTitle;
import com.velvitra.ellatia.ui.custom.ExpandableGridView;
import com.velvitra.ellatia.ui.custom.expandtext.CollapseTextViewUtil;
import com.velvitra.ellatia.ui.member.viewmodel.MemberCenterVM;

abstract public class ActivityMemberBinding extends ViewDataBinding {

    /**
     * Written by setViewModel in the implementing class and read at the start of each binding
     * pass. It may be null, in which case bound texts become null and bound flags read as false.
     */
    public MemberCenterVM mViewModel;
    public final CheckBox checkBox;
    public final LinearLayout containerLayout;
    public final CollapseTextViewUtil expandableText;
    public final ExpandableGridView gridView;
    public final ImageView imageBack;
    public final ImageView imageTop;
    public final ImageView imageVip;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final RecyclerView recyclerView;
    public final TextView textFour;
    public final TextView textName;
    public final TextView textOne;
    public final TextView textPrice;
    public final TextView textThree;
    public final TextView textTitle;
    public final TextView textTwo;
    public final CustomerTitle titleBar;
    public final RelativeLayout topLayout;

    /**
     * Stores each passed view in its like-named field. Many parameters share a type, such as
     * textFour, textName and textTitle, all TextView, so a view passed at the wrong position would
     * still compile but land in the wrong field.
     */
    public ActivityMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout containerLayout
        , CheckBox checkBox
        , CustomerTitle titleBar
        , ExpandableGridView gridView
        , ImageView imageBack
        , ImageView imageTop
        , ImageView imageVip
        , TextView textFour
        , TextView textName
        , TextView textTitle
        , RecyclerView recyclerView
        , RelativeLayout topLayout
        , LinearLayout leftLayout
        , LinearLayout rightLayout
        , CollapseTextViewUtil expandableText
        , TextView textOne
        , TextView textTwo
        , TextView textThree
        , TextView textPrice
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.containerLayout = containerLayout;
        this.expandableText = expandableText;
        this.gridView = gridView;
        this.imageBack = imageBack;
        this.imageTop = imageTop;
        this.imageVip = imageVip;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.recyclerView = recyclerView;
        this.textFour = textFour;
        this.textName = textName;
        this.textOne = textOne;
        this.textPrice = textPrice;
        this.textThree = textThree;
        this.textTitle = textTitle;
        this.textTwo = textTwo;
        this.titleBar = titleBar;
        this.topLayout = topLayout;
    }
}
