/*
 * Declares the five views of the continuous ad-unlock dialog: a close image, a CornerImageView
 * cover and three text views. It also holds the ContinuousAdUnlockVM field that the subclass's
 * setter fills and its binding pass reads. The constructor stores the views after ViewDataBinding
 * has taken the component, root and observation slot count.
 */
package com.velvitra.ellatia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velvitra.ellatia.ui.custom.CornerImageView;
import com.velvitra.ellatia.ui.play.viewmodel.ContinuousAdUnlockVM;

public abstract class DialogContinuousAdUnlockBinding extends ViewDataBinding {
    public final ImageView closeImage;
    public final CornerImageView coverImage;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public ContinuousAdUnlockVM viewModel;
    public DialogContinuousAdUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeImage, CornerImageView coverImage, TextView firstText, TextView secondText, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.coverImage = coverImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
