/*
 * Carries the view references of one large layout so screen code reaches each view by field
 * instead of by id lookup. The constructor is the only place they are set, and
 * ActivityComplainBindingImpl calls it once with views cast from their mapped slots. Parameter
 * order, field order and the Impl's argument order form one list. Many neighbouring fields share a
 * type (TextView, LinearLayout, RelativeLayout), so swapping two of them would still compile but
 * attach the wrong view.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvitra.ellatia.ui.custom.EditTextWithScrollView;

import org.libpag.PAGImageView;

/**
 * Holds 46 view references under the names ComplainActivity reads; the rest keep their numbered
 * names. A field stands for the view whose id carries its number in the first commit's naming
 * (titleText was textView1: complain_text_view1), not for its slot.
 */
public abstract class ActivityComplainBinding extends ViewDataBinding {
    /**
     * Slot 20, id complain_image_view1.
     */
    public final ImageView backButton;
    /**
     * Slot 2, id complain_image_view2.
     */
    public final ImageView addMediaButton;
    public final ImageView imageView3;
    public final TextView titleText;
    /**
     * Slot 22, id complain_relative_layout1.
     */
    public final RelativeLayout complainFormLayout;
    /**
     * One of two EditTextWithScrollView fields. This one comes from slot 18, and extraInfoEdit
     * comes from slot 14.
     */
    public final EditTextWithScrollView describeEdit;
    /**
     * Slot 33, id complain_text_view2.
     */
    public final TextView countText;
    /**
     * Slot 15, id complain_text_view3; typed as a TextView, not a Button.
     */
    public final TextView submitButton;
    public final TextView typeTitleText;
    public final TextView uploadHintText;
    public final LinearLayout uploadLayout;
    public final TextView orderTimeText;
    public final ImageView imageView4;
    public final TextView orderAmountText;
    /**
     * Slot 1, id complain_relative_layout2, the first entry in the Impl's table.
     */
    public final RelativeLayout complainDetailLayout;
    /**
     * Slot 3 (complain_text_view8). detailOrderCountText below is a different view, slot 36.
     */
    public final TextView orderCountText;
    public final LinearLayout selectOrderLayout;
    /**
     * Slot 44, id complain_relative_layout3.
     */
    public final RelativeLayout formFooterLayout;
    /**
     * Slot 5, id complain_relative_layout4.
     */
    public final RelativeLayout replyLayout;
    public final ImageView imageView5;
    public final TextView replyStatusText;
    public final TextView replyTimeText;
    public final LinearLayout orderTipLayout;
    public final TextView replyContentText;
    /**
     * One of three RecyclerViews: this one is slot 19 (complain_recycler_view1), mediaRecycler is
     * slot 38 and detailMediaRecycler is slot 6.
     */
    public final RecyclerView typeRecycler;
    public final TextView questionTypeText;
    public final TextView describeContentText;
    public final LinearLayout noOrderLayout;
    public final TextView createTimeText;
    /**
     * Slot 36 (complain_text_view15), distinct from orderCountText.
     */
    public final TextView detailOrderCountText;
    public final RelativeLayout replyInfoLayout;
    public final RecyclerView mediaRecycler;
    public final TextView detailOrderTimeText;
    public final TextView detailOrderAmountText;
    /**
     * resubmitButton and closeButton are TextViews from slots 43 and 30 (complain_text_view18 and
     * complain_text_view19).
     */
    public final TextView resubmitButton;
    public final TextView closeButton;
    public final LinearLayout replyStatusLayout;
    /**
     * Kept under its numbered name: slot 13, id complain_text_view20. textView21 below is slot 17.
     */
    public final TextView textView20;
    public final LinearLayout detailOrderLayout;
    public final RelativeLayout successLayout;
    /**
     * Slot 28, id complain_relative_layout7.
     */
    public final RelativeLayout relativeLayout7;
    public final TextView textView21;
    /**
     * Slot 46, the last in the Impl's table (complain_pag_image_view), and the only field of a
     * libpag type.
     */
    public final PAGImageView loadingView;
    /**
     * Id complain_content_edit_text2.
     */
    public final EditTextWithScrollView extraInfoEdit;
    public final RecyclerView detailMediaRecycler;
    /**
     * Slot 4, id complain_scroll_view.
     */
    public final NestedScrollView scrollView;

