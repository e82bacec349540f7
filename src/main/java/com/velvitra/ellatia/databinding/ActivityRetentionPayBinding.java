/*
 * Gives outside code typed, final references to the views of one layout.
 * ActivityRetentionPayBindingImpl collects the views with mapBindings, casts them and passes them
 * to this constructor. The constructor hands the component, root and local field count to
 * ViewDataBinding and then only stores the views.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds twenty-two views of a layout that has no binding variables. Each field is set once in the
 * constructor and never reassigned.
 */
public abstract class ActivityRetentionPayBinding extends ViewDataBinding {

    /**
     * Filled from slot 12, which is the last id in the Impl's first twelve map entries, not the
     * first one.
     */
    public final android.widget.TextView aboutUs;
    /**
     * Filled from slot 1, which belongs to the first id in the Impl's map.
     */
    public final android.widget.ImageView banner;
    public final android.widget.RelativeLayout bannerLayout;
    public final android.widget.TextView copyright;
    public final android.widget.ImageView customServiceIcon;
    public final android.widget.TextView feedback;
    public final android.widget.ImageView feedbackIcon;
    public final android.widget.ImageView ivCheckBox;
    /**
     * Filled from slot 5. Its id is the fifth entry in the Impl's map, although this field is
     * ninth here.
     */
    public final android.widget.RelativeLayout llContinuePayLayout;
    public final android.widget.ImageView privacyPolicyIcon;
    public final android.widget.ImageView userAgreementIcon;
    public final android.widget.ImageView yellowTag;
    /**
     * This field and the nine after it take slots 13 to 22 in order, unlike the twelve fields
     * above, whose slot numbers are shuffled.
     */
    public final android.widget.ImageView firstIcon;
    public final android.widget.RelativeLayout firstLayout;
    public final android.widget.TextView firstText;
    public final android.widget.ImageView fourthIcon;
    public final android.widget.RelativeLayout fourthLayout;
    public final android.widget.TextView secondText;
    public final android.widget.ImageView seventhIcon;
    public final android.widget.ImageView sixthIcon;
    public final android.widget.ImageView thirdIcon;
    public final android.widget.TextView thirdText;

    /**
     * Arguments follow the field declaration order, so a subclass must pass the views in exactly
     * this order. Swapping two views of the same type, such as two ImageViews, compiles and
     * silently exchanges the fields.
     */
    public ActivityRetentionPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView aboutUs
        , android.widget.ImageView banner
        , android.widget.RelativeLayout bannerLayout
        , android.widget.TextView copyright
        , android.widget.ImageView customServiceIcon
        , android.widget.TextView feedback
        , android.widget.ImageView feedbackIcon
        , android.widget.ImageView ivCheckBox
        , android.widget.RelativeLayout llContinuePayLayout
        , android.widget.ImageView privacyPolicyIcon
        , android.widget.ImageView userAgreementIcon
        , android.widget.ImageView yellowTag
        , android.widget.ImageView firstIcon
        , android.widget.RelativeLayout firstLayout
        , android.widget.TextView firstText
        , android.widget.ImageView fourthIcon
        , android.widget.RelativeLayout fourthLayout
        , android.widget.TextView secondText
        , android.widget.ImageView seventhIcon
        , android.widget.ImageView sixthIcon
        , android.widget.ImageView thirdIcon
        , android.widget.TextView thirdText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutUs = aboutUs;
        this.banner = banner;
        this.bannerLayout = bannerLayout;
        this.copyright = copyright;
        this.customServiceIcon = customServiceIcon;
        this.feedback = feedback;
        this.feedbackIcon = feedbackIcon;
        this.ivCheckBox = ivCheckBox;
        this.llContinuePayLayout = llContinuePayLayout;
        this.privacyPolicyIcon = privacyPolicyIcon;
        this.userAgreementIcon = userAgreementIcon;
        this.yellowTag = yellowTag;
        this.firstIcon = firstIcon;
        this.firstLayout = firstLayout;
        this.firstText = firstText;
        this.fourthIcon = fourthIcon;
        this.fourthLayout = fourthLayout;
        this.secondText = secondText;
        this.seventhIcon = seventhIcon;
        this.sixthIcon = sixthIcon;
        this.thirdIcon = thirdIcon;
        this.thirdText = thirdText;
    }
}