    /**
     * Being abstract, this class is built only through a subclass's super call. _localFieldCount
     * goes straight to ViewDataBinding, and the Impl passes 0.
     */
    public ActivityComplainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton
        , ImageView addMediaButton
        , ImageView imageView3
        , TextView titleText
        , RelativeLayout complainFormLayout
        , EditTextWithScrollView describeEdit
        , TextView countText
        , TextView submitButton
        , TextView typeTitleText
        , TextView uploadHintText
        , LinearLayout uploadLayout
        , TextView orderTimeText
        , ImageView imageView4
        , TextView orderAmountText
        , RelativeLayout complainDetailLayout
        , TextView orderCountText
        , LinearLayout selectOrderLayout
        , RelativeLayout formFooterLayout
        , RelativeLayout replyLayout
        , ImageView imageView5
        , TextView replyStatusText
        , TextView replyTimeText
        , LinearLayout orderTipLayout
        , TextView replyContentText
        , RecyclerView typeRecycler
        , TextView questionTypeText
        , TextView describeContentText
        , LinearLayout noOrderLayout
        , TextView createTimeText
        , TextView detailOrderCountText
        , RelativeLayout replyInfoLayout
        , RecyclerView mediaRecycler
        , TextView detailOrderTimeText
        , TextView detailOrderAmountText
        , TextView resubmitButton
        , TextView closeButton
        , LinearLayout replyStatusLayout
        , TextView textView20
        , LinearLayout detailOrderLayout
        , RelativeLayout successLayout
        , RelativeLayout relativeLayout7
        , TextView textView21
        , PAGImageView loadingView
        , EditTextWithScrollView extraInfoEdit
        , RecyclerView detailMediaRecycler
        , NestedScrollView scrollView
    ) {
        // Java requires the superclass constructor to run before any final field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.addMediaButton = addMediaButton;
        this.imageView3 = imageView3;
        this.titleText = titleText;
        this.complainFormLayout = complainFormLayout;
        this.describeEdit = describeEdit;
        this.countText = countText;
        this.submitButton = submitButton;
        this.typeTitleText = typeTitleText;
        this.uploadHintText = uploadHintText;
        this.uploadLayout = uploadLayout;
        this.orderTimeText = orderTimeText;
        this.imageView4 = imageView4;
        this.orderAmountText = orderAmountText;
        this.complainDetailLayout = complainDetailLayout;
        this.orderCountText = orderCountText;
        this.selectOrderLayout = selectOrderLayout;
        this.formFooterLayout = formFooterLayout;
        this.replyLayout = replyLayout;
        this.imageView5 = imageView5;
        this.replyStatusText = replyStatusText;
        this.replyTimeText = replyTimeText;
        this.orderTipLayout = orderTipLayout;
        this.replyContentText = replyContentText;
        this.typeRecycler = typeRecycler;
        this.questionTypeText = questionTypeText;
        this.describeContentText = describeContentText;
        this.noOrderLayout = noOrderLayout;
        this.createTimeText = createTimeText;
        this.detailOrderCountText = detailOrderCountText;
        this.replyInfoLayout = replyInfoLayout;
        this.mediaRecycler = mediaRecycler;
        this.detailOrderTimeText = detailOrderTimeText;
        this.detailOrderAmountText = detailOrderAmountText;
        this.resubmitButton = resubmitButton;
        this.closeButton = closeButton;
        this.replyStatusLayout = replyStatusLayout;
        this.textView20 = textView20;
        this.detailOrderLayout = detailOrderLayout;
        this.successLayout = successLayout;
        this.relativeLayout7 = relativeLayout7;
        this.textView21 = textView21;
        this.loadingView = loadingView;
        this.extraInfoEdit = extraInfoEdit;
        this.detailMediaRecycler = detailMediaRecycler;
        this.scrollView = scrollView;
    }

}
